/*
 * Wraps a non-null IObjectWrapper in an immutable holder; a null argument makes the constructor
 * throw NullPointerException.
 */
package gms;

import com.google.android.gms.dynamic.IObjectWrapper;
import java.util.Objects;

public final class BitmapDescriptor {
    public final IObjectWrapper remote;

    public BitmapDescriptor(IObjectWrapper remoteObject) {
        Objects.requireNonNull(remoteObject, "null reference");
        this.remote = remoteObject;
    }
}
