/*
 * Declares the data-binding form of the check-benefits dialog. Its five public views are handed in
 * by a subclass constructor. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with the check_benefits_dialog layout. The bind overloads go
 * through ViewDataBinding.bind with the same layout id. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent; the deprecated ones take a component directly.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

/**
 * Abstract, so a concrete object comes from the inflate or bind methods below rather than from a
 * constructor call.
 */
public abstract class CheckBenefitsDialogBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaNormalTextView addToCart;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaBoldButton contactSupportBtn;

  @NonNull
  public final Guideline guideGradient;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views already looked up by the subclass. _localFieldCount is the number of observed
   * fields that the superclass tracks.
   */
  protected CheckBenefitsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaNormalTextView addToCart, ImageButton btnClose,
      HelveticaBoldButton contactSupportBtn, Guideline guideGradient,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCart = addToCart;
    this.btnClose = btnClose;
    this.contactSupportBtn = contactSupportBtn;
    this.guideGradient = guideGradient;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CheckBenefitsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckBenefitsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckBenefitsDialogBinding>inflateInternal(inflater, R.layout.check_benefits_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CheckBenefitsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the default component is supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckBenefitsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckBenefitsDialogBinding>inflateInternal(inflater, R.layout.check_benefits_dialog, null, false, component);
  }

  @NonNull
  public static CheckBenefitsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckBenefitsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class from the layout id and casts it. The view must come from
    // check_benefits_dialog, or the result cannot be this type.
    return (CheckBenefitsDialogBinding)bind(component, view, R.layout.check_benefits_dialog);
  }
}
