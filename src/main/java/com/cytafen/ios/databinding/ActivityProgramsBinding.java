/*
 * Declares the data-binding contract for the programs list screen: the app bar, collapsing
 * toolbar, video button, program list, refresh container and toolbar, plus one bindable program
 * organization value. The setter is abstract, so a concrete subclass stores the value and decides
 * which views it updates. getProgramOrganization returns what that setter last stored. The static
 * inflate and bind overloads all reach ViewDataBinding with this screen's layout id. Those without
 * a component argument supply DataBindingUtil's default component.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytafen.ios.R;
import com.cytafen.ios.models.programs.ProgramOrganization;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityProgramsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton playVideoBtn;

  @NonNull
  public final RecyclerView recyclerViewPrograms;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setProgramOrganization is first called; the subclass writes it and the getter only
   * reads it.
   */
  @Bindable
  protected ProgramOrganization mProgramOrganization;

  /**
   * The subclass passes the views it mapped from the inflated layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityProgramsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageButton playVideoBtn,
      RecyclerView recyclerViewPrograms, SwipeRefreshLayout swipeToRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.playVideoBtn = playVideoBtn;
    this.recyclerViewPrograms = recyclerViewPrograms;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementation can store the value and request a rebind of the views that use
   * it.
   */
  public abstract void setProgramOrganization(@Nullable ProgramOrganization ProgramOrganization);

  @Nullable
  public ProgramOrganization getProgramOrganization() {
    return mProgramOrganization;
  }

  @NonNull
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the programs layout under root and returns the binding built for it, cast to this
    // type.
    return ViewDataBinding.<ActivityProgramsBinding>inflateInternal(inflater, R.layout.activity_programs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, the same as calling the three-argument form with null and
    // false.
    return ViewDataBinding.<ActivityProgramsBinding>inflateInternal(inflater, R.layout.activity_programs, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityProgramsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this abstract type.
    return (ActivityProgramsBinding)bind(component, view, R.layout.activity_programs);
  }
}
