package gms;

import java.util.Objects;

public final class BitmapDescriptor {
    public final RemoteObject remote;

    public BitmapDescriptor(RemoteObject remoteObject) {
        // A descriptor always holds a remote object.
        Objects.requireNonNull(remoteObject, "null reference");
        this.remote = remoteObject;
    }
}
