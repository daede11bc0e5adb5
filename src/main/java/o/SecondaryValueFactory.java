package o;

public final class SecondaryValueFactory implements ValueFactory {
    public static final SecondaryValueFactory INSTANCE = new SecondaryValueFactory();

    private SecondaryValueFactory() {
    }

    /**
     * Touches Components before building so its initialization happens first.
     */
    @Override
    public final Object create() {
        // Reading the field makes sure Components is initialized.
        ComponentState state = Components.state;
        return SecondaryValues.create();
    }
}
