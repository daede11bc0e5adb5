/*
 * Single query for whether a feature is switched on.
 */
package o;

public interface FeatureFlag {
    boolean isEnabled();
}
