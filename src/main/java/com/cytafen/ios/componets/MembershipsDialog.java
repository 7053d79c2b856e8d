/*
 * Bottom sheet that lists the user's memberships and lets them send the selected one's id or
 * disassociate it through MembershipsDialogInterface. The adapter is created in the two-argument
 * constructor or, after system recreation, in onAttach. setMembershipsArray needs that adapter to
 * exist. onViewCreated shows a placeholder when the list is empty and preselects the session
 * user's membership. The adapter can change the button states through handleButtons.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Membership;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.adapters.MembershipsAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class MembershipsDialog extends BottomSheetDialogFragment implements MembershipsAdapter.MembershipsAdapterInterface {

    private Context context;
    private MembershipsDialogInterface membershipsDialogInterface;

    private View rootView;

    private Button sendBtn;
    private Button disassociateBtn;
    private ImageButton closeBtn;
    private RecyclerView recyclerView;
    private RelativeLayout placeHolderRelativeLayout;

    private ArrayList<Membership> memberships;

    private MembershipsAdapter membershipsAdapter;

    /**
     * Used by the system when it recreates the fragment; onAttach then takes the context and the
     * interface from the activity.
     */
    public MembershipsDialog() {
        memberships = new ArrayList<>();
    }

    public MembershipsDialog(Context context, MembershipsDialogInterface membershipsDialogInterface) {
        this.context = context;
        this.membershipsDialogInterface = membershipsDialogInterface;

        memberships = new ArrayList<>();

        membershipsAdapter = new MembershipsAdapter(context, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An interface passed to the constructor is kept. Only when none was given and the
        // attaching context implements the interface does that context become the context,
        // listener and adapter owner.
        if (membershipsDialogInterface == null && context instanceof MembershipsDialogInterface) {
            this.context = context;
            membershipsDialogInterface = (MembershipsDialogInterface) context;
            membershipsAdapter = new MembershipsAdapter(context, this);
        }
    }


    public interface MembershipsDialogInterface {

        void onSendIdClicked(Membership membership);

        void onDisassociateClicked(Membership membership);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.memberships_dialog, container, false);

        bindViews();
        setListeners();


        return rootView;
    }

    private void bindViews() {
        sendBtn = rootView.findViewById(R.id.btn_send);
        disassociateBtn = rootView.findViewById(R.id.btn_disassociate);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(membershipsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        closeBtn = rootView.findViewById(R.id.btn_close);
        placeHolderRelativeLayout = rootView.findViewById(R.id.rl_placeholder);
    }

    public void setMembershipsArray(ArrayList<Membership> membershipsArray) {

        // The list is stored as given, and onViewCreated reads its size. Whether this runs before
        // the view is created therefore decides whether the placeholder appears.
        this.memberships = membershipsArray;

        // An empty list is stored but not passed to the adapter.
        if (membershipsArray.size() != 0)
            membershipsAdapter.addData(memberships);
    }

    private void setListeners() {
        // Both buttons pass whatever membership the adapter holds as selected at click time.
        // onViewCreated first sets that to the session user's membership.
        sendBtn.setOnClickListener(view -> membershipsDialogInterface.onSendIdClicked(membershipsAdapter.selectedMembership));
        closeBtn.setOnClickListener(view -> dismiss());
        disassociateBtn.setOnClickListener(view -> membershipsDialogInterface.onDisassociateClicked(membershipsAdapter.selectedMembership));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (memberships.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            placeHolderRelativeLayout.setVisibility(View.VISIBLE);

            sendBtn.setEnabled(false);
            disassociateBtn.setEnabled(false);
        }

        // getUserGson's result is used without a null check, so a session user must exist when the
        // sheet's view is created.
        User user = SessionManager.getInstance().getUserGson();


        if (user.membership == null) {
            sendBtn.setEnabled(false);
            disassociateBtn.setEnabled(false);
        }

        // When user.membership is null, the check above has already disabled both buttons, and
        // they stay disabled until the adapter calls handleButtons.
        membershipsAdapter.selectedMembership = user.membership;
        membershipsAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleButtons(boolean sendEna, boolean disEna) {

        // The null checks make calls that arrive before onCreateView has bound the buttons do
        // nothing instead of failing.
        if (sendBtn != null)
            sendBtn.setEnabled(sendEna);

        if (disassociateBtn != null)
            disassociateBtn.setEnabled(disEna);
    }
}
