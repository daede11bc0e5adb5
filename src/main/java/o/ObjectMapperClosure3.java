/*
 * Unregisters the listener identified by a key by calling the builder's unregister function with
 * the client and a visitor that completes with a Boolean.
 */
package o;

final class ObjectMapperClosure3 extends UnregisterListenerCall {
    final ListenerRegistration.Builder receiver;

    ObjectMapperClosure3(ListenerRegistration.Builder builder, ListenerHolder.Key key) {
        super(key);
        this.receiver = builder;
    }

    @Override
    protected final void unregister(Api.Client client, JsonAnyFormatVisitor<Boolean> source) {
        ListenerRegistration.Builder.unregisterFunction(this.receiver).accept(client, source);
    }
}
