// Stand-in for com.google.android.gms.location.FusedLocationProviderClient of Google Play services location (the
// fused provider lives in Play services, absent here): answers from Android's LocationManager, giving the newest
// last known location of its enabled providers (null when none has one), from the application's manager (one for
// the whole device, whichever context asks).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            // Play services gives the fused provider's fix; here it is the newest last known fix
            // of the enabled providers, or null.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
