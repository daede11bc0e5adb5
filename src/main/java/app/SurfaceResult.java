package app;

import android.view.Surface;

/**
 * Written from app.SurfaceResultTask and o.SurfaceCallbackTask, its callers: the result they hand their
 * consumer, made of a result code (3 and 4 there) and the surface it is about; nothing reads one.
 */
public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
