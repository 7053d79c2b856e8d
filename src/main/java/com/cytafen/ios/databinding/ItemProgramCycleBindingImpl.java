/*
 * Builds the concrete binding for item_program_cycle, which resolves its views but has no
 * variables and writes no data to them. The constructor maps ten slots through mapBindings, passes
 * nine views to the base constructor in its order, clears the root tag and invalidates.
 * executeBindings only clears the dirty flags, so after the first pass hasPendingBindings turns
 * false and nothing on screen changes.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytafen.ios.R;

public class ItemProgramCycleBindingImpl extends ItemProgramCycleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is found by ID here, taking slots 1 to 9; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cycle_label_tv, 1);
        sViewsWithIds.put(R.id.cycle_layout, 2);
        sViewsWithIds.put(R.id.img_program, 3);
        sViewsWithIds.put(R.id.pharmacy_name_tv, 4);
        sViewsWithIds.put(R.id.cycle_plan_type_tv, 5);
        sViewsWithIds.put(R.id.cycle_steps_tv, 6);
        sViewsWithIds.put(R.id.view_details_tv, 7);
        sViewsWithIds.put(R.id.guide_end, 8);
        sViewsWithIds.put(R.id.guide_start, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProgramCycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProgramCycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cytafen.ios.componets.HelveticaBoldTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[5]
            , (com.cytafen.ios.componets.HelveticaBoldTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[4]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[7]
            );
        // The root ConstraintLayout is kept privately; only its tag is cleared, since no other
        // view has binding expressions.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value of all ones makes this true even before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set and stores nothing, because this binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are pushed here, so any content has to be set directly on the public view
            // fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
