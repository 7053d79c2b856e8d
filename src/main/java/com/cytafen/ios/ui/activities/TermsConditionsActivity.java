/*
 * Shows one of three legal documents chosen by intent extras: a bundled terms image in a zoomable
 * image view, or a web page for the terms or for the privacy policy. onCreate runs bindView,
 * setListeners, setMeasurements and then checkIntent. checkIntent must come last because it sets
 * the title on collapsingToolbarLayout, which only setMeasurements assigns. As in the other
 * screens, a local broadcast receiver registered between onStart and onStop shows a notification
 * banner, and clicking it opens home with the notifications extra.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.otaliastudios.zoom.ZoomImageView;

public class TermsConditionsActivity extends SuperActivity implements View.OnClickListener,NotificationBannerDialog.NotificationBannerDialogInterface  {

    private Toolbar toolbar;
    private WebView webView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ZoomImageView programsTermsImageView;
    private NotificationBannerDialog notificationBannerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        // Draws content behind the status bar; setMeasurements pads the app bar by the status bar
        // height to compensate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        bindView();
        setListeners();
        setMeasurements();
        checkIntent();
    }

    private void setListeners() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.web_view);
        programsTermsImageView = findViewById(R.id.programs_terms_imageView);
        notificationBannerDialog = new NotificationBannerDialog(this,R.style.DialogNotification,this);
    }

    private void setMeasurements() {
        AppBarLayout appBar = findViewById(R.id.appBar);
        appBar.setPadding(0,Util.getStatusBarHeight(this),0,0);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        // The font is loaded from assets on each create and used for both the collapsed and the
        // expanded title, so the title keeps one typeface while the bar moves.
        Typeface ibmFont = Typeface.createFromAsset(getAssets(), "fonts/TheSansArabic-Light.otf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(ibmFont);
        collapsingToolbarLayout.setExpandedTitleTypeface(ibmFont);
        // The app bar starts collapsed, so the collapsed title style shows first.
        appBar.setExpanded(false);

    }


    private void checkIntent() {
        // Without extras, no branch runs: no title is set and no content is loaded, leaving the
        // layout defaults.
        if(getIntent().getExtras() != null){
            // roche_care is checked first, so it wins when both flags are true. It swaps the web
            // view for the image view and loads a drawable through Glide.
            if(getIntent().getExtras().getBoolean("roche_care")){
                collapsingToolbarLayout.setTitle(getResources().getString(R.string.terms_conditions));
                webView.setVisibility(View.GONE);
                programsTermsImageView.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.programs_terms_and_conditions).into(programsTermsImageView);

            } else if(getIntent().getExtras().getBoolean("terms_and_conditions")){
                webView.setVisibility(View.VISIBLE);
                programsTermsImageView.setVisibility(View.GONE);
                collapsingToolbarLayout.setTitle(getResources().getString(R.string.terms_conditions));
                webView.loadUrl("https://www.websitepolicies.com/policies/view/cwujeaS0");
            } else {
                webView.setVisibility(View.VISIBLE);
                programsTermsImageView.setVisibility(View.GONE);
                collapsingToolbarLayout.setTitle(getResources().getString(R.string.privacy_policy));
                webView.loadUrl("https://www.websitepolicies.com/policies/view/O1YwyGiN");
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPressed();
                break;
            }
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the broadcast as the activity intent, but checkIntent is not re-run, so the
            // displayed document does not change.
            setIntent(intent);
            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("new_notification")) {
                notificationBannerDialog.show();
            }

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver( mMessageReceiver );
    }

    /**
     * Always adds the notifications extra, since it is reached only from the banner.
     */
    private void openHomeActivity() {
        Intent intent = new Intent(this,HomeActivity.class);
        intent.putExtra("notifications", true);
        startActivity(intent);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }
}
