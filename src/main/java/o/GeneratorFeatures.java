package o;

/** The features a FormatConfig holds. */
public final class GeneratorFeatures {
}
