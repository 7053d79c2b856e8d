/*
 * Creates the tutorial dialog binding by mapping the layout's views into an array and passing them
 * to the parent constructor. It tracks no variables or observable fields. Its rebind cycle only
 * sets and clears a dirty flag under a lock.
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

public class PspTutorialDialogBindingImpl extends PspTutorialDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so these ids use slots 1 to 7, which is why mapBindings is given 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_scenario_layout, 1);
        sViewsWithIds.put(R.id.supportIcon_card, 2);
        sViewsWithIds.put(R.id.support_scenario_msg, 3);
        sViewsWithIds.put(R.id.next_btn, 4);
        sViewsWithIds.put(R.id.psp_scenario_layout, 5);
        sViewsWithIds.put(R.id.pspIcon_card, 6);
        sViewsWithIds.put(R.id.done_btn, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then lowers it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PspTutorialDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PspTutorialDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered to match the parent's parameter order. For example, done_btn
        // sits in slot 7 but is the first view argument, and slot 0, the root, becomes the
        // rootView field.
        super(bindingComponent, root, 0
            , (com.cytafen.ios.componets.HelveticaLightButton) bindings[7]
            , (com.cytafen.ios.componets.HelveticaLightButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag that mapBindings read from the layout's top view.
        this.rootView.setTag(null);
        // Stores this binding on the root view, so a later lookup for the root view returns this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings do, so a flag set here is not
        // lost while another thread clears it.
        synchronized(this) {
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, because the parent constructor was given zero local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, so hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
