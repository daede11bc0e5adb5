/*
 * Immutable pair of a required PropertyKey and an int index; the constructor rejects a null key
 * through checkNotNull.
 */
package o;

import androidx.core.util.Preconditions;

final class PropertyIndex {
    private final PropertyKey property;
    private final int index;

    PropertyIndex(PropertyKey property, int index) {
        Preconditions.checkNotNull(property);
        this.property = property;
        this.index = index;
    }

    final PropertyKey getProperty() {
        return property;
    }

    final int getIndex() {
        return index;
    }
}
