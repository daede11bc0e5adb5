/*
 * A random-access List that adds a capacity check, trimming and index-based slicing.
 */
package o;

import java.util.List;
import java.util.RandomAccess;

public interface SizedList extends List, RandomAccess {
    boolean hasCapacity();

    void trimToSize();

    SizedList slice(int i);
}
