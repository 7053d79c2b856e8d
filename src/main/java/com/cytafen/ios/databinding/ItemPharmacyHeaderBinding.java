/*
 * Holds typed references to the views of the item_pharmacy_header layout, whose root is a
 * ConstraintLayout. A caller inflates the layout, or supplies a root it already has, and bind
 * resolves twenty-three descendants by id in the order the fields are declared. The first absent
 * id ends the lookups and is reported in a NullPointerException, so a binding exists only when
 * every view was found. The fields are final and set once by the private constructor, so a binding
 * never changes after bind returns it.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemPharmacyHeaderBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout so getRoot can return that type. bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final HelveticaNormalTextView dateNumberTv;

  @NonNull
  public final ConstraintLayout deliveryFeesLayout;

  @NonNull
  public final HelveticaBoldTextView deliveryFeesTv;

  @NonNull
  public final ConstraintLayout estTimeLayout;

  @NonNull
  public final HelveticaBoldTextView estimationDeliveryTimeTv;

  @NonNull
  public final HelveticaNormalTextView helveticaNormalTextView;

  @NonNull
  public final HelveticaNormalTextView helveticaNormalTextView2;

  @NonNull
  public final ImageView imgPharmacy;

  @NonNull
  public final HelveticaNormalTextView itemCounter;

  /**
   * Unlike the field of the same name in ItemPendingPharmacyBinding, this is a descendant found by
   * id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout itemPharmacyLayout;

  @NonNull
  public final LinearLayout orderOnTheWayLayout;

  @NonNull
  public final HelveticaBoldTextView pricesCounterTv;

  @NonNull
  public final ImageView pricesImage;

  @NonNull
  public final MaterialRatingBar ratingBarLayout;

  /**
   * A Barrier is a ConstraintLayout helper view. It is looked up and null-checked like the visible
   * views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier topLayoutBarrier;

  @NonNull
  public final ConstraintLayout totalDiscountLayout;

  @NonNull
  public final HelveticaBoldTextView totalDiscountTv;

  @NonNull
  public final HelveticaNormalTextView totalDiscountTvHeader;

  @NonNull
  public final ConstraintLayout totalPriceLayout;

  @NonNull
  public final HelveticaBoldTextView totalPriceTv;

  @NonNull
  public final HelveticaNormalTextView totalPriceTvHeader;

  @NonNull
  public final HelveticaNormalTextView tvPharmacyName;

  /**
   * The parameters follow the field order and the order in which bind resolves the views. Several
   * share a type, such as totalDiscountTv and totalPriceTv, so swapping two of them would still
   * compile but would bind the fields to the wrong views.
   */
  private ItemPharmacyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull HelveticaNormalTextView dateNumberTv,
      @NonNull ConstraintLayout deliveryFeesLayout, @NonNull HelveticaBoldTextView deliveryFeesTv,
      @NonNull ConstraintLayout estTimeLayout,
      @NonNull HelveticaBoldTextView estimationDeliveryTimeTv,
      @NonNull HelveticaNormalTextView helveticaNormalTextView,
      @NonNull HelveticaNormalTextView helveticaNormalTextView2, @NonNull ImageView imgPharmacy,
      @NonNull HelveticaNormalTextView itemCounter,
      @NonNull ConstraintLayout itemPharmacyLayout, @NonNull LinearLayout orderOnTheWayLayout,
      @NonNull HelveticaBoldTextView pricesCounterTv, @NonNull ImageView pricesImage,
      @NonNull MaterialRatingBar ratingBarLayout, @NonNull Barrier topLayoutBarrier,
      @NonNull ConstraintLayout totalDiscountLayout,
      @NonNull HelveticaBoldTextView totalDiscountTv,
      @NonNull HelveticaNormalTextView totalDiscountTvHeader,
      @NonNull ConstraintLayout totalPriceLayout, @NonNull HelveticaBoldTextView totalPriceTv,
      @NonNull HelveticaNormalTextView totalPriceTvHeader,
      @NonNull HelveticaNormalTextView tvPharmacyName) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dateNumberTv = dateNumberTv;
    this.deliveryFeesLayout = deliveryFeesLayout;
    this.deliveryFeesTv = deliveryFeesTv;
    this.estTimeLayout = estTimeLayout;
    this.estimationDeliveryTimeTv = estimationDeliveryTimeTv;
    this.helveticaNormalTextView = helveticaNormalTextView;
    this.helveticaNormalTextView2 = helveticaNormalTextView2;
    this.imgPharmacy = imgPharmacy;
    this.itemCounter = itemCounter;
    this.itemPharmacyLayout = itemPharmacyLayout;
    this.orderOnTheWayLayout = orderOnTheWayLayout;
    this.pricesCounterTv = pricesCounterTv;
    this.pricesImage = pricesImage;
    this.ratingBarLayout = ratingBarLayout;
    this.topLayoutBarrier = topLayoutBarrier;
    this.totalDiscountLayout = totalDiscountLayout;
    this.totalDiscountTv = totalDiscountTv;
    this.totalDiscountTvHeader = totalDiscountTvHeader;
    this.totalPriceLayout = totalPriceLayout;
    this.totalPriceTv = totalPriceTv;
    this.totalPriceTvHeader = totalPriceTvHeader;
    this.tvPharmacyName = tvPharmacyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPharmacyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes have no container to produce
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPharmacyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false gives the root parent-based layout parameters while
    // keeping the layout root as the return value. With true, the inflater would return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_pharmacy_header, parent, false);
    // Attaching is done by hand after inflation. parent must then not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPharmacyHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labeled block, it
    // identifies the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If several ids are missing, only the
      // earliest one is reported, for example close_btn ahead of tv_pharmacy_name.
      id = R.id.close_btn;
      // findChildViewById returns null for an absent id. A view of an unexpected type instead
      // fails this assignment with a ClassCastException.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.date_number_tv;
      HelveticaNormalTextView dateNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (dateNumberTv == null) {
        break missingId;
      }

      id = R.id.delivery_fees_layout;
      ConstraintLayout deliveryFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeesLayout == null) {
        break missingId;
      }

      id = R.id.delivery_fees_tv;
      HelveticaBoldTextView deliveryFeesTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeesTv == null) {
        break missingId;
      }

      id = R.id.est_time_layout;
      ConstraintLayout estTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (estTimeLayout == null) {
        break missingId;
      }

      id = R.id.estimation_delivery_time_tv;
      HelveticaBoldTextView estimationDeliveryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (estimationDeliveryTimeTv == null) {
        break missingId;
      }

      id = R.id.helveticaNormalTextView;
      HelveticaNormalTextView helveticaNormalTextView = ViewBindings.findChildViewById(rootView, id);
      if (helveticaNormalTextView == null) {
        break missingId;
      }

      id = R.id.helveticaNormalTextView2;
      HelveticaNormalTextView helveticaNormalTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (helveticaNormalTextView2 == null) {
        break missingId;
      }

      id = R.id.img_pharmacy;
      ImageView imgPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPharmacy == null) {
        break missingId;
      }

      id = R.id.item_counter;
      HelveticaNormalTextView itemCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemCounter == null) {
        break missingId;
      }

      // Found among the descendants like the other views, so this ConstraintLayout is a distinct
      // view from rootView.
      id = R.id.item_pharmacy_layout;
      ConstraintLayout itemPharmacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPharmacyLayout == null) {
        break missingId;
      }

      id = R.id.order_on_the_way_layout;
      LinearLayout orderOnTheWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderOnTheWayLayout == null) {
        break missingId;
      }

      id = R.id.prices_counter_tv;
      HelveticaBoldTextView pricesCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (pricesCounterTv == null) {
        break missingId;
      }

      id = R.id.prices_image;
      ImageView pricesImage = ViewBindings.findChildViewById(rootView, id);
      if (pricesImage == null) {
        break missingId;
      }

      id = R.id.rating_bar_layout;
      MaterialRatingBar ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.top_layout_barrier;
      Barrier topLayoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutBarrier == null) {
        break missingId;
      }

      id = R.id.total_discount_layout;
      ConstraintLayout totalDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountLayout == null) {
        break missingId;
      }

      id = R.id.total_discount_tv;
      HelveticaBoldTextView totalDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountTv == null) {
        break missingId;
      }

      id = R.id.total_discount_tv_header;
      HelveticaNormalTextView totalDiscountTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountTvHeader == null) {
        break missingId;
      }

      id = R.id.total_price_layout;
      ConstraintLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      HelveticaBoldTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv_header;
      HelveticaNormalTextView totalPriceTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTvHeader == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      HelveticaNormalTextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The cast requires the inflated
      // root to be a ConstraintLayout.
      return new ItemPharmacyHeaderBinding((ConstraintLayout) rootView, closeBtn, dateNumberTv,
          deliveryFeesLayout, deliveryFeesTv, estTimeLayout, estimationDeliveryTimeTv,
          helveticaNormalTextView, helveticaNormalTextView2, imgPharmacy, itemCounter,
          itemPharmacyLayout, orderOnTheWayLayout, pricesCounterTv, pricesImage, ratingBarLayout,
          topLayoutBarrier, totalDiscountLayout, totalDiscountTv, totalDiscountTvHeader,
          totalPriceLayout, totalPriceTv, totalPriceTvHeader, tvPharmacyName);
    }
    // Resolves the remembered id to its resource name for the message. A layout lacking
    // top_layout_barrier produces a message ending in the name of R.id.top_layout_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
