/*
 * Concrete binding for the select-program-plan layout. It also owns the binding of the included
 * select_plan_dialog layout and keeps it in step with its own. One mapBindings pass over the root
 * fills five slots, including the inner binding, and the constructor registers that inner binding
 * as observed local field 0. Invalidation, pending checks, the lifecycle owner and executeBindings
 * all pass through to the inner binding, so callers only drive the outer one. In mDirtyFlags, bit
 * 0x1 marks a change in the inner binding and bit 0x2 a full invalidation.
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.cytafen.ios.R;

public class ActivitySelectProgramPlanBindingImpl extends ActivitySelectProgramPlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the CoordinatorLayout root, 1 the included binding, and 2 to 4 the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside the layout at slot 0, the include tagged select_plan_dialog becomes slot 1 and is
        // inflated from R.layout.select_plan_dialog.
        sIncludes.setIncludes(0, 
            new String[] {"select_plan_dialog"},
            new int[] {1},
            new int[] {R.layout.select_plan_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.lottie_view, 4);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySelectProgramPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectProgramPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 tells the base class to track one observed field, which is the inner binding.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (SelectPlanDialogBinding) bindings[1]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the inner binding as this one's child, so its changes reach onFieldChange and
        // it rebinds along with the parent.
        setContainedBinding(this.selectPlanLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the 0x1 field bit, so a full invalidation stays distinct from an
                // inner change. The inner binding is invalidated too, so both rebind.
                mDirtyFlags = 0x2L;
        }
        selectPlanLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding is pending if its own flags are set or if the inner one still has
        // work.
        if (selectPlanLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the inner binding observes with the same lifecycle as this one.
        this.selectPlanLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the inner binding registered by setContainedBinding.
                return onChangeSelectPlanLayout((SelectPlanDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectPlanLayout(SelectPlanDialogBinding SelectPlanLayout, int fieldId) {
        // fieldId 0 means some property of the inner binding changed. It marks bit 0x1 and returns
        // true, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, this pass only clears the flags and then runs the inner
        // binding's pending bindings.
        executeBindingsOn(selectPlanLayout);
    }
}
