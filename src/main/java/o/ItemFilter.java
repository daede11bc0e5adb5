/*
 * Filters lists of Item and supplies a Wrapper; one shared constant wraps a new Object.
 */
package o;

import java.util.List;

public interface ItemFilter {
    Wrapper EMPTY_WRAPPER = Wrapper.of(new Object());

    List<Item> filter(List<Item> list);

    Wrapper getEmptyWrapper();
}
