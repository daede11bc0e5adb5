/*
 * Stateless function that reports whether a list holds at least one Boolean.TRUE.
 */
package o;

import java.util.List;

public final class ContainsTrue implements androidx.arch.core.util.Function {
    public static final ContainsTrue INSTANCE = new ContainsTrue();

    @Override
    public final Object apply(Object obj) {
        // The input must be a List, or the cast throws; null elements are allowed, so [null, true]
        // gives true and an empty list gives false.
        return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
    }

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private ContainsTrue() {
    }
}
