/*
 * Error listener for Dexter permission requests; it writes each error to logcat under the Dexter
 * tag and does nothing else.
 */
package com.cytafen.ios.componets;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Logs errors of Dexter permission requests, e.g. a request started while another is running.
 */
public class DexterPermissionErrorListener implements PermissionRequestErrorListener {

    @Override
    public void onError(DexterError error) {
        Log.e("Dexter", "There was an error: " + error.toString());
    }
}
