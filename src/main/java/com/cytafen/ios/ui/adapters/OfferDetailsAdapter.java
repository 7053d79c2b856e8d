/*
 * Lists the details of one offer as a pharmacy header row followed by product rows, built from a
 * mixed list that addData replaces wholesale. getItemViewType treats the String "pharmacy" as the
 * header marker and every other item as a Product. onCreateViewHolder inflates the matching layout
 * and adds a bottom margin, and onBindViewHolder fills it in. The header reads the public offer
 * field, which must be set before the header is bound, and its close button reports through
 * OfferDetailsClickCallBack.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OfferDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_PHARMACY_HEADER = 1;

    /**
     * Holds the marker String "pharmacy" for the header and Product objects for the other rows;
     * any other object type would fail the Product cast at bind.
     */
    private ArrayList<Object> list = new ArrayList<>();

    /**
     * Source for the header row only; product rows take their data from list.
     */
    public Offer offer;
    private OfferDetailsClickCallBack offerDetailsClickCallBack;

    public OfferDetailsAdapter(OfferDetailsClickCallBack offerDetailsClickCallBack) {
        this.offerDetailsClickCallBack = offerDetailsClickCallBack;
    }

    /**
     * Inflating against the parent RecyclerView gives each item RecyclerView.LayoutParams, which
     * the casts below rely on. Products get a 14dp bottom margin and the header gets 8dp. The
     * default branch throws for any type other than the two that getItemViewType returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        switch (i) {
            case TYPE_PRODUCT:
                View productView = LayoutInflater.from(context).inflate(R.layout.item_review_order, viewGroup, false);
                OfferDetailsViewHolder offerDetailsViewHolder = new OfferDetailsViewHolder(productView);

                RecyclerView.LayoutParams marginLayoutParams =
                        (RecyclerView.LayoutParams) offerDetailsViewHolder.itemView.getLayoutParams();

                marginLayoutParams.setMargins(0 , 0,0, Util.dpToPx(14));
                offerDetailsViewHolder.itemView.setLayoutParams(marginLayoutParams);


                return offerDetailsViewHolder;

            case TYPE_PHARMACY_HEADER:
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_pharmacy_header, viewGroup, false);

                PharmacyHeaderViewHolder pharmacyHeaderViewHolder = new PharmacyHeaderViewHolder(headerView);
                RecyclerView.LayoutParams headerMarginLayoutParams =
                        (RecyclerView.LayoutParams) pharmacyHeaderViewHolder.itemView.getLayoutParams();

                headerMarginLayoutParams.setMargins(0 , 0,0, Util.dpToPx(8));
                pharmacyHeaderViewHolder.itemView.setLayoutParams(headerMarginLayoutParams);

                return pharmacyHeaderViewHolder;
            default:
                throw new IllegalArgumentException("NOT SUPPORTED");
        }
    }

    /**
     * Dispatches on the type from getItemViewType, so each cast matches the holder created for it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        switch (getItemViewType(position)) {
            case TYPE_PRODUCT:
                OfferDetailsViewHolder offerDetailsViewHolder = ((OfferDetailsViewHolder) viewHolder);
                Product product = (Product) list.get(position);

                offerDetailsViewHolder.nameTextView.setText(product.name);

                String price = com.cytafen.ios.utils.Util.addCurrencyToPrice(context, product.price + "");
                offerDetailsViewHolder.priceTextView.setText(price);

                // Quantity and unit are joined with a space; for example, 2 and a type of box give
                // "2 box".
                offerDetailsViewHolder.quantityTextView.setText(product.quantity + " " + product.productType);
                // The note view is hidden on every product row.
                offerDetailsViewHolder.noteTextView.setVisibility(View.GONE);

                if (product.isAlternative) {
                    offerDetailsViewHolder.productState.setVisibility(View.VISIBLE);
                    offerDetailsViewHolder.productState.setText(context.getString(R.string.alternative));
                } else {
                    offerDetailsViewHolder.productState.setVisibility(View.GONE);
                }

                // Images are requested at 100dp square, center-cropped and then given 20dp rounded
                // corners, in that order, so the corners round the cropped square.
                RequestOptions productImageOptions = new RequestOptions()
                        .override(Util.dpToPx(100), Util.dpToPx(100))
                        .transform( new CenterCrop(), new RoundedCorners(Util.dpToPx(20)));


                Glide.with(context)
                        .load(product.imageUrl)
                        .apply(productImageOptions)
                        .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder))
                        .into(offerDetailsViewHolder.productImage);
                break;

            case TYPE_PHARMACY_HEADER:
                PharmacyHeaderViewHolder pharmacyHeaderViewHolder = ((PharmacyHeaderViewHolder) viewHolder);
                // The total is shown as the raw value plus the egp string, without Util's currency
                // formatting.
                pharmacyHeaderViewHolder.totalPriceTextView.setText(offer.totalPrice + " " + context.getString(R.string.egp));

                // deliveryTime and discount are parsed from strings here, so a value that is not a
                // number throws during bind. A delivery time of 0 hides both the delivery-fee
                // block and the estimated-time block.
                if(Integer.parseInt(offer.deliveryTime) == 0){
                    pharmacyHeaderViewHolder.deliveryFeesLayout.setVisibility(View.GONE);
                    pharmacyHeaderViewHolder.estTimeLayout.setVisibility(View.GONE);
                }

                // With no discount, the price block's end margin is set to 0 and the discount
                // block is hidden. Otherwise the end margin is 8dp and the discount is shown with
                // its currency.
                if(Double.parseDouble(offer.discount) <= 0){
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pharmacyHeaderViewHolder.totalPriceLayout.getLayoutParams();
                    layoutParams.setMarginEnd(0);
                    pharmacyHeaderViewHolder.totalPriceLayout.setLayoutParams(layoutParams);
                    pharmacyHeaderViewHolder.totalDiscountLayout.setVisibility(View.GONE);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pharmacyHeaderViewHolder.totalPriceLayout.getLayoutParams();
                    layoutParams.setMarginEnd(Util.dpToPx(8));
                    pharmacyHeaderViewHolder.totalPriceLayout.setLayoutParams(layoutParams);
                    pharmacyHeaderViewHolder.totalDiscountTextView.setText(com.cytafen.ios.utils.Util.addCurrencyToPrice(context, offer.discount));
                }


                pharmacyHeaderViewHolder.pharmacyName.setText(offer.pharmacy.name);
                pharmacyHeaderViewHolder.deliveryFees.setText(offer.deliveryFees + " " + context.getString(R.string.egp));
                // -1 shows the to-be-confirmed text. Values below 1440, the minutes in a day, are
                // shown as minutes, so 30 becomes "30 " plus the minutes string. 1440 and above
                // show the next-day text.
                int deliveryTime = Integer.parseInt(offer.deliveryTime);
                if(deliveryTime == -1){
                    pharmacyHeaderViewHolder.estimatedDeliveryTime.setText(context.getString(R.string.to_be_confirmed));
                }else if(deliveryTime < 1440){
                    pharmacyHeaderViewHolder.estimatedDeliveryTime.setText(deliveryTime + " " + context.getString(R.string.minitues));
                }else {
                    pharmacyHeaderViewHolder.estimatedDeliveryTime.setText(context.getString(R.string.next_day));

                }
                // The item count is the offer's product count, not the number of product rows in
                // list.
                pharmacyHeaderViewHolder.itemCounter.setText(String.format(context.getString(R.string.item_count), "" + offer.products.size()));


                RequestOptions pharmacyImageOptions = new RequestOptions()
                        .override(Util.dpToPx(100), Util.dpToPx(100))
                        .transform( new CenterCrop(), new RoundedCorners(Util.dpToPx(20)));

                Glide.with(context)
                        .load(offer.pharmacy.logoUrl)
                        .apply(pharmacyImageOptions)
                        .placeholder(context.getDrawable(R.drawable.img_placeholder))
                        .into(pharmacyHeaderViewHolder.pharmacyImageView);

                // The header always hides the on-the-way block and shows the close button, which
                // calls onCloseClicked.
                pharmacyHeaderViewHolder.orderOnTheWayLayout.setVisibility(View.GONE);
                pharmacyHeaderViewHolder.closeBtn.setVisibility(View.VISIBLE);

                pharmacyHeaderViewHolder.ratingBar.setRating((float) offer.pharmacy.rate);

                pharmacyHeaderViewHolder.closeBtn.setOnClickListener(view -> offerDetailsClickCallBack.onCloseClicked());
                break;
        }
    }

    /**
     * Only a String equal to "pharmacy" marks the header; everything else, including any other
     * string, is treated as a product.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = list.get(position);
        if (object instanceof String && object.equals("pharmacy")) {
            return TYPE_PHARMACY_HEADER;

        } else {
            return TYPE_PRODUCT;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
     * Holds the header's text views, layout blocks, logo, rating bar and close button, each found
     * by id once per inflation.
     */
    class PharmacyHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView orderDateNumberTextView,
                pharmacyName, orderStateTextView,
                itemCounter;

        ImageView pharmacyImageView;
        LinearLayout orderOnTheWayLayout;
        ImageButton closeBtn;
        MaterialRatingBar ratingBar;

        ConstraintLayout totalDiscountLayout, totalPriceLayout,
                estTimeLayout, deliveryFeesLayout;

        TextView totalDiscountTextView, totalPriceTextView,
                deliveryFees, estimatedDeliveryTime;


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
     * Copies the given items into list, replacing everything, and redraws all rows. The caller
     * sets the order, so the header appears wherever "pharmacy" is placed.
     */
    public void addData(List<Object> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Receives the press of the header's close button.
     */
    public interface OfferDetailsClickCallBack {
        void onCloseClicked();
    }

}
