/*
 * Holds typed, final references to the views of the item_program_cycle layout and offers static
 * factories that either inflate that layout or bind an existing view to it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the ones that take one. Those call
 * inflateInternal or bind with R.layout.item_program_cycle and cast the result. No bindable
 * variable is declared, so callers get only the views; a subclass supplies them through the
 * protected constructor.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public abstract class ItemProgramCycleBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaBoldTextView cycleLabelTv;

  @NonNull
  public final ConstraintLayout cycleLayout;

  @NonNull
  public final HelveticaNormalTextView cyclePlanTypeTv;

  @NonNull
  public final HelveticaBoldTextView cycleStepsTv;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView imgProgram;

  @NonNull
  public final HelveticaNormalTextView pharmacyNameTv;

  @NonNull
  public final HelveticaNormalTextView viewDetailsTv;

  /**
   * The parameter order is fixed: a subclass has to pass each view in this exact position, or the
   * fields will point at the wrong views.
   */
  protected ItemProgramCycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaBoldTextView cycleLabelTv, ConstraintLayout cycleLayout,
      HelveticaNormalTextView cyclePlanTypeTv, HelveticaBoldTextView cycleStepsTv,
      Guideline guideEnd, Guideline guideStart, ImageView imgProgram,
      HelveticaNormalTextView pharmacyNameTv, HelveticaNormalTextView viewDetailsTv) {
    // _localFieldCount is how many observable fields the base class watches for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleLabelTv = cycleLabelTv;
    this.cycleLayout = cycleLayout;
    this.cyclePlanTypeTv = cyclePlanTypeTv;
    this.cycleStepsTv = cycleStepsTv;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgProgram = imgProgram;
    this.pharmacyNameTv = pharmacyNameTv;
    this.viewDetailsTv = viewDetailsTv;
  }

  @NonNull
  public static ItemProgramCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root, if given, also supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_program_cycle and returns the binding created for
    // that layout, typed here as this class.
    return ViewDataBinding.<ItemProgramCycleBinding>inflateInternal(inflater, R.layout.item_program_cycle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent, the same as the parent-less overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the view is detached and receives no parent
    // layout parameters.
    return ViewDataBinding.<ItemProgramCycleBinding>inflateInternal(inflater, R.layout.item_program_cycle, null, false, component);
  }

  @NonNull
  public static ItemProgramCycleBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramCycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of R.layout.item_program_cycle, which is the layout
    // id handed to bind.
    return (ItemProgramCycleBinding)bind(component, view, R.layout.item_program_cycle);
  }
}
