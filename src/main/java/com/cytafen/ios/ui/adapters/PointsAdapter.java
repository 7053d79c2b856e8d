/*
 * Lists reward point entries, each with a formatted point amount, a relative date and a label, and
 * reports order-detail taps by position to a PointsAdapterInterface. addData replaces the whole
 * list and refreshes every row. Entries of type "order" link to their request. All other entries
 * are labelled as extra points or a deduction, by the sign of points.
 */
package com.cytafen.ios.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.models.Reward;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.Date;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointsViewHolder> {

    private Context context;
    private ArrayList<Reward> mDataList;
    private PointsAdapterInterface pointsAdapterInterface;

    public PointsAdapter(Context context, PointsAdapterInterface pointsAdapterInterface) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.pointsAdapterInterface = pointsAdapterInterface;
    }

    @NonNull
    @Override
    public PointsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_points, parent, false);
        return new PointsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointsViewHolder holder, final int position) {
        // Util.formatLongNumbers formats the raw points; createdAt is parsed in the local zone,
        // and its epoch milliseconds are passed to Util.getTimeAgo.
        holder.pointsTextView.setText(Util.formatLongNumbers(mDataList.get(position).points));
        Date date = Util.formattedStringToDateInLocalZone(mDataList.get(position).createdAt);
        holder.orderDateTextView.setText(Util.getTimeAgo(date.getTime(), context));

        // type is null-checked before the comparison, and an "order" entry must carry a non-null
        // request because its requestCode is read. The button's visibility and enabled state are
        // set in both branches because holders are reused across entry types.
        if (mDataList.get(position).type != null && mDataList.get(position).type.equals("order")) {
            holder.orderDetailsBtn.setVisibility(View.VISIBLE);
            holder.orderDetailsBtn.setEnabled(true);
            holder.orderNumberTextView.setText(context.getResources().getString(R.string.request_no) + mDataList.get(position).request.requestCode);

            holder.orderDetailsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the bind-time position is reported, so the receiver must resolve it
                    // against the same list this adapter was given.
                    pointsAdapterInterface.onOrderDetailBtnClick(position);
                }
            });

        } else {
            // Zero counts as extra points: e.g. 0 or 50 shows extra_points, while -20 shows
            // points_deduction.
            if (mDataList.get(position).points >= 0) {
                holder.orderNumberTextView.setText(context.getResources().getString(R.string.extra_points));

            } else {
                holder.orderNumberTextView.setText(context.getResources().getString(R.string.points_deduction));

            }
            holder.orderDetailsBtn.setVisibility(View.GONE);
            holder.orderDetailsBtn.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void addData(ArrayList<Reward> dataList) {
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public interface PointsAdapterInterface {

        void onOrderDetailBtnClick(int position);

    }

    public class PointsViewHolder extends RecyclerView.ViewHolder {

        TextView pointsTextView;
        TextView orderNumberTextView;
        TextView orderDateTextView;
        Button orderDetailsBtn;
        ConstraintLayout itemLayout;

        public PointsViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.points_layout);
            orderDetailsBtn = itemView.findViewById(R.id.btn_order_details_points);
            // Requires an Activity context because of this cast; the touch listener covers the
            // whole row layout.
            itemLayout.setOnTouchListener(new HideKeyboardOnTouch((Activity) context));
            pointsTextView = itemView.findViewById(R.id.tv_points);
            orderNumberTextView = itemView.findViewById(R.id.tv_order_number);
            orderDateTextView = itemView.findViewById(R.id.tv_order_date);


        }
    }
}
