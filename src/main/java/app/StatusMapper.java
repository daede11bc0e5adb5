/*
 * Saves the given completer in the shared AtomicReference so its holder can finish the future
 * later. Returns prefix plus "-status" as a label.
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

public final class StatusMapper implements FutureAdapter.Resolver {
    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        this.reference.set(completer);
        return (new StringBuilder()).append(this.prefix).append("-status").toString();
    }

    public final AtomicReference reference;
    public final String prefix;

    public StatusMapper(AtomicReference reference, String prefix) {
        this.reference = reference;
        this.prefix = prefix;
    }
}
