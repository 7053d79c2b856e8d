/*
 * Base activity that every screen extends. Before its resources load, each screen gets the
 * language stored through LocaleHelper. It can optionally close the keyboard on an outside tap,
 * and it can log out fully or switch language while running. updateLocale writes the new language,
 * and recreate makes attachBaseContext read it again.
 */
package com.cytafen.ios.ui.activities;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cytafen.ios.componets.LocaleHelper;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.utils.Util;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Locale;

/**
 * Base of every screen: runs each activity in the language chosen in the app and offers the
 * user-initiated logout and language change.
 */
public class SuperActivity extends AppCompatActivity {

    /**
     * Screens that must not show the floating chat widget switch this off in onCreate.
     */
    protected boolean canDisplayFloatingButton = true;

    /**
     * When set, a touch outside the focused text field closes the soft keyboard.
     */
    protected boolean hideKeyboardOnTouch;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before onCreate, makes every string and layout of the screen
        // resolve in the stored language. A later change takes effect only after recreate.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked. The event always goes on to super, so
        // tapping another field still moves focus to it.
        if (hideKeyboardOnTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                Rect rect = new Rect();
                focused.getGlobalVisibleRect(rect);
                // A press inside the visible rectangle of the focused field keeps the keyboard
                // open. Anywhere else closes it.
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    Util.hideKeyboard(this);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Logs the user out of the app and of the Facebook and Google accounts used to sign in, so the
     * next social sign-in asks for an account again.
     */
    public void logoutUser() {
        SessionManager.getInstance().logoutUser();
        LoginManager.getInstance().logOut();
        // A client is built with DEFAULT_SIGN_IN just to sign out, and the result of signOut is
        // not awaited.
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
    }

    /**
     * Stores the language and recreates the screen in it.
     */
    public void updateLocale(Locale locale) {
        LocaleHelper.setLocale(this, locale.getLanguage());
        recreate();
    }
}
