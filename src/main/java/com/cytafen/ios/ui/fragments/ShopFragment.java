/*
 * Shows the shop screen: a collapsing header with the user's points and avatar, a category tab
 * strip over a view pager, and a panel for connection errors. On view creation it binds the views,
 * asks ShopView for categories while a shimmer placeholder shows, and on the success callback
 * builds one CategoryFragment per category, wires them into the pager and tabs, and loads products
 * for the restored tab or the first one. Selecting a later tab loads that tab's products only
 * while its fragment still has firstCall set, and try-again reloads the current tab. The header
 * can swap between the default banner and a donation banner with fades, and the header buttons
 * open search, notifications, support, settings or a web page. mContext, homeActivity and
 * shopView.uiActive follow attach and detach, so code that runs after detach falls back to another
 * context.
 */
package com.cytafen.ios.ui.fragments;

import agency.tango.android.avatarview.IImageLoader;
import agency.tango.android.avatarview.views.AvatarView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.CustomRtlViewPager;
import com.cytafen.ios.componets.CustomTypefaceSpan;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.core.presenters.ShopPresenter;
import com.cytafen.ios.core.views.ShopView;
import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Category;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.SearchActivity;
import com.cytafen.ios.ui.activities.SettingsActivity;
import com.cytafen.ios.ui.activities.SupportActivity;
import com.cytafen.ios.ui.adapters.CartPagerAdapter;
import com.cytafen.ios.utils.Util;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives category results from ShopView through ShopPresenter, error-dialog closes through
 * ErrorDialogInterface, per-category creation notices through CategoryInterface, and donate
 * presses from the detail sheet through BaheyaDetailInterface.
 */
public class ShopFragment extends SuperFragment implements  View.OnClickListener, ShopPresenter,
        ErrorDialog.ErrorDialogInterface, CategoryFragment.CategoryInterface, MersalDetailFragment.BaheyaDetailInterface {

    /**
     * Result code from the search screen that makes HomeActivity switch to its cart tab.
     */
    public static final int PRODUCT_ADDED_MANUALLY_RESULT = 445;
    /**
     * Request code used to start SearchActivity; onActivityResult ignores results that carry any
     * other request code.
     */
    private static final int REFRESH_CODE_REQUEST = 7764;
    /**
     * Result code from the search screen that makes the notification badge visible again.
     */
    private static final int REFRESH_CODE_RESULT = 7763;

    // region Variables & Constants
    private CustomRtlViewPager pager;
    private CartPagerAdapter pagerAdapter;
    private SmartTabLayout tabs;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private ImageButton searchBtn;
    private ImageButton notificationBtn;
    private ImageButton supportBtn;
    private ImageButton notLoggedInBtn;

    private AvatarView userImageView;
    private ImageView notLoggedInImage;
    private TextView pointsTextView;
    private TextView headerTextView;
    private LinearLayout pointsLayout;
    private ErrorDialog errorDialog;
    private Button tryAgainBtn;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private ArrayList<CategoryFragment> fragmentArrayList;
    private ShimmerFrameLayout categoryShimmer;
    /**
     * Index of the selected pager page; saved as "current_tab" and used by try-again to pick the
     * fragment to reload.
     */
    private int pagerPosition;
    /**
     * Performs the category request and reports back through the ShopPresenter callbacks; it is
     * created in bindViews, so it is null until the first onCreateView.
     */
    private ShopView shopView;
    /**
     * Stays null until a non-empty category list arrives; try-again uses that null to choose
     * between refetching categories and reloading products.
     */
    private ArrayList<Category> categories;
    public LoadingDialog loadingDialog;
    private ConstraintLayout connectionErrorLayout;
    private Context mContext;
    private HomeActivity homeActivity;
    /**
     * Tab index restored from saved state; null means the first load targets tab 0.
     */
    private Integer savedPosition = null;
    private View mRootView;
    private Button donateOnlineButton;
    private Button viewMoreButton;
    private ImageView baheyaBanner;
    private ImageView bannerImage;
    private TextView stayHomeTextView;
    private LinearLayout originalLinearLayout;
    private ConstraintLayout baheyaConstraintLayout;
    /**
     * Holds the app bar background; the cast in bindViews requires that background to be a
     * TransitionDrawable, or it throws ClassCastException.
     */
    private TransitionDrawable transitionDrawable;
    private TransitionDrawable coordinatorDrawable;
    private IImageLoader imageLoader;
    private Handler animateHandler = new Handler();
    /**
     * Length in milliseconds of both the view fades and the background cross-fades.
     */
    int duration = 3000;
    private Transition transition;
    /**
     * False means the default header is up and the next animateHeader call brings in the donation
     * header; each call flips it.
     */
    private boolean show = false; // lets say we have two views to show/hide. One is show, one is hide

    public FrameLayout notificationBadge;
    public FrameLayout notificationLayout;
    public FrameLayout supportBadge;
    public FrameLayout supportLayout;
    private Handler handler;
    /**
     * Set to true in bindViews; onPageSelected loads a tab lazily only while it is true.
     */
    private boolean firstOpen;
    private Runnable runnable;
    private MersalDetailFragment baheyaDetailFragment;

    // endregion

    // region Life cycle

    @Override
    public void onAttach(Context context) {
        // On the first attach shopView does not exist yet, so only a later re-attach turns its UI
        // callbacks back on.
        super.onAttach(context);
        this.mContext = context;
        if (shopView != null) {
            shopView.uiActive = true;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the context makes getFragmentContext fall back to the activity or the
        // application context.
        this.mContext = null;
        if (shopView != null) {
            shopView.uiActive = false;
        }
        // Drops anything still queued on animateHandler so nothing runs against a detached
        // fragment.
        animateHandler.removeCallbacks(runnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shop, container, false);

        // Reads the tab index written by onSaveInstanceState; onGetCategoriesSuccess applies it
        // once the pages exist.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt("current_tab");
        }

        // Assumes the host is always HomeActivity; any other host throws ClassCastException here.
        homeActivity = (HomeActivity) getActivity();
        // bindViews has to run first, because the calls after it use the bound views and the
        // shopView it creates.
        bindViews(mRootView);
        getCategories();
        setListeners();
        setMeasurements();
        setProfilePicture();
        return mRootView;
    }

    // endregion

    // region Private functions

    private void setProfilePicture() {
        // A null user is treated as logged out.
        User user = SessionManager.getInstance().getUserGson();
        if (user != null) {
            pointsTextView.setText(Util.formatLongNumbers(user.totalPoints));
            pointsLayout.setVisibility(View.VISIBLE);
            userImageView.setVisibility(View.VISIBLE);
            notLoggedInImage.setVisibility(View.GONE);
            // Loads the avatar circle-cropped and shows a placeholder until it arrives.
            Glide.with(getFragmentContext()).load(SessionManager.getInstance().getUserImage())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.placeholderOf(R.drawable.img_placeholder_user))
                    .into(userImageView);
        } else {
            // INVISIBLE keeps the points area's space in the layout, while the avatar is GONE.
            pointsLayout.setVisibility(View.INVISIBLE);
            notLoggedInImage.setVisibility(View.VISIBLE);
            userImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the first non-null of the attached context, the cached activity, a fresh
     * getActivity() result, and finally the application context, so callers get a context even
     * after detach.
     */
    private Context getFragmentContext() {
         if(mContext != null) {
             return mContext;
         } else if(homeActivity != null) {
             return homeActivity;
         } else  {
             homeActivity = (HomeActivity) getActivity();
             if(homeActivity != null) {
                 return homeActivity;
             } else {
                 return App.getInstance().getApplicationContext();
             }
         }
    }

    /**
     * Runs on every view creation, so it resets fragmentArrayList and firstOpen and builds a new
     * ShopView, pager adapter, dialogs, fade transition and detail sheet.
     */
    private void bindViews(View view) {
        firstOpen = true;
        fragmentArrayList = new ArrayList<>();
        shopView = new ShopView(getFragmentContext(), this);
        notLoggedInImage = view.findViewById(R.id.not_logged_in_image);
        headerTextView = view.findViewById(R.id.tv_header);
        bannerImage = view.findViewById(R.id.banner_image);
        stayHomeTextView = view.findViewById(R.id.stay_home_tv);
        userImageView = view.findViewById(R.id.img_user_profile);
        pointsTextView = view.findViewById(R.id.points_tv);
        pointsLayout = view.findViewById(R.id.points_layout);
        notLoggedInImage = view.findViewById(R.id.not_logged_in_image);
        setHeaderText(headerTextView);

        pager = view.findViewById(R.id.pager);
        pager.setPagingEnabled(true);
        // Uses the child fragment manager so the category pages are nested fragments of this one.
        pagerAdapter = new CartPagerAdapter(getChildFragmentManager(), getFragmentContext());

        tabs = view.findViewById(R.id.tabs);
        appBarLayout = view.findViewById(R.id.appBar);
        collapsingToolbarLayout = view.findViewById(R.id.toolbar);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        searchBtn = view.findViewById(R.id.search_btn);
        notificationBtn = view.findViewById(R.id.notification_btn);
        supportBtn = view.findViewById(R.id.support_btn);

        loadingDialog = new LoadingDialog(getFragmentContext(), R.style.LoadingDialog);

        connectionErrorLayout = view.findViewById(R.id.layout_connection_error);
        tryAgainBtn = view.findViewById(R.id.btn_try_again);
        errorDialog = new ErrorDialog(getFragmentContext(), R.style.ErrorDialog, this);

        categoryShimmer = view.findViewById(R.id.category_shimmer);
        categoryShimmer.setShimmer(buildShimmer());

        originalLinearLayout = view.findViewById(R.id.ll_original);

        animateHandler = new Handler();
        baheyaBanner = view.findViewById(R.id.baheya_image);

        // Fade over the banner, the default header block and the donation banner; animateHeader
        // reuses it and adds the donation layout as a target.
        transition = new Fade();
        transition.setDuration(duration);
        transition.addTarget(R.id.banner_image);
        transition.addTarget(R.id.ll_original);
        transition.addTarget(R.id.baheya_image);
        // Both backgrounds are cached so animateHeader can reset and reverse their cross-fades.
        transitionDrawable = (TransitionDrawable) appBarLayout.getBackground();
        coordinatorDrawable = (TransitionDrawable) coordinatorLayout.getBackground();
        baheyaConstraintLayout = view.findViewById(R.id.ll_baheya);

        // Created once per view and reused by showBaheyaDetailFragment.
        baheyaDetailFragment = new MersalDetailFragment(this);
        donateOnlineButton = view.findViewById(R.id.btn_donate);
        viewMoreButton = view.findViewById(R.id.btn_view_more);
        notLoggedInImage = view.findViewById(R.id.not_logged_in_image);

        notificationBadge = view.findViewById(R.id.notification_badge);
        notificationLayout = view.findViewById(R.id.notification_layout);
        supportBadge = view.findViewById(R.id.support_badge);
        supportLayout = view.findViewById(R.id.support_layout);
    }

    /**
     * Builds the alpha shimmer settings, reverses the sweep for the Arabic locale, then copies
     * them into a colour shimmer and overrides its base colour.
     */
    private Shimmer buildShimmer() {
        Shimmer.AlphaHighlightBuilder alphaHighlight = new Shimmer.AlphaHighlightBuilder();
        alphaHighlight.setAutoStart(true)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setShape(Shimmer.Shape.LINEAR)
                .setBaseAlpha(0.8f)
                .setHighlightAlpha(1.0f);

        String locale = Util.getLocale(getFragmentContext());
        if (locale.equals("ar")) {
            alphaHighlight.setDirection(Shimmer.Direction.RIGHT_TO_LEFT);
        }

        Shimmer.ColorHighlightBuilder colorShimmerBuilder = new Shimmer.ColorHighlightBuilder();
        colorShimmerBuilder.copyFrom(alphaHighlight.build());
        colorShimmerBuilder.setBaseColor(Color.parseColor("#80b8b8b8"));

        return colorShimmerBuilder.build();
    }

    private void getCategories() {
        // When offline it only shows the error panel and sends no request; the try-again button
        // calls this method again.
        if (Util.isNetworkAvailable(getFragmentContext())){
            connectionErrorLayout.setVisibility(View.GONE);
            displayCategoryShimmer();
            shopView.getCategories();
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void displayCategoryShimmer() {
        categoryShimmer.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.GONE);
    }

    /**
     * Puts the tab strip back in place of its placeholder.
     */
    private void hideCategoryShimmer() {
        categoryShimmer.setVisibility(View.GONE);
        tabs.setVisibility(View.VISIBLE);
    }

    /**
     * Appends to fragmentArrayList without clearing it and returns that same list; each fragment
     * gets its category and callback before the adapter receives it.
     */
    private ArrayList<CategoryFragment> setFragmentList(ArrayList<Category> categories) {
        for (int i = 0; i < categories.size(); i++) {
            CategoryFragment categoryFragment = new CategoryFragment();
            categoryFragment.categoryInterface = this;
            categoryFragment.category = categories.get(i);
            fragmentArrayList.add(categoryFragment);
        }
        return fragmentArrayList;
    }

    private void setListeners() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // getY runs from 0 when expanded to -totalScrollRange when collapsed, so alp runs
                // from 255 down to 0. With a range of 400 and y = -100: (-100/400)*255*-1 = 63.75,
                // cast to 63, so alp is 192 and the alpha is about 0.75.
                final int alp = 255 - (int) ((appBarLayout.getY() / appBarLayout.getTotalScrollRange()) * 255 * -1);
                headerTextView.setAlpha(alp / 255f);
                stayHomeTextView.setAlpha(alp / 255f);
                bannerImage.setAlpha(alp / 255f);
                baheyaConstraintLayout.setAlpha(alp / 255f);
                baheyaBanner.setAlpha(alp / 255f);
            }
        });

        searchBtn.setOnClickListener(this);
        notificationBtn.setOnClickListener(this);
        tryAgainBtn.setOnClickListener(this);
        notLoggedInImage.setOnClickListener(this);
        supportBtn.setOnClickListener(this);

        // Casts the context to HomeActivity, which holds only while the attached context is that
        // activity.
        mRootView.setOnTouchListener(new HideKeyboardOnTouch((HomeActivity) getFragmentContext()));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is loaded by onGetCategoriesSuccess, so this only lazily loads later
                // pages, and only those whose fragment still has firstCall set. When offline it
                // shows the error panel instead.
                pagerPosition = position;
                if (position != 0) {
                    if (firstOpen) {
                        if (Util.isNetworkAvailable(getFragmentContext())) {
                            // getChildFragmentManager throws IllegalStateException when the
                            // fragment is not attached, so the lookup is skipped in that case.
                            if (!isAdded()) {
                                return;
                            }
                            CategoryFragment categoryFragment =
                                    (CategoryFragment) getActualFragmentsList().get(position);
                            if (categoryFragment.firstCall) {
                                connectionErrorLayout.setVisibility(View.GONE);
                                categoryFragment.displayShimmer();
                                categoryFragment.getProducts(true);
                            }
                        } else {
                            connectionErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        donateOnlineButton.setOnClickListener(this);
        viewMoreButton.setOnClickListener(this);
        notLoggedInImage.setOnClickListener(this);
        userImageView.setOnClickListener(this);

        // Enlarges the avatar's touch area beyond its drawn size.
        Util.increaseButtonHitArea(userImageView);
    }

    private void setMeasurements() {
        // Pads the app bar by the status bar height so the header content starts below the status
        // bar.
        int statusBarHeight = Util.getStatusBarHeight(getFragmentContext());
        AppBarLayout appBarLayout = ((AppBarLayout) mRootView.findViewById(R.id.appBar));
        appBarLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Joins the two strings with a space, applies the bold font to the first string, and starts
     * the plain font at the separating space. With "Find" (length 4), bold covers 0 to 4 and plain
     * starts at 4.
     */
    public void setHeaderText(TextView headerTextView) {
        String find = getFragmentContext().getResources().getString(R.string.find);
        String yourProductNow = getFragmentContext().getResources().getString(R.string.your_product_now);
        Spannable spannable = new SpannableString(find + " " + yourProductNow);
        Typeface fontBlack = Typeface.createFromAsset(getFragmentContext().getAssets(), "fonts/TheSansArabic-Bold.otf");
        Typeface fontLight = Typeface.createFromAsset(getFragmentContext().getAssets(), "fonts/TheSansArabic-Plain.otf");

        spannable.setSpan(new CustomTypefaceSpan("sans-serif", fontBlack), 0, find.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", fontLight), find.length(),
                find.length() + yourProductNow.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        headerTextView.setText(spannable);
    }

    // endregion

    // region Public functions

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                openSearchActivity();
                break;

            case R.id.notification_btn:
                openNotificationsActivity();
                // Hides the badge once notifications are opened; checkUnseenCount recomputes it on
                // the next resume.
                notificationBadge.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_try_again:
                connectionErrorLayout.setVisibility(View.INVISIBLE);

                // With no categories loaded yet, the whole screen is refetched; otherwise only the
                // current page reloads, indexed straight into fragmentArrayList.
                if (categories == null){
                    getCategories();
                } else {
                    // get current fragment
                    fragmentArrayList.get(pagerPosition).displayShimmer();
                    fragmentArrayList.get(pagerPosition).getProducts(true);

                }
                break;

            case R.id.support_btn:
                FirebaseAnalyticsEvents.instance.handleClickedOnChat();
                openSupportActivity();
                supportBadge.setVisibility(View.INVISIBLE);
                break;

            case R.id.img_user_profile:
                if (getActivity() != null) {
                    // Opens settings only when HomeActivity's isLoggedIn check returns true.
                    if (((HomeActivity) getActivity()).isLoggedIn()) {
                        openSettingsActivity();
                    }
                }
                break;
            case R.id.not_logged_in_image:
                HomeActivity activity = (HomeActivity) getActivity();
                if (activity != null) {
                    activity.isLoggedIn();
                }
                break;
            case R.id.btn_donate:
                donateToBaheya();
                break;
            case R.id.btn_view_more:
                showBaheyaDetailFragment();
                break;
        }
    }

    private void openSettingsActivity() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the search request are handled; resultCode selects between opening the
        // cart tab and showing the badge.
        if (requestCode == REFRESH_CODE_REQUEST) {
            HomeActivity activity = (HomeActivity) getFragmentContext();
            // Added product manually, open the cart tab
            if (resultCode == PRODUCT_ADDED_MANUALLY_RESULT) {
                activity.openCartTab();
            }
            // update notification badge
            if (resultCode == REFRESH_CODE_RESULT) {
                if (activity != null) {
                    notificationBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void openSearchActivity() {
        // Sends the loaded categories, which may still be null, and marks the search as not a
        // manual add; REORDER_TO_FRONT brings an existing search screen forward instead of
        // stacking a new one.
        Intent searchIntent = new Intent(getFragmentContext(), SearchActivity.class);
        searchIntent.putExtra("categories", categories);
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        searchIntent.putExtra("isAddProductManually", false);
        startActivityForResult(searchIntent, REFRESH_CODE_REQUEST);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the selected page so onCreateView can restore it into savedPosition.
        outState.putInt("current_tab", pagerPosition);
        super.onSaveInstanceState(outState);
    }

    // endregion

    // region ShopPresenter Callbacks

    @Override
    public void onGetCategoriesSuccess(ArrayList<Category> categories) {
        // Hides the placeholder after 500 ms whatever the result, including the empty-list case
        // that returns below.
        new Handler().postDelayed(this::hideCategoryShimmer, 500);

        // A null or empty list leaves the pager without pages or an adapter.
        if (categories == null || categories.size() <= 0){
            return;
        }
        this.categories = categories;
        ArrayList<CategoryFragment> fragments = setFragmentList(categories);
        pagerAdapter.addFragmentArrayList(fragments);
        pager.setAdapter(pagerAdapter);
        // A limit above the page count keeps every category page alive, so switching tabs does not
        // recreate pages or drop their loaded products.
        pager.setOffscreenPageLimit(categories.size() + 1);
        tabs.setViewPager(pager);

        // Takes SmartTabLayout's first child as the row of tab views and casts each one to
        // TextView, which requires the tabs to use plain text views.
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int i = 0; i < tabsCount; i++) {
            TextView tabTextView = (TextView) vg.getChildAt(i);
            Typeface font = Typeface.createFromAsset(getFragmentContext().getAssets(),
                    "fonts/TheSansArabic-Plain.otf");

            // Resets the typeface before applying the asset font.
            tabTextView.setTypeface(Typeface.DEFAULT);
            tabTextView.setTypeface(font);

            // Only the first tab gets the shake animation.
            if (i == 0) {
                Animation shake =
                        AnimationUtils.loadAnimation(getFragmentContext(), R.anim.shake);
                tabTextView.startAnimation(shake);
            }
        }

        // Selects the restored page and loads its products, or else loads page 0. The isAdded
        // checks guard getChildFragmentManager as in onPageSelected.
        if (savedPosition != null) {
            pager.setCurrentItem(savedPosition);
            if (!isAdded()) {
                return;
            }
            CategoryFragment categoryFragment =
                    (CategoryFragment) getActualFragmentsList().get(savedPosition);
            categoryFragment.displayShimmer();
            categoryFragment.getProducts(true);
        } else {
            if (!isAdded()) {
                return;
            }
            CategoryFragment categoryFragment =
                    (CategoryFragment) getActualFragmentsList().get(0);
            categoryFragment.displayShimmer();
            categoryFragment.getProducts(true);
        }

    }

    /**
     * In the Arabic locale with two or more child fragments, the first two are moved to the end in
     * swapped order. For [A,B,C,D], two removals at index 0 give [C,D], then B and A are appended,
     * giving [C,D,B,A]. Other locales get the list unchanged.
     */
    private List<Fragment> getActualFragmentsList() {
        List<Fragment> list = getChildFragmentManager().getFragments();

        if (list.size() > 1) {
            String locale = Util.getLocale(getFragmentContext());
            if (locale.equals("ar")) {
                CategoryFragment fragment1 = (CategoryFragment) list.get(0);
                CategoryFragment fragment2 = (CategoryFragment) list.get(1);

                list.remove(0);
                list.remove(0);

                list.add(fragment2);
                list.add(fragment1);
            }
        }

        return list;
    }

    @Override
    public void onGetCategoriesFailure(String message, int errorCode) {
        // Shows the dialog, then writes the failure message into its text view.
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    @Override
    public void onCloseErrorDialog() {
        // Called by the dialog's close control.
        errorDialog.dismiss();
    }

    // endregion

    // region Category Interface Callbacks

    @Override
    public void onFragmentCreated(Category category, boolean isFragmentIsNull) {
        // Only the first category matters here; when its fragment reports isFragmentIsNull, the
        // flag on fragmentArrayList[0] is cleared. Requires categories to be loaded, or get(0)
        // fails.
        if (category.equals(categories.get(0))) {
            if (isFragmentIsNull) {
                CategoryFragment categoryFragment = fragmentArrayList.get(0);
                categoryFragment.isFragmentIsNull = false;
            }
        }
    }

    // endregion

    // region Interface communication

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, since the unseen count can change while another
        // screen is open.
        checkUnseenCount();
    }

    private void checkUnseenCount() {
        User user = SessionManager.getInstance().getUserGson();
        if (user != null) {
            // The notification button shows only for a logged-in user; the badge shows only for a
            // positive unseen count.
            notificationLayout.setVisibility(View.VISIBLE);
            if (user.unseenNotificationsCount > 0) {
                notificationBadge.setVisibility(View.VISIBLE);
            } else {
                notificationBadge.setVisibility(View.INVISIBLE);
            }

        } else {
            notificationLayout.setVisibility(View.GONE);
        }
    }

    public void animateHeader() {
        // Resets both background cross-fades to their start before reversing them, then starts a
        // delayed fade on the collapsing toolbar. The visibility changes after
        // beginDelayedTransition are the ones it animates, so that call must come first. With show
        // false, the default block and banner turn invisible, the donation layout and banner turn
        // visible, and show becomes true.
        transitionDrawable.resetTransition();
        coordinatorDrawable.resetTransition();
        transition.setDuration(duration);
        transition.addTarget(R.id.banner_image);
        transition.addTarget(R.id.ll_original);
        transition.addTarget(R.id.baheya_image);
        transition.addTarget(R.id.ll_baheya);
        transitionDrawable = (TransitionDrawable) appBarLayout.getBackground();
        coordinatorDrawable = (TransitionDrawable) coordinatorLayout.getBackground();
        TransitionManager.beginDelayedTransition(collapsingToolbarLayout, transition);
        if (show) {
            transitionDrawable.reverseTransition(duration);
            coordinatorDrawable.reverseTransition(duration);
        } else {
            transitionDrawable.reverseTransition(duration);
            coordinatorDrawable.reverseTransition(duration);
        }

        originalLinearLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        baheyaConstraintLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        bannerImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        baheyaBanner.setVisibility(show ? View.INVISIBLE : View.VISIBLE);

        show = !show;
    }

    // endregion

    // region MersalDetailFragment Callbacks

    @Override
    public void onDonatePressed() {
        // The detail sheet's donate button takes the same logged-in path as the header button.
        donateToBaheya();
    }

    // endregion

    // region Navigation

    private void showBaheyaDetailFragment() {
        // Skips showing the sheet when it is already added, so a double tap cannot show it twice.
        if (!baheyaDetailFragment.isAdded()) {
            baheyaDetailFragment.show(getChildFragmentManager(), "");
        }
    }

    private void openNotificationsActivity() {
        // Leaves opening notifications to HomeActivity and does nothing when the fragment is
        // detached.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.openNotificationsActivity();
        }
    }

    private void donateToBaheya() {
        if (getActivity() != null) {
            // Opens the donation web page through ACTION_VIEW, only for a logged-in user.
            if (((HomeActivity) getActivity()).isLoggedIn()) {
                Intent openUrl = new Intent(Intent.ACTION_VIEW);
                openUrl.setData(Uri.parse("https://mersal-ngo.org/"));
                startActivity(openUrl);
            }
        }
    }

    private void openSupportActivity() {
        // Opens the support chat screen; the analytics event is logged before this call in
        // onClick.
        Intent intent = new Intent(getFragmentContext(), SupportActivity.class);
        startActivity(intent);
    }

    // endregion
}
