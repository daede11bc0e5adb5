/*
 * Declares one method, read, which takes nothing and returns a long.
 */
package o;

public interface IndexedListSerializer {
    long read();
}
