/*
 * Lists memberships as radio buttons and tracks one selection in the public selectedMembership
 * field, seeded from the session user's current membership. Each bind checks only the row whose id
 * matches the selection. That row tells MembershipsAdapterInterface whether something is selected
 * and whether it is the user's existing membership. A tap changes the selection and calls
 * notifyDataSetChanged so every row rebinds and earlier checks clear. addData replaces the whole
 * list.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Membership;
import com.cytafen.ios.models.User;

import java.util.ArrayList;

public class MembershipsAdapter extends RecyclerView.Adapter<MembershipsAdapter.MemberShipsViewHolder> {

    private Context context;
    private ArrayList<Membership> mDataList;
    public Membership selectedMembership;
    private MembershipsAdapterInterface membershipsAdapterInterface;

    @NonNull
    @Override
    public MemberShipsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_memberships,viewGroup,false);
        return new MemberShipsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberShipsViewHolder memberShipsViewHolder, int i) {
        final Membership membership = mDataList.get(i);
        User user=SessionManager.getInstance().getUserGson();
        // Only a locale string exactly equal to "en" shows the English name; any other, for
        // example "en_US", shows the Arabic name.
        if(context.getResources().getConfiguration().locale.toString().equals("en")){
            memberShipsViewHolder.membershipRadio.setText(membership.englishName);
        }else{
            memberShipsViewHolder.membershipRadio.setText(membership.arabicName);
        }

        if(selectedMembership==null)
            memberShipsViewHolder.membershipRadio.setChecked(false);
        else if(membership.id.equals(selectedMembership.id)){
            // Ids are compared rather than objects, and the selection is then replaced with this
            // list's instance. The callback fires on every bind of the selected row, for instance
            // each time scrolling rebinds it, not just once.
            memberShipsViewHolder.membershipRadio.setChecked(true);
            selectedMembership = membership;
            if (user.membership!=null&&user.membership.id.equals(membership.id)){
                membershipsAdapterInterface.handleButtons(true,true);
            } else {
                membershipsAdapterInterface.handleButtons(true,false);
            }
        }
        else
            memberShipsViewHolder.membershipRadio.setChecked(false);
        // The lambda captures this row's membership and the user read at bind time;
        // notifyDataSetChanged then redraws all rows against the new selection.
        memberShipsViewHolder.membershipRadio.setOnClickListener(view -> {
            selectedMembership = membership;
            if (user.membership!=null&&user.membership.id.equals(membership.id)){
                membershipsAdapterInterface.handleButtons(true,true);
            }else {
                membershipsAdapterInterface.handleButtons(true,false);
            }
            notifyDataSetChanged();
        });
    }

    /**
     * With no session user, or a user without a membership, selectedMembership stays null and no
     * row starts checked.
     */
    public MembershipsAdapter(Context context ,MembershipsAdapterInterface membershipsAdapterInterface) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.membershipsAdapterInterface = membershipsAdapterInterface;
        User user=SessionManager.getInstance().getUserGson();
        if(user!=null){
            if(user.membership!=null){
                selectedMembership = user.membership;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces rather than appends, then redraws every row.
     */
    public void addData(ArrayList<Membership> dataList){
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public class MemberShipsViewHolder extends RecyclerView.ViewHolder{

        RadioButton membershipRadio;
        public MemberShipsViewHolder(@NonNull View itemView) {
            super(itemView);
            membershipRadio = itemView.findViewById(R.id.membership_radio);
        }
    }

    public interface MembershipsAdapterInterface{
        void handleButtons(boolean idLSelected  ,boolean  isCurrentmembership);
    }
}
