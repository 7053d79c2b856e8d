/*
 * Shows a picked image full-screen with gesture zoom and sends it on in one of three modes read
 * from the intent: a prescription cart item with an optional note, a donation, or a membership ID.
 * The image arrives either as a file path under "Image" or as a content URI under "Image-Uri". A
 * URI is decoded and saved again as a JPEG in app storage, so both paths end with a file path in
 * prescriptionImage. Tapping the image toggles the visible controls, and back first restores them
 * if they are hidden. Donation and membership modes convert the file to Base64 through
 * ImagePreviewView, whose callbacks drive the loading dialog, the errors and finishing.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.core.presenters.ImagePreviewPresenter;
import com.cytafen.ios.core.views.ImagePreviewView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Membership;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends SuperActivity implements View.OnClickListener, ImagePreviewPresenter,
        NotificationBannerDialog.NotificationBannerDialogInterface, ErrorDialog.ErrorDialogInterface {

    /**
     * Latest cart contents from onDataBaseChanged, passed back into insert when the image is
     * added; it stays null until that callback fires.
     */
    private List<Cart> cartList;
    private static final int IMAGE_SCALE_SIZE = 600;
    private GestureImageView imageView;
    private Button skipToCart;
    private EditText addNote;
    private ImageButton cancelBtn;
    private String prescriptionImage;
    private ImagePreviewView imagePreviewView;
    private LinearLayout noteLayout;
    private boolean isDonation;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    /**
     * Read from the memberships extra and reset to false in onImageConverted once the membership
     * request is made.
     */
    private boolean isMembershipsID = false;
    private NotificationBannerDialog notificationBannerDialog;

    /**
     * Reads the extras straight from the broadcast intent. It is active only between onStart and
     * onStop, while the banner can be seen.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                if (intent.getExtras().getBoolean("new_notification")) {
                    notificationBannerDialog.show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // checkIntent must run before bindViews, because bindViews reads isDonation and
        // isMembershipsID to hide the note field and relabel the button.
        checkIntent();
        bindViews();
        addListeners();
        // setImage runs last because it needs the bound views and records which controls are
        // visible for the tap toggle.
        setImage();

    }

    private void bindViews() {
        imageView = (GestureImageView) findViewById(R.id.image_view);
        addNote = (EditText) findViewById(R.id.add_note_et);
        skipToCart = (Button) findViewById(R.id.skip_to_cart_btn);
        skipToCart.setText(getResources().getString(R.string.add_to_cart));
        cancelBtn = (ImageButton) findViewById(R.id.cancel_btn);
        noteLayout = (LinearLayout) findViewById(R.id.ll_note);
        imagePreviewView = new ImagePreviewView(this, this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        addNote.setHint(getResources().getString(R.string.add_note));
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
        // Donation wins if both flags are set. Either mode hides the note, so the note text is
        // only used in cart mode.
        if (isDonation) {
            noteLayout.setVisibility(View.GONE);
            skipToCart.setText(getResources().getString(R.string.send));
        } else if (isMembershipsID) {
            noteLayout.setVisibility(View.GONE);
            skipToCart.setText(getResources().getString(R.string.send_membership_id));
        }

    }

    private void addListeners() {
        skipToCart.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Controls that the image tap toggles. showHideButtonOnScreenTap fills the list with only the
     * controls visible at that moment.
     */
    List<View> viewsToShowAndHide;

    @Override
    public void onBackPressed() {
        // If the first recorded control is hidden, back restores all of them instead of leaving,
        // and a second back then leaves. Checking only the first control works because the tap
        // toggle flips them all together from the same visible start.
        if (viewsToShowAndHide != null && viewsToShowAndHide.get(0).getVisibility() == View.INVISIBLE) {
            for (View view : viewsToShowAndHide) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    private void setImage() {
        // A file-path extra takes priority over a URI extra. An empty path shows a toast and
        // finishes the screen.
        if (getIntent().getStringExtra("Image") != null) {
            if (!getIntent().getStringExtra("Image").isEmpty()) {
                Uri imageUri = Uri.fromFile(new File(getIntent().getStringExtra("Image")));
                RequestOptions requestOptions = new RequestOptions()
                        .transforms(new FitCenter(),
                                new RoundedCorners(Util.dpToPx(4)));
                Glide.with(this)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(imageUri)
                        .into(imageView);
                prescriptionImage = getIntent().getStringExtra("Image");
            } else {
                Toast.makeText(this, "Image corrupted", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (getIntent().getStringExtra("Image-Uri") != null) {
            Uri imageUri = Uri.parse(getIntent().getStringExtra("Image-Uri"));
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new FitCenter(),
                            new RoundedCorners(Util.dpToPx(4)));
            Glide.with(this)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(imageUri)
                    .into(imageView);

            // The URI is also decoded into a full bitmap, because the later steps need a local
            // file: saveImageToDevice writes the bitmap and its path becomes prescriptionImage.
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the decode fails, the IOException is only printed and bitmap stays null, so the
            // screen shows a toast and finishes.
            if (bitmap != null) {
                imageView.setImageURI(imageUri);
                prescriptionImage = saveImageToDevice(bitmap);
            } else {
                Toast.makeText(this, "Image corrupted", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // Runs after the mode-specific visibility set in bindViews, so the toggle list matches
        // what is shown.
        showHideButtonOnScreenTap();
    }

    private void showHideButtonOnScreenTap() {
        viewsToShowAndHide = new ArrayList<>();
        // Each control joins the list only if it is visible now. In donation and membership modes
        // noteLayout is GONE, so it stays out of the list.
        if (cancelBtn.getVisibility() == View.VISIBLE) {
            viewsToShowAndHide.add(cancelBtn);
        }
        if (noteLayout.getVisibility() == View.VISIBLE) {
            viewsToShowAndHide.add(noteLayout);
        }
        if (skipToCart.getVisibility() == View.VISIBLE) {
            viewsToShowAndHide.add(skipToCart);
        }
        imageView.setOnClickListener(view -> {
            for (View item : viewsToShowAndHide) {
                // Each control flips on its own, but because they all start visible they stay in
                // step.
                if (item.getVisibility() == View.VISIBLE) {
                    item.setVisibility(View.INVISIBLE);
                } else {
                    item.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void checkIntent() {
        if (getIntent().getExtras() != null) {
            // Both flags default to false when their extras are absent, and the whole check is
            // skipped when the intent has no extras.
            isDonation = getIntent().getExtras().getBoolean("donation");
            isMembershipsID = getIntent().getBooleanExtra("memberships", false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.skip_to_cart_btn) {
            // Cart mode stores the image path and note locally and closes at once. The other two
            // modes wait for the Base64 conversion and its network callbacks before closing.
            if (!isDonation && !isMembershipsID) {
                addImageToDataBase(prescriptionImage, addNote.getText().toString());
                finish();
            } else {
                loadingDialog.show();
                // The saved file path is turned into a file URI for conversion, and the result
                // arrives in onImageConverted.
                imagePreviewView.convertBitmapToBase64(Uri.fromFile(new File(prescriptionImage)));

            }
        } else if (id == R.id.cancel_btn) {
            finish();
        }
    }


    private void addImageToDataBase(String url, String note) {
        // Every product field is an empty string, 0.0 or false; only the note, the image path and
        // "image" are filled in.
        Cart cart = new Cart("", "", "", "", "", 0.0, "", false, note, url, "image", "");
        imagePreviewView.insert(
                cart, cartList);

        // The add-to-cart event carries the user's name, phone and email only when logged in.
        // Guests send empty strings and "false".
        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logAddedToCartEvent("", "","prescription", "EGP", 0.0, "true", SessionManager.getInstance().getUsername(),
                    SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
        } else {
            EventsLogger.logAddedToCartEvent("", "","prescription", "EGP", 0.0, "false", "", "", "");
        }
    }


    @Override
    public void onDataBaseChanged(List<Cart> mCartDataFromDataBase) {
        cartList = mCartDataFromDataBase;
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> mSearchDataFrmDataBase) {
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 in memory, then writes the bytes to a file in
     * app-private storage named Image-<current millis>.jpg, and returns that file's absolute path.
     */
    private String saveImageToDevice(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        File folder = this.getFilesDir();
        FileOutputStream fo = null;
        String imageFile = "Image-" + System.currentTimeMillis() + ".jpg";
        File f = new File(folder, imageFile);
        try {
            fo = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            fo.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getAbsolutePath();
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Registers the banner receiver for the "MyData" action while the screen is started; onStop
     * unregisters it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    private void openHomeActivity() {
        Intent intent = new Intent(ImagePreviewActivity.this, HomeActivity.class);
        intent.putExtra("notifications", true);
        startActivity(intent);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }

    /**
     * Membership mode sends the raw Base64 together with a Membership built from the
     * membership_object extra, then clears the flag and returns. Otherwise the Base64 gets a PNG
     * data-URI prefix and goes to the donation request.
     */
    @Override
    public void onImageConverted(String base64ImageSource) {
        if (isMembershipsID) {
            loadingDialog.show();
        imagePreviewView.joinMemberShip(base64ImageSource,
                Membership.create(getIntent().getStringExtra("membership_object")));
            isMembershipsID = false;
            return;
        }
        imagePreviewView.sendDonation("data:image/png;base64," + base64ImageSource);
    }

    @Override
    public void onDonationSuccess() {
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onDonationFailure(String responseBody, int code) {
        loadingDialog.dismiss();
        // A 401 clears the session and opens login; any other code shows the response body in the
        // error dialog.
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(responseBody);
        }
    }

    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void onJoinMembershipSuccess() {
        // A non-cancelable dialog confirms the submission, and only its OK button finishes the
        // screen.
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.thank_you))
                .content(getResources().getString(R.string.membership_id_sent))
                .positiveText(getResources().getString(R.string.ok))
                .positiveColor(getResources().getColor(R.color.lipstick_two))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void onJoinMembershipFailure(String responseBody, int code) {
        // Every membership failure, whatever its code or body, shows the same no-longer-exists
        // message and closes the screen.
        Toast.makeText(this, getResources().getString(R.string.this_membership_no_longer_exists), Toast.LENGTH_SHORT).show();
        finish();
    }
}
