package app;

/**
 * Producer whose result comes from Defaults.create(), a new call on every produce().
 */
public final class DefaultAccessor implements Producer {
    public static final DefaultAccessor INSTANCE = new DefaultAccessor();

    @Override
    public final Object produce() {
        // reading the field makes sure AnnotatedTypes is initialized first
        ParameterType type = AnnotatedTypes.DEFAULT;
        return Defaults.create();
    }

    private DefaultAccessor() {
    }
}
