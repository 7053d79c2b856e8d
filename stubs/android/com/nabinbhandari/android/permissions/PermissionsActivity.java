// Stand-in for com.nabinbhandari.android.permissions.PermissionsActivity (nabinbhandari's Android permissions
// library, not served here): an invisible screen that asks the system for the permissions and reports the answer
// to the pending PermissionHandler.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 6739;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHandler handler = Permissions.pendingHandler;
        Permissions.pendingHandler = null;
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> blocked = new ArrayList<>();
        // Read back from the system rather than from grantResults, which is empty when the prompt was cancelled.
        for (String permission : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) continue;
            denied.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) blocked.add(permission);
        }
        if (handler != null) {
            if (denied.isEmpty()) {
                handler.onGranted();
            } else if (blocked.isEmpty() || !handler.onBlocked(this, blocked)) {
                handler.onDenied(this, denied);
            }
        }
        finish();
    }
}
