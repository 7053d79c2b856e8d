// Stand-in for com.google.android.gms.maps.MapsInitializer of Google Maps for Android (not usable here, without
// Play services): the stand-in map needs no set-up, so it is always ready (ConnectionResult.SUCCESS).
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
