/*
 * Holder for an empty generic Marker interface that carries only a type parameter.
 */
package shared;

public final class TypeMarkers {

    public interface Marker<T> {
    }
}
