/*
 * Holds a private list of Quirk objects and answers lookups by class.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class DirectionList {
    private final List<Quirk> directions;

    public DirectionList(List<Quirk> list) {
        // Copying the list means later changes to the caller's list do not affect lookups here.
        directions = new ArrayList<>(list);
    }

    public final <T extends Quirk> T find(Class<T> cls) {
        for (Quirk direction : directions) {
            // Only an exact class match counts, so a subclass of cls is never returned; the first
            // match in list order wins, and null means none.
            if (direction.getClass() == cls) {
                //noinspection unchecked
                return (T) direction;
            }
        }

        return null;
    }

    public final boolean contains(Class<? extends Quirk> cls) {
        for (Quirk direction : directions) {
            // Unlike find, subclasses match here, so contains can be true while find returns null.
            if (cls.isAssignableFrom(direction.getClass())) {
                return true;
            }
        }

        return false;
    }
}
