/*
 * Fetches the SharedModel from a ModelProvider once, at construction, and keeps it; Listener
 * receives Event callbacks.
 */
package o;

public final class ModelHolder {
    public final SharedModel model;

    public ModelHolder(ModelProvider provider) {
        this.model = provider.get(SharedModel.class);
    }

    @FunctionalInterface
    public static interface Listener {
        public void onEvent(final Event event);
    }

}
