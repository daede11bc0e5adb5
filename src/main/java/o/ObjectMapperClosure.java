/*
 * Registers a listener by calling the register function stored in the builder, passing it the
 * client and a visitor that completes with no value.
 */
package o;

final class ObjectMapperClosure extends RegisterListenerCall {
    final ListenerRegistration.Builder receiver;

    ObjectMapperClosure(ListenerRegistration.Builder builder, ListenerHolder holder, Feature[] features, boolean autoResolve, int methodKey) {
        super(holder, features, autoResolve, methodKey);
        this.receiver = builder;
    }

    @Override
    protected final void register(Api.Client client, JsonAnyFormatVisitor<Void> source) {
        ListenerRegistration.Builder.registerFunction(this.receiver).accept(client, source);
    }
}
