/*
 * Abstract binding that exposes the layout's id'd views as public final fields for screen code and
 * holds the program name for the concrete binding. The constructor only stores the views it is
 * given, and the subclass decides which inflated view fills which field.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Data binding base for the PSP orders layout; holds the id'd views and the bindable program
 * name whose setter the generated subclass implements.
 */
public abstract class ActivityPspOrdersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed with the custom font widget, so callers can use it without a cast.
   */
  @NonNull
  public final HelveticaBoldButton btnNext;

  @NonNull
  public final ConstraintLayout layoutTotalCart;

  @NonNull
  public final RecyclerView recyclerViewDoses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HelveticaBoldTextView tvQuantity;

  @NonNull
  public final HelveticaBoldTextView tvTotalPrice;

  /**
   * Null until setProgramName is called; the subclass shows it as the toolbar title.
   */
  @Bindable
  protected String mProgramName;

  protected ActivityPspOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HelveticaBoldButton btnNext, ConstraintLayout layoutTotalCart,
      RecyclerView recyclerViewDoses, Toolbar toolbar, HelveticaBoldTextView tvQuantity,
      HelveticaBoldTextView tvTotalPrice) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.layoutTotalCart = layoutTotalCart;
    this.recyclerViewDoses = recyclerViewDoses;
    this.toolbar = toolbar;
    this.tvQuantity = tvQuantity;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * To update the view, an implementation must store the value, mark it dirty and request a
   * rebind.
   */
  public abstract void setProgramName(@Nullable String ProgramName);

  @Nullable
  public String getProgramName() {
    // Returns the last value set, not what the toolbar shows; the two differ until the pending
    // rebind runs.
    return mProgramName;
  }
}
