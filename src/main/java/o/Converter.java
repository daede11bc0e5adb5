/*
 * Single-method mapping from a value of type V to a result of type R.
 */
package o;

public interface Converter<V, R> {
    R convert(V v);
}
