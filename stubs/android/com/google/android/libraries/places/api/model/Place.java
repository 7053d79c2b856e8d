// Stand-in for com.google.android.libraries.places.api.model.Place of the Places SDK for Android (only 6.x is
// served, without the Autocomplete widget the app uses, and its search service can't be reached here): a place
// picked in AutocompleteActivity, holding the fields that were asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, LAT_LNG }

    /**
     * Only name and position are kept, even when ID is asked for.
     */
    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
