/*
 * Binds a Doctor to the subscribe-to-program screen and shows its name and code in two text views.
 * The constructor gets a 19-slot view array from mapBindings, passes the slots to the superclass
 * and calls invalidateAll so that a first pass runs. setDoctor, also reached through setVariable,
 * stores the doctor, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the flags and writes the texts. Every read and write of mDirtyFlags happens inside
 * synchronized(this), because these callers share it.
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

public class ActivitySubscribeToProgramBindingImpl extends ActivitySubscribeToProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // bit 0: doctor changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed here
        // because mapBindings finds those views by their layout tags, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.phone_number_layout, 8);
        sViewsWithIds.put(R.id.phone_number_et, 9);
        sViewsWithIds.put(R.id.img_phone_edit, 10);
        sViewsWithIds.put(R.id.national_id_layout, 11);
        sViewsWithIds.put(R.id.national_id_et, 12);
        sViewsWithIds.put(R.id.img_scan_national_id, 13);
        sViewsWithIds.put(R.id.choose_pharmacy_tv, 14);
        sViewsWithIds.put(R.id.terms_condition_layout, 15);
        sViewsWithIds.put(R.id.agree_tv, 16);
        sViewsWithIds.put(R.id.terms_condition_btn, 17);
        sViewsWithIds.put(R.id.subscribe_btn, 18);
    }

    public ActivitySubscribeToProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index, 18, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivitySubscribeToProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[16]
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.cytafen.ios.componets.HelveticaLightTextView) bindings[14]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (com.cytafen.ios.componets.HelveticaLightTextView) bindings[2]
                , (com.cytafen.ios.componets.HelveticaLightTextView) bindings[1]
                , (com.cytafen.ios.componets.HelveticaNormalEditText) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (com.cytafen.ios.componets.HelveticaNormalEditText) bindings[12]
                , (android.widget.FrameLayout) bindings[11]
                , (com.cytafen.ios.componets.HelveticaNormalEditText) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (com.cytafen.ios.componets.HelveticaNormalButton) bindings[18]
                , (com.cytafen.ios.componets.HelveticaNormalButton) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        // Clears the tags that mapBindings used to find these views.
        this.doctorCodeTv.setTag(null);
        this.doctorNameTv.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Dropping bit 0 loses nothing, because executeBindings tests
            // both bits with one mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted, the same id that setDoctor reports through notifyPropertyChanged.
        // Any other id returns false, and the value is ignored.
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
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside a Doctor that is already set
        // do not refresh the views. Only a new setDoctor call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setDoctor that arrives during
        // this pass sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String doctorCode = null;
        java.lang.String doctorName = null;
        com.cytafen.ios.models.programs.Doctor doctor = mDoctor;

        // The mask 0x3 covers both bits. After invalidateAll the flags are 2 and after setDoctor
        // they are 1, and either gives a nonzero result. A null doctor leaves both strings null,
        // and they are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (doctor != null) {
                // read doctor.name
                doctorName = doctor.getName();
                // read doctor.code
                doctorCode = doctor.getCode();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorCodeTv, doctorCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorNameTv, doctorName);
        }
    }
}
