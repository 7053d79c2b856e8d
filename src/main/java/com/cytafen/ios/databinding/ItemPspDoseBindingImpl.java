/*
 * Binds the item_psp_dose layout, which declares no variables, so the binding's only work is to
 * locate its views. The static id map gives each child view a slot, mapBindings fills a 12-slot
 * array from the root, and the constructor hands those slots to the base class fields.
 * invalidateAll and executeBindings only set and clear one dirty bit, so hasPendingBindings is
 * true only between the two.
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

public class ItemPspDoseBindingImpl extends ItemPspDoseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; for example, R.id.barrier
        // maps to 10, so bindings[10] becomes the barrier field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_end, 1);
        sViewsWithIds.put(R.id.guide_start, 2);
        sViewsWithIds.put(R.id.guide_top, 3);
        sViewsWithIds.put(R.id.guide_bottom, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.patch_number_tv, 6);
        sViewsWithIds.put(R.id.tv_offer_text, 7);
        sViewsWithIds.put(R.id.btn_add, 8);
        sViewsWithIds.put(R.id.tv_original_price, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.img_product, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPspDoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: slot 0 is the root ConstraintLayout, slots 1 to 11 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPspDoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers; guideBottom (slot
        // 4) is passed before guideEnd (slot 1).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.cytafen.ios.componets.HelveticaBoldButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[6]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[7]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[9]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root carries no binding tag once mapped, so its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, since no variable can change.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing is ever reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; zeroing the flags is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
