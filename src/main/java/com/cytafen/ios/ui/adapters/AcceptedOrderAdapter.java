/*
 * Shows the details of an accepted order in a RecyclerView from one mixed list of objects whose
 * runtime class, and for strings their value, picks each row's layout. The string "pharmacy"
 * becomes the order summary card, which is bound from the public order field. "support" becomes a
 * contact-support row whose button calls the callback. Any other string becomes a section header,
 * an Address becomes the delivery address row, and a Product becomes a product row. Any other
 * object becomes an information row whose text depends on the label entry just before it. The
 * caller must set order, and generalNote if needed, before passing the list to addData, because
 * binding reads those fields.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AcceptedOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private AcceptedOrderItemClickCallBack acceptedOrderItemClickCallBack;
    private Context context;
    /**
     * Rows in display order; entry order matters because an information row reads its label from
     * the entry before it, so a label string must directly precede each information value.
     */
    private List<Object> mDataList;
    /**
     * Only the distinctness of these values matters; getItemViewType, onCreateViewHolder and
     * onBindViewHolder must all use the same constants.
     */
    private static final int TYPE_DELIVERY_TYPE = 2;
    private static final int TYPE_INFORMATION = 3;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_PRODUCT = 6;
    private static final int TYPE_PHARMACY_HEADER = 7;
    private static final int TYPE_SUPPORT = 8;
    /**
     * Read only when a "pharmacy" entry is bound, so it must be non-null by then, along with its
     * pharmacy, products, status and numeric string fields.
     */
    public Order order;
    /**
     * Text shown by any information row whose preceding label is neither the mobile number label
     * nor the delivery type label.
     */
    public String generalNote = "";
    public String deliveryFees = "0";
    public String discount = "0";
    public String deliveryTime = "";

    /**
     * Starts with an empty list, so nothing is shown until addData is called.
     */
    public AcceptedOrderAdapter(Context context,AcceptedOrderItemClickCallBack acceptedOrderItemClickCallBack) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.acceptedOrderItemClickCallBack = acceptedOrderItemClickCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER){
            view = LayoutInflater.from(context).inflate(R.layout.item_header_order_detail, parent, false);
            return new HeaderViewHolder(view);
        }  else if (viewType == TYPE_DELIVERY_TYPE){
            view = LayoutInflater.from(context).inflate(R.layout.item_delivery_type, parent, false);
            return new DeliveryTypeViewHolder(view);
        }  else if (viewType == TYPE_INFORMATION){
            view = LayoutInflater.from(context).inflate(R.layout.item_information, parent, false);
            return new InformationViewHolder(view);
        } else if (viewType == TYPE_PRODUCT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_review_order, parent, false);
            OfferDetailsViewHolder offerDetailsViewHolder = new OfferDetailsViewHolder(view);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) offerDetailsViewHolder.itemView.getLayoutParams();
            // Product rows get 16dp side margins, no top margin and 14dp below, so consecutive
            // products are spaced only by their bottom margins.
            layoutParams.setMargins(Util.dpToPx(16), 0, Util.dpToPx(16), Util.dpToPx(14));
            offerDetailsViewHolder.itemView.setLayoutParams(layoutParams);
            return offerDetailsViewHolder;
        } else if (viewType == TYPE_PHARMACY_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pharmacy_header, parent, false);
            PharmacyHeaderViewHolder pharmacyHeaderViewHolder = new PharmacyHeaderViewHolder(view);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) pharmacyHeaderViewHolder.itemView.getLayoutParams();
            // Keeps whatever top margin the layout declares and overrides only the sides (16dp)
            // and the bottom (8dp).
            layoutParams.setMargins(Util.dpToPx(16), layoutParams.topMargin, Util.dpToPx(16), Util.dpToPx(8));
            pharmacyHeaderViewHolder.itemView.setLayoutParams(layoutParams);
            return pharmacyHeaderViewHolder;
        } else if (viewType == TYPE_SUPPORT) {
            // The support row reuses the place-order layout; PlaceOrderViewHolder reconfigures its
            // buttons and text when it is created.
            view = LayoutInflater.from(context).inflate(R.layout.item_place_order, parent, false);
            return new PlaceOrderViewHolder(view);
        }
        else {
            view = LayoutInflater.from(context).inflate(R.layout.item_information, parent, false);
            return new InformationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Shadows the adapter's context field with the holder's own context for resource lookups
        // during binding.
        Context context = holder.itemView.getContext();
            switch (getItemViewType(position)) {
                case TYPE_HEADER:
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                    headerViewHolder.headerTextView.setText((String)mDataList.get(position));
                    break;
                case TYPE_DELIVERY_TYPE:
                    DeliveryTypeViewHolder deliveryTypeViewHolder = (DeliveryTypeViewHolder)holder;
                    Address address = (Address)mDataList.get(position);
                    deliveryTypeViewHolder.titleTextView.setText(address.title);
                    deliveryTypeViewHolder.noteTextView.setText(address.getDetail());
                    deliveryTypeViewHolder.googleAddressTextView.setText(address.googleAddress);
                    break;
                case TYPE_INFORMATION:
                    InformationViewHolder informationViewHolder = (InformationViewHolder)holder;
                    // The label of an information row sits in the entry just before it
                    if (mDataList.get(position - 1).equals(context.getResources().getString(R.string.mobile_number))) {
                        // The phone number comes from the session, not from the list entry, so the
                        // entry's value is only a placeholder for this row.
                        informationViewHolder.informationTextView.setText(SessionManager.getInstance().getPhoneNumber());
                    } else if (mDataList.get(position - 1).equals(context.getResources().getString(R.string.delivery_type))) {
                            // The entry must be an Integer here, because the cast unboxes it. The
                            // value 2 shows the pick-up label, and any other value, e.g. 1, shows
                            // the delivery label.
                            if ((int)mDataList.get(position) == 2) {
                                informationViewHolder.informationTextView.setText(context.getResources().getString(R.string.pick_up));
                            } else {
                                informationViewHolder.informationTextView.setText(context.getResources().getString(R.string.delivery));
                            }
                    } else {
                        // The entry's own value is ignored for this label case; every such row
                        // shows the same generalNote.
                        informationViewHolder.informationTextView.setText(generalNote);
                    }
                    break;
                case TYPE_PRODUCT:
                    OfferDetailsViewHolder offerDetailsViewHolder = (OfferDetailsViewHolder)holder;
                    Product product = (Product) mDataList.get(position);
                    offerDetailsViewHolder.nameTextView.setText(product.name);
                    // The numeric price is turned into a string first, because addCurrencyToPrice
                    // takes a string.
                    offerDetailsViewHolder.priceTextView.setText(Util.addCurrencyToPrice(context, "" + product.price));
                    // With a unit type set, the quantity shows as "<quantity> <type>", e.g. "2
                    // box"; without one, the quantity text always reads as a quantity of "1",
                    // whatever the product's quantity field holds.
                    if (product.productType != null ) {
                        offerDetailsViewHolder.quantityTextView.setText(product.quantity + " " + product.productType);
                    } else {
                        offerDetailsViewHolder.quantityTextView.setText(context.getString(R.string.quanity_x, "1"));
                    }
                    // Product rows on this screen never show a note, so the note view is always
                    // hidden.
                    offerDetailsViewHolder.noteTextView.setVisibility(View.GONE);
                    if (product.isAlternative) {
                        offerDetailsViewHolder.productState.setVisibility(View.VISIBLE);
                        offerDetailsViewHolder.productState.setText(context.getString(R.string.alternative));
                    } else {
                        offerDetailsViewHolder.productState.setVisibility(View.GONE);
                    }
                    // Images are requested at 100dp square, center-cropped and then given 20dp
                    // rounded corners, with a placeholder shown until the load finishes.
                    RequestOptions requestOptions = new RequestOptions().override(Util.dpToPx(100), Util.dpToPx(100)).transform(new CenterCrop(), new RoundedCorners(Util.dpToPx(20)));
                    Glide.with(context).load(product.imageUrl).apply(requestOptions).placeholder(context.getResources().getDrawable(R.drawable.img_placeholder)).into(offerDetailsViewHolder.productImage);
                    break;
                case TYPE_PHARMACY_HEADER:
                    PharmacyHeaderViewHolder pharmacyHeaderViewHolder = (PharmacyHeaderViewHolder)holder;
                    pharmacyHeaderViewHolder.totalPriceTextView.setText(order.totalPrice + " " + context.getString(R.string.egp));
                    // For pick-up orders the delivery fee and estimated time blocks are hidden,
                    // since neither applies.
                    if (order.pickup) {
                        pharmacyHeaderViewHolder.deliveryFeesLayout.setVisibility(View.GONE);
                        pharmacyHeaderViewHolder.estTimeLayout.setVisibility(View.GONE);
                    }
                    // discount is a numeric string. Zero or a negative value hides the discount
                    // block and removes the total block's end margin. For example, "15.5" keeps an
                    // 8dp gap and shows "15.5" with the currency added.
                    if (Double.parseDouble(order.discount) <= 0) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)pharmacyHeaderViewHolder.totalPriceLayout.getLayoutParams();
                        layoutParams.setMarginEnd(0);
                        pharmacyHeaderViewHolder.totalPriceLayout.setLayoutParams(layoutParams);
                        pharmacyHeaderViewHolder.totalDiscountLayout.setVisibility(View.GONE);
                    } else {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)pharmacyHeaderViewHolder.totalPriceLayout.getLayoutParams();
                        layoutParams.setMarginEnd(Util.dpToPx(8));
                        pharmacyHeaderViewHolder.totalPriceLayout.setLayoutParams(layoutParams);
                        pharmacyHeaderViewHolder.totalDiscountTextView.setText(Util.addCurrencyToPrice(context, order.discount));
                    }
                    pharmacyHeaderViewHolder.pharmacyName.setText(order.pharmacy.name);
                    pharmacyHeaderViewHolder.deliveryFees.setText(order.deliveryFee + " " + context.getString(R.string.egp));
                    // deliveryTime is an integer string of minutes. -1 shows the to-be-confirmed
                    // text, values under 1440 (a day of minutes) show, for example, "45 " plus the
                    // minutes label, and 1440 or more show the next-day text.
                    int deliveryTime = Integer.parseInt(order.deliveryTime);
                    if (deliveryTime == -1) {
                        pharmacyHeaderViewHolder.estimatedDeliveryTime.setText(context.getString(R.string.to_be_confirmed));
                    } else if (deliveryTime < 1440) {
                        pharmacyHeaderViewHolder.estimatedDeliveryTime.setText(deliveryTime + " " + context.getString(R.string.minitues));
                    } else {
                        pharmacyHeaderViewHolder.estimatedDeliveryTime.setText(context.getString(R.string.next_day));
                    }
                    // The count comes from the order's product list size and is inserted into the
                    // item_count format string.
                    pharmacyHeaderViewHolder.itemCounter.setText(String.format(context.getString(R.string.item_count), order.products.size() + ""));
                    RequestOptions requestOptions1 = new RequestOptions().override(Util.dpToPx(100), Util.dpToPx(100)).transform(new CenterCrop(), new RoundedCorners(Util.dpToPx(20)));
                    Glide.with(context).load(order.pharmacy.logoUrl).apply(requestOptions1).placeholder(context.getDrawable(R.drawable.img_placeholder)).into(pharmacyHeaderViewHolder.pharmacyImageView);
                    // Fills the date/order format with the formatted createdAt value and the order
                    // code, in that order.
                    pharmacyHeaderViewHolder.orderDateNumberTextView.setText(String.format(context.getString(R.string.date_order_number_order), Util.formatDate(context, order.createdAt), order.orderCode));
                    // Only an exact, case-sensitive match of "out for delivery" shows the
                    // on-the-way text; every other status shows the being-prepared text.
                    if (order.status.equals("out for delivery")) {
                        pharmacyHeaderViewHolder.orderStateTextView.setText(context.getString(R.string.your_order_is_on_the_way));
                    } else {
                        pharmacyHeaderViewHolder.orderStateTextView.setText(context.getString(R.string.your_order_is_being_prepared));
                    }
                    pharmacyHeaderViewHolder.ratingBar.setRating((float) order.pharmacy.rate);
                    break;
                // The support row takes nothing from its list entry; its content is set once in
                // the holder's constructor.
                case TYPE_SUPPORT:
                default:
                    break;
            }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDataList.get(position);
        if (item instanceof  Product) {
            return TYPE_PRODUCT;
        } else if (item instanceof String) {
            if (item.equals("pharmacy")) {
                return TYPE_PHARMACY_HEADER;
            } else if (item.equals("support")){
                return TYPE_SUPPORT;
            } else {
                return TYPE_HEADER;
            }
        } else if (item instanceof Address){
            return TYPE_DELIVERY_TYPE;
        } else {
            return TYPE_INFORMATION;
        }
    }

    /**
     * Replaces the whole list and redraws every row; the caller's list is copied into the
     * adapter's own list rather than kept.
     */
    public void addData(ArrayList<Object> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Joins a note and a date on two lines with the "by" label before the date. For example, "Call
     * first" and "Mon" give "Call first \n" followed by the "by" label, a space and "Mon".
     */
    public String getString(String note, String date) {
        String noteString = note + " ";
        String dateString = context.getResources().getString(R.string.by) + " " + date;

        return noteString + "\n" + dateString;
    }

   public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.tv_header);
        }
    }

    public class InformationViewHolder extends RecyclerView.ViewHolder {
        public TextView informationTextView;

        public InformationViewHolder(@NonNull View itemView) {
            super(itemView);
            informationTextView = itemView.findViewById(R.id.tv_information);
        }
    }

    public class DeliveryTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView noteTextView;
        public TextView googleAddressTextView;

        public DeliveryTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tv_title);
            noteTextView = itemView.findViewById(R.id.tv_note);
            googleAddressTextView = itemView.findViewById(R.id.tv_google_address);
        }
    }

    /**
     * Turns the place-order layout into a support prompt: it hides the place-order button,
     * relabels the offers button as contact support, and replaces the price text with a problem
     * question.
     */
    public class PlaceOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button placeOrderButton;
        private TextView checkPriceTextView;
        private Button offersButton;

        public PlaceOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            placeOrderButton = itemView.findViewById(R.id.btn_place_order);
            checkPriceTextView = itemView.findViewById(R.id.check_price);
            placeOrderButton.setVisibility(View.GONE);
            offersButton = itemView.findViewById(R.id.btn_get_offers);
            offersButton.setText(context.getString(R.string.contact_support));
            offersButton.setOnClickListener(this);
            checkPriceTextView.setText(context.getString(R.string.do_you_have_a_problem));
        }

        @Override
        public void onClick(View v) {
            // Only the relabelled offers button has this listener; the click goes to the callback
            // given to the adapter.
            if (v.getId() == R.id.btn_get_offers) {
                acceptedOrderItemClickCallBack.onContactSupportClicked();
            }
        }
    }

    /**
     * Holds a product row's views; noteTextView is looked up but hidden on every bind.
     */
    class OfferDetailsViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView nameTextView;
        TextView priceTextView;
        TextView noteTextView;
        TextView quantityTextView;
        TextView productState;

        OfferDetailsViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.img_product);
            nameTextView = view.findViewById(R.id.tv_product_name);
            priceTextView = view.findViewById(R.id.tv_price);
            noteTextView = view.findViewById(R.id.tv_note);
            quantityTextView = view.findViewById(R.id.tv_quantity);
            productState = view.findViewById(R.id.tv_product_state);
        }
    }

    /**
     * Holds the order summary card's views. Binding toggles the visibility and margins of the fee,
     * time, discount and total blocks based on the order.
     */
    class PharmacyHeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderOnTheWayLayout;
        TextView orderDateNumberTextView;
        TextView orderStateTextView;
        TextView pharmacyName;
        TextView itemCounter;
        ImageView pharmacyImageView;
        ImageButton closeBtn;
        MaterialRatingBar ratingBar;
        ConstraintLayout totalDiscountLayout;
        ConstraintLayout totalPriceLayout;
        TextView totalDiscountTextView;
        TextView totalPriceTextView;
        ConstraintLayout estTimeLayout;
        ConstraintLayout deliveryFeesLayout;
        TextView deliveryFees;
        TextView estimatedDeliveryTime;

        PharmacyHeaderViewHolder(View view) {
            super(view);
            orderDateNumberTextView = view.findViewById(R.id.date_number_tv);
            pharmacyName = view.findViewById(R.id.tv_pharmacy_name);
            orderStateTextView = view.findViewById(R.id.prices_counter_tv);
            itemCounter = view.findViewById(R.id.item_counter);
            pharmacyImageView = view.findViewById(R.id.img_pharmacy);
            orderOnTheWayLayout = view.findViewById(R.id.order_on_the_way_layout);
            closeBtn = view.findViewById(R.id.close_btn);
            ratingBar = view.findViewById(R.id.rating_bar_layout);
            totalDiscountLayout = view.findViewById(R.id.total_discount_layout);
            totalPriceLayout = view.findViewById(R.id.total_price_layout);
            estTimeLayout = view.findViewById(R.id.est_time_layout);
            deliveryFeesLayout = view.findViewById(R.id.delivery_fees_layout);
            totalDiscountTextView = view.findViewById(R.id.total_discount_tv);
            totalPriceTextView = view.findViewById(R.id.total_price_tv);
            deliveryFees = view.findViewById(R.id.delivery_fees_tv);
            estimatedDeliveryTime = view.findViewById(R.id.estimation_delivery_time_tv);
        }
    }

    /**
     * Implemented by the screen that owns this adapter, to react when the support row's button is
     * tapped.
     */
    public interface AcceptedOrderItemClickCallBack {
        void onContactSupportClicked();
    }
}
