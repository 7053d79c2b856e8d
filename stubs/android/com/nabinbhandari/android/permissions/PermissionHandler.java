// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (nabinbhandari's Android permissions
// library, not served here): the outcome of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Every asked permission is held. */
    public abstract void onGranted();

    /** Some permissions were refused; deniedPermissions lists them. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }

    /**
     * Some permissions were refused for good ("don't ask again"), so the system will not ask again. Returning
     * false also reports them through onDenied.
     */
    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }
}
