/*
 * Binds the item_product_offer layout: its badge image, price row, offer texts, divider view,
 * guidelines and barrier are looked up once and held in public final fields. inflate builds the
 * tree from R.layout.item_product_offer and hands the root to bind, which can also take a root
 * that is already inflated. bind checks fourteen children in a fixed order. It either returns a
 * complete binding or throws a NullPointerException naming the first missing id, so callers never
 * get a binding with a null field.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemProductOfferBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind sets it by casting the incoming view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierItemsEnd;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivTypeBadge;

  /**
   * bind only requires each of these views to exist somewhere below the root; it does not check
   * how they are nested.
   */
  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final HelveticaNormalTextView tvAlternativeTag;

  @NonNull
  public final HelveticaNormalTextView tvNotGuaranteed;

  @NonNull
  public final HelveticaNormalTextView tvOfferName;

  @NonNull
  public final HelveticaNormalTextView tvOriginalPrice;

  @NonNull
  public final HelveticaNormalTextView tvPackageNumbers;

  @NonNull
  public final HelveticaNormalTextView tvPrice;

  /**
   * Typed as plain View, so bind accepts a view of any class that carries the view_line id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, with every argument non-null. Four Guidelines and six
   * HelveticaNormalTextView parameters sit next to each other, so a swapped pair would still
   * compile; keep the order matched to the call in bind.
   */
  private ItemProductOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierItemsEnd, @NonNull Guideline guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull ImageView ivTypeBadge,
      @NonNull LinearLayout llPrices, @NonNull HelveticaNormalTextView tvAlternativeTag,
      @NonNull HelveticaNormalTextView tvNotGuaranteed,
      @NonNull HelveticaNormalTextView tvOfferName,
      @NonNull HelveticaNormalTextView tvOriginalPrice,
      @NonNull HelveticaNormalTextView tvPackageNumbers, @NonNull HelveticaNormalTextView tvPrice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrierItemsEnd = barrierItemsEnd;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.ivTypeBadge = ivTypeBadge;
    this.llPrices = llPrices;
    this.tvAlternativeTag = tvAlternativeTag;
    this.tvNotGuaranteed = tvNotGuaranteed;
    this.tvOfferName = tvOfferName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageNumbers = tvPackageNumbers;
    this.tvPrice = tvPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the item is created detached and with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's ConstraintLayout root,
    // which bind needs. Passing parent still lets the inflater create the root's layout params.
    View root = inflater.inflate(R.layout.item_product_offer, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated by either inflate overload or elsewhere. The root must be a
   * ConstraintLayout, or the final cast throws ClassCastException even after every lookup passes.
   */
  @NonNull
  public static ItemProductOfferBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // Any null lookup breaks out of this block past the return, so the code after it runs with id
    // holding the failed lookup's id.
    missingId: {
      id = R.id.barrier_items_end;
      Barrier barrierItemsEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierItemsEnd == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_type_badge;
      ImageView ivTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBadge == null) {
        break missingId;
      }

      id = R.id.ll_prices;
      LinearLayout llPrices = ViewBindings.findChildViewById(rootView, id);
      if (llPrices == null) {
        break missingId;
      }

      id = R.id.tv_alternative_tag;
      HelveticaNormalTextView tvAlternativeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeTag == null) {
        break missingId;
      }

      id = R.id.tv_not_guaranteed;
      HelveticaNormalTextView tvNotGuaranteed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGuaranteed == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      HelveticaNormalTextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      HelveticaNormalTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_packageNumbers;
      HelveticaNormalTextView tvPackageNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNumbers == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HelveticaNormalTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ItemProductOfferBinding((ConstraintLayout) rootView, barrierItemsEnd, guideBottom,
          guideEnd, guideStart, guideTop, ivTypeBadge, llPrices, tvAlternativeTag, tvNotGuaranteed,
          tvOfferName, tvOriginalPrice, tvPackageNumbers, tvPrice, viewLine);
    }
    // Example: with tv_price missing, the twelve earlier lookups succeed, id stays R.id.tv_price,
    // and getResourceName converts it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
