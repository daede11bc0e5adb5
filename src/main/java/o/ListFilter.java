/*
 * Declares a test of whether a string, together with a list of items, passes a filter.
 */
package o;

import java.util.List;

public interface ListFilter {
    boolean accepts(String str, List<? extends ListItem> list);
}
