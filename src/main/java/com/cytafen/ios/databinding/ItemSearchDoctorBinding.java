/*
 * Declares the data-binding contract for the item_search_doctor layout: a countryTv text view plus
 * a bindable Doctor variable. setDoctor is abstract and implemented by the concrete subclass,
 * while the static inflate and bind factories route through ViewDataBinding, which builds the
 * binding registered for this layout ID. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.cytafen.ios.models.programs.Doctor;

public abstract class ItemSearchDoctorBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaNormalTextView countryTv;

  /**
   * Holds the last Doctor passed to setDoctor; it stays null until one is set, and getDoctor
   * returns it unchanged.
   */
  @Bindable
  protected Doctor mDoctor;

  protected ItemSearchDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaNormalTextView countryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTv = countryTv;
  }

  public abstract void setDoctor(@Nullable Doctor doctor);

  @Nullable
  public Doctor getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded, so the framework handles attachment; the returned
    // object is the concrete subclass for this layout.
    return ViewDataBinding.<ItemSearchDoctorBinding>inflateInternal(inflater, R.layout.item_search_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDoctorBinding>inflateInternal(inflater, R.layout.item_search_doctor, null, false, component);
  }

  public static ItemSearchDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_doctor, since ViewDataBinding.bind
    // picks the binding class by that layout ID.
    return (ItemSearchDoctorBinding)bind(component, view, R.layout.item_search_doctor);
  }
}
