/*
 * Binds a ProgramOrganization to item_program_organization: the image URL goes to imgProgram
 * through loadGlidePlaceHolder and the name goes to tvProgramName. tvProgramDesc and btnNextImg
 * are resolved but receive no data here. The constructor maps five slots, invalidates with flag
 * 0x2, and the first executeBindings writes both views. After that, setProgramOrganization or
 * setVariable with id 8 sets 0x1 and requests a rebind, which is applied in a later
 * executeBindings.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytafen.ios.R;

public class ItemProgramOrganizationBindingImpl extends ItemProgramOrganizationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are views found by ID. Slots 1 and 2 are the image and name views that
        // carry expressions, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_program_desc, 3);
        sViewsWithIds.put(R.id.btnNext_img, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProgramOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the two bound views and the two views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProgramOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matches the base parameter order: slot 4 becomes btnNextImg, 1 becomes imgProgram, 3
        // becomes tvProgramDesc and 2 becomes tvProgramName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[3]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[2]
            );
        // Only the views with expressions, plus the root, have their tags cleared.
        this.imgProgram.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProgramName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which executeBindings accepts through the
                // 0x3 mask.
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
        // Only id 8 is accepted; for any other id nothing changes and the method returns false.
        if (8 == variableId) {
            setProgramOrganization((com.cytafen.ios.models.programs.ProgramOrganization) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramOrganization(@Nullable com.cytafen.ios.models.programs.ProgramOrganization ProgramOrganization) {
        this.mProgramOrganization = ProgramOrganization;
        synchronized(this) {
            // ORs so that a still-pending 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and clearing the bits in one locked step means a setter call made during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytafen.ios.models.programs.ProgramOrganization programOrganization = mProgramOrganization;
        java.lang.String programOrganizationImageUrl = null;
        java.lang.String programOrganizationName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null organization, both values stay null and are still passed to the
                // views.
                if (programOrganization != null) {
                    // read programOrganization.imageUrl
                    programOrganizationImageUrl = programOrganization.getImageUrl();
                    // read programOrganization.name
                    programOrganizationName = programOrganization.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, an organization named A with URL u sets the text to A and passes u to
            // the image helper; changing it again sets 0x1 and repeats this step.
            com.cytafen.ios.utils.BindingUtilsKt.loadGlidePlaceHolder(this.imgProgram, programOrganizationImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgramName, programOrganizationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programOrganization
        flag 1 (0x2L): null
    flag mapping end*/
}
