/*
 * Single-method callback used to ask an implementer to refresh itself.
 */
package o;

public interface Refresher {
    void refresh();
}
