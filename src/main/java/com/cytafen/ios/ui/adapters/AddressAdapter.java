/*
 * Shows saved addresses by title, with a tap on a row sending that Address to an edit callback and
 * its delete button sending it to a delete callback. The adapter keeps its own list, which addData
 * refills as a whole, and the host gets Address objects through AddressAdapterInterface, not
 * positions.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    /**
     * The constructor creates this list and addData only clears and refills it. It is public, so a
     * change made from outside shows only after a notify call.
     */
    public List<Address> mDataList;
    private Context context;
    private AddressAdapterInterface addressAdapterInterface;


    public AddressAdapter(Context context, AddressAdapterInterface addressAdapterInterface) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.addressAdapterInterface = addressAdapterInterface;
    }


    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        holder.addressText.setTextColor(context.getResources().getColor(R.color.greyish_brown));
        holder.addressText.setText(mDataList.get(position).title);
        // The listener reads the row using the position captured at bind time, so it returns
        // whatever Address is at that index when the row is tapped.
        holder.itemView.setOnClickListener(view -> {
            addressAdapterInterface.onMapBtnClickedForEdit(mDataList.get(position));

        });

        holder.addressDelete.setOnClickListener(view -> {

            addressAdapterInterface.onMapBtnClickedForDelete(mDataList.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Copies the items into the adapter's own list instead of keeping the caller's reference, then
     * redraws every row. An empty argument leaves the list empty.
     */
    public void addData(ArrayList<Address> mDataList) {
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    public interface AddressAdapterInterface {
        void onMapBtnClickedForEdit(Address address);

        void onMapBtnClickedForDelete(Address address);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView addressText;
        ImageButton addressDelete;
        View addressView;


        public AddressViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_layout);
            addressText = itemView.findViewById(R.id.et_address);
            addressDelete = itemView.findViewById(R.id.img_address_delete);
            addressView = itemView.findViewById(R.id.view_address);

            // Text direction is set once per holder from the locale: exactly "en" gives
            // left-to-right, and any other locale code gives right-to-left.
            if (Util.getLocale(context).equals("en"))
                addressText.setTextDirection(View.TEXT_DIRECTION_LTR);
            else
                addressText.setTextDirection(View.TEXT_DIRECTION_RTL);


        }
    }


}
