/*
 * Binds the home layout, holding its bottom navigation, container, expanded GestureImageView, add
 * button, CustomRtlViewPager pager, a child LinearLayout with the id rootView, and the root frame.
 * Both inflate methods lead to bind, which looks up each child in a fixed order and throws with
 * the resource name of the first one absent. Only descendants of the root are searched. Because of
 * that, a root view that is not a ViewGroup makes the first lookup fail, and the exception names
 * bottom_nav.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.CustomRtlViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The layout's root frame, returned by getRoot; the same object as rootViewFrame.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final GestureImageView expandedImage;

    @NonNull
    public final ImageButton imgAdd;

    @NonNull
    public final CustomRtlViewPager pager;

    /**
     * Despite its name this is a descendant found by the id rootView, not the layout root.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set from the root view itself rather than found by id, so it always equals getRoot().
     */
    @NonNull
    public final FrameLayout rootViewFrame;

    private ActivityHomeBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull BottomNavigationView bottomNav,
            @NonNull LinearLayout container,
            @NonNull GestureImageView expandedImage,
            @NonNull ImageButton imgAdd,
            @NonNull CustomRtlViewPager pager,
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout rootViewFrame
    ) {
        this.rootLayout = rootLayout;
        this.bottomNav = bottomNav;
        this.container = container;
        this.expandedImage = expandedImage;
        this.imgAdd = imgAdd;
        this.pager = pager;
        this.rootView = rootView;
        this.rootViewFrame = rootViewFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is never left to the inflater: parent only provides layout parameters, and a
        // true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            id = R.id.bottom_nav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.expanded_image;
            GestureImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
            if (expandedImage == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageButton imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.pager;
            CustomRtlViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // This id is searched below the root like every other one, so a layout that put it on
            // the root frame itself would fail here.
            id = R.id.rootView;
            LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            // The cast comes after every lookup, so missing children are reported before a root of
            // the wrong type raises a ClassCastException.
            FrameLayout rootViewFrame = (FrameLayout) rootView;

            return new ActivityHomeBinding((FrameLayout) rootView, bottomNav, container,
                    expandedImage, imgAdd, pager, rootView_, rootViewFrame);
        }
        // Builds the message from the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
