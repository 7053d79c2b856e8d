/*
 * Holds typed references to the views of the support screen, whose root is a LinearLayout. inflate
 * hands the inflated root to bind, which looks up seven children by id in order and throws a
 * NullPointerException naming the first id it cannot find. The private field rootLayout is the
 * real root that getRoot returns. The public field rootView is a child FrameLayout with the id
 * root_view, so the two names are easy to confuse.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final HelveticaBoldTextView helveticaBoldTextView;

  @NonNull
  public final HelveticaNormalTextView helveticaNormalTextView3;

  @NonNull
  public final ImageView imageView2;

  /**
   * A child found by the id root_view, not the layout root. getRoot returns rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HelveticaBoldButton startChatBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  private ActivitySupportBinding(@NonNull LinearLayout rootLayout,
      @NonNull HelveticaBoldTextView helveticaBoldTextView,
      @NonNull HelveticaNormalTextView helveticaNormalTextView3, @NonNull ImageView imageView2,
      @NonNull FrameLayout rootView, @NonNull HelveticaBoldButton startChatBtn,
      @NonNull Toolbar toolbar, @NonNull HelveticaNormalTextView tvHeader) {
    this.rootLayout = rootLayout;
    this.helveticaBoldTextView = helveticaBoldTextView;
    this.helveticaNormalTextView3 = helveticaNormalTextView3;
    this.imageView2 = imageView2;
    this.rootView = rootView;
    this.startChatBtn = startChatBtn;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind always receives the inflated root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id set to the view that was missing.
    missingId: {
      id = R.id.helveticaBoldTextView;
      HelveticaBoldTextView helveticaBoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (helveticaBoldTextView == null) {
        break missingId;
      }

      id = R.id.helveticaNormalTextView3;
      HelveticaNormalTextView helveticaNormalTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (helveticaNormalTextView3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the parameter already uses rootView. It becomes the public
      // rootView field.
      FrameLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.start_chat_btn;
      HelveticaBoldButton startChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (startChatBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The parameter is cast to LinearLayout and stored as rootLayout. Any other root type throws
      // ClassCastException.
      return new ActivitySupportBinding((LinearLayout) rootView, helveticaBoldTextView,
          helveticaNormalTextView3, imageView2, rootView2, startChatBtn, toolbar, tvHeader);
    }
    // Reached only through a break. The resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
