package app;

/** The features present, as a FeatureCheck asks. */
public interface FeatureRegistry {
    boolean contains(Class<?> feature);
}
