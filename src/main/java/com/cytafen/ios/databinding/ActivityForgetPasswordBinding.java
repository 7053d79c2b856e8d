/*
 * Binds the forgot-password layout, holding its close button, email field, sent image, two text
 * views, two guidelines and send button alongside the root frame. Both inflate methods end in
 * bind, which finds each child in a fixed order and throws with the resource name of the first one
 * missing, or else builds the binding. The root frame is kept twice: once as the private value
 * returned by getRoot and once as the public rootView field. Both refer to the same object, so
 * changes made through either one show in the other.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot and set from the same cast root as rootView below.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final HelveticaNormalEditText emailEt;

    @NonNull
    public final ImageView emailSentImage;

    @NonNull
    public final HelveticaLightTextView enterEmailTv;

    @NonNull
    public final HelveticaBoldTextView forgetPassword;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    /**
     * Not found by id: bind fills it with the root view itself, so it is identical to the value
     * getRoot returns rather than a child.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HelveticaNormalButton sendBtn;

    private ActivityForgetPasswordBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageButton btnClose,
            @NonNull HelveticaNormalEditText emailEt,
            @NonNull ImageView emailSentImage,
            @NonNull HelveticaLightTextView enterEmailTv,
            @NonNull HelveticaBoldTextView forgetPassword,
            @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart,
            @NonNull FrameLayout rootView,
            @NonNull HelveticaNormalButton sendBtn
    ) {
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.emailEt = emailEt;
        this.emailSentImage = emailSentImage;
        this.enterEmailTv = enterEmailTv;
        this.forgetPassword = forgetPassword;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.rootView = rootView;
        this.sendBtn = sendBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches on its own; a given parent only supplies layout parameters,
        // and attaching is left to the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the exception after the block can name the view
        // that failed.
        int id;
        missingId:
        {
            // Lookups run in this order, so if both btn_close and email_et are absent the message
            // names btn_close.
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.email_et;
            HelveticaNormalEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.email_sent_image;
            ImageView emailSentImage = ViewBindings.findChildViewById(rootView, id);
            if (emailSentImage == null) {
                break missingId;
            }

            id = R.id.enter_email_tv;
            HelveticaLightTextView enterEmailTv = ViewBindings.findChildViewById(rootView, id);
            if (enterEmailTv == null) {
                break missingId;
            }

            id = R.id.forget_password;
            HelveticaBoldTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
                break missingId;
            }

            id = R.id.guide_end;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            // This cast runs before send_btn is checked, so a root that is not a FrameLayout
            // throws a ClassCastException before a missing send_btn could be reported.
            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.send_btn;
            HelveticaNormalButton sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            // The first argument and rootView_ are both the cast root, which makes the binding's
            // root and its public rootView field one and the same view.
            return new ActivityForgetPasswordBinding((FrameLayout) rootView, btnClose, emailEt,
                    emailSentImage, enterEmailTv, forgetPassword, guideEnd, guideStart, rootView_,
                    sendBtn);
        }
        // Reached only through a break, when id still holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
