/*
 * Turns one input of type T into one result of type U.
 */
package app;

public interface Converter<T, U> {
     abstract U apply(T input);
}
