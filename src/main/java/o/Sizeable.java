/*
 * Reports closed, enabled, full and valid states and links to a next instance.
 */
package o;

public interface Sizeable {
    boolean isClosed();

    boolean isEnabled();

    boolean isFull();

    boolean isValid();

    Sizeable next();
}
