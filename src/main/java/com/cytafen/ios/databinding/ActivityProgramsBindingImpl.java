/*
 * Binding for the programs screen. The constructor maps the inflated tree into eight slots, passes
 * the id'd views to the base class and keeps the root and the header image itself. Setting the
 * organization marks a dirty bit and requests a rebind; executeBindings later copies and clears
 * the bits under the lock and writes the views. The dirty bits are the only shared state, guarded
 * by synchronizing on the binding.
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
 * Binding for activity_programs: puts the organization's name into the collapsing toolbar title
 * and its image URL into the header image (slot 1, found by its binding tag).
 */
public class ActivityProgramsBindingImpl extends ActivityProgramsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from other layouts, so no include table is passed to mapBindings.
        sIncludes = null;
        // Slot 0 is the root and slot 1 the header image; the id'd views take slots 2 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.playVideo_btn, 5);
        sViewsWithIds.put(R.id.swipe_to_refresh, 6);
        sViewsWithIds.put(R.id.recyclerView_programs, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityProgramsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one more than the highest slot (7): the root, the header image and
        // the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProgramsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tag held the marker that mapBindings used to find this view; clearing it leaves the
        // view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Ensures the first executeBindings writes both views even if no organization is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full rebind; the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a set or invalidate has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is BR.programOrganization.
        if (8 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setProgramOrganization((com.cytafen.ios.models.programs.ProgramOrganization) variable);
        }
        else {
            // Unknown ids return false, so callers can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramOrganization(@Nullable com.cytafen.ios.models.programs.ProgramOrganization ProgramOrganization) {
        // The field is written before the bit is set under the lock, so a rebind that sees the bit
        // also sees the value.
        this.mProgramOrganization = ProgramOrganization;
        synchronized(this) {
            // OR keeps any full-rebind bit still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 8, the same id that setVariable accepts.
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a set arriving during binding sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read into a local once, so both views get values from the same organization even if a
        // setter runs in the meantime.
        com.cytafen.ios.models.programs.ProgramOrganization programOrganization = mProgramOrganization;
        java.lang.String programOrganizationImageUrl = null;
        java.lang.String programOrganizationName = null;

        // Either bit enables the reads; after setProgramOrganization, dirtyFlags is 0x1 and 0x1 &
        // 0x3 is 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (programOrganization != null) {
                    // read programOrganization.imageUrl
                    programOrganizationImageUrl = programOrganization.getImageUrl();
                    // read programOrganization.name
                    programOrganizationName = programOrganization.getName();
                }
        }
        // With a null organization the title is cleared and the image shows its placeholder.
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the reads, so the views are written exactly when values were
            // read.
            this.collapsingToolbar.setTitle(programOrganizationName);
            com.cytafen.ios.utils.BindingUtilsKt.loadGlidePlaceHolder(this.mboundView1, programOrganizationImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programOrganization
        flag 1 (0x2L): null
    flag mapping end*/
}
