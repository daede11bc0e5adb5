package o;

/**
 * Bundles a register call, its matching unregister call and a runnable into one fixed triple.
 */
public final class ObjectMapperClosure2 {
    public final Runnable onComplete;
    public final UnregisterListenerCall<Api.Client, ?> provider;
    public final RegisterListenerCall<Api.Client, ?> writer;

    public ObjectMapperClosure2(RegisterListenerCall<Api.Client, ?> writer, UnregisterListenerCall<Api.Client, ?> provider, Runnable runnable) {
        this.writer = writer;
        this.provider = provider;
        this.onComplete = runnable;
    }
}
