/*
 * Base binding for item_program_organization: exposes four views as final fields and one bindable
 * ProgramOrganization variable, and provides inflate and bind factories. getProgramOrganization
 * returns whatever the subclass's setProgramOrganization last stored. The factories default to
 * DataBindingUtil.getDefaultComponent() and pass R.layout.item_program_organization to
 * inflateInternal or bind.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.cytafen.ios.models.programs.ProgramOrganization;

public abstract class ItemProgramOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNextImg;

  @NonNull
  public final ImageView imgProgram;

  @NonNull
  public final HelveticaNormalTextView tvProgramDesc;

  @NonNull
  public final HelveticaNormalTextView tvProgramName;

  /**
   * Written by the subclass setter and read both by the getter and by the subclass's
   * executeBindings; it is null until something is set.
   */
  @Bindable
  protected ProgramOrganization mProgramOrganization;

  /**
   * The subclass passes its mapped slots in exactly this order, so reordering these parameters
   * would assign views to the wrong fields.
   */
  protected ItemProgramOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnNextImg, ImageView imgProgram,
      HelveticaNormalTextView tvProgramDesc, HelveticaNormalTextView tvProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextImg = btnNextImg;
    this.imgProgram = imgProgram;
    this.tvProgramDesc = tvProgramDesc;
    this.tvProgramName = tvProgramName;
  }

  /**
   * In the subclass, this stores the value, marks it dirty and schedules a rebind; it does not
   * update the views immediately.
   */
  public abstract void setProgramOrganization(@Nullable ProgramOrganization programOrganization);

  @Nullable
  public ProgramOrganization getProgramOrganization() {
    // Returns null if no organization has been set yet.
    return mProgramOrganization;
  }

  @NonNull
  public static ItemProgramOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view from R.layout.item_program_organization and returns its
    // binding, cast to this type.
    return ViewDataBinding.<ItemProgramOrganizationBinding>inflateInternal(inflater, R.layout.item_program_organization, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout parameters.
    return ViewDataBinding.<ItemProgramOrganizationBinding>inflateInternal(inflater, R.layout.item_program_organization, null, false, component);
  }

  @NonNull
  public static ItemProgramOrganizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramOrganizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of R.layout.item_program_organization.
    return (ItemProgramOrganizationBinding)bind(component, view, R.layout.item_program_organization);
  }
}
