// Stand-in for com.google.android.gms.maps.CameraUpdate of Google Maps for Android (not usable here, without Play
// services): a camera move to be made by GoogleMap.animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
