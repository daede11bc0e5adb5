/*
 * Async step in opening a capture session: it takes the resolved surface list and fails with a
 * closed-surface error if any entry is null, fails if the list is empty, and otherwise passes the
 * list on as a completed future.
 */
package o;

import java.util.List;

public final class SurfaceListFunction implements AsyncTransform {
    public final SessionStarter callback;
    public final List<DeferredSurface> surfaces;

    public SurfaceListFunction(SessionStarter starter, List<DeferredSurface> list) {
        this.callback = starter;
        this.surfaces = list;
    }

    // A null entry in the resolved list stands for a surface that was closed in the meantime
    @Override
    public final ResultFuture apply(Object obj) {
        List<DeferredSurface> list = this.surfaces;
        List resolved = (List) obj;
        // The null check comes first, so one closed surface fails the step even if the others
        // resolved.
        if (resolved.contains(null)) {
            // Relies on the resolved list lining up by index with the deferred surfaces: for
            // resolved [s0, null] the error names surfaces.get(1).
            DeferredSurface surface = list.get(resolved.indexOf(null));
            return FutureHelpers.failedFuture(new DeferredSurface.ClosedException("Surface closed", surface));
        } else if (resolved.isEmpty()) {
            // An empty list cannot open a session, so it fails rather than passing on.
            return FutureHelpers.failedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"));
        } else {
            return FutureHelpers.completedFuture(resolved);
        }
    }
}
