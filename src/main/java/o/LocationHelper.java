/*
 * Fetches a device location from the GPS and network providers in repeating cycles and reports
 * each result, with a status code, to updateListener. startListening registers one shared
 * LocationUpdateListener with both providers on the main looper and arms a timeout message. Each
 * fix is merged into lastLocation through better(); a fix that is fresh and accurate enough stops
 * updates, cancels the timeout and schedules a retry. If the timeout fires first, status becomes
 * 3, updates stop, the last fix is reported and a retry is scheduled. The retry resets status to 0
 * and calls startListening again. context and the timing and accuracy fields are read throughout
 * this cycle, so they should be assigned before the first startListening call.
 */
package o;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

final class LocationHelper {
    boolean gpsUnavailable;
    LocationRequester.Listener updateListener;
    boolean networkUnavailable;
    /**
     * These values match the message codes and the interval and distance literals used in the
     * calls below.
     */
    private final int timeoutWhat = 1200;
    private final int retryWhat = 1201;
    private final int minTimeMs = 30000;
    private final int minDistance = 10;
    Context context = null;
    long timeoutMs = 0;
    long maxAgeMs = 0;
    long recentAgeMs = 0;
    int minAccuracy = 0;
    long retryDelayMs = 0;
    Location lastLocation = null;
    LocationUpdateListener locationListener = null;
    /**
     * Status codes used here are 0 after a good fix or a retry, 1 when neither provider could be
     * requested, and 3 after a timeout.
     */
    int status = 0;

    /**
     * Both handlers hold the helper only through a weak reference and post to the looper of the
     * thread that constructed the helper.
     */
    final TimeoutHandler timeoutHandler;

    final RetryHandler retryHandler;
    LocationManager locationManager;

    public LocationHelper(LocationManager locationManager) {
        this.timeoutHandler = new TimeoutHandler(this);
        this.retryHandler = new RetryHandler(this);
        this.locationManager = locationManager;
    }
    final void startListening() {
        boolean dceCheck = DebugFlags.enabled;
        // Any exception thrown during registration is swallowed, leaving the flags and status as
        // far as they had been set.
        try {
            this.networkUnavailable = false;
            this.gpsUnavailable = false;
            // Tracks whether at least one provider was registered; a timeout is armed only in that
            // case.
            boolean requested = false;

            // A provider is used only if it is enabled, a context is set and location permission
            // is granted; otherwise it is marked unavailable. With context still null, both
            // providers end up unavailable. The listener is created lazily and shared by both
            // providers.
            if (this.locationManager.isProviderEnabled("gps") && this.context != null && LocationPermissionUtil.hasLocationPermission(this.context)) {
                LocationManager locationManager = this.locationManager;
                if (this.locationListener == null) {
                    this.locationListener = new LocationUpdateListener();
                }
                locationManager.requestLocationUpdates("gps", 30000, 10.0f, this.locationListener, Looper.getMainLooper());
                requested = true;
            } else {
                this.gpsUnavailable = true;
            }
            if (this.locationManager.isProviderEnabled("network") && this.context != null && LocationPermissionUtil.hasLocationPermission(this.context)) {
                   LocationManager locationManager2 = this.locationManager;
                   if (this.locationListener == null) {
                       this.locationListener = new LocationUpdateListener();
                   }
                   locationManager2.requestLocationUpdates("network", 30000, 10.0f, this.locationListener, Looper.getMainLooper());
                   requested = true;
               } else {
                this.networkUnavailable = true;
            }
            // Status 1 is set only when both providers failed; otherwise status keeps its earlier
            // value.
            if (this.gpsUnavailable && this.networkUnavailable) {
                this.status = 1;
            }
            if (requested) {
                // Any pending timeout is removed first, so only one timeout message is queued per
                // listening cycle.
                if (this.timeoutHandler.hasMessages(1200)) {
                    this.timeoutHandler.removeMessages(1200);
                }
                this.timeoutHandler.sendEmptyMessageDelayed(1200, this.timeoutMs);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A location is recent when its fix time is less than recentAgeMs before now; null is never
     * recent.
     */
    private boolean isRecent(Location location) {
        return location != null && System.currentTimeMillis() - location.getTime() < this.recentAgeMs;
    }

    /**
     * Picks the better of two fixes: it returns null when neither is recent, and the recent one
     * when only one is.
     */
    final Location better(Location location, Location location2) {
        boolean isRecent = isRecent(location);
        boolean isRecent2 = isRecent(location2);
        if (!isRecent && !isRecent2) {
            return null;
        }
        // When both are recent, fixes younger than maxAgeMs are compared by accuracy radius, the
        // smaller winning and ties going to location2. Otherwise the fix under maxAgeMs wins, or
        // the younger one if both are older. Example: with maxAgeMs 10 s, ages of 4 s and 12 s
        // return the first fix whatever its accuracy.
        if (isRecent && isRecent2) {
            long currentTimeMillis = System.currentTimeMillis();
            long time = currentTimeMillis - location.getTime();
            long time2 = currentTimeMillis - location2.getTime();
            if (time < this.maxAgeMs && time2 < this.maxAgeMs) {
                return location.getAccuracy() < location2.getAccuracy() ? location : location2;
            } else if (time < this.maxAgeMs || (time2 >= this.maxAgeMs && time < time2)) {
                return location;
            } else {
                return location2;
            }
        } else if (isRecent) {
            return location;
        } else {
            if (isRecent2) {
                return location2;
            }
            return null;
        }
    }

    /**
     * Replaces any pending retry, so only one is queued; it fires after retryDelayMs.
     */
    final void scheduleRetry() {
        if (this.retryHandler.hasMessages(1201)) {
            this.retryHandler.removeMessages(1201);
        }
        this.retryHandler.sendEmptyMessageDelayed(1201, this.retryDelayMs);
    }

    final class LocationUpdateListener implements LocationListener {
        private LocationHelper outer;

        private LocationUpdateListener() {
            this.outer = LocationHelper.this;
        }

        @Override
        public final void onLocationChanged(Location location) {
            boolean dceCheck = DebugFlags.enabled;
            // The merge is synchronized on the helper, so concurrent updates cannot interleave the
            // read and write of lastLocation.
            synchronized (this.outer) {
                this.outer.lastLocation = this.outer.better(this.outer.lastLocation, location);
            }
            LocationHelper locationHelper = this.outer;
            Location location2 = locationHelper.lastLocation;
            // A fix ends the cycle only if it is younger than maxAgeMs and its accuracy radius is
            // at most minAccuracy.
            boolean accurateEnough = location2 != null && System.currentTimeMillis() - location2.getTime() < locationHelper.maxAgeMs && location2.getAccuracy() <= locationHelper.minAccuracy;
            if (accurateEnough) {
                LocationHelper locationHelper2 = this.outer;
                boolean dceCheck2 = DebugFlags.enabled;
                if (!(locationHelper2.locationManager == null || locationHelper2.locationListener == null)) {
                    locationHelper2.locationManager.removeUpdates(locationHelper2.locationListener);
                }
                if (this.outer.timeoutHandler.hasMessages(1200)) {
                    this.outer.timeoutHandler.removeMessages(1200);
                }
                this.outer.scheduleRetry();
                this.outer.status = 0;
            }
            // The listener is notified on every update, including ones that did not end the cycle,
            // with the current best fix and status.
            LocationHelper locationHelper2 = this.outer;
            boolean dceCheck3 = DebugFlags.enabled;
            if (locationHelper2.updateListener != null) {
                LocationHelper locationHelper3 = this.outer;
                locationHelper3.updateListener.onLocationResult(locationHelper3.lastLocation, locationHelper3.status);
            }
        }

        @Override
        public final void onProviderDisabled(String str) {
        }

        @Override
        public final void onProviderEnabled(String str) {
        }

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {
        }
    }

    static final class TimeoutHandler extends Handler {
        private final WeakReference<LocationHelper> ownerRef;

        public TimeoutHandler(LocationHelper outerClass) {
            super(Looper.myLooper());
            this.ownerRef = new WeakReference<>(outerClass);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                LocationHelper locationHelper = this.ownerRef.get();
                boolean dceCheck = DebugFlags.enabled;
                if (locationHelper.timeoutHandler.hasMessages(1200)) {
                    locationHelper.timeoutHandler.removeMessages(1200);
                }
                if (locationHelper.retryHandler.hasMessages(1201)) {
                    locationHelper.retryHandler.removeMessages(1201);
                }
                locationHelper.status = 3;
                boolean dceCheck2 = DebugFlags.enabled;
                if (!(locationHelper.locationManager == null || locationHelper.locationListener == null)) {
                    locationHelper.locationManager.removeUpdates(locationHelper.locationListener);
                }
                boolean dceCheck3 = DebugFlags.enabled;
                if (locationHelper.updateListener != null) {
                    locationHelper.updateListener.onLocationResult(locationHelper.lastLocation, locationHelper.status);
                }
                locationHelper.scheduleRetry();
                super.handleMessage(message);
            } catch (Exception unused) {
                boolean dceCheck4 = DebugFlags.enabled;
            }
        }
    }

    static final class RetryHandler extends Handler {
        private final WeakReference<LocationHelper> helperRef;

        public RetryHandler(LocationHelper outerClass) {
            super(Looper.myLooper());
            this.helperRef = new WeakReference<>(outerClass);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                LocationHelper locationHelper = this.helperRef.get();
                boolean dceCheck = DebugFlags.enabled;
                if (locationHelper.timeoutHandler.hasMessages(1200)) {
                    locationHelper.timeoutHandler.removeMessages(1200);
                }
                if (locationHelper.retryHandler.hasMessages(1201)) {
                    locationHelper.retryHandler.removeMessages(1201);
                }
                locationHelper.status = 0;
                locationHelper.startListening();
                super.handleMessage(message);
            } catch (Exception unused) {
                boolean dceCheck2 = DebugFlags.enabled;
            }
        }
    }
}
