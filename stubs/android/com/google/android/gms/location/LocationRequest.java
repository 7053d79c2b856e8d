// Stand-in for com.google.android.gms.location.LocationRequest of Google Play services location (the served
// play-services-location can't answer here, without Play services): the accuracy a location request asks for.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    /**
     * Only the priority is held; the library's request also carries intervals.
     */
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
