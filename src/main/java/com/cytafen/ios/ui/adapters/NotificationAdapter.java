/*
 * Shows notifications in a RecyclerView. Items whose id is "load" are drawn as shimmer
 * placeholders, and all others as rows whose background marks them seen or unseen. The type field
 * picks the row style: offer and order rows are clickable and report their adapter position to
 * NotificationClickInterface. Other types, or a missing type, are drawn as general rows with
 * clicks disabled. addData swaps in a whole new list and redraws every row.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.LoadingShimmerViewHolder;
import com.cytafen.ios.models.Notification;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_NOTIFICATION = 1;
    private static final int TYPE_LOADING_LAYOUT = 2;
    private Context context;
    private ArrayList<Notification> mDataList;
    private boolean toAnimate = false;
    private NotificationClickInterface notificationClickInterface;

    @Override
    public int getItemViewType(int position) {
        // The literal id "load" marks a placeholder item, which gets the shimmer layout instead of
        // notification content.
        if (mDataList.get(position).id.equals("load")) {
            return TYPE_LOADING_LAYOUT;
        } else {
            return TYPE_NOTIFICATION;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_LOADING_LAYOUT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_notifcation_shimmer, viewGroup, false);
            return new LoadingShimmerViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_notification,viewGroup,false);
            return new NotificationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_LOADING_LAYOUT) {
            Util.fadeInItem(viewHolder.itemView);
        } else {
            final NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            Date date= Util.formattedStringToDateInLocalZone(mDataList.get(position).createdAt);
            holder.dateTextView.setText(Util.getTimeAgo(date.getTime(), context));
            // Seen items get the plain white background and unseen ones the alternate drawable, so
            // read state shows without extra views.
            if(mDataList.get(position).seen){
                holder.notificationLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_curved_white_bg));
            }else{
                holder.notificationLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_curved_white_four_bg));
            }

            // A null type falls through to the general style below instead of reaching equals.
            if(mDataList.get(position).type!=null){
                if(mDataList.get(position).type.equals("offer")){
                    // The title is wrapped in bold tags and the body appended. Both are inserted
                    // as they are, so any markup they contain is also interpreted by
                    // Html.fromHtml.
                    String s = "<b>"+mDataList.get(position).title+"</b> "+mDataList.get(position).body;
                    holder.bodyTextView.setText(Html.fromHtml(s));
                    holder.notificationImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_get_offers_notification));
                    holder.notificationLayout.setEnabled(true);
                    holder.notificationLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Switches the row to the seen background at once, before the host
                            // handles the click, so the tap shows without a data refresh.
                            holder.notificationLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_curved_white_bg));
                            notificationClickInterface.onOfferClicked(position);
                        }
                    });
                }else if(mDataList.get(position).type.equals("order")){
                    String s = "<b>"+mDataList.get(position).title+"</b>  "+mDataList.get(position).body;
                    holder.bodyTextView.setText(Html.fromHtml(s));
                    holder.notificationLayout.setEnabled(true);
                    holder.notificationLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.notificationLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_curved_white_bg));
                            notificationClickInterface.onOrderClicked(position);
                        }
                    });
                    // Any order status other than "delivered" uses the out-for-delivery image.
                    if(mDataList.get(position).order.status.equals("delivered")){
                        holder.notificationImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_delivered_notification));
                    }else{
                        holder.notificationImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_out_for_delivery_notification));
                    }
                }else{
                    String s = "<b>"+mDataList.get(position).title+"</b> "+mDataList.get(position).body;
                    holder.bodyTextView.setText(Html.fromHtml(s));
                    // Disabling the layout stops clicks, including any listener left from an
                    // earlier bind of a recycled holder.
                    holder.notificationLayout.setEnabled(false);
                    holder.notificationImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_general_notifications));
                }
            }else{
                String s = "<b>"+mDataList.get(position).title+"</b> "+mDataList.get(position).body;
                holder.bodyTextView.setText(Html.fromHtml(s));
                holder.notificationLayout.setEnabled(false);
                holder.notificationImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_general_notifications));
            }

        }
    }

    public NotificationAdapter(Context context ,NotificationClickInterface notificationClickInterface) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.notificationClickInterface = notificationClickInterface;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void addData(ArrayList<Notification> dataList){
        mDataList.clear();
        mDataList.addAll(dataList);
        // toAnimate stays true for 500 ms after a new list arrives. The no-argument Handler posts
        // the reset to the calling thread's looper, so addData needs a thread with a looper, such
        // as the main thread.
        toAnimate = true;
        new Handler().postDelayed(
                () -> toAnimate = false,
                500);
        notifyDataSetChanged();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout notificationLayout;
        TextView dateTextView;
        TextView bodyTextView;
        ImageView notificationImageView;
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            notificationLayout=itemView.findViewById(R.id.notification_layout);
            bodyTextView=itemView.findViewById(R.id.tv_notification_body);
            dateTextView = itemView.findViewById(R.id.tv_date);
            notificationImageView=itemView.findViewById(R.id.img_notification);
        }
    }

    /**
     * Implemented by the host screen; both methods receive the adapter position captured when the
     * row was bound.
     */
    public interface NotificationClickInterface{
        void onOfferClicked(int position);
        void onOrderClicked(int position);
    }
}
