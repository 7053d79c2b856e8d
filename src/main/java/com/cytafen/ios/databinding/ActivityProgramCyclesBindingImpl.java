/*
 * Fills the program cycles binding by mapping the inflated views into numbered slots, and keeps
 * two views in step with the bindable values. The program name becomes the collapsing toolbar
 * title, and the all-closed flag sets the add-cycle button's visibility. Each setter stores its
 * value, sets a dirty bit under the object's lock and requests a rebind. executeBindings then
 * takes and clears the bits, and touches only the views whose inputs changed. Bit 0x1 means the
 * name changed, bit 0x2 the flag, and bit 0x4 a full refresh.
 */
package com.cytafen.ios.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

public class ActivityProgramCyclesBindingImpl extends ActivityProgramCyclesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression get fixed slots 5 to 8 in the bindings
    // array. Slots 0 to 4 hold the root, the toolbar layout, the card, the add button and the
    // included layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.check_benefits_btn, 7);
    sViewsWithIds.put(R.id.recyclerView_programs, 8);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final androidx.cardview.widget.CardView mboundView2;
  @Nullable
  private final com.cytafen.ios.databinding.ConnectionErrorLayoutBinding mboundView21;

  /**
   * Starts with every bit set, and invalidateAll in the constructor then narrows it to the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityProgramCyclesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count, matching the bindings indices 0 to 8 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityProgramCyclesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local-field count agrees with onFieldChange below, which has no observed fields to
    // handle.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[5]
      , (com.cytafen.ios.componets.HelveticaBoldButton) bindings[3]
      , (com.cytafen.ios.componets.HelveticaNormalButton) bindings[7]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (androidx.appcompat.widget.Toolbar) bindings[6]
      );
    // Views resolved from slots have their tags cleared here, once mapping is done.
    this.btnAddCycle.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
    this.mboundView2.setTag(null);
    // Slot 4 may be null, in which case this stays null. Otherwise the included connection-error
    // view gets its own binding.
    this.mboundView21 = (bindings[4] != null) ? com.cytafen.ios.databinding.ConnectionErrorLayoutBinding.bind((android.view.View) bindings[4]) : null;
    setRootTag(root);
    // Forces the first executeBindings to apply both the title and the button visibility, even if
    // neither setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. That is enough because 0x4 is inside both masks, 0x5 and 0x6,
        // so every bound view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from a setter or a full invalidation, means executeBindings still
        // has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id, so a caller can tell that the variable does not belong to
    // this layout.
    if (7 == variableId) {
      setProgramName((java.lang.String) variable);
    }
    else if (3 == variableId) {
      setIsAllClosed((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgramName(@Nullable String ProgramName) {
    this.mProgramName = ProgramName;
    synchronized(this) {
      // Setting the bit under the lock keeps it from being lost if executeBindings is clearing the
      // flags at the same moment.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding are notified before the rebind is requested.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setIsAllClosed(@Nullable Boolean IsAllClosed) {
    this.mIsAllClosed = IsAllClosed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together under the lock means a setter running during this pass marks
      // a new bit and gets another pass, instead of having its bit wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String programName = mProgramName;
    java.lang.Boolean isAllClosed = mIsAllClosed;
    int isAllClosedViewVISIBLEViewGONE = 0;

    // 0x6 is the flag bit 0x2 or the full-refresh bit 0x4. For example, after only setProgramName,
    // the flags are 0x1 and 0x1 & 0x6 is 0, so the visibility is left untouched.
    if ((dirtyFlags & 0x6L) != 0) {
            isAllClosed = mIsAllClosed;
                // safeUnbox turns null into false, so setIsAllClosed(null) gives flags 0x2, passes
                // the mask and hides the button with GONE.
                boolean isAllClosedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isAllClosed);
            if((dirtyFlags & 0x6L) != 0) {
                if(isAllClosedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the add-cycle button is only shown when all cycles are closed
                isAllClosedViewVISIBLEViewGONE = ((isAllClosedJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnAddCycle.setVisibility(isAllClosedViewVISIBLEViewGONE);
    }
    // 0x5 is the name bit 0x1 or the full-refresh bit 0x4, so setProgramName alone (0x1) updates
    // the title and setIsAllClosed alone (0x2) does not.
    if ((dirtyFlags & 0x5L) != 0) {
      this.collapsingToolbar.setTitle(programName);
    }
}
}
