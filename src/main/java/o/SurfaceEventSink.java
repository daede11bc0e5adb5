package o;

/**
 * Written from o.SurfaceCallbackTask, its one caller: what it dispatches a surface event to; nothing implements it.
 */
public interface SurfaceEventSink {
    void dispatch(SurfaceEvent event);
}
