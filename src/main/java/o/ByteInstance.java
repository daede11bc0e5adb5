package o;

/**
 * Stateless continuation shared through INSTANCE; it always yields null.
 */
public final class ByteInstance implements TaskContinuation {
    public static final ByteInstance INSTANCE = new ByteInstance();

    private ByteInstance() {
    }

    @Override
    public final Object then(TaskHandle task) {
        // The value is read but not used.
        String name = LocationClient.NAME;
        return null;
    }
}
