package o;

public final class PrimaryValueFactory implements ValueFactory {
    public static final PrimaryValueFactory INSTANCE = new PrimaryValueFactory();

    private PrimaryValueFactory() {
    }

    /**
     * Touches Components before building so its initialization happens first.
     */
    @Override
    public final Object create() {
        // Reading the field makes sure Components is initialized.
        ComponentState state = Components.state;
        return PrimaryValues.create();
    }
}
