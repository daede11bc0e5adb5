/*
 * Abstract source of a long value, unknown-type handler, and features.
 */
package o;

public abstract class ObjectIdReader {
    public abstract long getLongValue();

    public abstract handleUnknownTypeId getUnknownTypeHandler();

    public abstract hasSomeOfFeatures getFeatures();
}
