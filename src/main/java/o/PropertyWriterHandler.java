/*
 * Singleton handler that ignores the event's contents and calls HandlerCallbacks.onHandled once
 * for each event it receives.
 */
package o;

public final class PropertyWriterHandler implements Handlers.Handler {
    public static final PropertyWriterHandler INSTANCE = new PropertyWriterHandler();

    private PropertyWriterHandler() {
    }

    @Override // o.Handlers.Handler
    public final void handle(HandlerEvent event) {
        HandlerCallbacks.onHandled();
    }
}
