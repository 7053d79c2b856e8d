// Stand-in for com.google.android.gms.location.LocationSettingsResult of Google Play services location (not
// usable here, without Play services): the outcome of SettingsApi.checkLocationSettings.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {
    /**
     * Only the status is carried; the library's result also holds LocationSettingsStates.
     */
    private final Status status;

    LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
