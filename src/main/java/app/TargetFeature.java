package app;

/** The feature a FeatureCheck looks for. */
public interface TargetFeature {
}
