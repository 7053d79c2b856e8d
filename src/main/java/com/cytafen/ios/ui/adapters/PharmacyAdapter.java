/*
 * Shows pharmacies in a list with a logo, name and rating, and lets each row open a dialer or a
 * map route. Rows come from an internal list: addData appends to it and addSearchData replaces it,
 * and both then refresh every row. Binding the second-to-last row asks the optional
 * AdapterPaginationInterface for more, as long as fewer than totalCount rows are loaded.
 */
package com.cytafen.ios.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.core.presenters.AdapterPaginationInterface;
import com.cytafen.ios.models.Pharmacy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PharmacyAdapter extends RecyclerView.Adapter<PharmacyAdapter.PharmacyViewHolder> {


    /**
     * The total number of pharmacies available, set by the caller; while it stays 0, the
     * pagination check in onBindViewHolder never fires.
     */
    public int totalCount = 0;
    private Context context;
    private ArrayList<Pharmacy> mDataList;
    private AdapterPaginationInterface paginationInterface;
    private int selectedTagPosition = 0;

    public PharmacyAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();

    }

    public void setPaginationInterface(AdapterPaginationInterface paginationInterface) {
        this.paginationInterface = paginationInterface;
    }

    @NonNull
    @Override
    public PharmacyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pharmacy, parent, false);
        return new PharmacyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PharmacyViewHolder holder, final int position) {
        // Example: with 20 loaded and totalCount 50, binding position 18 calls onReachPosition. A
        // list shorter than two items never triggers this, since its size minus 2 is negative.
        if (position == mDataList.size() - 2 && paginationInterface != null && mDataList.size() < totalCount) {
            paginationInterface.onReachPosition();
        }

        // The map and call listeners keep the position from bind time and read mDataList again
        // when tapped.
        holder.locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMapIntent(position);
            }
        });

        // rate is shown both as text, through string concatenation, and as the bar's float rating.
        holder.ratingTextView.setText(mDataList.get(position).rate + "");
        holder.ratingBar.setRating((float) mDataList.get(position).rate);
        holder.pharmacyName.setText(mDataList.get(position).name);
        // A logo URL that is null, the literal text "null" or empty shows the placeholder
        // directly. Otherwise Picasso loads the URL scaled to fit the view, showing the
        // placeholder until the image arrives.
        if (mDataList.get(position).logoUrl != null && !mDataList.get(position).logoUrl.equals("null") && !mDataList.get(position).logoUrl.equals("")) {
            Picasso.get().load(mDataList.get(position).logoUrl).fit()
                    .placeholder(context.getResources().getDrawable(R.drawable.img_pharmacy_placeholder))
                    .into(holder.pharmacyImageView);
        } else {
            holder.pharmacyImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_pharmacy_placeholder));
        }

        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callMethod(position);
            }
        });
    }

    /**
     * Builds a directions URL with the pharmacy's latitude and longitude as the destination, and
     * opens it with ACTION_VIEW so whichever app handles the URL shows the route.
     */
    private void openMapIntent(int position) {
        String uri = "http://maps.google.com/maps?daddr=" + mDataList.get(position).latitude + ","
                + mDataList.get(position).longitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    private void callMethod(int position) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + mDataList.get(position).phoneNumber));
        context.startActivity(callIntent);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Appends one page of results; addSearchData clears the list first, so a search result
     * replaces the rows instead of extending them.
     */
    public void addData(ArrayList<Pharmacy> dataList) {
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addSearchData(ArrayList<Pharmacy> dataList) {
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public class PharmacyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public Button callBtn;
        public Button locationBtn;
        public TextView pharmacyName;
        public TextView ratingTextView;
        public MaterialRatingBar ratingBar;
        public ImageView pharmacyImageView;


        public PharmacyViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            // The context must be an Activity, as this cast throws otherwise; a
            // HideKeyboardOnTouch listener is attached to the whole row layout.
            itemLayout.setOnTouchListener(new HideKeyboardOnTouch((Activity) context));
            pharmacyImageView = itemView.findViewById(R.id.img_my_orders);
            pharmacyName = itemView.findViewById(R.id.tv_pharmacy_name);
            callBtn = itemView.findViewById(R.id.btn_call);
            locationBtn = itemView.findViewById(R.id.btn_location);
            ratingBar = itemView.findViewById(R.id.rating_bar_layout);
            ratingTextView = itemView.findViewById(R.id.tv_rating);


        }
    }
}
