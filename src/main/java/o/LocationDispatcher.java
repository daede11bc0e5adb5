/*
 * Forwards each location to the registry's listeners through a LocationNotifier, holding this
 * object's lock meanwhile.
 */
package o;

import android.location.Location;

final class LocationDispatcher extends LocationHandler {
    private ListenerRegistry registry;

    @Override
    public final void handleLocation(Location location) {
        synchronized (this) {
            this.registry.notifyListeners(new LocationNotifier(this, location));
        }
    }
}
