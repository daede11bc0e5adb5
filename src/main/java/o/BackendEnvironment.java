package o;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * What a transport backend is created with: the application context and the two clocks (the served
 * transport runtime keeps its own internal). o.DeserializationFeature makes it from its three
 * providers; o.CachingBackendProvider reads it.
 */
public final class BackendEnvironment {
    final Context context;
    final Clock firstSerializer;
    final Clock secondSerializer;

    BackendEnvironment(Context context, Clock firstSerializer, Clock secondSerializer) {
        this.context = context;
        this.firstSerializer = firstSerializer;
        this.secondSerializer = secondSerializer;
    }
}
