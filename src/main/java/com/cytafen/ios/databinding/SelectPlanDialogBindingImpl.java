/*
 * Concrete binding for the plan selection dialog. mapBindings collects four views from the
 * inflated root into an array, and the private constructor passes them to the base class in its
 * parameter order. No variables or observed fields are handled here, so the dirty flag only
 * records whether a rebind is pending. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view, each under a lock on the binding.
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

public class SelectPlanDialogBindingImpl extends SelectPlanDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. Slot 0 is not listed here, and the
        // constructor casts it to the FrameLayout itemLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sharing_text, 1);
        sViewsWithIds.put(R.id.free_dose_btn, 2);
        sViewsWithIds.put(R.id.discount_dose_btn, 3);
    }

    public SelectPlanDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectPlanDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the parameter list: slot 3 becomes
        // discountDoseBtn, 2 freeDoseBtn, 0 itemLayout and 1 tvSharingText.
        super(bindingComponent, root, 0
            , (com.cytafen.ios.componets.HelveticaBoldButton) bindings[3]
            , (com.cytafen.ios.componets.HelveticaBoldButton) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[1]
            );
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Any nonzero value makes hasPendingBindings report
                // true until executeBindings resets the flag to zero.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
