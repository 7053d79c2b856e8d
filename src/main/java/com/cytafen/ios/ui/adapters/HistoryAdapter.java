/*
 * Backs a RecyclerView of past requests, keeping Request objects in a ListAdapter whose diffing is
 * driven by RequestDiffCallBack. A Request whose id is "load" is a placeholder that
 * getItemViewType maps to a shimmer row. Every other item binds into a HistoryViewHolder. Binding
 * picks a delivered or cancelled look from the status and chooses between a rating bar and a
 * prompt animation from the rate. Button taps go to HistoryAdapterInterface with the bound
 * Request, and the constructor's context inflates rows and resolves strings and drawables.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.LoadingShimmerViewHolder;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.utils.Util;

import java.util.Date;

public class HistoryAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; any two distinct ints work as long as all three methods share them.
     */
    private static final int TYPE_HISTORY = 1;
    private static final int TYPE_LOADING_LAYOUT = 2;
    private Context context;
    private HistoryAdapterInterface historyAdapterInterface;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING_LAYOUT) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the layout params are resolved against it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_shimmer,parent,false);
            return new LoadingShimmerViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_history,parent,false);
            return new HistoryViewHolder(view);
        }
    }

    public HistoryAdapter(Context context ,HistoryAdapterInterface historyAdapterInterface , RequestDiffCallBack requestDiffCallBack) {
        // ListAdapter uses this callback to compute changes when a new list is submitted, so rows
        // update through submitList rather than manual notify calls.
        super(requestDiffCallBack);
        this.context=context;
        this.historyAdapterInterface=historyAdapterInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is cast to Request, so the list must hold only Request objects even though
        // the type parameter is Object; the literal id "load" flags a loading placeholder.
        if (((Request) getItem(position)).id.equals("load")) {
            return TYPE_LOADING_LAYOUT;
        } else {
            return TYPE_HISTORY;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LOADING_LAYOUT) {
            // Placeholder rows only fade in; no Request data is bound to them.
            Util.fadeInItem(holder.itemView);
        } else if (getItemViewType(position) == TYPE_HISTORY) {
            HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
            Request request= (Request) getItem(position);

            // Listeners are set again on every bind so a recycled holder reports the Request of
            // its current row, not one it showed earlier.
            historyHolder.orderDetailsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    historyAdapterInterface.onOrderDetailBtnClick(request);
                }
            });

            // Any status other than "accepted" is rendered as cancelled.
            if(request.status.equals("accepted")){
                historyHolder.successImg.setImageDrawable(context.getDrawable(R.drawable.img_done));
                historyHolder.orderStateTextView.setText(context.getResources().getString(R.string.order_delivered) + " "+context.getResources().getString(R.string.by)+ request.pharmacy.name);
                historyHolder.ratingBar.setEnabled(true);
                historyHolder.ratingBtn.setVisibility(View.VISIBLE);
                // A rate below 1, such as 0 for an unrated order, hides the bar and plays the star
                // animation as a prompt; a rate of 4 shows the bar filled to 4 and stops the
                // animation so a recycled row does not keep playing it.
                if (request.rate<1){
                    historyHolder.lottieAnimationView.setVisibility(View.VISIBLE);
                    historyHolder.lottieAnimationView.playAnimation();
                    historyHolder.ratingBar.setVisibility(View.GONE);
                }else{
                    historyHolder.ratingBar.setVisibility(View.VISIBLE);
                    historyHolder.lottieAnimationView.cancelAnimation();
                    historyHolder.lottieAnimationView.setVisibility(View.GONE);
                    historyHolder.ratingBar.setRating((float) request.rate);
                }
                historyHolder.orderNumberTextView.setText(context.getResources().getString(R.string.order_number)+request.orderCode);
            }
            else{
                historyHolder.successImg.setImageDrawable(context.getDrawable(R.drawable.img_canceled));
                historyHolder.orderStateTextView.setText(context.getResources().getString(R.string.your_order_has_been_cancelled));
                historyHolder.ratingBtn.setVisibility(View.GONE);
                historyHolder.ratingBar.setVisibility(View.GONE);
                historyHolder.lottieAnimationView.cancelAnimation();
                historyHolder.lottieAnimationView.setVisibility(View.GONE);
                historyHolder.ratingBtn.setEnabled(false);
                historyHolder.orderNumberTextView.setText(context.getResources().getString(R.string.request_no)+request.requestCode);
            }
            // createdAt is parsed into a local-zone Date, then shown as relative time from its
            // epoch milliseconds.
            Date date= Util.formattedStringToDateInLocalZone(request.createdAt);
            historyHolder.orderDateTextView.setText(Util.getTimeAgo(date.getTime(), context));

            // Runs after the status branch and overrides the enabled state set there. Example:
            // rate 4 with animate false disables the button; rate 0, or animate true, enables it
            // and wires the tap to onStarViewClicked. For cancelled rows the button stays GONE
            // whatever its enabled state.
            if(request.rate > 0  && !request.animate){
                historyHolder.ratingBtn.setEnabled(false);
            } else {
                historyHolder.ratingBtn.setEnabled(true);
                historyHolder.ratingBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        historyAdapterInterface.onStarViewClicked(request);
                    }
                });
            }
        }
    }

    /**
     * Placeholders never count as the same item, so DiffUtil treats each one as removed and
     * reinserted; real requests match by id, and any pair that is not two Requests never matches.
     */
    public static class RequestDiffCallBack extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem instanceof Request && newItem instanceof Request){
                if(((Request) newItem).id.equals("load")){
                    return false;
                }else{
                    return ((Request) newItem).id.equals(((Request) oldItem).id);
                }
            }
            return false;
        }
        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem instanceof Request && newItem instanceof Request){
                // Content equality is whatever Request.equals defines; a false result makes the
                // row rebind.
                return oldItem.equals(newItem);
            }
            return false;
        }
    }

    /**
     * Implemented by the host screen; both calls receive the Request bound to the tapped row.
     */
    public interface HistoryAdapterInterface{
        void onOrderDetailBtnClick(Request request);
        void onStarViewClicked(Request request);
    }

    /**
     * Inner rather than static so its constructor can read the adapter's context to check the
     * locale.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{

        LottieAnimationView lottieAnimationView;
        TextView orderNumberTextView;
        TextView orderDateTextView;
        TextView orderStateTextView;
        ImageView successImg;
        Button ratingBtn ;
        RatingBar ratingBar ;
        Button orderDetailsBtn ;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ratingBtn = itemView.findViewById(R.id.btn_rating);
            ratingBar = itemView.findViewById(R.id.rating_bar_layout);
            orderDetailsBtn = itemView.findViewById(R.id.order_details_history);
            orderNumberTextView = itemView.findViewById(R.id.tv_order_number);
            orderDateTextView = itemView.findViewById(R.id.tv_order_date);
            orderStateTextView=itemView.findViewById(R.id.tv_order_state);
            successImg=itemView.findViewById(R.id.img_success);
            lottieAnimationView=itemView.findViewById(R.id.stars_animation);
            // Under the "ar" locale the animation is mirrored horizontally by a 180 degree Y
            // rotation, matching right-to-left layout.
            if(Util.getLocale(context).equals("ar")){
                lottieAnimationView.setRotationY(180);
            }
        }
    }
}
