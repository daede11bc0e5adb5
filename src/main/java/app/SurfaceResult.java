package app;

import android.view.Surface;

/**
 * Written from app.SurfaceResultTask, its one caller: the result it hands its consumer, made of a result code and
 * the surface it is about; nothing reads one.
 */
public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
