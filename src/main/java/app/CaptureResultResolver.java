/*
 * Resolver that runs when a FutureAdapter attaches a completer. It builds a CapturePipeline$4
 * callback from the pipeline, the completer and the camera control, adds it to the shared result
 * list and registers it on the control. attach never completes the future itself; only the
 * callback holds the completer.
 */
package app;

import java.util.List;

public final class CaptureResultResolver implements FutureAdapter.Resolver
{
    public final CapturePipeline compat;
    public final CameraControl session;
    public final List captureResults;
    
    public CaptureResultResolver(final CapturePipeline compat, final CameraControl session, final List captureResults) {
        this.compat = compat;
        this.session = session;
        this.captureResults = captureResults;
    }
    
    // Registers a capture callback that is handed the completer; the returned string labels the pending future.
    @Override
    public final Object attach(final FutureAdapter.Completer completer) {
        final CapturePipeline compat = this.compat;
        final CameraControl session = this.session;
        final List captureResults = this.captureResults;
        final CapturePipeline$4 callback = new CapturePipeline$4(compat, completer, session);
        // The caller's list is changed in place before registration, so the callback is listed
        // before the control can call it; the session must be a CameraControlImpl or the cast
        // below throws.
        captureResults.add(callback);
        ((CameraControlImpl) session).addCaptureCallback(AppExecutors.direct(), callback);
        return "waitForCaptureResult";
    }
}
