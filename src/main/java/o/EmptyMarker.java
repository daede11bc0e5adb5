/*
 * Declares an empty final class that holds no state and has no behavior of its own.
 */
package o;

public final class EmptyMarker {
}
