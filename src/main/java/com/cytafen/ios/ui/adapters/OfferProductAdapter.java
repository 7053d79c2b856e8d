/*
 * Shows a list of offered products in a RecyclerView, followed by summary rows for the order's
 * estimated delivery time, delivery fees and discount. Callers fill the product rows through
 * addData and set the public request, discount, deliveryFees and deliveryTime fields directly.
 * getItemCount uses request.pickup to decide how many summary rows follow the products.
 * onBindViewHolder then works out from the position alone whether a row is a product or one of the
 * summary rows. Every row kind reuses one layout and shows or hides views to suit.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

public class OfferProductAdapter extends RecyclerView.Adapter<OfferProductAdapter.OfferProductViewHolder> {


    public enum Type {
        ACCEPTED_ORDER,
        OFFER
    }

    /**
     * Used to inflate rows and to look up strings such as the currency label.
     */
    private Context context;
    private ArrayList<Product> mDataList;
    /**
     * When null, the adapter counts rows as for a delivery order; when pickup is true, only the
     * discount row follows the products.
     */
    public Request request;
    public double discount = 0;
    public double deliveryFees = 0;
    /**
     * Holds minutes as text; onBindViewHolder parses it to choose the delivery-time wording.
     */
    public String deliveryTime = "";

    /**
     * With ACCEPTED_ORDER, the first row hides its divider line.
     */
    private Type type;


    public OfferProductAdapter(Context context, Type type) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.type = type;

    }

    @NonNull
    @Override
    public OfferProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_offer, parent, false);
        return new OfferProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferProductViewHolder holder, int position) {

        // Holders are recycled between kinds of row, so these two views are reset before each
        // branch sets its own visibility.
        holder.notGuaranteedTextView.setVisibility(View.GONE);
        holder.numberTextView.setVisibility(View.VISIBLE);

        if (position < mDataList.size()) {

            holder.nameTextView.setText(mDataList.get(position).name);

            if (mDataList.get(position).quantityType != null)
                holder.numberTextView.setText(mDataList.get(position).quantity + " " + mDataList.get(position).quantityType);
            else
                holder.numberTextView.setText(mDataList.get(position).quantity + " " + mDataList.get(position).productType);

            if (mDataList.get(position).isAlternative) {
                holder.alternativeTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the tag's space is kept and product rows stay
                // aligned.
                holder.alternativeTag.setVisibility(View.INVISIBLE);
            }

            holder.priceTextView.setText(Util.addCurrencyToPrice(context, mDataList.get(position).price + ""));

            if (mDataList.get(position).discount != 0) {
                holder.originalPriceTextView.setVisibility(View.VISIBLE);
                // The price shown is the discounted one, so the struck-through original adds the
                // discount back; for example, a price of 80 and a discount of 20 give 100.0.
                double newPrice = mDataList.get(position).price + mDataList.get(position).discount;
                holder.originalPriceTextView.setText(newPrice + " " + context.getResources().getString(R.string.egp));
                holder.originalPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                holder.originalPriceTextView.setVisibility(View.GONE);
            }

            // Only this branch touches lineView, so other rows keep whatever visibility their
            // layout or an earlier bind gave it.
            if (type == Type.ACCEPTED_ORDER && position == 0) {
                holder.lineView.setVisibility(View.GONE);
            }
            holder.badgeImageView.setVisibility(View.GONE);
        } else if (position == mDataList.size()) {
            // A count of size plus 3 means a delivery order, so the first summary row shows the
            // delivery time; with pickup the count is size plus 1, and this slot shows the
            // discount instead.
            if (getItemCount() == mDataList.size() + 3) {
                holder.nameTextView.setText(context.getResources().getString(R.string.estimated_delivery_time));
                int time;
                try {
                    time = Integer.parseInt(deliveryTime);
                } catch (NumberFormatException e) {
                    // Text that does not parse becomes 0 and takes the minutes branch below, which
                    // prints the raw deliveryTime text.
                    time = 0;
                    e.printStackTrace();
                }
                // -1 shows "to be confirmed"; any value under 1440, the minutes in a day, is shown
                // as minutes (for example "90" becomes "90" plus the minutes label); 1440 or more
                // shows "next day".
                if (time == -1) {
                    holder.priceTextView.setText(context.getString(R.string.to_be_confirmed));
                } else if (time < 1440) {
                    holder.priceTextView.setText(deliveryTime + " " + context.getString(R.string.minitues));
                } else {
                    holder.priceTextView.setText(context.getString(R.string.next_day));
                }
                holder.notGuaranteedTextView.setVisibility(View.VISIBLE);
                holder.alternativeTag.setVisibility(View.GONE);
                holder.badgeImageView.setVisibility(View.VISIBLE);
                holder.numberTextView.setVisibility(View.GONE);
                holder.badgeImageView.setImageResource(R.drawable.ic_delivery_time);
            } else {
                holder.nameTextView.setText(context.getResources().getString(R.string.discount));
                holder.priceTextView.setText(Util.addCurrencyToPrice(context, discount + ""));
                holder.alternativeTag.setVisibility(View.GONE);
                holder.badgeImageView.setVisibility(View.VISIBLE);
                holder.numberTextView.setVisibility(View.GONE);
                holder.badgeImageView.setImageResource(R.drawable.ic_discount);
            }
            holder.originalPriceTextView.setVisibility(View.GONE);
        } else if (position == mDataList.size() + 1) {
            holder.nameTextView.setText(context.getResources().getString(R.string.delivery_fees));
            holder.priceTextView.setText(deliveryFees + " " + context.getResources().getString(R.string.egp));
            holder.alternativeTag.setVisibility(View.GONE);
            holder.badgeImageView.setVisibility(View.VISIBLE);
            holder.numberTextView.setVisibility(View.GONE);
            holder.badgeImageView.setImageResource(R.drawable.ic_delivery_fees);
            holder.originalPriceTextView.setVisibility(View.GONE);
        } else {
            holder.nameTextView.setText(context.getResources().getString(R.string.discount));
            holder.priceTextView.setText(Util.addCurrencyToPrice(context, discount + ""));
            holder.alternativeTag.setVisibility(View.GONE);
            holder.badgeImageView.setVisibility(View.VISIBLE);
            holder.numberTextView.setVisibility(View.GONE);
            holder.badgeImageView.setImageResource(R.drawable.ic_discount);
            holder.originalPriceTextView.setVisibility(View.GONE);
        }
    }

    // Products plus summary rows: delivery time, delivery fees and discount, or only the discount for pickup
    @Override
    public int getItemCount() {
        // The fields are read at each call, so setting request afterwards changes the row count
        // only once the list is told its data changed.
        if (request != null) {
            if (request.pickup)
                return mDataList.size() + 1;
            else
                return mDataList.size() + 3;
        } else {
            return mDataList.size() + 3;
        }
    }

    class OfferProductViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView numberTextView;
        TextView priceTextView;
        TextView originalPriceTextView;
        View lineView;
        TextView alternativeTag;
        ImageView badgeImageView;
        TextView notGuaranteedTextView;

        OfferProductViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.tv_offer_name);
            numberTextView = itemView.findViewById(R.id.tv_packageNumbers);
            priceTextView = itemView.findViewById(R.id.tv_price);
            originalPriceTextView = itemView.findViewById(R.id.tv_original_price);
            lineView = itemView.findViewById(R.id.view_line);
            alternativeTag = itemView.findViewById(R.id.tv_alternative_tag);
            badgeImageView = itemView.findViewById(R.id.iv_type_badge);
            notGuaranteedTextView = itemView.findViewById(R.id.tv_not_guaranteed);
        }
    }

    /**
     * Replaces the whole product list rather than appending to it, then redraws every row,
     * including the summary rows.
     */
    public void addData(ArrayList<Product> productDataList) {
        mDataList.clear();
        mDataList.addAll(productDataList);
        notifyDataSetChanged();
    }
}
