/*
 * Concrete binding for the program organizations layout, which has no variables or expressions, so
 * its binding pass only clears a dirty flag. The public constructor calls mapBindings to fill an
 * 8-slot array, and the private one hands slots 3 to 7 to the superclass fields. It keeps slots 0
 * to 2 (root, card and included layout) locally. mDirtyFlags is read and written under
 * synchronized(this), and invalidateAll sets it and requests a rebind. executeBindings resets the
 * flag to zero, which makes hasPendingBindings false.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProgramOrganizationsBindingImpl extends FragmentProgramOrganizationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps each view ID to its slot in the bindings array. For example, R.id.tv_header
        // maps to slot 5, which the private constructor casts to HelveticaNormalTextView for
        // tvHeader.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cytafen.ios.R.id.frameLayout, 3);
        sViewsWithIds.put(com.cytafen.ios.R.id.playVideo_btn, 4);
        sViewsWithIds.put(com.cytafen.ios.R.id.tv_header, 5);
        sViewsWithIds.put(com.cytafen.ios.R.id.swipe_to_refresh, 6);
        sViewsWithIds.put(com.cytafen.ios.R.id.recyclerView_programs, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * This is null when slot 2 is empty, and in that case no ConnectionErrorLayoutBinding is
     * created.
     */
    @Nullable
    private final com.cytafen.ios.databinding.ConnectionErrorLayoutBinding mboundView11;

    public FragmentProgramOrganizationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 through 7, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProgramOrganizationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[2] != null ? com.cytafen.ios.databinding.ConnectionErrorLayoutBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root view, so later lookups on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count passed up is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
