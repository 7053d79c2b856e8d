/*
 * Base binding for item_psp_benefit, with a single bold text view and one bindable Benefit
 * variable. The static factories inflate the layout or bind an existing view, using the default
 * component when none is given. setBenefit is left to a subclass; getBenefit returns whatever was
 * stored, or null before any call.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.models.programs.Benefit;

public abstract class ItemPspBenefitBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaBoldTextView benefitNameTv;

  /**
   * Marked bindable and set only through setBenefit; it stays null until then.
   */
  @Bindable
  protected Benefit mBenefit;

  protected ItemPspBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaBoldTextView benefitNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitNameTv = benefitNameTv;
  }

  /**
   * A subclass decides how the value reaches benefitNameTv; this class only declares the setter.
   */
  public abstract void setBenefit(@Nullable Benefit benefit);

  @Nullable
  public Benefit getBenefit() {
    return mBenefit;
  }

  @NonNull
  public static ItemPspBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPspBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_psp_benefit and returns its binding, typed as this
    // class.
    return ViewDataBinding.<ItemPspBenefitBinding>inflateInternal(inflater, R.layout.item_psp_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPspBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPspBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemPspBenefitBinding>inflateInternal(inflater, R.layout.item_psp_benefit, null, false, component);
  }

  @NonNull
  public static ItemPspBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPspBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of R.layout.item_psp_benefit.
    return (ItemPspBenefitBinding)bind(component, view, R.layout.item_psp_benefit);
  }
}
