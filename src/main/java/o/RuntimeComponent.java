/*
 * Singleton component that supplies the transport runtime and its event store, built from a
 * Context through its Builder.
 */
package o;

import android.content.Context;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;
import javax.inject.Singleton;

@Singleton
public abstract class RuntimeComponent implements Closeable {

    interface Builder {
        Builder setContext(Context context);

        RuntimeComponent build();
    }

    public abstract TransportRuntime getRuntime();

    abstract EventStore getEventStorage();

    RuntimeComponent() {
    }

    @Override
    public void close() throws IOException {
        // Closing the component closes its event store.
        getEventStorage().close();
    }
}
