/*
 * Declares the data-binding base type for the plan selection dialog and exposes its two dose
 * buttons, the item FrameLayout and a sharing text view as public fields. Instances come from the
 * static factories, which hand the layout id to the data binding runtime. The runtime builds the
 * concrete subclass, whose constructor passes the views it has already found up to this
 * constructor. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public abstract class SelectPlanDialogBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaBoldButton discountDoseBtn;

  @NonNull
  public final HelveticaBoldButton freeDoseBtn;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final HelveticaNormalTextView tvSharingText;

  /**
   * The binding component, root and local field count are forwarded unchanged to ViewDataBinding.
   * The four views arrive already resolved, so this constructor only stores them.
   */
  protected SelectPlanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaBoldButton discountDoseBtn, HelveticaBoldButton freeDoseBtn,
      FrameLayout itemLayout, HelveticaNormalTextView tvSharingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountDoseBtn = discountDoseBtn;
    this.freeDoseBtn = freeDoseBtn;
    this.itemLayout = itemLayout;
    this.tvSharingText = tvSharingText;
  }

  @NonNull
  public static SelectPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.select_plan_dialog into root, attaching only when
    // attachToRoot is true, and returns the binding created for that view.
    return ViewDataBinding.<SelectPlanDialogBinding>inflateInternal(inflater, R.layout.select_plan_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectPlanDialogBinding>inflateInternal(inflater, R.layout.select_plan_dialog, null, false, component);
  }

  public static SelectPlanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectPlanDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding matches the view against
    // R.layout.select_plan_dialog, and its result is cast to this type.
    return (SelectPlanDialogBinding)bind(component, view, R.layout.select_plan_dialog);
  }
}
