package o;

import android.view.Surface;

/**
 * Written from o.SurfaceCallbackTask, its one caller: the event it dispatches, made of an event type and the
 * surface it is about; nothing reads one.
 */
public final class SurfaceEvent {
    public final int type;
    public final Surface surface;

    public SurfaceEvent(int type, Surface surface) {
        this.type = type;
        this.surface = surface;
    }
}
