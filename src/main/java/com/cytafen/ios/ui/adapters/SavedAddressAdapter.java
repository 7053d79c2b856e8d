/*
 * Shows a list of addresses in a RecyclerView, followed by one trailing row for adding a new
 * address. getItemCount reports one more row than the list holds, and getItemViewType maps every
 * position at or past the list end to the add row. onCreateViewHolder and onBindViewHolder then
 * choose the layout and the holder by that type. Clicks go to the AddressClickCallBack given at
 * construction: the details button passes the bound Address, and the whole add row calls
 * onAddAddressClicked. setDataList replaces the list and redraws every row.
 */
package com.cytafen.ios.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Address;

import java.util.ArrayList;
import java.util.List;

public class SavedAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_ADD_ADDRESS = 1;
    /**
     * Starts empty, so only the add row shows until setDataList is called. setDataList stores the
     * caller's list by reference and does not copy it.
     */
    private List<Address> dataList;
    private AddressClickCallBack addressClickCallBack;

    public SavedAddressAdapter(AddressClickCallBack addressClickCallBack) {
        this.addressClickCallBack = addressClickCallBack;
        dataList = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ADDRESS:
                AddressViewHolder viewHolder = (AddressViewHolder) holder;
                // Indexing directly works because getItemViewType returns TYPE_ADDRESS only for
                // positions below dataList.size().
                Address address = dataList.get(position);
                // Title on the first line and address text on the second; string concatenation
                // prints "null" for a null field.
                viewHolder.addressTextView.setText(address.title +"\n"+ address.googleAddress);
                // The lambda captures this row's Address, and each bind replaces the listener, so
                // a recycled holder never reports an address it showed earlier.
                viewHolder.viewDetailsBtn.setOnClickListener(
                        v -> addressClickCallBack.onViewDetailsClicked(address)
                );
                break;
            case TYPE_ADD_ADDRESS:
                AddAddressViewHolder addAddressViewHolder = (AddAddressViewHolder) holder;
                addAddressViewHolder.addAddressButton.setOnClickListener(
                        v -> {

                        }
                );
                // The whole row is the click target for adding an address, not only the button
                // inside it.
                addAddressViewHolder.itemView.setOnClickListener(
                        v -> {
                            addressClickCallBack.onAddAddressClicked();
                        }
                );
                break;
        }

    }

    @Override
    public int getItemCount() {
        // one extra row for the "add address" item
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 addresses, positions 0 and 1 are address rows and position 2, the last of
        // getItemCount's 3, is the add row.
        if (position >= dataList.size()) return TYPE_ADD_ADDRESS;
        return TYPE_ADDRESS;
    }

    public void setDataList(List<Address> dataList) {
        this.dataList = dataList;
        // Every row is redrawn. Later changes made by the caller to the same list object are not
        // announced to the RecyclerView.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADDRESS:
                return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_settings, parent, false));
            case TYPE_ADD_ADDRESS:
                return new AddAddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_address_settings, parent, false));
            default:
                // Reached only for a view type other than the two that getItemViewType returns.
                throw new IllegalArgumentException("NOT SUPPORTED TPE");
        }
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView addressTextView;
        Button viewDetailsBtn;

        AddressViewHolder(View itemView) {
            super(itemView);
            addressTextView = itemView.findViewById(R.id.address_tv);
            viewDetailsBtn = itemView.findViewById(R.id.view_details_btn);
        }
    }

    static class AddAddressViewHolder extends RecyclerView.ViewHolder {
        Button addAddressButton;

        AddAddressViewHolder(View itemView) {
            super(itemView);
            addAddressButton = itemView.findViewById(R.id.add_address_btn);
        }
    }

    public interface AddressClickCallBack {

        void onViewDetailsClicked(Address address);

        void onAddAddressClicked();
    }
}
