// Stand-in for com.google.android.gms.location.SettingsApi of Google Play services location (not usable here,
// without Play services): checks whether the device's location settings meet some location requests.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {
    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
