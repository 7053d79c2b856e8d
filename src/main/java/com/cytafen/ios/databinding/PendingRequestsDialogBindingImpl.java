/*
 * Generated binding for the pending-requests dialog that unpacks the mapped views into the base
 * class and afterwards does only dirty-flag bookkeeping. invalidateAll sets a single bit and
 * requests a rebind, and executeBindings has nothing to write, so it just clears that bit.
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
 * Binding with no variables or expressions for pending_requests_dialog: it only maps the four
 * id'd views and the root.
 */
public class PendingRequestsDialogBindingImpl extends PendingRequestsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_view, 1);
        sViewsWithIds.put(R.id.tv_sharing_text, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PendingRequestsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root at 0 and the card, text, cancel and OK views at 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PendingRequestsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, starting with the cancel button from
        // slot 3, so the indexes here are not sequential.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.cytafen.ios.componets.HelveticaBoldButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root tag is cleared and the root is linked to this binding; one pass is then
        // scheduled, and its only effect is to clear the pending flag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so the whole pass is clearing the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
