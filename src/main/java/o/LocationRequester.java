package o;

import android.location.Location;

/**
 * Holds the listener o.LocationHelper reports to: every update and every timeout hands on the
 * best recent location and the status (0 active or satisfied, 1 no provider, 3 timed out).
 */
final class LocationRequester {
    interface Listener {
        void onLocationResult(Location location, int status);
    }
}
