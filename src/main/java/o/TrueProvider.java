/*
 * Stateless Function singleton, where the private constructor keeps INSTANCE the only instance.
 */
package o;

// Maps any input to Boolean.TRUE.
public final class TrueProvider implements androidx.arch.core.util.Function {
    public static final TrueProvider INSTANCE = new TrueProvider();

    @Override
    public final Object apply(Object value) {
        // Any non-null argument that is not a Void makes this cast throw ClassCastException.
        Void ignored = (Void) value;
        return Boolean.TRUE;
    }

    private TrueProvider() {
    }
}
