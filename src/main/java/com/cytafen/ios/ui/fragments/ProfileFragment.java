/*
 * Shows the signed-in user's profile screen: a collapsing header with avatar, name, phone and
 * order and point totals, above a tabbed pager. getProfile asks ProfileView for data, and the
 * success callback fills the header from the SessionManager singleton. The points button requests
 * rewards, and a successful result opens PointsActivity with the list. Either request failing with
 * code 401 logs the user out and starts LoginActivity; other failures show the message in
 * ErrorDialog. Scrolling the app bar fades the header views in step with how far it has collapsed.
 */
package com.cytafen.ios.ui.fragments;

import agency.tango.android.avatarview.views.AvatarView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.core.presenters.ProfilePresenter;
import com.cytafen.ios.core.views.ProfileView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Reward;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.PointsActivity;
import com.cytafen.ios.ui.activities.SettingsActivity;
import com.cytafen.ios.ui.adapters.ProfilePagerAdapter;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

/**
 * Receives ProfileView's results through the ProfilePresenter callbacks, handles clicks for both
 * header buttons, and is told by ErrorDialog when its close control is used.
 */
public class ProfileFragment extends SuperFragment implements View.OnClickListener, ProfilePresenter, ErrorDialog.ErrorDialogInterface {
    private View mRootView;
    private Context mContext;
    private ProfilePagerAdapter pagerAdapter;
    private ProfileView profileView;
    private LoadingDialog loadingDialog;
    public ErrorDialog errorDialog;
    private ImageButton settingsImageBtn;
    private AvatarView userImageView;
    private TextView userNameTextView,phoneTextView,totalOrdersTextView,totalPointsTextView;
    private Button totalPointsBtn;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private LinearLayout middleSectionLayout;
    public HistoryFragment historyFragment;
    /**
     * Set true on every view creation and cleared only when a profile request is actually sent; it
     * is public, so code outside this class can read it.
     */
    public boolean noCallsYet=false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so getProfile, getRewards and bindViews, which all read mContext,
        // must run while the fragment is attached.
        mContext=null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_profile, container, false);
        bindViews(mRootView);
        setListeners();
        increaseSettingsBtnHitArea();
        setProfilePicture();
        noCallsYet=true;
        // Only a restored instance fetches by itself; a fresh view waits for an outside call to
        // getProfile.
        if(savedInstanceState!=null){
            loadDataAuto();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before reloading, so each image change triggers exactly one reload.
        if(SessionManager.getInstance().isImageChanged){
            SessionManager.getInstance().isImageChanged=false;
            setProfilePicture();
        }
    }

    private void loadDataAuto() {
        if(getActivity()!=null){
            // Assumes the host is HomeActivity, and fetches only when its pager is currently on
            // page index 3.
            int position=((HomeActivity) getActivity()).customRtlViewPager.getCurrentItem();
            if(position==3){
                getProfile();
            }
        }
    }

    public void getProfile(){
        // For a user who is not activated nothing happens, with no dialog, and noCallsYet stays
        // true.
        if(SessionManager.getInstance().isActivated()){
            if(Util.isNetworkAvailable(mContext)){
                noCallsYet=false;
                profileView.getProfile();
            }else{
                // The dialog is shown first, then its message view is filled with the offline
                // text.
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(mContext.getResources().getString(R.string.no_internet_connection));
            }
        }
    }

    private void bindViews(View mRootView) {
        profileView=new ProfileView(getActivity(),this);
        loadingDialog=new LoadingDialog(getActivity(),R.style.LoadingDialog);
        errorDialog=new ErrorDialog(getActivity(),R.style.ErrorDialog,this);
        settingsImageBtn=mRootView.findViewById(R.id.settings_image_btn);
        userImageView=mRootView.findViewById(R.id.img_user_profile);
        userNameTextView=mRootView.findViewById(R.id.user_name);
        phoneTextView=mRootView.findViewById(R.id.tv_phone_number);
        appBarLayout=mRootView.findViewById(R.id.appBar_profile);
        collapsingToolbarLayout=mRootView.findViewById(R.id.collapsingToolbar_profile);
        middleSectionLayout=mRootView.findViewById(R.id.profile_middle_section);
        totalPointsBtn=mRootView.findViewById(R.id.btn_total_points);
        String curLocale= Util.getLocale(mContext);
        // Arabic locale keeps the button's font padding; every other locale drops it.
        if(curLocale.equals("ar")){
            totalPointsBtn.setIncludeFontPadding(true);
        }else{
            totalPointsBtn.setIncludeFontPadding(false);
        }

        totalOrdersTextView=mRootView.findViewById(R.id.tv_total_orders);
        totalPointsTextView=mRootView.findViewById(R.id.tv_total_points);
        viewPager=mRootView.findViewById(R.id.profile_view_pager);
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter=new ProfilePagerAdapter(getChildFragmentManager(),getActivity());
        pagerAdapter.addFragmentArrayList(getFragmentList());
        viewPager.setAdapter(pagerAdapter);
        SmartTabLayout viewPagerTab = (SmartTabLayout) mRootView.findViewById(R.id.profile_smart_tabs);
        viewPagerTab.setViewPager(viewPager);
        // each tab is a TextView inside the tab strip
        ViewGroup vg = (ViewGroup) viewPagerTab.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            TextView tv=(TextView) vg.getChildAt(j);
            Typeface face=ResourcesCompat.getFont(mContext, R.font.helvetica_light);
            tv.setTypeface(Typeface.DEFAULT);
            tv.setTypeface(face);
        }
    }

    private ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragmentList=new ArrayList<>();
        // The pager holds a single tab, a new HistoryFragment.
        fragmentList.add(new HistoryFragment());
        return fragmentList;
    }

    private void setListeners() {
        settingsImageBtn.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // getY runs from 0 when expanded to minus the scroll range when collapsed, so y
                // runs from 0 to 255. For example, a range of 400 at Y -200 gives y 127 (127.5
                // truncated) and an alpha of 128/255, about 0.5, for each header view.
                int y = (int) (((appBarLayout.getY() / appBarLayout.getTotalScrollRange()) * 255) * -1);
                settingsImageBtn.setAlpha((float) (255 - y) / 255);
                userImageView.setAlpha((float) (255 - y) / 255);
                userNameTextView.setAlpha((float) (255 - y) / 255);
                phoneTextView.setAlpha((float) (255 - y) / 255);
                middleSectionLayout.setAlpha((float) (255 - y) / 255);
            }
        });
        mRootView.setOnTouchListener(new HideKeyboardOnTouch(getActivity()));
        totalPointsBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and are ignored.
        switch (v.getId()){
            case R.id.settings_image_btn:
                openSettingsActivity();
                break;
            case R.id.btn_total_points:
                getRewards();
                break;
        }
    }

    private void openSettingsActivity() {
        Intent settingsIntent=new Intent(getActivity(), SettingsActivity.class);
        startActivity(settingsIntent);
    }

    private void increaseSettingsBtnHitArea() {
        final View parent =  (View) settingsImageBtn.getParent();
        // Posting defers the work until after layout, when getHitRect returns the button's real
        // bounds instead of an empty rectangle.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                settingsImageBtn.getHitRect(rect);
                // The values are raw pixels, not dp, so a 48 by 48 pixel button gets a 248 by 248
                // touch area whatever the screen density.
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, settingsImageBtn));
            }
        });
        final View parent2 =  (View) totalPointsBtn.getParent();
        // Queued on the first parent's message queue, but the delegate is installed on the points
        // button's own parent.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                totalPointsBtn.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent2.setTouchDelegate(new TouchDelegate(rect, totalPointsBtn));
            }
        });
    }

    private void setProfileData(){
        userNameTextView.setText(SessionManager.getInstance().getUsername());
        phoneTextView.setText(SessionManager.getInstance().getPhoneNumber());
        totalOrdersTextView.setText(Util.formatLongNumbers(SessionManager.getInstance().getTotalOrders()));
        totalPointsTextView.setText(Util.formatLongNumbers(SessionManager.getInstance().getTotalPoints()));
        // A zero balance disables the points button, so no rewards request can be sent; any other
        // total, including a negative one, enables it.
        if(SessionManager.getInstance().getTotalPoints()==0){
            totalPointsBtn.setEnabled(false);
        }else{
            totalPointsBtn.setEnabled(true);
        }
    }

    public void setProfilePicture(){
        // Crops the session's user image to a circle and shows the placeholder drawable until it
        // loads.
        Glide.with(getContext()).load(SessionManager.getInstance().getUserImage()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.img_placeholder_user)).into(userImageView);
    }

    private void getRewards() {
        if(Util.isNetworkAvailable(mContext)){
            // The loading dialog opens before the request, and both rewards callbacks close it.
            loadingDialog.show();
            profileView.getRewards();
        }else{
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(mContext.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onGetUserProfileSuccess() {
        setProfileData();
    }

    @Override
    public void onGetUserProfileFailure(String message, int code) {
        // Code 401 clears the session and starts the login screen; any other code shows the server
        // message.
        if(code==401){
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        }else{
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onGetRewardsSuccess(ArrayList<Reward> rewardsList) {
        loadingDialog.dismiss();
        Intent pointsIntent=new Intent(getActivity(), PointsActivity.class);
        // The list travels as a Serializable extra, so Reward objects must be serializable for the
        // intent to be delivered.
        pointsIntent.putExtra("rewards",rewardsList);
        startActivity(pointsIntent);
    }

    @Override
    public void onGetRewardsFailure(String message, int code) {
        // Dismissed before branching, so the spinner closes whatever the failure code is.
        loadingDialog.dismiss();
        if(code==401){
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        }else{
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        Intent intent=new Intent(getActivity(),LoginActivity.class);
        // Started without flags, so the screens under it stay on the back stack.
        startActivity(intent);
    }
}
