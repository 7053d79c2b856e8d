/*
 * Turns a mixed list of Request objects and String headers into order rows of six kinds, and
 * passes row and button taps to an OrdersAdapterInterface. getItemViewType picks each row's kind
 * from its item, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * sends the same kind to one bind method, which casts both the item and the holder. Items arrive
 * through ListAdapter's list submission and are compared by RequestDiffCallBack. Any item that is
 * not a Request is treated as a header and must be a String.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class OrdersAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Receives every row and button tap; the bind methods call it with no null check, so it must
     * be non-null whenever a row can be tapped.
     */
    private OrdersAdapterInterface ordersAdapterInterface;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; only their distinctness matters.
     */
    private static final int TYPE_PROGRESS_LAYOUT = 1;
    private static final int TYPE_PROCESS_LAYOUT = 2;
    private static final int TYPE_OFFER_LAYOUT = 3;
    private static final int TYPE_LOADING_LAYOUT = 4;
    private static final int TYPE_HISTORY = 5;
    private static final int TYPE_HEADER = 6;

    /**
     * ListAdapter uses this diff callback to work out inserted, removed and changed rows whenever
     * a new list is submitted.
     */
    public OrdersAdapter(Context context, OrdersAdapterInterface ordersAdapterInterface, RequestDiffCallBack requestDiffCallBack) {
        super(requestDiffCallBack);
        this.context = context;
        this.ordersAdapterInterface = ordersAdapterInterface;
    }

    @Override
    public int getItemViewType(int position) {
        Object currentObject = getItem(position);
        if (currentObject instanceof Request) {
            Request request = (Request) currentObject;
            // The order of the checks decides the kind: the loading marker comes first, then
            // history, then an accepted status, then zero offers. For example, an accepted Request
            // whose isHistory() is true gets TYPE_HISTORY, and a non-history, non-accepted Request
            // with offersCount 0 gets TYPE_PROCESS_LAYOUT. id and status must be non-null because
            // equals is called on them.
            if (request.id.equals("load")) {
                // Load Item
                return TYPE_LOADING_LAYOUT;
            } else if (request.isHistory()) {
                // History layout
                return TYPE_HISTORY;
            } else if (request.status.equals("accepted")) {
                // Accepted layout
                return TYPE_PROGRESS_LAYOUT;
            } else if (request.offersCount == 0) {
                // Processing layout
                return TYPE_PROCESS_LAYOUT;
            } else {
                // Offer layout
                return TYPE_OFFER_LAYOUT;
            }
        } else {
            // Header
            return TYPE_HEADER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROGRESS_LAYOUT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_in_progress, parent, false);
            return new OrdersAdapter.ProgressViewHolder(view);
        } else if (viewType == TYPE_PROCESS_LAYOUT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_processed, parent, false);
            return new OrdersAdapter.ProcessedViewHolder(view);
        } else if (viewType == TYPE_LOADING_LAYOUT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_shimmer, parent, false);
            return new LoadingShimmerViewHolder(view);
        } else if (viewType == TYPE_HISTORY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
            return new OrdersAdapter.HistoryViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            // The header alone inflates with the parent's context instead of the stored one.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // TYPE_OFFER_LAYOUT has no branch of its own: it and any unrecognised type fall into
            // this else and get an OfferViewHolder.
            View view = LayoutInflater.from(context).inflate(R.layout.item_offer_profile, parent, false);
            return new OrdersAdapter.OfferViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the item at this position, the same way RecyclerView chose
        // the holder, so each bind method's cast of the holder matches.
        switch (getItemViewType(position)) {

            case TYPE_PROGRESS_LAYOUT:
                bindProgress(holder, position);
                break;

            case TYPE_PROCESS_LAYOUT:
                bindProcess(holder, position);
                break;

            case TYPE_OFFER_LAYOUT:
                bindOffer(holder, position);
                break;

            case TYPE_LOADING_LAYOUT:
                // The loading row carries no data; binding only fades it in.
                bindLoading(holder);
                break;

            case TYPE_HISTORY:
                bindHistory(holder, position);
                break;

            case TYPE_HEADER:
                bindHeader(holder, position);
                break;

        }

    }

    private void bindProgress(RecyclerView.ViewHolder holder, final int position) {
        // Reached only for accepted, non-history Requests; orderStatus, pharmacy and createdAt are
        // dereferenced, so they must be set on such requests.
        final Request item = (Request) getItem(position);

        OrdersAdapter.ProgressViewHolder progressViewHolder = (OrdersAdapter.ProgressViewHolder) holder;

        // The whole row and its details button lead to the same callback, so a tap anywhere opens
        // the accepted order's details.
        progressViewHolder.itemView.setOnClickListener(view -> {
            ordersAdapterInterface.onAcceptedOrderDetailBtnClicked(item);
        });

        progressViewHolder.orderDetailsBtn.setOnClickListener(view -> {
            ordersAdapterInterface.onAcceptedOrderDetailBtnClicked(item);
        });
        // Only the exact text "out for delivery" switches the message; every other orderStatus
        // reads as being prepared.
        if (item.orderStatus.equals("out for delivery")) {
            progressViewHolder.orderStateTextView.setText(context.getResources().getString(R.string.your_order_is_out_for_delivery));
        } else {
            progressViewHolder.orderStateTextView.setText(context.getResources().getString(R.string.your_order_is_being_prepared));
        }
        progressViewHolder.orderedByTextView.setText(context.getResources().getString(R.string.by) + " " + item.pharmacy.name);
        progressViewHolder.orderNumberTextView.setText(context.getResources().getString(R.string.order_number) + item.orderCode);
        // createdAt is parsed as a local-zone Date, and its epoch milliseconds are passed to
        // Util.getTimeAgo; every data row shows its date this way.
        Date date = Util.formattedStringToDateInLocalZone(item.createdAt);
        progressViewHolder.orderDateTextView.setText(Util.getTimeAgo(date.getTime(), context));
    }

    private void bindProcess(RecyclerView.ViewHolder holder, final int position) {
        final Request item = (Request) getItem(position);

        OrdersAdapter.ProcessedViewHolder processedViewHolder = (OrdersAdapter.ProcessedViewHolder) holder;

        // Here the row and the button differ: a row tap calls onCheckOfferClicked, while the
        // button calls onOrderDetailBtnClick.
        processedViewHolder.itemView.setOnClickListener(view -> {
            ordersAdapterInterface.onCheckOfferClicked(item);
        });

        processedViewHolder.orderDetailsBtn.setOnClickListener(view -> {
            ordersAdapterInterface.onOrderDetailBtnClick(item);
        });
        // Processed and offer rows show requestCode under the request-number label; accepted rows
        // show orderCode instead.
        processedViewHolder.orderNumberTextView.setText(context.getResources().getString(R.string.request_no) + item.requestCode);
        Date date = Util.formattedStringToDateInLocalZone(item.createdAt);
        processedViewHolder.orderDateTextView.setText(Util.getTimeAgo(date.getTime(), context));

    }

    private void bindOffer(RecyclerView.ViewHolder holder, final int position) {
        final Request item = (Request) getItem(position);
        OrdersAdapter.OfferViewHolder offerViewHolder = (OrdersAdapter.OfferViewHolder) holder;
        // offersCount is never 0 here, since zero routes to TYPE_PROCESS_LAYOUT; more than one
        // picks the plural resource. For example, 3 gives "3 " plus R.string.prices, and 1 gives
        // "1 " plus R.string.price.
        if (item.offersCount > 1) {
            offerViewHolder.offersNumberTextView.setText(item.offersCount + " " + context.getResources().getString(R.string.prices));
        } else {
            offerViewHolder.offersNumberTextView.setText(item.offersCount + " " + context.getResources().getString(R.string.price));
        }
        offerViewHolder.orderNumberTextView.setText(context.getResources().getString(R.string.request_no) + item.requestCode);
        Date date = Util.formattedStringToDateInLocalZone(item.createdAt);
        offerViewHolder.orderDateTextView.setText(Util.getTimeAgo(date.getTime(), context));
        offerViewHolder.itemView.setOnClickListener(view -> {
            ordersAdapterInterface.onCheckOfferClicked(item);
        });

        offerViewHolder.checkOffersBtn.setOnClickListener(view -> {
            ordersAdapterInterface.onCheckOfferClicked(item);
        });
    }

    private void bindLoading(RecyclerView.ViewHolder holder) {
        Util.fadeInItem(holder.itemView);
    }

    private void bindHistory(RecyclerView.ViewHolder holder, final int position) {
        final Request item = (Request) getItem(position);

        OrdersAdapter.HistoryViewHolder historyViewHolder = (OrdersAdapter.HistoryViewHolder) holder;

        historyViewHolder.orderDetailsBtn.setOnClickListener(view -> {
            ordersAdapterInterface.onOrderDetailBtnClick(item);
        });

        // Holders are reused between delivered and cancelled rows, so each branch sets the image,
        // the text and the visibility of every rating view itself. Leaving one out would keep the
        // state of whichever row last used the holder.
        if (item.status.equals("accepted")) {
            historyViewHolder.successImg.setImageDrawable(context.getDrawable(R.drawable.img_done));
            historyViewHolder.orderStateTextView.setText(

                    context.getResources().getString(R.string.order_delivered)
                            + " " + context.getResources().getString(R.string.by) + " " + item.pharmacy.name);
            historyViewHolder.ratingBar.setEnabled(true);
            historyViewHolder.ratingBtn.setVisibility(View.VISIBLE);
            historyViewHolder.ratingFrameLayout.setVisibility(View.VISIBLE);

            // A rate below 1 counts as unrated: the Lottie star animation plays in place of the
            // rating bar. Otherwise the animation is stopped and hidden, and the bar shows the
            // rate, e.g. rate 4 becomes setRating(4.0f).
            if (item.rate < 1) {
                historyViewHolder.lottieAnimationView.setVisibility(View.VISIBLE);
                historyViewHolder.lottieAnimationView.playAnimation();
                historyViewHolder.ratingBar.setVisibility(View.GONE);
            } else {
                historyViewHolder.ratingBar.setVisibility(View.VISIBLE);
                historyViewHolder.lottieAnimationView.cancelAnimation();
                historyViewHolder.lottieAnimationView.setVisibility(View.GONE);
                historyViewHolder.ratingBar.setRating((float) item.rate);
            }
            historyViewHolder.orderNumberTextView.setText(context.getResources().getString(R.string.order_number) + item.orderCode);
        } else {
            historyViewHolder.successImg.setImageDrawable(context.getDrawable(R.drawable.img_canceled));
            String orderStateText = context.getResources().getString(R.string.your_order_has_been_cancelled);
            // The reason is appended only when it is present and non-empty, giving the cancelled
            // text, then " - ", then the reason; otherwise the base text stands alone.
            if (item.cancellationReason != null && !item.cancellationReason.isEmpty()) {
                orderStateText = orderStateText + " - " + item.cancellationReason;
            }
            historyViewHolder.orderStateTextView.setText(orderStateText);
            historyViewHolder.ratingBtn.setVisibility(View.GONE);
            historyViewHolder.ratingBar.setVisibility(View.GONE);
            historyViewHolder.lottieAnimationView.cancelAnimation();
            historyViewHolder.lottieAnimationView.setVisibility(View.GONE);
            historyViewHolder.ratingBtn.setEnabled(false);
            historyViewHolder.orderNumberTextView.setText(context.getResources().getString(R.string.request_no) + item.requestCode);
            historyViewHolder.ratingFrameLayout.setVisibility(View.GONE);
        }

        Date date = Util.formattedStringToDateInLocalZone(item.createdAt);
        historyViewHolder.orderDateTextView.setText(Util.getTimeAgo(date.getTime(), context));

        // This runs after both branches and overrides the enabled state they set on the rating
        // button. The button is disabled only when the item is already rated (rate above 0) and
        // animate is false, e.g. rate 3 with animate false. Otherwise it is enabled, and a tap
        // calls onStarViewClicked with this item.
        if (item.rate > 0 && !item.animate) {
            historyViewHolder.ratingBtn.setEnabled(false);
        } else {
            historyViewHolder.ratingBtn.setEnabled(true);
            historyViewHolder.ratingBtn.setOnClickListener(v -> ordersAdapterInterface.onStarViewClicked(item));
        }
    }

    private void bindHeader(RecyclerView.ViewHolder holder, final int position) {
        // Only items that are not Requests reach here, and the cast requires them to be Strings;
        // any other type throws ClassCastException.
        String headerTitle = (String) getItem(position);
        ((HeaderViewHolder) holder).headerTextView.setText(headerTitle);
    }

    /**
     * Diff rules for the mixed list: only a pair of Requests can ever match, so header strings are
     * always treated as removed and reinserted on each new list.
     */
    public static class RequestDiffCallBack extends DiffUtil.ItemCallback<Object> {

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem instanceof Request && newItem instanceof Request) {
                Request newRequest = (Request) newItem;
                Request oldRequest = (Request) oldItem;

                // Handle the "Load" item
                if (newRequest.id.equals("load")) {
                    return false;
                }

                // Compare item IDs
                return newRequest.id.equals(oldRequest.id);
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem instanceof Request && newItem instanceof Request) {
                Request newRequest = (Request) newItem;
                Request oldRequest = (Request) oldItem;

                // Compare the contents of the items
                return oldRequest.equals(newRequest);
            }
            return false;
        }
    }


    /**
     * Each holder looks its views up once, when it is inflated, so binding does not search the
     * view tree again.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {

        TextView offersNumberTextView;
        TextView orderNumberTextView;
        TextView orderDateTextView;
        Button checkOffersBtn;

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            checkOffersBtn = itemView.findViewById(R.id.check_offers_profile);
            offersNumberTextView = itemView.findViewById(R.id.tv_offers_number);
            orderNumberTextView = itemView.findViewById(R.id.tv_order_number);
            orderDateTextView = itemView.findViewById(R.id.tv_order_date);
        }
    }

    /**
     * Holds both the delivered views (image, rating button, bar and animation) and the cancelled
     * views, since one layout serves both outcomes; it is an inner class so it can read the
     * adapter's context for the locale check.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        FrameLayout ratingFrameLayout;
        TextView orderNumberTextView;
        TextView orderDateTextView;
        TextView orderStateTextView;
        Button orderDetailsBtn;
        Button ratingBtn;
        ImageView successImg;
        RatingBar ratingBar;
        LottieAnimationView lottieAnimationView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ratingBtn = itemView.findViewById(R.id.btn_rating);
            ratingBar = itemView.findViewById(R.id.rating_bar_layout);
            orderDetailsBtn = itemView.findViewById(R.id.order_details_history);
            orderNumberTextView = itemView.findViewById(R.id.tv_order_number);
            orderDateTextView = itemView.findViewById(R.id.tv_order_date);
            orderStateTextView = itemView.findViewById(R.id.tv_order_state);
            successImg = itemView.findViewById(R.id.img_success);
            lottieAnimationView = itemView.findViewById(R.id.stars_animation);
            // When Util.getLocale returns "ar", the star animation is mirrored by a 180-degree
            // rotation about the Y axis, so it plays in the opposite horizontal direction.
            if (Util.getLocale(context).equals("ar")) {
                lottieAnimationView.setRotationY(180);
            }
            ratingFrameLayout = itemView.findViewById(R.id.fl_rating);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        Button orderDetailsBtn;
        TextView orderNumberTextView;
        TextView orderDateTextView;
        TextView orderStateTextView;
        TextView orderedByTextView;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            orderDetailsBtn = itemView.findViewById(R.id.order_details_btn_progress);
            orderNumberTextView = itemView.findViewById(R.id.tv_order_number);
            orderDateTextView = itemView.findViewById(R.id.tv_order_date);
            orderStateTextView = itemView.findViewById(R.id.tv_order_state);
            orderedByTextView = itemView.findViewById(R.id.tv_ordered_by);
        }
    }


    public class ProcessedViewHolder extends RecyclerView.ViewHolder {

        Button orderDetailsBtn;
        TextView orderNumberTextView;
        TextView orderDateTextView;
        TextView timerTextView;
        ImageView sandWatchImageView;

        public ProcessedViewHolder(@NonNull View itemView) {
            super(itemView);
            orderDetailsBtn = itemView.findViewById(R.id.order_details_process);
            orderNumberTextView = itemView.findViewById(R.id.tv_order_number);
            orderDateTextView = itemView.findViewById(R.id.tv_order_date);
            sandWatchImageView = itemView.findViewById(R.id.img_sand_watch);
        }
    }

    private void setAnimation(final ImageView img) {
        AnimationSet s = new AnimationSet(true);
        RotateAnimation fade = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);
        fade.setDuration(1000);

        RotateAnimation fade2 = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);
        fade2.setDuration(3000);

        fade.setInterpolator(new LinearInterpolator());
        fade2.setInterpolator(new LinearInterpolator());

        s.addAnimation(fade);
        s.addAnimation(fade2);

        img.startAnimation(s);

        s.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img.startAnimation(s);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Callbacks the bind methods fire with the row's Request. onStarViewClicked comes from the
     * history rating button, and onOrderDetailBtnClick from the processed and history detail
     * buttons. onAcceptedOrderDetailBtnClicked comes from accepted rows and their button.
     * onCheckOfferClicked comes from processed rows, and from offer rows and their button.
     */
    public interface OrdersAdapterInterface {

        void onStarViewClicked(Request request);

        void onOrderDetailBtnClick(Request item);

        void onAcceptedOrderDetailBtnClicked(Request item);

        void onCheckOfferClicked(Request item);

    }


    /**
     * Static because it needs no adapter state; it shows the String item as the section title.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTextView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.tv_header);
        }
    }


}
