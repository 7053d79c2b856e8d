/*
 * Binds the image preview layout, holding the note text field, cancel button, GestureImageView,
 * note container and skip-to-cart button under a root frame. Both inflate methods hand the
 * inflated view to bind. bind looks up the five children in a fixed order and throws with the
 * resource name of the first one missing. Otherwise it builds the binding with every field set.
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
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.RobotoRegularEditText;

public final class ActivityImagePreviewBinding implements ViewBinding {
    /**
     * The layout's root frame, taken from the view passed to bind rather than looked up by id, and
     * exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RobotoRegularEditText addNoteEt;

    @NonNull
    public final ImageButton cancelBtn;

    @NonNull
    public final GestureImageView imageView;

    @NonNull
    public final LinearLayout llNote;

    @NonNull
    public final HelveticaNormalButton skipToCartBtn;

    private ActivityImagePreviewBinding(
            @NonNull FrameLayout rootView,
            @NonNull RobotoRegularEditText addNoteEt,
            @NonNull ImageButton cancelBtn,
            @NonNull GestureImageView imageView,
            @NonNull LinearLayout llNote,
            @NonNull HelveticaNormalButton skipToCartBtn
    ) {
        this.rootView = rootView;
        this.addNoteEt = addNoteEt;
        this.cancelBtn = cancelBtn;
        this.imageView = imageView;
        this.llNote = llNote;
        this.skipToCartBtn = skipToCartBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is never asked to attach, so a given parent only sets layout parameters,
        // and attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it identifies the missing view.
        int id;
        missingId:
        {
            // Lookups run in this order, so with add_note_et and cancel_btn both missing the error
            // names add_note_et.
            id = R.id.add_note_et;
            RobotoRegularEditText addNoteEt = ViewBindings.findChildViewById(rootView, id);
            if (addNoteEt == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.image_view;
            GestureImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_note;
            LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
            if (llNote == null) {
                break missingId;
            }

            id = R.id.skip_to_cart_btn;
            HelveticaNormalButton skipToCartBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipToCartBtn == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a wrong root type shows
            // up as a ClassCastException here rather than as a missing view.
            return new ActivityImagePreviewBinding((FrameLayout) rootView, addNoteEt, cancelBtn,
                    imageView, llNote, skipToCartBtn);
        }
        // Reached only by a break, so getResourceName turns the failed id into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
