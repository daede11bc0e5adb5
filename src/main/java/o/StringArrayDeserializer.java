package o;

/** An event's name, parameters, origin and offset, as AnnotatedField reads and builds it. */
public final class StringArrayDeserializer {
    public final String name;
    public final BundleHolder bundleHolder;
    public final String origin;
    public final long offset;

    public StringArrayDeserializer(String name, BundleHolder bundleHolder, String origin, long offset) {
        this.name = name;
        this.bundleHolder = bundleHolder;
        this.origin = origin;
        this.offset = offset;
    }
}
