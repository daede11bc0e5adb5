/*
 * Holds one mutable int index, created via the package-private constructor.
 */
package app;

import core.AccessMarker;

public final class IndexHolder {
    public int index;

    private IndexHolder() {
    }

    IndexHolder(AccessMarker accessMarker) {
        this();
    }
}
