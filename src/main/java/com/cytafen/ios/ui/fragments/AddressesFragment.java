/*
 * Presents the saved addresses in a bottom sheet and passes the user's choice back to a host. The
 * caller sets addresses and selectedAddress before the view is created, because bindViews hands
 * them to an AddressAdapterNew only once. The fragment is the adapter's callback: select, add and
 * edit are each forwarded to the AddressesDialogCallBack, and then the sheet closes. The sheet
 * opens fully expanded each time it is shown and scrolls back to the top on resume.
 */
package com.cytafen.ios.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.ui.adapters.AddressAdapterNew;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class AddressesFragment extends BottomSheetDialogFragment implements AddressAdapterNew.AddressClickCallBack{
    private View rootView;
    private RecyclerView addressesRecyclerView;
    private AddressAdapterNew addressAdapter;
    /**
     * If this is still null when the view is created, the list shows empty; setting it after
     * onCreateView has no effect on the adapter.
     */
    public ArrayList<Address> addresses = null;
    public Address selectedAddress;
    private AddressesDialogCallBack addressesDialogCallBack;
    private ImageButton closeBtn;

    /**
     * The callback may be passed through this constructor; a fragment the system recreates takes it
     * from the activity in onAttach.
     */
    public AddressesFragment(AddressesDialogCallBack addressesDialogCallBack) {
        this.addressesDialogCallBack = addressesDialogCallBack;
    }

    /**
     * No-argument constructor used when the system recreates the fragment; the callback then comes
     * only from onAttach.
     */
    public AddressesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A callback passed to the constructor takes priority; the host activity is used only when
        // none was passed and it implements the interface.
        if (addressesDialogCallBack == null && context instanceof AddressesDialogCallBack) {
            addressesDialogCallBack = (AddressesDialogCallBack) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_addresses,
                container, false);

        bindViews();
        setListeners();

        return rootView;
    }

    private void setListeners() {
        closeBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void bindViews() {
        addressesRecyclerView = rootView.findViewById(R.id.addresses_recycler_view);
        closeBtn = rootView.findViewById(R.id.btn_close);
        addressesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        addressAdapter = new AddressAdapterNew(this);
        // A null list is replaced with an empty one, so the adapter always gets a list.
        addressAdapter.setDataList(addresses == null ? new ArrayList<>() : addresses);
        addressAdapter.selectedAddress = selectedAddress;
        addressesRecyclerView.setAdapter(addressAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // addressesRecyclerView is only assigned once bindViews has run, so the check guards the
        // scroll.
        if (addressesRecyclerView != null)
            addressesRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet container is looked up once the dialog is shown, and expanding it opens the
        // sheet at full height instead of its default collapsed state.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    public interface AddressesDialogCallBack{
        void onAddressSelected(Address pos);
        void onAddAddressClicked();
        void onEditClicked(Address address);
    }

    @Override
    public void onAddressSelected(Address address) {
        // The host callback must have come from the constructor or onAttach; if neither set it,
        // this call throws a NullPointerException before dismiss runs.
        addressesDialogCallBack.onAddressSelected(address);
        dismiss();
    }

    @Override
    public void onAddAddressClicked() {
        addressesDialogCallBack.onAddAddressClicked();
        dismiss();
    }

    @Override
    public void onEditClicked(Address address) {
        addressesDialogCallBack.onEditClicked(address);
        dismiss();
    }
}
