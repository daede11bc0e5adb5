package o;

/**
 * Registers listeners that receive memory trim levels as Integer values.
 */
public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(ValueConsumer<Integer> listener);

    void removeOnTrimMemoryListener(ValueConsumer<Integer> listener);
}
