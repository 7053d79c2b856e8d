/*
 * Declares the data-binding type for the item_program layout, which holds an image view, two text
 * views and four guidelines, plus a bindable Program variable. The class is abstract and
 * setProgram has no body, so inflateInternal and bind return instances of a concrete subclass for
 * R.layout.item_program. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass it on to ViewDataBinding.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.cytafen.ios.models.programs.Program;

public abstract class ItemProgramBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgProgram;

  @NonNull
  public final HelveticaBoldTextView joinedTv;

  @NonNull
  public final HelveticaNormalTextView tvProgramName;

  @Bindable
  protected Program mProgram;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * the child views it is given.
   */
  protected ItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideBottom, Guideline guideEnd, Guideline guideStart, Guideline guideTop,
      ImageView imgProgram, HelveticaBoldTextView joinedTv, HelveticaNormalTextView tvProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgProgram = imgProgram;
    this.joinedTv = joinedTv;
    this.tvProgramName = tvProgramName;
  }

  /**
   * Only declared here, so a subclass decides how the Program is stored and applied to the views.
   */
  public abstract void setProgram(@Nullable Program program);

  @Nullable
  public Program getProgram() {
    // Returns the field as it stands, which is null if no Program has been set.
    return mProgram;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the inflater as given. Unlike the ViewBinding classes, there is no
    // separate addView step.
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent, for the given component.
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, null, false, component);
  }

  @NonNull
  public static ItemProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_program tree, identified by its layout id, and casts the
    // ViewDataBinding result to this type.
    return (ItemProgramBinding)bind(component, view, R.layout.item_program);
  }
}
