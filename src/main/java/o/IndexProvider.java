/*
 * Contract for a source that returns a list of integer indices, with a boolean switch passed to
 * the lookup.
 */
package o;

import java.util.List;

public interface IndexProvider {
    List<Integer> getIndices(boolean encodeBits)
    ;
}
