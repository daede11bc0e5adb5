package o;

/**
 * Call that registers a listener on a client entry: run invokes the registration's register method
 * with the entry's client and resultSource, then records the registration in the entry's listener
 * map under its key. Required features and auto-resolution are delegated to the same register
 * method, and status updates are ignored.
 */
public final class MapperBinding extends ListenerCall<Void> {
    public final ListenerRegistration mapper;

    public MapperBinding(ListenerRegistration registration, JsonAnyFormatVisitor<Void> containerVisitor_ObjectOutput) {
        super(3, containerVisitor_ObjectOutput);
        this.mapper = registration;
    }
    @Override
    public final void run(ClientEntry<?> property) {
        this.mapper.registerMethod.register(property.getClient(), this.resultSource);
        ListenerHolder.Key classKey = this.mapper.registerMethod.getListenerKey();
        // A null key leaves the listener registered but not recorded in the entry's map.
        if (classKey != null) {
            property.getListeners().put(classKey, this.mapper);
        }
    }

    @Override
    public final FeatureSpec[] getRequiredFeatures(ClientEntry<?> property) {
        return this.mapper.registerMethod.getFeatures();
    }

    @Override
    public final boolean shouldAutoResolveFeatures(ClientEntry<?> property) {
        return this.mapper.registerMethod.shouldAutoResolve();
    }

    @Override
    public final void onStatus(CallStatus visitor, boolean dceCheck) {
    }
}
