/*
 * Gets a single position. It first uses any last known fix from the enabled providers; otherwise
 * it registers for updates on the first enabled non-passive provider and unregisters when one
 * arrives. Each fix is written to the app's customerLat and customerLng before the listener is
 * told, with an empty address.
 */
package com.android.laidianyi.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.zalletix.a15630.App;

import java.util.List;

/**
 * One location fix: the last known location, or else one update from an enabled provider.
 */
public class OnceLocation implements LocationListener {
    private OnLocationListener onLocationListener;
    private LocationManager locationManager;

    public interface OnLocationListener {
        void onLocation(double latitude, double longitude, String addressInfo);
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    public void start(Context context) {
        // Removes a registration left by an earlier start, so this listener is never registered
        // twice.
        stop();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                    return;
                }
            }
            // Reached only when no enabled provider has a cached fix; the passive provider is
            // skipped because it only relays fixes that other requests produce.
            for (String provider : providers) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // A minimum time and distance of 0 take the first fix at once, and the main
                    // looper delivers the callback on the UI thread.
                    locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                    return;
                }
            }
        } catch (SecurityException e) {
            // No location permission: the home page works without a location.
        }
    }

    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Unregistering first makes this one-shot even if the provider keeps reporting.
        stop();
        App.getContext().customerLat = location.getLatitude();
        App.getContext().customerLng = location.getLongitude();
        if (onLocationListener != null) {
            onLocationListener.onLocation(location.getLatitude(), location.getLongitude(), "");
        }
    }
}
