/*
 * Groups one register method, its matching unregister method and a Runnable into a plain value.
 * All three fields are public and final, so the grouping is fixed at construction.
 */
package o;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

public final class ObjectMapperClosure2 {
    public final Runnable onComplete;
    public final UnregisterListenerMethod<Api.Client, ?> provider;
    public final RegisterListenerMethod<Api.Client, ?> writer;

    public ObjectMapperClosure2(RegisterListenerMethod<Api.Client, ?> writer, UnregisterListenerMethod<Api.Client, ?> provider, Runnable runnable) {
        this.writer = writer;
        this.provider = provider;
        this.onComplete = runnable;
    }
}
