/*
 * Concrete binding that shows the bound Doctor's name in countryTv. setDoctor marks a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the object's lock
 * and pushes the name to the view. Only the doctor variable is tracked and no observable fields
 * are watched, so changes inside the same Doctor object don't appear until setDoctor or
 * invalidateAll runs again.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchDoctorBindingImpl extends ItemSearchDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 for the ConstraintLayout root and index 1 for countryTv.
        // With no includes and no ID-only views, both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[1]
            );
        this.countryTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes countryTv even if no doctor
        // is ever set; the text is then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits rather than adding to them; because
                // executeBindings tests the mask 0x3, this still forces a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 2 is accepted; any other ID returns false and leaves the binding
        // unchanged. A value of another type throws ClassCastException.
        if (2 == variableId) {
            setDoctor((com.cytafen.ios.models.programs.Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctor(@Nullable com.cytafen.ios.models.programs.Doctor Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            // The bit is set before the rebind request, so executeBindings sees the change even
            // when several sets are merged into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setDoctor that arrives during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String doctorName = null;
        com.cytafen.ios.models.programs.Doctor doctor = mDoctor;

        // Example: after setDoctor alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the name is
        // read; after invalidateAll it is 0x2, which also passes. A null doctor leaves doctorName
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (doctor != null) {
                    // read doctor.name
                    doctorName = doctor.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryTv, doctorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctor
        flag 1 (0x2L): null
    flag mapping end*/
}
