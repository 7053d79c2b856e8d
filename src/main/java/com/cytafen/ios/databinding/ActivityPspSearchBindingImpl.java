/*
 * Generated data binding for the PSP search screen: it unpacks the layout's views into the base
 * class fields and keeps the search field's hint in step with the isDoctor variable. Setting
 * isDoctor or calling invalidateAll raises a bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes and clears those bits and rewrites the hint if either bit
 * was set. The other mapped views carry no expressions, so nothing here ever updates them.
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

/**
 * Binding for activity_psp_search: isDoctor picks the search field's hint (doctor or pharmacy);
 * the other views are only mapped by id.
 */
public class ActivityPspSearchBindingImpl extends ActivityPspSearchBinding {

    /**
     * No included layouts are bound, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_et, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.layout_placeholder, 3);
        sViewsWithIds.put(R.id.tv_category_name, 4);
        sViewsWithIds.put(R.id.tv_empty_message, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Public entry point: mapBindings fills a 6-entry array from root using sViewsWithIds, and the
     * private constructor then unpacks that array.
     */
    public ActivityPspSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPspSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, and the views go to the base class in its own
        // parameter order, which is not slot order: the placeholder layout in slot 3 comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cytafen.ios.componets.HelveticaNormalEditText) bindings[1]
            , (com.cytafen.ios.componets.HelveticaBoldTextView) bindings[4]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared and setRootTag then links the root view to this binding;
        // invalidateAll queues the first pass so the hint is set even if isDoctor is never
        // assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full rebind; the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is still owed, including the all-ones starting value and the
        // 0x2 that the constructor leaves.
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
        // 4 is BR.isDoctor.
        if (4 == variableId) {
            setIsDoctor((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that this binding does not own the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDoctor(@Nullable Boolean IsDoctor) {
        // The value is stored first and bit 0x1 is then raised under the lock; the hint itself
        // changes only on the next executeBindings.
        this.mIsDoctor = IsDoctor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that isDoctor changed before the rebind is requested.
        notifyPropertyChanged(4);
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
            // Flags are copied and cleared in one locked step, so a setIsDoctor that arrives
            // during the pass raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDoctor = mIsDoctor;
        java.lang.String isDoctorSearchForDoctorSearchForPharmacy = null;

        // Example: after setIsDoctor(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and the hint
        // becomes search_for_doctor; after invalidateAll the flags are 0x2 and the same branch
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null isDoctor unboxes to false, giving the pharmacy hint.
                boolean isDoctorJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isDoctor);

                isDoctorSearchForDoctorSearchForPharmacy = ((isDoctorJavaLangBooleanFalse) ? (searchEt.getResources().getString(R.string.search_for_doctor)) : (searchEt.getResources().getString(R.string.search_for_pharmacy)));
        }
        // The same mask guards the write, so a pass with neither bit set leaves the hint
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchEt.setHint(isDoctorSearchForDoctorSearchForPharmacy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDoctor
        flag 1 (0x2L): null
    flag mapping end*/
}
