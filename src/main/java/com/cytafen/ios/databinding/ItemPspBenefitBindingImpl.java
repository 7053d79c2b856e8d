/*
 * Implements the data binding for a list item that shows one Benefit's name and frequency in two
 * text views. The constructor collects three views from the root, clears their tags and calls
 * invalidateAll, which sets flag 0x2 and asks for a rebind. setBenefit stores the model, sets flag
 * 0x1 and also asks for a rebind. executeBindings then copies and clears the flags and writes both
 * strings if either bit was set. mDirtyFlags is the state these methods share, and every access to
 * it is guarded by synchronized(this).
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemPspBenefitBindingImpl extends ItemPspBenefitBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.cytafen.ios.componets.HelveticaNormalTextView mboundView2;

    public ItemPspBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array from the root; with no includes and no id map, only
        // tagged views land in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPspBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cytafen.ios.componets.HelveticaBoldTextView) bindings[1]
            );
        // Clearing the tags left on the views during mapping; setRootTag then links the root back
        // to this binding.
        this.benefitNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but executeBindings tests the mask
                // 0x3, so the text is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; for any other id nothing changes and
        // false is returned.
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not a Benefit.
            setBenefit((com.cytafen.ios.models.programs.Benefit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBenefit(com.cytafen.ios.models.programs.Benefit Benefit) {
        this.mBenefit = Benefit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable fields, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setBenefit made during this
            // pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        java.lang.String frequencyValue = null;
        com.cytafen.ios.models.programs.Benefit benefit = mBenefit;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null benefit leaves both strings null, so null is passed to both views.
            if (benefit != null) {
                // read benefit.name
                stringValue = benefit.getName();
                // read benefit.frequency
                frequencyValue = benefit.getFrequency();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view alone when the new text equals its current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitNameTv, stringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, frequencyValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benefit
        flag 1 (0x2L): null
    flag mapping end*/
}
