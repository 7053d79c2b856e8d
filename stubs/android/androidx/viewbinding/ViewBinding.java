// Replaces androidx.viewbinding.ViewBinding of androidx.viewbinding:viewbinding (not served here): the interface
// every generated view-binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
