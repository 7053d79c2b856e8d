/*
 * Holds direct references to the seven views of the rating dialog: a cancel image button, a submit
 * button, an image, a card, a MaterialRatingBar and two text views. Both inflate overloads pass
 * the new view tree to bind. bind searches each id in a fixed order and builds the binding only
 * when all seven are found. The first id it cannot find is named in a NullPointerException, and
 * the ids after it are not searched.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's top view must be a FrameLayout. The
   * card in parentView is a separate view inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final HelveticaBoldButton btnSubmit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView parentView;

  @NonNull
  public final MaterialRatingBar ratingBarLayout;

  @NonNull
  public final HelveticaBoldTextView thankYouTv;

  @NonNull
  public final HelveticaNormalTextView tvRatingText;

  private RatingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull HelveticaBoldButton btnSubmit, @NonNull ImageView image,
      @NonNull CardView parentView, @NonNull MaterialRatingBar ratingBarLayout,
      @NonNull HelveticaBoldTextView thankYouTv, @NonNull HelveticaNormalTextView tvRatingText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.image = image;
    this.parentView = parentView;
    this.ratingBarLayout = ratingBarLayout;
    this.thankYouTv = thankYouTv;
    this.tvRatingText = tvRatingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no layout params from a container.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it returns the inflated root itself
   * rather than the parent, and bind can search it. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets a break carry the missing id out of the block. Example:
    // if btn_cancel, btn_submit and image are found but parent_view is not, id ends as
    // R.id.parent_view, and the last three ids are never searched.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      HelveticaBoldButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.parent_view;
      CardView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The found view must be a MaterialRatingBar. The lookup is generic, so a view of another
      // type in this slot fails when it is used as a MaterialRatingBar, not here.
      id = R.id.rating_bar_layout;
      MaterialRatingBar ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.thank_you_tv;
      HelveticaBoldTextView thankYouTv = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTv == null) {
        break missingId;
      }

      id = R.id.tv_rating_text;
      HelveticaNormalTextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new RatingDialogBinding((FrameLayout) rootView, btnCancel, btnSubmit, image, parentView,
          ratingBarLayout, thankYouTv, tvRatingText);
    }
    // Converts the numeric id to its full resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
