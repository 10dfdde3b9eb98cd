/*
 * Stand-in for Google Maps' GoogleMap (not the real library): a plain map with no drawing. It
 * keeps its camera, the bounds for the camera target and the zoom limits; moveCamera clamps to
 * them, then the camera-idle listener runs on the main thread. Once stopped (its fragment's view
 * destroyed), it neither moves nor calls the listener.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private LatLngBounds bounds;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraIdleListener onCameraIdleListener;
    private boolean stopped;

    GoogleMap() {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * No location permission is checked here, while Google Maps throws SecurityException when
     * neither fine nor coarse location is granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        if (stopped) {
            return;
        }
        LatLng target = update.position.target;
        if (bounds != null) {
            // Longitude is clamped as a plain range, so bounds across the antimeridian, say 170 to
            // -170, pin every target to 170; Google Maps wraps such bounds.
            target = new LatLng(
                    Math.max(bounds.southwest.latitude, Math.min(bounds.northeast.latitude, target.latitude)),
                    Math.max(bounds.southwest.longitude, Math.min(bounds.northeast.longitude, target.longitude)));
        }
        float zoom = Math.max(minZoom, Math.min(maxZoom, update.position.zoom));
        cameraPosition = new CameraPosition(target, zoom);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraIdleListener != null && !stopped) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    void stop() {
        stopped = true;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }
}
