/*
 * Stateless static helpers shared by the screens. They cover connectivity and location checks, dp
 * conversion, rounded backgrounds, and price, number and date formatting. They also hide the
 * keyboard, cancel notifications, run view animations, extract YouTube ids, share product links
 * through Firebase Dynamic Links and set the support chat note. Dates are parsed with Joda-Time.
 * Dp conversions fall back to the system display metrics when no context is at hand.
 */
package com.cytafen.ios.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.LocaleHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zendesk.chat.Chat;

/**
 * Static helpers shared by the screens. Server dates are ISO-8601 strings (UTC).
 */
public class Util {

    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([\\w-]{11})");

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the result is null, which is read as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isGPSEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so network-based location being on still returns false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Whether the map can be shown: asked of the maps API, which here is served without Play services. */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        return MapsInitializer.initialize(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * The app language ("en" or "ar"), also sent to the server as the locale.
     */
    public static String getLocale(Context context) {
        return LocaleHelper.getLanguage(context);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // PSPSearchActivity passes a null context; the screen's metrics are then the system ones.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // Scales by densityDpi over the 160 dpi baseline. On a 480 dpi screen, 10dp gives 10 * 3 =
        // 30px, and the result stays a float.
        return dp * ((float) resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int dpToPx(int dp) {
        // Always uses the system metrics and rounds the result. For example, 20dp at density 2.75
        // gives 55px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the resource is missing its id is 0, and the height is reported as 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static Drawable getCurvedBackgroundColor(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static String addCurrencyToPrice(Context context, String price) {
        // The price string is used as given. For example, "25" becomes "25 " followed by the
        // R.string.egp text in the current language.
        return price + " " + context.getString(R.string.egp);
    }

    /**
     * Writes the number with Arabic-Indic digits.
     */
    public static String convertToArabic(int number) {
        char[] chars = String.valueOf(number).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                // Each ASCII digit is shifted by its offset into U+0660..U+0669, so 305 becomes
                // U+0663 U+0660 U+0665. The minus sign of a negative number is kept as is.
                chars[i] = (char) ('\u0660' + (chars[i] - '0'));
            }
        }
        return new String(chars);
    }

    /**
     * Shortens large counts: 950 stays "950", 1500 becomes "1.5K", 2000000 becomes "2M".
     */
    public static String formatLongNumbers(long number) {
        long abs = Math.abs(number);
        // Below 1000 in size the number is printed unchanged, sign included.
        if (abs < 1000) {
            return String.valueOf(number);
        }
        String[] suffixes = {"K", "M", "B"};
        double value = number;
        int index = -1;
        // Trace for 999950: one division gives 999.95, which still meets the bound, so a second
        // division gives 0.99995 with index 1. That formats as "1.0", which is cut to "1M" instead
        // of "1000K".
        while (Math.abs(value) >= 999.95 && index < suffixes.length - 1) { // 999.95 would print as "1000.0"
            value /= 1000;
            index++;
        }
        // Locale.ENGLISH keeps a dot as the decimal point and Western digits in every app
        // language.
        String text = String.format(Locale.ENGLISH, "%.1f", value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        // index stops at 2, so values past billions stay in B: 5000000000000 gives "5000B".
        // Negatives keep their sign, so -1500 gives "-1.5K".
        return text + suffixes[index];
    }

    public static Date formattedStringToDateInLocalZone(String date) {
        // An offset in the string fixes the instant, and a string without one is read as
        // device-local time. The returned Date holds only the instant.
        return new DateTime(date, DateTimeZone.getDefault()).toDate();
    }

    public static Date getCreatedAtTime(String createdAt) {
        return new DateTime(createdAt).toDate();
    }

    /**
     * The day of a server date in the device zone, e.g. "05 Mar 2020", with month names in the app
     * language.
     */
    public static String formatDate(Context context, String createdAt) {
        // The instant is shown in the device zone, so "2020-03-05T23:30:00Z" on a UTC+2 device
        // prints "06 Mar 2020". A language of "ar" gives Arabic month names.
        return DateTimeFormat.forPattern("dd MMM yyyy").withLocale(new Locale(getLocale(context)))
                .print(new DateTime(createdAt, DateTimeZone.getDefault()));
    }

    /**
     * Relative time such as "5 minutes ago", in the current language.
     */
    public static String getTimeAgo(long time, Context context) {
        // time is in epoch milliseconds. Using MINUTE_IN_MILLIS as the minimum resolution keeps
        // seconds out of the text.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh View stands in so the call still has a view to take a
        // window token from rather than failing on null.
        if (view == null) {
            view = new View(activity);
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    public static void fadeInItem(View view) {
        // Fades from transparent to opaque over 500 ms. The animation changes only drawing and
        // sets no alpha property on the view.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public static void setProgressAnimate(ProgressBar progressBar, int from, int to, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", from, to);
        animator.setDuration(duration);
        // The linear interpolator moves the progress at a constant speed from "from" to "to" over
        // duration milliseconds.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Shrinks the view's height to nothing, then hides it.
     */
    public static void collapse(final View view, int duration) {
        // The measured height is read once, so the view must already have been laid out. Each
        // frame sets the height from it: at interpolatedTime 0.25, a 200px view becomes 150px.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view instead of setting its height to 0. GONE also
                // takes the view out of the parent's layout.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that the view's bounds change each frame, so the parent is
                // laid out again.
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Shows the view and grows it from nothing to heightDp.
     */
    public static void expandError(final View view, int duration, int heightDp, Context context) {
        final int targetHeight = (int) convertDpToPixel(heightDp, context);
        // The height is set to 0 before the view is made visible, so it never flashes at full size
        // for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Ends at the fixed pixel height: 40dp on a 160 dpi screen gives 40px. The height
                // stays fixed after the animation.
                view.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Lets touches up to 20dp around a small view reach it, through a TouchDelegate on its parent.
     */
    public static void increaseButtonHitArea(final View view) {
        final View parent = (View) view.getParent();
        // Posted so the hit rect is read after the parent has laid the view out. Before layout the
        // rect would be empty.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                int extra = dpToPx(20);
                rect.top -= extra;
                rect.bottom += extra;
                rect.left -= extra;
                rect.right += extra;
                // A parent holds a single TouchDelegate, so calling this for two children of one
                // parent keeps only the last one.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * The 11-character video id of a YouTube link, or "error" when none can be found.
     */
    public static String getYtVideoID(String url) {
        if (url != null) {
            Matcher matcher = YOUTUBE_ID.matcher(url);
            // Uses find() rather than matches(), so query parameters or text around the link are
            // allowed.
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        // Callers must compare the result with "error". Both null and non-YouTube links end here.
        return "error";
    }

    /**
     * Shares a link to the product; HomeActivity opens it from the link's last path segment.
     */
    public static void shareProductDetails(Context context, String productId, String imageUrl) {
        DynamicLink.SocialMetaTagParameters.Builder metaTags = new DynamicLink.SocialMetaTagParameters.Builder();
        if (imageUrl != null) {
            // The preview image is optional. Without a URL, the shared link has no image tag.
            metaTags.setImageUrl(Uri.parse(imageUrl));
        }
        // buildDynamicLink assembles the long link locally. The product id is the last path
        // segment, after /product/.
        DynamicLink link = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(Constants.getProductDetailsUrl() + "/product/" + productId))
                .setDomainUriPrefix(Constants.getProductDetailsUrl())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(context.getPackageName()).build())
                .setSocialMetaTagParameters(metaTags.build())
                .buildDynamicLink();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Only the link text is sent. The chooser title comes from R.string.share_via in the
        // current language.
        share.putExtra(Intent.EXTRA_TEXT, link.getUri().toString());
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_via)));
    }

    /**
     * Attaches a note (such as the latest order) to the support chat visitor.
     */
    public static void setVisitorNote(String note) {
        // The null callback means the outcome of setting the note is not observed.
        Chat.INSTANCE.providers().profileProvider().setVisitorNote(note, null);
    }
}
