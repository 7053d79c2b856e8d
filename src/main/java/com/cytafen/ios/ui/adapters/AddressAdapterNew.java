/*
 * Lists addresses followed by one trailing add-address row, and marks the selected address with a
 * pressed home icon. Positions below the list size map to address rows and the one extra position
 * maps to the add row; getItemViewType and onCreateViewHolder use this to pick the layout and
 * holder. Tapping a row or its edit button reports the Address to AddressClickCallBack and stores
 * it as selectedAddress, which later binds compare by id. setDataList must run before the list is
 * laid out, because getItemCount reads dataList.
 */
package com.cytafen.ios.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Address;

import java.util.List;

public class AddressAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_ADD_ADDRESS = 1;
    private List<Address> dataList;
    /**
     * Held by reference and matched against rows by id. It stays null until a row is tapped or a
     * caller sets it. While it is null, binding leaves each row's icon as it was.
     */
    public Address selectedAddress;
    private AddressClickCallBack addressClickCallBack;

    public AddressAdapterNew(AddressClickCallBack addressClickCallBack) {
        this.addressClickCallBack = addressClickCallBack;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ADDRESS:
                final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                Address address = dataList.get(position);
                // Falls back to googleAddress when the title is null or empty.
                if (address.title != null && !address.title.isEmpty())
                    addressViewHolder.addressTextView.setText(address.title);
                else
                    addressViewHolder.addressTextView.setText(address.googleAddress);
                // Only the icon shows the selection. A tap only updates selectedAddress, so the
                // icons follow it the next time the rows are bound.
                if (selectedAddress != null)
                    if (address.id.equals(selectedAddress.id))
                        addressViewHolder.addressImage.setImageResource(R.drawable.ic_home_pressed);
                    else
                        addressViewHolder.addressImage.setImageResource(R.drawable.ic_home_normal);
                addressViewHolder.itemView.setOnClickListener(view -> {
                    addressClickCallBack.onAddressSelected(address);
                    // The callback runs before the field changes, so during the callback
                    // selectedAddress still holds the previous selection.
                    selectedAddress = address;
                });
                addressViewHolder.editBtn.setOnClickListener(view -> {
                    addressClickCallBack.onEditClicked(address);
                    selectedAddress = address;
                });
                break;
            case TYPE_ADD_ADDRESS:
                final AddAddressViewHolder addAddressViewHolder = (AddAddressViewHolder) holder;
                addAddressViewHolder.addAddressButton.setOnClickListener(view -> {
                });
                addAddressViewHolder.itemView.setOnClickListener(view -> {
                    addressClickCallBack.onAddAddressClicked();
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the trailing add row. An empty list still shows that
        // single row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 addresses, positions 0 to 2 are address rows and position 3 is the add
        // row.
        if (position >= dataList.size())
            return TYPE_ADD_ADDRESS;
        return TYPE_ADDRESS;
    }

    public void setDataList(List<Address> addresses) {
        // Keeps the caller's list itself, so later changes to that list show after the next
        // notify.
        dataList = addresses;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADDRESS:
                return new AddressViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_address_new, parent, false));
            case TYPE_ADD_ADDRESS:
                return new AddAddressViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_add_address, parent, false));
        }
        // Reached only for a view type other than the two this adapter returns.
        throw new IllegalArgumentException("NOT SUPPORTED TPE");
    }

    public interface AddressClickCallBack {
        void onAddressSelected(Address address);

        void onEditClicked(Address address);

        void onAddAddressClicked();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView addressTextView;
        ImageView addressImage;
        ImageButton editBtn;

        AddressViewHolder(View itemView) {
            super(itemView);
            addressTextView = itemView.findViewById(R.id.address_tv);
            addressImage = itemView.findViewById(R.id.address_image);
            editBtn = itemView.findViewById(R.id.edit_btn);

        }
    }

    class AddAddressViewHolder extends RecyclerView.ViewHolder {
        Button addAddressButton;

        AddAddressViewHolder(View itemView) {
            super(itemView);
            addAddressButton = itemView.findViewById(R.id.add_address_btn);
        }
    }
}
