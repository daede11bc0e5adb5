/*
 * Completer resolver that links a capture pipeline to a request builder by registering a
 * DeferredSurfaceImplementation, holding the pipeline and the completer, as a builder listener.
 */
package app;

import o.SlidingPaneLayout$SavedState$1;

public final class StillCaptureResolver implements SlidingPaneLayout$SavedState$1.write {
    public final CaptureFlow.Pipeline mParcelizer;
    public final RequestConfig.Builder mWriter;

    public StillCaptureResolver(CaptureFlow.Pipeline pipeline, RequestConfig.Builder builder) {
        super();
        this.mParcelizer = pipeline;
        this.mWriter = builder;
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(SlidingPaneLayout$SavedState$1.CustomActionResultReceiver completer) {
        CaptureFlow.Pipeline pipeline = this.mParcelizer;
        RequestConfig.Builder builder = this.mWriter;
        DeferredSurfaceImplementation listener = new DeferredSurfaceImplementation(pipeline, completer);
        // contains compares with equals, so a listener equal to one already registered is not
        // added again; the fixed string is returned either way.
        if(!builder.listeners.contains(listener)) {
            builder.listeners.add(listener);
        }

        return "submitStillCapture";
    }
}
