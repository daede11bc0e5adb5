package o;

/** The features a SpecializedType is built with. */
public interface FeatureSet {
}
