/*
 * Holds the views of the item_psp_dose layout as public final fields, and offers static factories
 * that inflate that layout or attach to an existing view. A subclass supplies the views; this
 * class only stores them and forwards the binding component and local field count to
 * ViewDataBinding. Each factory that takes no component delegates to its deprecated twin, passing
 * the default component from DataBindingUtil.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

public abstract class ItemPspDoseBinding extends ViewDataBinding {

    // bindings
    public final androidx.constraintlayout.widget.Barrier barrier;
    /**
     * Every field below is set once in the constructor and never changes.
     */
    public final com.cytafen.ios.componets.HelveticaBoldButton btnAdd;
    /**
     * Guidelines and the barrier are ConstraintLayout helpers that position other children and
     * draw nothing themselves.
     */
    public final androidx.constraintlayout.widget.Guideline guideBottom;
    public final androidx.constraintlayout.widget.Guideline guideEnd;
    public final androidx.constraintlayout.widget.Guideline guideStart;
    public final androidx.constraintlayout.widget.Guideline guideTop;
    public final android.widget.ImageView imgProduct;
    public final com.cytafen.ios.componets.HelveticaNormalTextView patchNumberTv;
    public final com.cytafen.ios.componets.HelveticaNormalTextView tvOfferText;
    public final com.cytafen.ios.componets.HelveticaNormalTextView tvOriginalPrice;
    public final com.cytafen.ios.componets.HelveticaNormalTextView tvProductName;

    protected ItemPspDoseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , com.cytafen.ios.componets.HelveticaBoldButton btnAdd
        , androidx.constraintlayout.widget.Guideline guideBottom
        , androidx.constraintlayout.widget.Guideline guideEnd
        , androidx.constraintlayout.widget.Guideline guideStart
        , androidx.constraintlayout.widget.Guideline guideTop
        , android.widget.ImageView imgProduct
        , com.cytafen.ios.componets.HelveticaNormalTextView patchNumberTv
        , com.cytafen.ios.componets.HelveticaNormalTextView tvOfferText
        , com.cytafen.ios.componets.HelveticaNormalTextView tvOriginalPrice
        , com.cytafen.ios.componets.HelveticaNormalTextView tvProductName
        ) {
        // The local field count is the number of observable fields the binding watches;
        // ItemPspDoseBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnAdd = btnAdd;
        this.guideBottom = guideBottom;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.guideTop = guideTop;
        this.imgProduct = imgProduct;
        this.patchNumberTv = patchNumberTv;
        this.tvOfferText = tvOfferText;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvProductName = tvProductName;
    }

    // factories
    public static com.cytafen.ios.databinding.ItemPspDoseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Callers that do not pick a component get the default one, which DataBindingUtil keeps
        // globally.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.cytafen.ios.databinding.ItemPspDoseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.item_psp_dose; when attachToRoot is true the new view
        // is added to root.
        return ViewDataBinding.<com.cytafen.ios.databinding.ItemPspDoseBinding>inflateInternal(inflater, R.layout.item_psp_dose, root, attachToRoot, component);
    }
    public static com.cytafen.ios.databinding.ItemPspDoseBinding inflate(android.view.LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.cytafen.ios.databinding.ItemPspDoseBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With a null parent, layout params declared on the layout's root are not applied when
        // inflating.
        return ViewDataBinding.<com.cytafen.ios.databinding.ItemPspDoseBinding>inflateInternal(inflater, R.layout.item_psp_dose, null, false, component);
    }
    public static com.cytafen.ios.databinding.ItemPspDoseBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.cytafen.ios.databinding.ItemPspDoseBinding bind(android.view.View view, Object component) {
        // The cast assumes the view was inflated from item_psp_dose, since that layout id is
        // passed to the lookup.
        return (com.cytafen.ios.databinding.ItemPspDoseBinding)bind(component, view, R.layout.item_psp_dose);
    }
}
