/*
 * Declares the view fields of the tutorial dialog for the data binding library. Its concrete
 * subclass fills these fields from the views it maps out of the layout. Every inflate and bind
 * overload ends in a ViewDataBinding call carrying this layout's id. The non-deprecated overloads
 * supply DataBindingUtil's default component. The layout has two scenario sections, each with its
 * own icon card, plus next and done buttons.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightButton;

public abstract class PspTutorialDialogBinding extends ViewDataBinding {
  @NonNull
  public final HelveticaLightButton doneBtn;

  @NonNull
  public final HelveticaLightButton nextBtn;

  @NonNull
  public final CardView pspIconCard;

  @NonNull
  public final ConstraintLayout pspScenarioLayout;

  /**
   * A public field of its own, filled with whatever ConstraintLayout the subclass passes at this
   * position in the constructor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView supportIconCard;

  @NonNull
  public final ConstraintLayout supportScenarioLayout;

  @NonNull
  public final LinearLayout supportScenarioMsg;

  /**
   * Arguments are stored in parameter order. A subclass must pass the views in exactly this order,
   * because several share a type, and a swap would not be caught when compiling.
   */
  protected PspTutorialDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelveticaLightButton doneBtn, HelveticaLightButton nextBtn, CardView pspIconCard,
      ConstraintLayout pspScenarioLayout, ConstraintLayout rootView, CardView supportIconCard,
      ConstraintLayout supportScenarioLayout, LinearLayout supportScenarioMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.nextBtn = nextBtn;
    this.pspIconCard = pspIconCard;
    this.pspScenarioLayout = pspScenarioLayout;
    this.rootView = rootView;
    this.supportIconCard = supportIconCard;
    this.supportScenarioLayout = supportScenarioLayout;
    this.supportScenarioMsg = supportScenarioMsg;
  }

  /**
   * Adds the default component, which may be null, and delegates.
   */
  @NonNull
  public static PspTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PspTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching when asked, and returns the
    // binding for the inflated tree.
    return ViewDataBinding.<PspTutorialDialogBinding>inflateInternal(inflater, R.layout.psp_tutorial_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PspTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PspTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, so the binding's root view starts detached.
    return ViewDataBinding.<PspTutorialDialogBinding>inflateInternal(inflater, R.layout.psp_tutorial_dialog, null, false, component);
  }

  @NonNull
  public static PspTutorialDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PspTutorialDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for this layout id, and the cast
    // narrows it to this type.
    return (PspTutorialDialogBinding)bind(component, view, R.layout.psp_tutorial_dialog);
  }
}
