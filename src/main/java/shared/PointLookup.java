package shared;

/**
 * Looks up a result for a point given by x and y.
 */
public interface PointLookup {
    LookupResult read(float x, float y);
}
