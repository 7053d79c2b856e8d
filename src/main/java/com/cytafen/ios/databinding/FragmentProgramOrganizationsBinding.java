/*
 * Declares typed fields for the views of the program organizations layout, plus static factories
 * that produce instances through the data binding library. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call inflateInternal
 * with R.layout.fragment_program_organizations, and bind works the same way for an existing view.
 * The class is abstract, so the concrete object always comes from the library's inflateInternal or
 * bind.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public abstract class FragmentProgramOrganizationsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton playVideoBtn;

  @NonNull
  public final RecyclerView recyclerViewPrograms;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  /**
   * Subclasses pass in views they have already located, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentProgramOrganizationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageButton playVideoBtn,
      RecyclerView recyclerViewPrograms, SwipeRefreshLayout swipeToRefresh,
      HelveticaNormalTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.playVideoBtn = playVideoBtn;
    this.recyclerViewPrograms = recyclerViewPrograms;
    this.swipeToRefresh = swipeToRefresh;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static FragmentProgramOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root, so root must be non-null in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramOrganizationsBinding>inflateInternal(inflater, R.layout.fragment_program_organizations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the inflated tree detached from any hierarchy.
    return ViewDataBinding.<FragmentProgramOrganizationsBinding>inflateInternal(inflater, R.layout.fragment_program_organizations, null, false, component);
  }

  public static FragmentProgramOrganizationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramOrganizationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This uses the bind inherited from ViewDataBinding and casts its result, so the view is
    // expected to come from this same layout.
    return (FragmentProgramOrganizationsBinding)bind(component, view, R.layout.fragment_program_organizations);
  }
}
