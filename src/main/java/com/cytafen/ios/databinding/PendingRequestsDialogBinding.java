/*
 * Declares the view fields of the pending requests dialog for the data binding library, which
 * creates the concrete subclass that fills them. Every factory method ends in a ViewDataBinding
 * call that carries this layout's id. The non-deprecated overloads only add DataBindingUtil's
 * default binding component. The four view fields are final and are set once, in the constructor.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public abstract class PendingRequestsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final HelveticaBoldButton btnOk;

  @NonNull
  public final CardView parentView;

  @NonNull
  public final HelveticaNormalTextView tvSharingText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. The
   * view arguments are stored in the order given.
   */
  protected PendingRequestsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCancel, HelveticaBoldButton btnOk, CardView parentView,
      HelveticaNormalTextView tvSharingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.parentView = parentView;
    this.tvSharingText = tvSharingText;
  }

  @NonNull
  public static PendingRequestsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingRequestsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id, so the inflated tree and the returned binding both belong to
    // pending_requests_dialog.
    return ViewDataBinding.<PendingRequestsDialogBinding>inflateInternal(inflater, R.layout.pending_requests_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PendingRequestsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingRequestsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the returned binding's root view is detached.
    return ViewDataBinding.<PendingRequestsDialogBinding>inflateInternal(inflater, R.layout.pending_requests_dialog, null, false, component);
  }

  @NonNull
  public static PendingRequestsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingRequestsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the given layout id, and this cast
    // narrows it to this type.
    return (PendingRequestsDialogBinding)bind(component, view, R.layout.pending_requests_dialog);
  }
}
