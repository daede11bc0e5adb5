package o;

import android.view.Surface;

public final class SurfaceCallbackTask implements Runnable {
    public final SurfaceEventSink visibility;

    public final Surface surface;

    @Override
    public final void run() {
        // Event type 4 is dispatched with the surface on whichever thread runs this task.
        this.visibility.dispatch(new SurfaceEvent(4, this.surface));
    }

    public SurfaceCallbackTask(SurfaceEventSink eventSink, Surface surface) {
        this.visibility = eventSink;
        this.surface = surface;
    }
}
