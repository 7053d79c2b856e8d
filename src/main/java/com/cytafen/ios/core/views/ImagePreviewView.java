/*
 * Handles the image preview screen's backend work and routes each result to ImagePreviewPresenter.
 * Image conversion is asynchronous. convertBitmapToBase64 starts UriToBitmapAsyncTask with this
 * object as its callback target, and the encoded string arrives later through onImageConverted.
 * Donations and membership joins each post a one- or two-key JSON body through UserManager and map
 * success or failure to the matching presenter callback.
 */
package com.cytafen.ios.core.views;

import android.content.Context;
import android.net.Uri;

import com.cytafen.ios.componets.UriToBitmapAsyncTask;
import com.cytafen.ios.core.presenters.ImagePreviewPresenter;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Membership;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePreviewView extends SuperView
implements UriToBitmapAsyncTask.ConvertToBase64 {
    private Context context;
    private ImagePreviewPresenter imagePreviewPresenter;

    public ImagePreviewView(Context context, ImagePreviewPresenter imagePreviewPresenter) {
        super(context, imagePreviewPresenter);
        this.context = context;
        this.imagePreviewPresenter = imagePreviewPresenter;
    }



    /********************************************* Image Converting Section (Start) *****************************************/
    public void convertBitmapToBase64(Uri uri) {
        // The session's social-login flag is handed to the task. The boolean that comes back in
        // onImageConverted is discarded, and only the Base64 string is forwarded.
        UriToBitmapAsyncTask uriToBitmapAsyncTask = new UriToBitmapAsyncTask(context, this
                , SessionManager.getInstance().isSocialLogin());
        // A new task is created on every call, because an AsyncTask instance can be executed only
        // once.
        uriToBitmapAsyncTask.execute(uri);
    }

    @Override
    public void onImageConverted(String base64Image, boolean isProfileSocialEditPhoto) {
        imagePreviewPresenter.onImageConverted(base64Image);
    }
    /********************************************* Image Converting Section (END) *****************************************/


    /********************************************* Donation Section (start) *****************************************/
    public void sendDonation(String imageMimeType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument is sent under the image key exactly as given, with no data URI prefix
            // added, unlike joinMemberShip.
            jsonObject.put("image", imageMimeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the auth token accompanies this request; no user id is sent.
        UserManager.sendDonations(SessionManager.getInstance().getKeyAuthToken(),
                jsonObject,
                new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                imagePreviewPresenter.onDonationSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                imagePreviewPresenter.onDonationFailure(message, errorCode);
            }
        });


    }

    /********************************************* Donation Section (end) *****************************************/

    public void joinMemberShip(String image,final Membership memberShip) {

        JSONObject parameters = new JSONObject();
        try {
            parameters.put("membership_id" , memberShip.id);
            // The image is expected as raw Base64, because the JPEG data URI prefix is prepended
            // here: for example abc is sent as data:image/jpeg;base64,abc.
            parameters.put("membership_verification_image","data:image/jpeg;base64,"+image);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UserManager.joinMembership(parameters, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // handle firebase event
                FirebaseAnalyticsEvents.instance.handleJoinMembership(memberShip.englishName);
                // The analytics event is logged before the presenter hears of success, using the
                // English name of the membership captured by the final parameter.
                imagePreviewPresenter.onJoinMembershipSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                imagePreviewPresenter.onJoinMembershipFailure(message, errorCode);
            }
        });
    }
}
