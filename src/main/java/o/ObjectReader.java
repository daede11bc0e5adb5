/*
 * Holds a shared connection-lost status and a synchronized set of pending results that is safe to
 * touch from several threads.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ObjectReader {
    public static final Status CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost");
    /**
     * The set is backed by a WeakHashMap, so results that are no longer referenced elsewhere can
     * be garbage-collected and drop out without explicit removal.
     */
    final Set<BasePendingResult<?>> connectedViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private final ReaderCallback bindAndClose = new ReaderCallback(this);
}
