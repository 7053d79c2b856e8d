/*
 * Declares the data-binding contract for item_search_pharmacy: a countryTv text view, an ImageView
 * for the pharmacy image, a CardView container and a bindable Pharmacy variable. setPharmacy is
 * abstract and implemented by the concrete subclass. The inflate and bind factories go through
 * ViewDataBinding, which builds the class registered for this layout ID, and overloads without a
 * component use DataBindingUtil's default.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.cytafen.ios.models.Pharmacy;

public abstract class ItemSearchPharmacyBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaNormalTextView countryTv;

  @NonNull
  public final ImageView ivPharmacyImage;

  /**
   * Exposed for direct use by callers; no binding expression in the concrete subclass writes to
   * it.
   */
  @NonNull
  public final CardView pharmacyView;

  /**
   * Last Pharmacy passed to setPharmacy, returned as-is by getPharmacy; null until one is set.
   */
  @Bindable
  protected Pharmacy mPharmacy;

  protected ItemSearchPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaNormalTextView countryTv, ImageView ivPharmacyImage, CardView pharmacyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTv = countryTv;
    this.ivPharmacyImage = ivPharmacyImage;
    this.pharmacyView = pharmacyView;
  }

  public abstract void setPharmacy(@Nullable Pharmacy pharmacy);

  @Nullable
  public Pharmacy getPharmacy() {
    return mPharmacy;
  }

  @NonNull
  public static ItemSearchPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded, so the framework handles attachment; the result is the
    // concrete binding for this layout.
    return ViewDataBinding.<ItemSearchPharmacyBinding>inflateInternal(inflater, R.layout.item_search_pharmacy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchPharmacyBinding>inflateInternal(inflater, R.layout.item_search_pharmacy, null, false, component);
  }

  public static ItemSearchPharmacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchPharmacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_search_pharmacy, because the
    // layout ID decides which binding class is built.
    return (ItemSearchPharmacyBinding)bind(component, view, R.layout.item_search_pharmacy);
  }
}
