/*
 * Concrete binding for the PSP orders screen. The constructor maps the tree into eight slots,
 * passes the seven id'd views up and keeps only the root. setProgramName stores the string, sets
 * dirty bit 0x1 and requests a rebind; executeBindings copies and clears the bits under the lock,
 * then writes the toolbar title. Synchronizing on the binding guards the dirty bits between the
 * setters and the rebind.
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
 * Binding for activity_psp_orders: drives the toolbar title from programName; the other views
 * are only mapped by id.
 */
public class ActivityPspOrdersBindingImpl extends ActivityPspOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id'd views take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView_doses, 3);
        sViewsWithIds.put(R.id.layout_total_cart, 4);
        sViewsWithIds.put(R.id.tv_quantity, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPspOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must be one more than the highest slot, or mapBindings would have no room for btn_next
        // at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPspOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btnNext is slot 7 but the
        // second view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.cytafen.ios.componets.HelveticaBoldButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.cytafen.ios.componets.HelveticaBoldTextView) bindings[5]
            , (com.cytafen.ios.componets.HelveticaBoldTextView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tag held the marker that mapBindings used to find the root; clearing it leaves the
        // tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes the title even if no name is ever set.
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
        synchronized(this) {
            // Nonzero means a set or invalidate has not yet been applied to the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is BR.programName.
        if (7 == variableId) {
            // A value that is not a String throws ClassCastException here.
            setProgramName((java.lang.String) variable);
        }
        else {
            // Unknown ids return false, so callers can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramName(@Nullable String ProgramName) {
        // Written before the bit is set under the lock, so a rebind that sees the bit also sees
        // this value.
        this.mProgramName = ProgramName;
        synchronized(this) {
            // OR keeps any full-rebind bit still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7, the same id that setVariable accepts.
        notifyPropertyChanged(7);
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
            // Reading and clearing in one locked step means a name set during binding sets a fresh
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String programName = mProgramName;

        // After only invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 is nonzero, so the title is
        // written even when no name was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null programName is passed straight to setTitle.
            this.toolbar.setTitle(programName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programName
        flag 1 (0x2L): null
    flag mapping end*/
}
