/*
 * Callback told when a feature is added to or removed from a FeatureHost at a position.
 */
package o;

public interface FeatureCallback {
    void onFeatureAdded(FeatureHost featureHost, int position, boolean enabled);

    void onFeatureRemoved(FeatureHost featureHost, int position);
}
