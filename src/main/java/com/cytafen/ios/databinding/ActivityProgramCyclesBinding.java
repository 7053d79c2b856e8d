/*
 * Declares the data-binding contract for the program cycles screen: the toolbar, app bar, two
 * buttons and list views, plus two bindable values, a program name and an all-closed flag. The
 * setters are abstract, so a concrete subclass decides how each value reaches the views. The
 * getters return the protected fields those setters write. Every static inflate and bind overload
 * routes to ViewDataBinding with this screen's layout id. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityProgramCyclesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HelveticaBoldButton btnAddCycle;

  @NonNull
  public final HelveticaNormalButton checkBenefitsBtn;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerViewPrograms;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass setter and read back by getProgramName; null until the setter has been
   * called.
   */
  @Bindable
  protected String mProgramName;

  /**
   * A boxed Boolean, so null is a possible state distinct from false.
   */
  @Bindable
  protected Boolean mIsAllClosed;

  /**
   * The view arguments come from the subclass after it has mapped the inflated layout, and
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityProgramCyclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HelveticaBoldButton btnAddCycle, HelveticaNormalButton checkBenefitsBtn,
      CollapsingToolbarLayout collapsingToolbar, RecyclerView recyclerViewPrograms,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAddCycle = btnAddCycle;
    this.checkBenefitsBtn = checkBenefitsBtn;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerViewPrograms = recyclerViewPrograms;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementation can both store the value and schedule the views that depend on
   * it for rebinding.
   */
  public abstract void setProgramName(@Nullable String ProgramName);

  @Nullable
  public String getProgramName() {
    return mProgramName;
  }

  public abstract void setIsAllClosed(@Nullable Boolean IsAllClosed);

  @Nullable
  public Boolean getIsAllClosed() {
    return mIsAllClosed;
  }

  @NonNull
  public static ActivityProgramCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding object built for it,
    // cast to this type.
    return ViewDataBinding.<ActivityProgramCyclesBinding>inflateInternal(inflater, R.layout.activity_program_cycles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramCyclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the same as the three-argument form with root
    // null and attachToRoot false.
    return ViewDataBinding.<ActivityProgramCyclesBinding>inflateInternal(inflater, R.layout.activity_program_cycles, null, false, component);
  }

  public static ActivityProgramCyclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramCyclesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the returned binding to
    // this type.
    return (ActivityProgramCyclesBinding)bind(component, view, R.layout.activity_program_cycles);
  }
}
