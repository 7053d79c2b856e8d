/*
 * Abstract binding that exposes the search layout's id'd views as public final fields and holds
 * the isDoctor flag for the concrete binding. The constructor only assigns the views the subclass
 * passes in, so they stay the same for the life of the binding.
 */
package com.cytafen.ios.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;

/**
 * Data binding base for the PSP doctor/pharmacy search layout; holds the id'd views and the
 * bindable isDoctor flag whose setter the generated subclass implements.
 */
public abstract class ActivityPspSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HelveticaNormalEditText searchEt;

  @NonNull
  public final HelveticaBoldTextView tvCategoryName;

  @NonNull
  public final HelveticaNormalTextView tvEmptyMessage;

  /**
   * Boxed Boolean, so it can be null; the subclass unboxes null as false (pharmacy search).
   */
  @Bindable
  protected Boolean mIsDoctor;

  protected ActivityPspSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPlaceholder, RecyclerView recyclerView, HelveticaNormalEditText searchEt,
      HelveticaBoldTextView tvCategoryName, HelveticaNormalTextView tvEmptyMessage) {
    // The local field count comes from the subclass and tells the base class how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlaceholder = layoutPlaceholder;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.tvCategoryName = tvCategoryName;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  /**
   * Any implementation must accept null, since the parameter is boxed and marked nullable.
   */
  public abstract void setIsDoctor(@Nullable Boolean IsDoctor);

  @Nullable
  public Boolean getIsDoctor() {
    // Returns the stored boxed value, which may be null; a caller that unboxes it directly would
    // throw NullPointerException.
    return mIsDoctor;
  }
}
