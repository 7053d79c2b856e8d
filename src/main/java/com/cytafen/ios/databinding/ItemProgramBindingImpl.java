/*
 * Binds a Program model to a list-item layout: the image URL goes through loadGlidePlaceHolder
 * into imgProgram, the name into tvProgramName, and the joined flag decides whether joinedTv is
 * VISIBLE or GONE. The constructor collects the layout's views into an 8-slot array, hands them to
 * the base class, and forces a first pass through invalidateAll. setProgram, or setVariable with
 * id 6, stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the lock, and writes to the views only when bit 0x1 or 0x2 is set.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytafen.ios.R;

public class ItemProgramBindingImpl extends ItemProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an ID but no binding expression, with their slots: the four
        // guidelines take slots 4 to 7. Slot 0 is the root, and slots 1 to 3 hold the image and
        // the two text views that do get values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_end, 4);
        sViewsWithIds.put(R.id.guide_start, 5);
        sViewsWithIds.put(R.id.guide_top, 6);
        sViewsWithIds.put(R.id.guide_bottom, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, three bound views and four guidelines. The array order
        // must match the casts passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.cytafen.ios.componets.HelveticaBoldTextView) bindings[3]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[2]
            );
        // Clears the view tags once the bound views have been resolved into fields.
        this.imgProgram.setTag(null);
        this.joinedTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProgramName.setTag(null);
        // Links the root view to this binding, so a later bind call on the same root can find it.
        setRootTag(root);
        // Forces a first binding, so even with no program set the views get a null name, a null
        // URL and a GONE joinedTv.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2. executeBindings
                // treats that bit like 0x1, because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted. Any other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setProgram((com.cytafen.ios.models.programs.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgram(@Nullable com.cytafen.ios.models.programs.Program Program) {
        this.mProgram = Program;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits in one locked step. If setProgram runs while
            // views are being written, it sets bits again and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String programName = null;
        com.cytafen.ios.models.programs.Program program = mProgram;
        // These defaults are what a null program produces: a null joined value unboxes to false,
        // which gives GONE.
        java.lang.Boolean programJoinedValue = false;
        java.lang.String programImageUrl = null;
        boolean programJoined = false;
        int joinedTvVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null program, the name and URL stay null and are still written to the
                // views below.
                if (program != null) {
                    // read program.name
                    programName = program.getName();
                    // read program.imageUrl
                    programImageUrl = program.getImageUrl();
                    // read program.joined
                    programJoinedValue = program.getJoined();
                }


                // read safeUnbox(program.joined)
                programJoined = androidx.databinding.ViewDataBinding.safeUnbox(programJoinedValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(programJoined) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read programJoined ? View.VISIBLE : View.GONE
                joinedTvVisibility = ((programJoined) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are refreshed together whenever bit 0x1 or 0x2 is set, and a null
            // URL is passed to the helper unchanged.
            com.cytafen.ios.utils.BindingUtilsKt.loadGlidePlaceHolder(this.imgProgram, programImageUrl);
            this.joinedTv.setVisibility(joinedTvVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgramName, programName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): null
        flag 2 (0x4L): programJoined ? View.VISIBLE : View.GONE
        flag 3 (0x8L): programJoined ? View.VISIBLE : View.GONE
    flag mapping end*/
}
