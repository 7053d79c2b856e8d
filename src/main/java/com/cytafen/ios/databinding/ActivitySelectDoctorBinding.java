/*
 * Declares typed fields for the views of the select-doctor layout on top of the data binding base
 * class, plus static factories that create or attach a binding for that layout. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_select_doctor.
 * The data binding library then picks the concrete subclass that fills these fields. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so binding adapters
 * come from the default component. The class is abstract and holds only the view references it is
 * given.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivitySelectDoctorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HelveticaNormalTextView chooseDoctorTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final HelveticaNormalEditText doctorCodeTv;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HelveticaNormalButton verifyBtn;

  /**
   * Called by the concrete subclass with views it has already mapped. _localFieldCount is the
   * number of observable fields that subclass tracks, and it goes straight to the base class.
   */
  protected ActivitySelectDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HelveticaNormalTextView chooseDoctorTv,
      CollapsingToolbarLayout collapsingToolbar, HelveticaNormalEditText doctorCodeTv,
      CoordinatorLayout mainLayout, NestedScrollView scrollView, Toolbar toolbar,
      HelveticaNormalButton verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chooseDoctorTv = chooseDoctorTv;
    this.collapsingToolbar = collapsingToolbar;
    this.doctorCodeTv = doctorCodeTv;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.verifyBtn = verifyBtn;
  }

  public static ActivitySelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so this form and the
    // four-argument form behave the same when no custom component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and binds
    // the result. root may be null when not attaching.
    return ViewDataBinding.<ActivitySelectDoctorBinding>inflateInternal(inflater, R.layout.activity_select_doctor, root, attachToRoot, component);
  }

  public static ActivitySelectDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivitySelectDoctorBinding>inflateInternal(inflater, R.layout.activity_select_doctor, null, false, component);
  }

  public static ActivitySelectDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding registered for this layout id, and the cast assumes it is
    // of this type. The view is expected to be the root of an activity_select_doctor tree.
    return (ActivitySelectDoctorBinding)bind(component, view, R.layout.activity_select_doctor);
  }
}
