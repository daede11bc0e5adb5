/*
 * Runnable that, each time it runs, passes a SurfaceResult with code 4 and the held surface to the
 * consumer stored in visibility.
 */
package o;

import android.view.Surface;

import androidx.core.util.Consumer;

import app.SurfaceResult;

public final class SurfaceCallbackTask implements Runnable {
    public final Consumer<SurfaceResult> visibility;

    public final Surface surface;

    @Override
    public final void run() {
        this.visibility.accept(new SurfaceResult(4, this.surface));
    }

    public SurfaceCallbackTask(Consumer<SurfaceResult> eventSink, Surface surface) {
        this.visibility = eventSink;
        this.surface = surface;
    }
}
