/*
 * Binds the views of the search screen layout to typed fields, so callers reach them without doing
 * their own lookups. Callers get an instance from inflate, which inflates activity_search and
 * hands its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up thirteen required children by id in a fixed order and builds the instance only when all
 * are found. If any is absent it throws, naming the first id that is missing. An instance holds
 * only view references and has no other state.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final HelveticaBoldButton btnAddManual;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final ImageButton btnClearText;

  @NonNull
  public final HelveticaNormalTextView counterBadge;

  @NonNull
  public final HelveticaNormalEditText etSearch;

  @NonNull
  public final GestureImageView expandedImage;

  @NonNull
  public final LinearLayout layoutAddManualSearch;

  @NonNull
  public final RelativeLayout layoutCart;

  @NonNull
  public final LinearLayout layoutEmptyPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalTextView searchPlaceholderText;

  @NonNull
  public final ConstraintLayout tvHeader;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. Parameter
   * rootView feeds rootView_ and parameter rootView_ feeds rootView. bind passes the same root for
   * both, so the two fields end up equal.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull HelveticaBoldButton btnAddManual, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCart, @NonNull ImageButton btnClearText,
      @NonNull HelveticaNormalTextView counterBadge, @NonNull HelveticaNormalEditText etSearch,
      @NonNull GestureImageView expandedImage, @NonNull LinearLayout layoutAddManualSearch,
      @NonNull RelativeLayout layoutCart, @NonNull LinearLayout layoutEmptyPlaceholder,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView_,
      @NonNull HelveticaNormalTextView searchPlaceholderText,
      @NonNull ConstraintLayout tvHeader) {
    this.rootView_ = rootView;
    this.btnAddManual = btnAddManual;
    this.btnBack = btnBack;
    this.btnCart = btnCart;
    this.btnClearText = btnClearText;
    this.counterBadge = counterBadge;
    this.etSearch = etSearch;
    this.expandedImage = expandedImage;
    this.layoutAddManualSearch = layoutAddManualSearch;
    this.layoutCart = layoutCart;
    this.layoutEmptyPlaceholder = layoutEmptyPlaceholder;
    this.recyclerView = recyclerView;
    this.rootView = rootView_;
    this.searchPlaceholderText = searchPlaceholderText;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and always inflates detached. Attaching
    // is done by hand afterwards, so the returned root is the layout's own root rather than the
    // parent. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When the block is left early, it still names the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null. Reaching the return inside means every
    // required view was found.
    missingId: {
      id = R.id.btn_add_manual;
      // Lookups run in this order. For example, if both btn_back and tv_header are absent, the
      // exception names btn_back.
      HelveticaBoldButton btnAddManual = ViewBindings.findChildViewById(rootView, id);
      if (btnAddManual == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      ImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_clear_text;
      ImageButton btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.counter_badge;
      HelveticaNormalTextView counterBadge = ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      id = R.id.et_search;
      HelveticaNormalEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      GestureImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.layout_add_manual_search;
      LinearLayout layoutAddManualSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddManualSearch == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      RelativeLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.layout_empty_placeholder;
      LinearLayout layoutEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is not looked up by id. This cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.search_placeholder_text;
      HelveticaNormalTextView searchPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      ConstraintLayout tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ActivitySearchBinding((FrameLayout) rootView, btnAddManual, btnBack, btnCart,
          btnClearText, counterBadge, etSearch, expandedImage, layoutAddManualSearch, layoutCart,
          layoutEmptyPlaceholder, recyclerView, rootView_, searchPlaceholderText, tvHeader);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
