// Stand-in for com.google.android.gms.maps.MapsInitializer of Google Maps for Android (not usable here, without
// Play services): the stand-in map needs no set-up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
