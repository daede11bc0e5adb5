/*
 * Wraps one immutable value together with a mutable consumed flag for callers.
 */
package app;

public final class Holder<T> {
    public final T value;
    public boolean consumed;

    public Holder(T t) {
        this.value = t;
    }
}
