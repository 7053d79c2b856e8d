// Stand-in for com.google.android.gms.maps.GoogleMap of Google Maps for Android (the served play-services-maps
// needs Play services, absent here, and never hands out a map): a map without tiles. It keeps the camera the app
// sets, and its surface pans the camera when dragged and reports taps as points, in the Web Mercator projection
// the Maps API uses (256 dp for the whole world at zoom 0).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private OnMapClickListener mapClickListener;
    private OnCameraMoveListener cameraMoveListener;

    GoogleMap(Context context) {
        GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only one-finger drags move the camera; pinch, double-tap and fling never change
                // the zoom or keep the map moving, as the Maps SDK gestures do.
                camera = new CameraPosition(pointAt(view.getWidth() / 2f + distanceX, view.getHeight() / 2f + distanceY), camera.zoom);
                if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mapClickListener != null) mapClickListener.onMapClick(pointAt(e.getX(), e.getY()));
                return true;
            }
        });
        view = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return gestures.onTouchEvent(event);
            }
        };
        view.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    /** The point under a pixel of the map surface. */
    private LatLng pointAt(float px, float py) {
        double world = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double x = (camera.target.longitude + 180) / 360 + (px - view.getWidth() / 2.0) / world;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI) + (py - view.getHeight() / 2.0) / world;
        y = Math.max(0, Math.min(1, y));
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2), x * 360 - 180);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The camera reaches the new position on the next frame, reported like a move. */
    public void animateCamera(CameraUpdate update) {
        handler.post(() -> {
            // The camera jumps in one step and only one move event fires; the Maps SDK animates
            // over many frames and reports moves throughout.
            camera = update.position;
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The stand-in draws no location dot. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** The stand-in map holds no markers or shapes to remove. */
    public void clear() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }
}
