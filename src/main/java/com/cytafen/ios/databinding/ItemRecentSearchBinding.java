/*
 * Gives typed access to the views of item_recent_search. inflate builds the layout and then calls
 * bind; bind looks up each required child by id in order and builds the binding only if all are
 * found. The first missing view aborts with a NullPointerException naming that view's resource.
 * The root LinearLayout also serves as itemLayout, so that field needs no lookup.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemRecentSearchBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RelativeLayout addManualLayout;
    public final HelveticaNormalButton btnAddManualTag;
    public final LinearLayout itemLayout;
    public final HelveticaNormalTextView tvSearchHeader;

    private ItemRecentSearchBinding(LinearLayout rootView,
            RelativeLayout addManualLayout, HelveticaNormalButton btnAddManualTag,
            LinearLayout itemLayout, HelveticaNormalTextView tvSearchHeader) {
        this.rootView = rootView;
        this.addManualLayout = addManualLayout;
        this.btnAddManualTag = btnAddManualTag;
        this.itemLayout = itemLayout;
        this.tvSearchHeader = tvSearchHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecentSearchBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ItemRecentSearchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so the returned binding
        // wraps the layout itself, not the parent; asking to attach with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecentSearchBinding bind(View rootView) {
        int id;
        // Every break jumps past the return to the throw below, with id still holding the id that
        // failed to resolve.
        missingId: {
            id = R.id.add_manual_layout;
            RelativeLayout addManualLayout = ViewBindings.findChildViewById(rootView, id);
            if (addManualLayout == null) {
                break missingId;
            }

            id = R.id.btn_add_manual_tag;
            HelveticaNormalButton btnAddManualTag = ViewBindings.findChildViewById(rootView, id);
            if (btnAddManualTag == null) {
                break missingId;
            }

            // itemLayout is the root itself, so it cannot be missing; a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.tv_search_header;
            HelveticaNormalTextView tvSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHeader == null) {
                break missingId;
            }

            return new ItemRecentSearchBinding((LinearLayout) rootView, addManualLayout,
                    btnAddManualTag, itemLayout, tvSearchHeader);
        }
        // getResourceName returns the full "package:type/entry" name, so the message shows which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
