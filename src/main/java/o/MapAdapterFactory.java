/*
 * Client builder that creates a MapAdapter from the context, looper, connection and failure
 * listeners, and client config it receives. The options object is not passed on to the adapter.
 */
package o;

import android.content.Context;
import android.os.Looper;

final class MapAdapterFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientConfig config, Object obj, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        ApiDefinition.ApiOptions.Options options = (ApiDefinition.ApiOptions.Options) obj;
        return new MapAdapter(context, looper, connectionListener, failureListener, config);
    }
}
