/*
 * Shows one accepted order as a single scrolling list and offers ways to reach support. onCreate
 * binds the views and dialogs, then reads the "order" extra and builds a mixed list of section
 * markers, products and values for AcceptedOrderAdapter. While the screen is started, local
 * "MyData" broadcasts can show a notification banner. The adapter's support row opens a chat
 * session seeded with the user and the order. The dialog callbacks route either to the app's home
 * screen or to the chat.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.OrderState;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.adapters.AcceptedOrderAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

/**
 * Acts as the listener for its own dialogs and as the adapter's click callback, so those
 * components call back into the methods below.
 */
public class AcceptedOrderActivity extends SuperActivity implements View.OnClickListener ,
        NotificationBannerDialog.NotificationBannerDialogInterface, ErrorDialog.ErrorDialogInterface, ProceedOrCancelDialog.ProceedOrCancelInterface, AcceptedOrderAdapter.AcceptedOrderItemClickCallBack {

    //View
    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * The dialogs are built once in bindViews and reused by show and dismiss.
     */
    private LoadingDialog loadingDialog;
    private NotificationBannerDialog notificationBannerDialog;
    private ProceedOrCancelDialog proceedOrCancelDialog;
    private ErrorDialog errorDialog;

    //Adapter
    private AcceptedOrderAdapter adapter;

    //Extra
    private OrderState orderState;
    /**
     * Set only from the intent extras. getDateList and openSupportChat dereference it, so both
     * assume the "order" extra was present.
     */
    private Order order;
    /**
     * When true, back navigation opens the home screen instead of leaving this screen.
     */
    private boolean fromOffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindViews must run before checkIntent, because checkIntent writes into the adapter that
        // bindViews creates.
        setContentView(R.layout.activity_accepted_order);
        // The layout is drawn under the status bar, which is why setMeasurements pads the toolbar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //Bind views
        bindViews();

        //Listeners
        setListeners();

        //Order measurements
        setMeasurements();

        //Check for intent data
        checkIntent();

        //Disable floating chat button
        canDisplayFloatingButton = false;

    }

    /**
     * Bind views to vars
     */
    private void bindViews(){
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);

        // The activity is passed twice, once as the context and once as the item click callback.
        adapter = new AcceptedOrderAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        notificationBannerDialog = new NotificationBannerDialog(this,R.style.DialogNotification, this);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog,this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        proceedOrCancelDialog = new ProceedOrCancelDialog(this, R.style.RegistrationDialog, this);

    }

    /**
     * Listeners ::
     * 1) Back Listener
     */
    private void setListeners(){
        // The toolbar arrow goes through onBackPressed, so the fromOffer redirect applies to it as
        // well.
        toolbar.setNavigationOnClickListener( v -> onBackPressed());
    }

    /**
     * Order Measurements :
     * 1) Status Bar Height
     */
    private void setMeasurements(){
        //Status bar height
        int statusBarHeight = Util.getStatusBarHeight(this);
        // For a 24px status bar, this gives the toolbar 24px of top padding, which keeps its
        // content below the bar.
        toolbar.setPadding(0,statusBarHeight,0,0);
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled, and any other view is ignored.
        if (v.getId() == R.id.btn_back)
            onBackPressed();
    }

    private void openSupportChat(){

        // This is null for a guest, and the visitor info below falls back to the name "Guest" with
        // empty email and phone.
        final User user = SessionManager.getInstance().getUserGson();

        StringBuilder stringBuilder = new StringBuilder();
        // Joins the product names with "/". Products A and B give "A/B/", and the trailing slash
        // is then removed to give "A/B". With no products, the builder stays empty and nothing is
        // removed.
        for ( Product product: order.products )
            stringBuilder.append(product.name).append("/");
        if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '/')
            stringBuilder.deleteCharAt(stringBuilder.length()-1);

        // The visitor profile is set before the chat opens, so the chat session carries the user's
        // contact details.
        Chat.INSTANCE.providers().profileProvider().setVisitorInfo(user != null ?
                VisitorInfo.builder().
                        withName(user.username).
                        withEmail(user.email).
                        withPhoneNumber(user.phoneNumber).
                        build() : VisitorInfo.builder().withName("Guest").withEmail("").withPhoneNumber("").build(), null);

        // Gives the support agent the order code and the item list.
        Util.setVisitorNote("Latest Order number is: " +order.orderCode+ "\n" + "Order Items: "+ stringBuilder);

        // Clears notification id 88 before the chat screen is shown, the same step that every chat
        // launch in this class takes first.
        Util.cancelNotification(AcceptedOrderActivity.this, 88);
        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(AcceptedOrderActivity.this, App.chatConfiguration);

    }

    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is absent, and that skips the VIEW
     * intent and shows a toast instead.
     */
    private void openWhatsappChat(){
        String packageName = "com.whatsapp";
        String url = "https://api.whatsapp.com/send?phone=" + "+201000000000";
        try {
            PackageManager pm = this.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer with the number, so the user must still place the call
     * and no call permission is needed.
     */
    private void callSupportIntent(){
        Intent myIntent = new Intent(Intent.ACTION_DIAL);
        myIntent.setData(Uri.parse("tel:+201000000000"));
        startActivity(myIntent);
    }


    @Override
    public void onBackPressed() {
        // Starts the home screen with the "offer" flag set, and does not finish this activity.
        if (fromOffer) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("offer", true);
            startActivity(intent);
        }
        else
            super.onBackPressed();
    }

    /**
     * Function to check intent (Data) that passed to the Activity
     */
    private void checkIntent(){
        // When there are no extras, order stays null and the list stays empty.
        if (getIntent().getExtras() != null){
            // The extra must be a Serializable Order, or the cast throws.
            order = (Order) getIntent().getExtras().get("order");
            String message= getIntent().getExtras().getString("message");

            // Requires order.pharmacy to be non-null.
            orderState = new OrderState(message, order.pharmacy.name, order.status, order.totalPrice);
            fromOffer = getIntent().getExtras().getBoolean("from_offer");

            // The adapter gets the order before its rows arrive, so rows can read it when they
            // bind.
            adapter.order = order;
            adapter.addData(getDateList());
        }
    }

    /**
     * Function to get data and adapt it to be displayed in the adapter
     * @return (ArrayList<Object>) data
     */
    private ArrayList<Object> getDateList(){
        // A pickup order with products p1 and p2 and no notes gives ten entries: "pharmacy", p1,
        // p2, the delivery header, the address, the mobile header, 1, the delivery type header, 2,
        // "support". The adapter tells the row kinds apart by these values.
        ArrayList<Object> data = new ArrayList<>();
        data.add("pharmacy");
        data.addAll(order.products);
        data.add(getResources().getString(R.string.delivery_information));
        data.add(order.address);
        data.add(getResources().getString(R.string.mobile_number));
        data.add(1);
        data.add(getResources().getString(R.string.delivery_type));
        if (order.pickup)
            data.add(2);
        else
            data.add(3);
        // The note rows are added only for a non-empty note, and the adapter also gets the note
        // text.
        if (order.generalNotes != null && !order.generalNotes.isEmpty()) {
            data.add(getResources().getString(R.string.note_to_pharmacy));
            data.add(2);
            adapter.generalNote = order.generalNotes;
        }
        data.add("support");

        // These are set before the list is returned, so they are in place before checkIntent
        // passes the rows to addData.
        adapter.deliveryFees = order.deliveryFee;
        adapter.discount = order.discount;
        adapter.deliveryTime = order.deliveryTime;

        return data;
    }

    /**
     * On start activity
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits the banner to while the screen
        // is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    /**
     * On stop activity
     */
    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Replaces the intent that getIntent returns for the rest of this activity's life with
            // the broadcast intent.
            setIntent(intent);

            if (getIntent().getExtras() != null) {
                // The banner appears only when the broadcast sets "new_notification" to true.
                if (getIntent().getExtras().getBoolean("new_notification"))
                    notificationBannerDialog.show();
            }

        }
    };

    /**
     * Opens the home screen with either the "notifications" flag or the "offer" flag set.
     */
    private void openHomeActivity(boolean openNotification) {

        Intent intent = new Intent(AcceptedOrderActivity.this, HomeActivity.class);
        if (openNotification)
            intent.putExtra("notifications", true);
        else
            intent.putExtra("offer", true);

        startActivity(intent);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity(true);
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void onProceedClicked(Offer offer) {
        // On Android M and above, opens the overlay permission settings under request code 999.
        // Below M, the dialog is only dismissed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent, 999);
        }

        proceedOrCancelDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chat opens only if the overlay permission was granted, and that also clears
        // userDeniedFloating. If it was refused, nothing happens.
        if (requestCode == 999) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (android.provider.Settings.canDrawOverlays(this)) {
                    App.getInstance().userDeniedFloating = false;
                    Util.cancelNotification(AcceptedOrderActivity.this, 88);
                    MessagingActivity.builder()
                            .withEngines(ChatEngine.engine())
                            .show(AcceptedOrderActivity.this, App.chatConfiguration);
                }
            }
        }
    }

    @Override
    public void onCancelClicked() {
        // Cancelling still opens the chat, just without asking for the overlay permission.
        Util.cancelNotification(AcceptedOrderActivity.this, 88);
        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(AcceptedOrderActivity.this, App.chatConfiguration);

        proceedOrCancelDialog.dismiss();
    }

    @Override
    public void onContactSupportClicked() {
        // Called from the adapter's support row.
        openSupportChat();
    }

}
