/*
 * Holds the inflated feedback screen and direct references to its back button, send button,
 * feedback text field, frame container, toolbar and two text views, so callers need no id lookups
 * of their own. Both inflate methods end in bind, and an already inflated view can also be passed
 * to bind directly. bind finds every required child in a fixed order and either returns an
 * instance with all fields filled or throws on the first child that is absent, so a returned
 * binding never holds a null field.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast to LinearLayout in bind and exposed only through getRoot;
     * every public field is a view found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final HelveticaBoldButton btnSend;

    @NonNull
    public final AppCompatEditText etFeedback;

    @NonNull
    public final FrameLayout itemLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final HelveticaNormalTextView tvContent;

    @NonNull
    public final HelveticaNormalTextView tvHeader;

    private ActivityFeedBackBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack,
            @NonNull HelveticaBoldButton btnSend,
            @NonNull AppCompatEditText etFeedback,
            @NonNull FrameLayout itemLayout,
            @NonNull Toolbar toolbar,
            @NonNull HelveticaNormalTextView tvContent,
            @NonNull HelveticaNormalTextView tvHeader
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.etFeedback = etFeedback;
        this.itemLayout = itemLayout;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, so a given parent only supplies layout
        // parameters and the explicit addView below does the attaching; when attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was not found.
        int id;
        // Any break leaves this block and skips the constructor call; only a pass in which all
        // seven lookups succeed reaches the return.
        missingId:
        {
            id = R.id.btn_back;
            // Lookups run top to bottom, so when several views are missing the exception names the
            // first in this order, for example btn_back ahead of btn_send.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_send;
            HelveticaBoldButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.et_feedback;
            AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.item_layout;
            FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            HelveticaNormalTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_header;
            HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The root is cast here, so a layout whose root is not a LinearLayout fails with a
            // ClassCastException even when every child was found.
            return new ActivityFeedBackBinding((LinearLayout) rootView, btnBack, btnSend,
                    etFeedback, itemLayout, toolbar, tvContent, tvHeader);
        }
        // getResourceName turns the numeric id into its full resource name, so the message reads
        // as a layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
