/*
 * Carries one Location and hands it to every listener passed to deliver; each listener must be a
 * LocationReceiver or the cast throws.
 */
package o;

import android.location.Location;

final class LocationNotifier implements ListenerRegistry.Notifier {
    final Location location;

    LocationNotifier(LocationDispatcher dispatcher, Location location) {
        this.location = location;
    }

    @Override
    public final void deliver(Object listener) {
        ((LocationReceiver) listener).receiveLocation(this.location);
    }

    @Override
    public final void complete() {
    }
}
