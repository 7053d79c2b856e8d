/*
 * Turns the checkout choices and cart lines into one JSON request body, sends it with the stored
 * auth token, and routes the server's answer back to SendRequestPresenter. sendRequest builds the
 * body itself, while createPSPRequest hands its fields straight to UserManager. Both paths report
 * through the same presenter success and failure callbacks, so the presenter receives the same
 * kind of Request object from either one.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.SendRequestPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Request;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendRequestView extends SuperView {
    private Context context;
    private SendRequestPresenter sendRequestPresenter;

    public SendRequestView(Context context, SendRequestPresenter presenter) {
        super(context, presenter);
        this.context = context;
        this.sendRequestPresenter = presenter;
    }

    /**
     * Each cart becomes one element of the items array. Image carts send their base64 data, and
     * all other carts send a value, a quantity and a unit. For two product carts, one with 2
     * packages and one with 1 strip, items holds two objects: one with quantity_type package and
     * one with quantity_type stripe.
     */
    public void sendRequest(String addressId,
                            boolean isPickup,
                            String mNoteNormal,
                            String promoCode,
                            ArrayList<Cart> carts,
                            boolean autoAccept,
                            boolean acceptAlternatives,
                            boolean mustHaveAllItems,
                            boolean contactByWhatsapp) {


        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();


        try {

            jsonObject.put("address_id", addressId);
            jsonObject.put("pickup", isPickup);
            jsonObject.put("general_notes", mNoteNormal);

            // The promo_code key is left out entirely when the code is empty, rather than being
            // sent as an empty string.
            if(!promoCode.isEmpty())
                jsonObject.put("promo_code", promoCode);

            jsonObject.put("auto_accept", autoAccept);
            jsonObject.put("must_have_all_items",mustHaveAllItems);
            jsonObject.put("accept_alternative", acceptAlternatives);
            jsonObject.put("contact_option", contactByWhatsapp);

            for (Cart cart : carts) {
                JSONObject object = new JSONObject();

                // Image carts skip value, quantity and pharmacy handling; they carry only type,
                // image and optional notes.
                if(cart.type.equals("image")){
                    object.put("type", cart.type);
                    object.put("image", cart.base64);
                    if(cart.note!=null&&!cart.note.isEmpty())
                        object.put("notes",cart.note);
                }else {

                    // Product carts are identified by productId; any other non-image type sends
                    // the cart's name as the value.
                    if (cart.type.equals("product")) {
                        object.put("value", cart.productId);
                    } else {
                        object.put("value", cart.name);
                    }
                    object.put("type", cart.type);
                    object.put("quantity", cart.itemCount);
                    if (cart.isPackage) {
                        object.put("quantity_type", "package");
                    } else {
                        object.put("quantity_type", "stripe");
                    }
                    if (cart.note != null && !cart.note.isEmpty())
                        object.put("notes", cart.note);
                    // pharmacy_id goes on the top-level body, not on the item, so each cart that
                    // has a pharmacy overwrites the previous one. Carts with pharmacy ids a and
                    // then b leave b in the body.
                    if (cart.pharmacyId != null && !cart.pharmacyId.equals(""))
                        jsonObject.put("pharmacy_id", cart.pharmacyId);
                }
                jsonArray.put(object);
            }

            jsonObject.put("items", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        UserManager.sendRequest(SessionManager.getInstance().getKeyAuthToken(),
                jsonObject,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object object) {

                        JSONObject jsonObject = (JSONObject) object;

                        // A response holding a request object means a created request. Without
                        // one, the server's message goes to the no-pharmacy callback instead.
                        if(jsonObject.optJSONObject("request")!=null){
                            JSONObject request = jsonObject.optJSONObject("request");
                            sendRequestPresenter.onSendRequestSuccess(
                                    Request.create(Objects.requireNonNull(request).toString()));
                        }else {
                            sendRequestPresenter.onSendRequestSuccessButNoPharmacy(jsonObject.optString("message"));
                        }
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        sendRequestPresenter.onSendRequestFailure(error, errorCode);
                    }

                });

    }

    /**
     * All fields pass unchanged to UserManager, which builds the body. The response is expected to
     * hold a request object, and requireNonNull turns a missing one into a NullPointerException.
     */
    public void createPSPRequest(String addressId, Boolean pickup, Boolean autoAccept, String pharmacyId, Boolean isProgram, String generalNotes, String patientProgramId, int pendingStep){

        UserManager.createPSPRequest(addressId,
                pickup,
                autoAccept,
                pharmacyId,
                isProgram,
                generalNotes,
                patientProgramId,
                pendingStep,
                SessionManager.getInstance().getKeyAuthToken(),
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object object) {

                        JSONObject jsonObject = (JSONObject) object;
                        JSONObject request = jsonObject.optJSONObject("request");
                        sendRequestPresenter.onSendRequestSuccess(
                                Request.create(Objects.requireNonNull(request).toString()));

                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        sendRequestPresenter.onSendRequestFailure(error, errorCode);
                    }
                }
        );

    }


}
