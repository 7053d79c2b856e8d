/*
 * Shows a star-rating prompt and hands the chosen value to the callback. The stored rating starts
 * at 1 and is updated from each rating-bar change, rounded to the nearest whole number. Submit
 * passes the stored rating to the callback and then cancels; cancel is overridden to put the bar
 * back to 1 before closing, so a reused instance starts from the default. The submit button is
 * enabled only while the bar reports a positive rating.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cytafen.ios.R;
import com.cytafen.ios.utils.Util;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatingDialog extends Dialog implements View.OnClickListener {

    private TextView thankYouTextView;
    private TextView rateTextView;
    private Button submitBtn;
    private ImageButton cancelBtn;
    private Context context;
    private RatingInterface ratingInterface;
    /**
     * Holds the rounded rating that submit sends; the default of 1 matches the initial value set
     * on the bar in bindViews.
     */
    private float rating = 1;
    private MaterialRatingBar materialRatingBar;

    public RatingDialog(Context context, int themeResId,RatingInterface ratingInterface) {
        super(context, themeResId);
        this.context = context;
        this.ratingInterface = ratingInterface;
    }

    public interface RatingInterface{

        void onSubmitBtnPressed(float rating);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.rating_dialog);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        submitBtn = findViewById(R.id.btn_submit);
        rateTextView = findViewById(R.id.tv_rating_text);
        thankYouTextView = findViewById(R.id.thank_you_tv);
        submitBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, context),
                context.getResources().getColor(R.color.lipstick_two)));
        // Starts enabled because the bar starts at a non-zero value.
        submitBtn.setEnabled(true);
        cancelBtn =  findViewById(R.id.btn_cancel);
        materialRatingBar =  findViewById(R.id.rating_bar_layout);
        materialRatingBar.setProgress(1);

        // Fonts are loaded from the app's assets each time the dialog is created, so these paths
        // must exist under assets.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/TheSansArabic-Bold.otf");
        thankYouTextView.setTypeface(myTypeface);
        Typeface myTypeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/TheSansArabic-Plain.otf");
        rateTextView.setTypeface(myTypeface2);
    }

    private void setListeners() {
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        materialRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float newRating) {
                // Adding 0.5 before the int cast rounds non-negative values to the nearest whole:
                // 2.5 gives 3, 2.4 gives 2 and 0.3 gives 0.
                rating = (int)(newRating + 0.5);
                // The enable test uses the raw newRating, so any value above zero enables submit.
                if (newRating > 0){
                    submitBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, context),
                            context.getResources().getColor(R.color.lipstick_two)));
                    submitBtn.setEnabled(true);
                }else {
                    submitBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, context),
                            context.getResources().getColor(R.color.white_two)));
                    submitBtn.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel: {
                cancel();
                break;
            }
            case R.id.btn_submit: {
                // The callback runs before cancel resets the bar, so it receives the rating the
                // user picked.
                ratingInterface.onSubmitBtnPressed(rating);
                cancel();
                break;
            }
        }
    }

    @Override
    public void cancel() {
        // Reset happens before super.cancel so the next show of this instance opens at the default
        // rating.
        materialRatingBar.setProgress(1);
        super.cancel();
    }
}
