/*
 * Gives typed access to the views of item_recylcer_view: a divider, a RecyclerView and the root
 * LinearLayout, which also serves as itemLayout. inflate builds the layout without attaching, adds
 * it to the parent only on request and then calls bind. bind resolves the views in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;

public final class ItemRecylcerViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View divider;
    public final LinearLayout itemLayout;
    public final RecyclerView recyclerView;

    private ItemRecylcerViewBinding(LinearLayout rootView, View divider,
            LinearLayout itemLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecylcerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecylcerViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false and adding by hand keeps the returned root as the inflated layout rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_recylcer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecylcerViewBinding bind(View rootView) {
        int id;
        // Order is divider, then the root cast, then recyclerView; id always holds the last id
        // looked up, which is the one reported.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is used directly as itemLayout, so no lookup is needed and a
            // non-LinearLayout root throws ClassCastException.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ItemRecylcerViewBinding((LinearLayout) rootView, divider, itemLayout,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so at least one required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
