/*
 * Stores the map screen's context and MapPresenter from its constructor; no requests or callbacks
 * are defined here.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.MapPresenter;

public class MapView {

    private Context context;
    private MapPresenter presenter;

    public MapView(Context context, MapPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

}
