package o;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

@ComponentScope
public abstract class RuntimeComponent implements Closeable {

    interface Builder {
        Builder setContext(Context context);

        RuntimeComponent build();
    }

    public abstract RuntimeService getRuntime();

    /**
     * Closing the component closes this storage.
     */
    abstract EventStorage getEventStorage();

    RuntimeComponent() {
    }

    @Override
    public void close() throws IOException {
        getEventStorage().close();
    }
}
