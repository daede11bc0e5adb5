package o;

/** What a feature is added to or removed from, as a FeatureCallback is told. */
public interface FeatureHost {
}
