package o;

/** The deserialization features a SpecializedType holds. */
public final class FeatureSet {
}
