/*
 * Abstract base holding a public, mutable FeatureSet of deserialization features given at
 * construction.
 */
package o;

public abstract class SpecializedType {
    public FeatureSet deserializationFeatures;

    public SpecializedType(FeatureSet features) {
        this.deserializationFeatures = features;
    }
}
