/*
 * Shows delivery addresses as cards plus a trailing add-address card, with one address marked as
 * checked by a filled tick. The checked index is stored in checked, with lastCheck as its backup.
 * Tapping a tick sets both and rebinds every card, and addData resets them when the list shrinks
 * below the checked index. Card taps go to DeliveryAddressAdapterInterface: an address card
 * reports its Address and position for editing, and the trailing card asks to add.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.DeliveryAddressHolder> {
    public ArrayList<Address> mDataList;
    private Context context;
    private DeliveryAddressAdapterInterface deliveryAddressAdapterInterface;
    /**
     * Index into mDataList of the checked address. It starts at 0, the first address.
     */
    public int checked;
    /**
     * Last index chosen by a tick tap. It restores checked if checked ever equals the list size,
     * which is the add card's position.
     */
    public int lastCheck;


    public DeliveryAddressAdapter(Context context, DeliveryAddressAdapterInterface deliveryAddressAdapterInterface) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.deliveryAddressAdapterInterface = deliveryAddressAdapterInterface;
        this.checked = 0;
        this.lastCheck = 0;
    }


    @Override
    public DeliveryAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_address, parent, false);
        return new DeliveryAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliveryAddressHolder holder, final int position) {


        // A count of 1 means the list is empty and only the add card shows, so it spans the full
        // width with a 15dp end margin. Otherwise each card is 275dp wide with a 10dp end margin.
        if (getItemCount() == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMarginEnd((int) Util.convertDpToPixel(15, context));

            holder.itemLayout.setLayoutParams(params);
        } else {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) Util.convertDpToPixel(275, context),
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMarginEnd((int) Util.convertDpToPixel(10, context));

            holder.itemLayout.setLayoutParams(params);
        }

        // the last item is the "add address" entry, not an address from the list
        if (position < mDataList.size()) {

            holder.title.setText(mDataList.get(position).title);
            holder.detailEditText.setText(mDataList.get(position).getDetail());
            holder.googleAddress.setText(mDataList.get(position).googleAddress);
            // Re-enabled here because a recycled holder may have been the add card, which disables
            // its tick.
            holder.successImg.setEnabled(true);

            // Changing the check needs the full notifyDataSetChanged so the previously ticked card
            // redraws unticked.
            holder.successImg.setOnClickListener(view -> {
                checked = position;
                lastCheck = position;
                notifyDataSetChanged();
            });

            // Reports the position captured at bind time together with the Address.
            holder.itemView.setOnClickListener(view -> deliveryAddressAdapterInterface.onMapBtnClickedForEdit(mDataList.get(position), position));

            // checked equal to mDataList.size() would point at the add card, so it falls back to
            // lastCheck.
            if (checked == mDataList.size()) {
                checked = lastCheck;
            }

            if (position == checked) {
                holder.successImg.setImageDrawable(context.getResources().getDrawable(R.drawable.filled_lipstick_two_circle_tick));
            } else {
                holder.successImg.setImageDrawable(context.getResources().getDrawable(R.drawable.filled_grey_four_circle_tick));
            }
        } else {

            // The add card's tick is disabled and always grey. Its text fields are reset so
            // nothing from a recycled address card remains.
            holder.successImg.setEnabled(false);
            holder.successImg.setImageDrawable(context.getResources().getDrawable(R.drawable.filled_grey_four_circle_tick));
            holder.googleAddress.setText("");
            holder.detailEditText.setText(context.getResources().getString(R.string.plus_add_address));
            holder.title.setText(context.getResources().getString(R.string.new_address));
            holder.itemView.setOnClickListener(view -> deliveryAddressAdapterInterface.onMapBtnClickedForAdd());
        }


    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the add card. With no addresses, the adapter still
        // shows that card.
        return mDataList.size() + 1;
    }

    /**
     * Replaces the list contents; if checked points past the new list, the selection falls back
     * to the first address.
     */
    public void addData(ArrayList<Address> mDataList) {
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        if (checked >= this.mDataList.size()) {
            checked = 0;
            lastCheck = 0;
        }
        notifyDataSetChanged();
    }

    public interface DeliveryAddressAdapterInterface {

        void onMapBtnClickedForAdd();

        void onMapBtnClickedForEdit(Address address, int adapterPosition);
    }

    public class DeliveryAddressHolder extends RecyclerView.ViewHolder {

        public TextView detailEditText;
        public ImageView successImg;
        public TextView title;
        public TextView googleAddress;
        public CardView itemLayout;

        public DeliveryAddressHolder(View itemView) {
            super(itemView);

            detailEditText = itemView.findViewById(R.id.address_et);
            successImg = itemView.findViewById(R.id.success_tick_img);
            title = itemView.findViewById(R.id.title);
            itemLayout = itemView.findViewById(R.id.item_layout);
            googleAddress = itemView.findViewById(R.id.google_address_tv);
        }

    }


}
