/*
 * Two boolean queries: whether the flag is compiled in and its current value.
 */
package app;

public interface OobFixFlags {
    boolean compiled();

    boolean oobFixEnabled();
}
