/*
 * Shows the offers received for one request as a RecyclerView list that mixes marker rows with
 * offer rows. addData rebuilds mDataList from Integer view-type markers followed by Offer objects.
 * getItemViewType reads a marker back as its view type, or returns the offer type, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching holder. The waiting row
 * runs a per-holder countdown that setTimer starts and that the attach and detach callbacks
 * restart and stop. request must be set before any marker row is bound, and clicks reach the host
 * through OfferAdapterInterface.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytafen.ios.R;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.joda.time.DateTime;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids. Marker rows store these exact Integer values in mDataList, so they must stay
     * distinct from each other and from TYPE_OFFER.
     */
    private static final int TYPE_PRICES_AVAILABLE = 4;
    private static final int TYPE_BUTTONS_OFFER = 1;
    private static final int TYPE_STATE_OFFER = 2;
    private static final int TYPE_OFFER = 3;



    private Context context;
    /**
     * addData builds it as [TYPE_PRICES_AVAILABLE, TYPE_BUTTONS_OFFER, offers...] when there are
     * offers, and as [TYPE_BUTTONS_OFFER, TYPE_STATE_OFFER] when there are none.
     */
    public ArrayList<Object> mDataList; // holds the view type markers and the offers

    private OfferAdapterInterface offerAdapterInterface;
    /**
     * Set while binding an offer row by scanning its products, and read in the same bind to pick
     * the label.
     */
    private boolean alternative = false; // current offer has alternative products
    /**
     * Must be set before a prices or state row is bound, because both read its createdAt and
     * requestCode, and the countdown reads createdAt on every tick.
     */
    public Request request; // request whose offers are shown

    public boolean isLoading = true;
    private int numberOfOffers = 0;

    /**
     * Chooses the status message on the waiting row: the processing text when true, the
     * pharmacy-checking text otherwise.
     */
    public boolean isProgram = false;

    public OfferAdapter(Context context,OfferAdapterInterface offerAdapterInterface ) {
        this.context = context;
        this.mDataList = new ArrayList<>();
        this.offerAdapterInterface = offerAdapterInterface;

    }

    /**
     * Maps each marker type to its own layout and holder. Every other value, which getItemViewType
     * only yields as TYPE_OFFER, gets the pharmacy offer row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (i == TYPE_BUTTONS_OFFER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_buttons_offer, viewGroup, false);
            return new ButtonsViewHolder(view);
        } else if (i == TYPE_STATE_OFFER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_state_offer, viewGroup, false);
            return new StateViewHolder(view);

        }else if (i == TYPE_PRICES_AVAILABLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_prices_available, viewGroup, false);
            return new PricesAvailableViewHolder(view);

        }

        else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pharmacy_offer, viewGroup, false);
            return new OfferViewHolder(view);
        }


    }

    /**
     * Dispatches on the same view type that onCreateViewHolder used, so each cast below matches
     * the holder created for that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Context context = viewHolder.itemView.getContext();

        switch (getItemViewType(position)) {
            case TYPE_STATE_OFFER:
                StateViewHolder stateViewHolder = ((StateViewHolder) viewHolder);

                // The header line combines the request's formatted creation date with its request
                // code.
                stateViewHolder.dateNumberTextView.setText(String.format(context.getString(R.string.date_order_number), Util.formatDate(context, request.createdAt), request.requestCode));

                // Restarts this holder's single repeating timer, replacing any earlier one.
                setTimer(stateViewHolder);
                if(isProgram){
                    stateViewHolder.checkOrderStatusTextView.setText(context.getString(R.string.we_are_processing_your_request));
                }else {
                    stateViewHolder.checkOrderStatusTextView.setText(context.getString(R.string.we_check_pharmacies));
                }
                break;

            case TYPE_PRICES_AVAILABLE:
                PricesAvailableViewHolder pricesAvailableViewHolder = ((PricesAvailableViewHolder) viewHolder);

                pricesAvailableViewHolder.dateNumberTextView.setText(String.format(context.getString(R.string.date_order_number), Util.formatDate(context, request.createdAt), request.requestCode));
                // Every row except the two markers is an offer, so size minus 2 is the offer
                // count; for example, three offers give a list of 5 and the counter shows 3.
                pricesAvailableViewHolder.pricesCounterTextView.setText(String.format(context.getString(R.string.prices_available), String.valueOf(mDataList.size() - 2)));

                break;

            case TYPE_BUTTONS_OFFER:
                ButtonsViewHolder buttonsViewHolder = ((ButtonsViewHolder) viewHolder);
                // Forwards the press to the host; the holder keeps no row data, so nothing is
                // passed.
                buttonsViewHolder.orderDetailsBtn.setOnClickListener(view -> {
                    offerAdapterInterface.onOrderDetailsBtnCLicked();
                });

                break;

            case TYPE_OFFER:
                // Rows that are not Integer markers are Offers, as addData puts them.
                final Offer offer = (Offer) mDataList.get(position);
                OfferViewHolder offerViewHolder = ((OfferViewHolder) viewHolder);

                offerViewHolder.pharmacyName.setText(offer.pharmacy.name);

                offerViewHolder.ratingBar.setRating((float) offer.pharmacy.rate);

                // totalPrice is turned into a string, and Util adds the currency.
                offerViewHolder.totalPrice.setText(com.cytafen.ios.utils.Util.addCurrencyToPrice(context, offer.totalPrice + ""));

                // Stops at the first alternative product, so alternative ends true if any product
                // is an alternative and false if products are present but none is.
                for (int j = 0; j < offer.products.size(); j++) {
                    if (offer.products.get(j).isAlternative) {
                        alternative = true;
                        break;
                    }
                    alternative = false;

                }
                // Partial fulfilment outranks the alternative label: an offer that is both shows
                // only the partially-fulfilled text. The label is hidden when neither applies,
                // which also clears it on recycled rows.
                if (!offer.totallyFulfilled) {
                    offerViewHolder.alternativeOrFullfilled.setText(this.context.getResources().getString(R.string.partially_fulfilled));
                    offerViewHolder.alternativeOrFullfilled.setVisibility(View.VISIBLE);

                } else if (alternative) {
                    offerViewHolder.alternativeOrFullfilled.setText(this.context.getResources().getString(R.string.alternative));
                    offerViewHolder.alternativeOrFullfilled.setVisibility(View.VISIBLE);
                } else {
                    offerViewHolder.alternativeOrFullfilled.setVisibility(View.GONE);

                }

                String deliveryFees;
                if (offer.deliveryFees == null || offer.deliveryFees.equals("null") || offer.deliveryFees.isEmpty()) {
                    deliveryFees = "0";

                } else {
                    deliveryFees = offer.deliveryFees;
                }

                String discount;
                if (offer.discount == null || offer.discount.equals("null") || offer.discount.isEmpty()) {
                    discount = "0";

                } else {
                    discount = offer.discount;
                }

                String deliveryTime;
                deliveryTime = offer.deliveryTime;


                // Loads the pharmacy logo and shows a placeholder until it arrives.
                Glide.with(this.context)
                        .load(offer.pharmacy.logoUrl)
                        .placeholder(R.drawable.img_pharmacy_placeholder)
                        .into(offerViewHolder.pharmacyImageView);
                // Passes the bound offer, captured as final, to the host when its details button
                // is pressed.
                offerViewHolder.offerDetailsButton.setOnClickListener(view -> {
                    offerAdapterInterface.onOfferDetailsClicked(offer);
                });

                break;
        }
    }


    /**
     * Keeps at most one tick per holder. Any runnable already posted on the holder's handler is
     * removed, then a new one is created, stored in timerRunnable and posted to run at once. Each
     * tick reschedules itself a minute later, so the countdown refreshes once per minute until it
     * is removed or finds the view detached.
     */
    private void setTimer(final StateViewHolder stateViewHolder) {
        final Handler handler = stateViewHolder.timerHandler;
        if (stateViewHolder.timerRunnable != null) {
            handler.removeCallbacks(stateViewHolder.timerRunnable);
        }
        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                // A detached row ends the loop by returning before it reposts;
                // onViewAttachedToWindow starts a fresh loop when the row comes back.
                if (!ViewCompat.isAttachedToWindow(stateViewHolder.itemView)) {
                    return;
                }
                // minutes left out of 45 since the request was created
                long from = 45;
                DateTime dateTime = new DateTime(request.createdAt);
                // Elapsed time is truncated to whole minutes before it is subtracted. A request
                // created 12.5 minutes ago gives 750000 ms, which is 12 minutes, leaving 33. Past
                // 45 minutes the result is clamped to 0.
                long difference = DateTime.now().getMillis() - dateTime.getMillis();
                long minuteLeft = from - difference / (60 * 1000);
                if(minuteLeft<0){
                    minuteLeft=0;
                }

                String timer;
                // For Arabic, the number goes through Util.convertToArabic; counts from 1 to 10
                // use the minutes string, while 0 and counts above 10 use the minitues one. Other
                // locales always use minitues.
                if(Util.getLocale(context).equals("ar")){
                    if(minuteLeft>0&&minuteLeft<11){
                         timer = String.format(context.getString(R.string.two_param), ""+ Util.convertToArabic(Math.round(minuteLeft)), " " + context.getString(R.string.minutes));

                    }else {
                         timer = String.format(context.getString(R.string.two_param), ""+ Util.convertToArabic(Math.round(minuteLeft)), " " + context.getString(R.string.minitues));

                    }
                }else {
                     timer = String.format(context.getString(R.string.two_param), ""+Math.round(minuteLeft), " " + context.getString(R.string.minitues));

                }
                // Every space is stripped from the final text, including the one added before the
                // unit.
                stateViewHolder.timerTextView.setText(timer.replaceAll(" ", ""));
                // Repeat this runnable every minute; 'this' is the Runnable object
                handler.postDelayed(this, 60 * 1000);
            }
        };

        // Stored on the holder so that the next setTimer call or the detach callback can remove
        // it.
        stateViewHolder.timerRunnable = runnableCode;
// Start the initial runnable task by posting through the handler
        handler.post(runnableCode);
    }

    /**
     * Restarts the countdown when a waiting row reappears, because the tick loop ends once the row
     * is found detached.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof StateViewHolder) {
            setTimer((StateViewHolder) holder);
        }
    }

    /**
     * Removes the pending tick so no updates are posted for a row that is off screen.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof StateViewHolder && ((StateViewHolder) holder).timerRunnable != null) {
            ((StateViewHolder) holder).timerHandler.removeCallbacks(((StateViewHolder) holder).timerRunnable);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * An Integer marker is returned as its own view type; any other object is an offer row.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = mDataList.get(position);

        if (mDataList.get(position) instanceof Integer) {
            return ((Integer) o);
        } else {
            return TYPE_OFFER;
        }

    }

    /**
     * Replaces the whole list and redraws every row. The order of adds sets the layout: the prices
     * header first when there are offers, the order-details buttons always, and the waiting row
     * only when there are no offers, followed by the offers themselves. A null argument throws at
     * isEmpty.
     */
    public void addData(ArrayList<Offer> offers) {
        mDataList.clear();

        if (!offers.isEmpty()) {
            mDataList.add(TYPE_PRICES_AVAILABLE);
        }

        mDataList.add(TYPE_BUTTONS_OFFER); // view containing button to view order details

        if (offers.isEmpty()) {
            mDataList.add(TYPE_STATE_OFFER);
        }
        mDataList.addAll(offers);

        notifyDataSetChanged();
    }

    /**
     * Holds the views of one offer row, looked up by id once when the row is inflated.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public ImageView pharmacyImageView;
        public TextView pharmacyName;
        public MaterialRatingBar ratingBar;
        public TextView totalPrice;
        public TextView alternativeOrFullfilled;
        public Button offerDetailsButton;

        public OfferViewHolder(View view) {
            super(view);
            pharmacyImageView = (ImageView) view.findViewById(R.id.img_my_orders);
            pharmacyName = (TextView) view.findViewById(R.id.tv_pharmacy_name);
            ratingBar = (MaterialRatingBar) view.findViewById(R.id.rating_bar_layout);
            totalPrice = (TextView) view.findViewById(R.id.tv_total_price);
            alternativeOrFullfilled = (TextView) view.findViewById(R.id.tv_alternative_fulfilled);
            offerDetailsButton = (Button) view.findViewById(R.id.btn_offer_details);
        }

    }

    /**
     * Each waiting row owns a Handler on the thread that created it, plus the last runnable posted
     * to it, so the timers of different rows never cancel each other.
     */
    public class StateViewHolder extends RecyclerView.ViewHolder {
        TextView dateNumberTextView;
        TextView timerTextView;
        TextView checkOrderStatusTextView;
        final Handler timerHandler = new Handler();
        Runnable timerRunnable;

        public StateViewHolder(View view) {
            super(view);

            dateNumberTextView = view.findViewById(R.id.date_number_tv);
            timerTextView = view.findViewById(R.id.timer_tv);
            checkOrderStatusTextView = view.findViewById(R.id.check_order_status_tv);
        }
    }


    /**
     * Gives both buttons a white background with 6dp rounded corners, using the adapter's context,
     * which this inner class can reach.
     */
    public class ButtonsViewHolder extends RecyclerView.ViewHolder {
        Button orderDetailsBtn, cancelBtn;

        public ButtonsViewHolder(View view) {
            super(view);

            orderDetailsBtn = view.findViewById(R.id.btn_order_details);
            cancelBtn = view.findViewById(R.id.btn_cancel_order);

            orderDetailsBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(6, context), context.getResources().getColor(R.color.white)));

            cancelBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(6, context), context.getResources().getColor(R.color.white)));
        }

    }



    public class PricesAvailableViewHolder extends RecyclerView.ViewHolder {
        ImageView pricesImage;
        TextView pricesCounterTextView, dateNumberTextView;

        public PricesAvailableViewHolder(View view) {
            super(view);

            pricesImage = view.findViewById(R.id.prices_image);
            pricesCounterTextView = view.findViewById(R.id.prices_counter_tv);
            dateNumberTextView = view.findViewById(R.id.date_number_tv);
        }
    }


    /**
     * Callbacks the host implements; the order-details button and each offer's details button call
     * into it from the bind step.
     */
    public interface OfferAdapterInterface {
        void onOrderDetailsBtnCLicked();

        void onOfferDetailsClicked(Offer offer);

        void onAcceptAllBtnPressed(Offer offer);
    }

    private void setAnimation(final ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);


        RotateAnimation zeroRot = new RotateAnimation(0f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        zeroRot.setDuration(3000);

        rotate.setInterpolator(new LinearInterpolator());
        zeroRot.setInterpolator(new LinearInterpolator());

        animationSet.addAnimation(rotate);
        animationSet.addAnimation(zeroRot);


        imageView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
