/*
 * Declares the data-binding contract for a program subscription screen: final references to its
 * app bar, toolbar, form fields and buttons, plus a bindable Doctor variable. Instances come from
 * the static inflate and bind methods, which pass R.layout.activity_subscribe_to_program and a
 * binding component to ViewDataBinding's inflateInternal or bind. The non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent() as that component. The class is abstract because
 * setDoctor has no body here, and getDoctor simply returns mDoctor.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.cytafen.ios.models.programs.Doctor;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivitySubscribeToProgramBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaNormalTextView agreeTv;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HelveticaLightTextView choosePharmacyTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final HelveticaLightTextView doctorCodeTv;

  @NonNull
  public final HelveticaLightTextView doctorNameTv;

  @NonNull
  public final HelveticaNormalEditText etName;

  @NonNull
  public final ImageView imgPhoneEdit;

  @NonNull
  public final ImageView imgScanNationalId;

  /**
   * Starts as null and is never assigned in this class. getDoctor reflects setDoctor only if the
   * concrete implementation stores into this field.
   */
  @Bindable
  protected Doctor mDoctor;

  @NonNull
  public final HelveticaNormalEditText nationalIdEt;

  @NonNull
  public final FrameLayout nationalIdLayout;

  @NonNull
  public final HelveticaNormalEditText phoneNumberEt;

  @NonNull
  public final FrameLayout phoneNumberLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HelveticaNormalButton subscribeBtn;

  @NonNull
  public final HelveticaNormalButton termsConditionBtn;

  @NonNull
  public final LinearLayout termsConditionLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected and abstract-class bound, so it runs only through a subclass. The component, root
   * and _localFieldCount go to ViewDataBinding before any field is assigned. The view arguments
   * are stored as given, with no null checks.
   */
  protected ActivitySubscribeToProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaNormalTextView agreeTv, AppBarLayout appBar, HelveticaLightTextView choosePharmacyTv,
      CollapsingToolbarLayout collapsingToolbar, HelveticaLightTextView doctorCodeTv,
      HelveticaLightTextView doctorNameTv, HelveticaNormalEditText etName, ImageView imgPhoneEdit,
      ImageView imgScanNationalId, HelveticaNormalEditText nationalIdEt,
      FrameLayout nationalIdLayout, HelveticaNormalEditText phoneNumberEt,
      FrameLayout phoneNumberLayout, NestedScrollView scrollView, HelveticaNormalButton subscribeBtn,
      HelveticaNormalButton termsConditionBtn, LinearLayout termsConditionLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTv = agreeTv;
    this.appBar = appBar;
    this.choosePharmacyTv = choosePharmacyTv;
    this.collapsingToolbar = collapsingToolbar;
    this.doctorCodeTv = doctorCodeTv;
    this.doctorNameTv = doctorNameTv;
    this.etName = etName;
    this.imgPhoneEdit = imgPhoneEdit;
    this.imgScanNationalId = imgScanNationalId;
    this.nationalIdEt = nationalIdEt;
    this.nationalIdLayout = nationalIdLayout;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberLayout = phoneNumberLayout;
    this.scrollView = scrollView;
    this.subscribeBtn = subscribeBtn;
    this.termsConditionBtn = termsConditionBtn;
    this.termsConditionLayout = termsConditionLayout;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, so implementations must tolerate clearing the Doctor.
   */
  public abstract void setDoctor(@Nullable Doctor doctor);

  @Nullable
  public Doctor getDoctor() {
    // Returns null until a value has been stored in mDoctor.
    return mDoctor;
  }

  @NonNull
  public static ActivitySubscribeToProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeToProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // parent and attachToRoot are passed through unchanged, so attaching is left to
    // inflateInternal rather than done here.
    return ViewDataBinding.<ActivitySubscribeToProgramBinding>inflateInternal(inflater, R.layout.activity_subscribe_to_program, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscribeToProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeToProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are fixed here, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivitySubscribeToProgramBinding>inflateInternal(inflater, R.layout.activity_subscribe_to_program, null, false, component);
  }

  public static ActivitySubscribeToProgramBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeToProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind(Object, View, int), which the compiler tells apart from this
    // class's overloads by its parameter list, and casts the result to this type.
    return (ActivitySubscribeToProgramBinding)bind(component, view, R.layout.activity_subscribe_to_program);
  }
}
