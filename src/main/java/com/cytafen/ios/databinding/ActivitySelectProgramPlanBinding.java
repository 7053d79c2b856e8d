/*
 * Abstract data binding for the select-program-plan layout. It exposes the animation view, the
 * toolbar, an inner ConstraintLayout and the binding of an included plan dialog layout. Static
 * factories inflate or bind R.layout.activity_select_program_plan through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed. The library supplies the concrete
 * subclass that fills these fields.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cytafen.ios.R;

public abstract class ActivitySelectProgramPlanBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * This is the child view with id root_view, not the binding's root. getRoot returns the outer
   * layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included select_plan_dialog layout, so that layout's views are reached through
   * this object rather than directly.
   */
  @NonNull
  public final SelectPlanDialogBinding selectPlanLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount comes from the subclass and sizes the base class's table of observed fields.
   */
  protected ActivitySelectProgramPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieView, ConstraintLayout rootView,
      SelectPlanDialogBinding selectPlanLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.rootView = rootView;
    this.selectPlanLayout = selectPlanLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySelectProgramPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectProgramPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true, then binds the new tree.
    return ViewDataBinding.<ActivitySelectProgramPlanBinding>inflateInternal(inflater, R.layout.activity_select_program_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectProgramPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectProgramPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivitySelectProgramPlanBinding>inflateInternal(inflater, R.layout.activity_select_program_plan, null, false, component);
  }

  public static ActivitySelectProgramPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectProgramPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing tree whose root should come from activity_select_program_plan. The cast
    // assumes the base class returns a binding of this type.
    return (ActivitySelectProgramPlanBinding)bind(component, view, R.layout.activity_select_program_plan);
  }
}
