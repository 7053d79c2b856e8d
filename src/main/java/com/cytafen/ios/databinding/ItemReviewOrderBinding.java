/*
 * Gives typed access to the twelve views of the item_review_order layout. A binding only exists
 * once bind has found every view: the private constructor stores what bind passes it, and inflate
 * always ends in bind. bind looks up eleven children by id in a fixed order and stops at the first
 * null, then throws a NullPointerException naming that view. The root ConstraintLayout is held
 * privately and returned by getRoot.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemReviewOrderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The barrier and the four guidelines are ConstraintLayout helpers with no visible content,
     * yet bind still requires each one.
     */
    public final Barrier barrier;
    public final ImageButton btnRemove;
    public final Guideline guideBottom;
    public final Guideline guideEnd;
    public final Guideline guideStart;
    public final Guideline guideTop;
    public final ImageView imgProduct;
    public final HelveticaNormalTextView tvNote;
    public final HelveticaBoldTextView tvPrice;
    public final HelveticaNormalTextView tvProductName;
    public final HelveticaNormalTextView tvProductState;
    public final HelveticaBoldTextView tvQuantity;

    /**
     * Private, so bind is the only way to create an instance, and it does so only after every
     * argument has been checked for null.
     */
    private ItemReviewOrderBinding(ConstraintLayout rootView, Barrier barrier,
            ImageButton btnRemove, Guideline guideBottom,
            Guideline guideEnd, Guideline guideStart, Guideline guideTop,
            ImageView imgProduct, HelveticaNormalTextView tvNote,
            HelveticaBoldTextView tvPrice, HelveticaNormalTextView tvProductName,
            HelveticaNormalTextView tvProductState,
            HelveticaBoldTextView tvQuantity) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnRemove = btnRemove;
        this.guideBottom = guideBottom;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.guideTop = guideTop;
        this.imgProduct = imgProduct;
        this.tvNote = tvNote;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvProductState = tvProductState;
        this.tvQuantity = tvQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemReviewOrderBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so layout params declared on the layout's root are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static ItemReviewOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and, when requested, added to the parent by hand; asking
        // to attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_review_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReviewOrderBinding bind(View rootView) {
        int id;
        // Eleven lookups run in order; if, for example, tv_note is missing, the break leaves id
        // equal to R.id.tv_note, the message names it, and tv_price onward are never looked up.
        missingId: {
            id = R.id.barrier;
            // findChildViewById searches the root's descendants for the id and returns null when
            // it is absent.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btn_remove;
            ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = R.id.guide_end;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.img_product;
            ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.tv_note;
            HelveticaNormalTextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_price;
            HelveticaBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            HelveticaNormalTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_state;
            HelveticaNormalTextView tvProductState = ViewBindings.findChildViewById(rootView, id);
            if (tvProductState == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            HelveticaBoldTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every child was found.
            return new ItemReviewOrderBinding((ConstraintLayout) rootView, barrier, btnRemove,
                    guideBottom, guideEnd, guideStart, guideTop, imgProduct, tvNote, tvPrice,
                    tvProductName, tvProductState, tvQuantity);
        }
        // id still holds the failed lookup's id, so getResourceName resolves it to the
        // "package:type/entry" name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
