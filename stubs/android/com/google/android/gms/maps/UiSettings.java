// Stand-in for com.google.android.gms.maps.UiSettings of Google Maps for Android (not usable here, without Play
// services). The stand-in map has neither rotation nor a my-location button, so there is nothing to switch.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
