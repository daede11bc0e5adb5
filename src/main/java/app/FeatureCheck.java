/*
 * Records once, at construction, whether the registry contains TargetFeature.
 */
package app;

public final class FeatureCheck {
    public final boolean enabled;

    public FeatureCheck(FeatureRegistry registry) {
        this.enabled = registry.contains(TargetFeature.class);
    }
}
