/*
 * Wraps one PropertySet in a public final field set at construction.
 */
package o;

public final class PropertyHolder {
    public final PropertySet properties;

    public PropertyHolder(PropertySet properties) {
        this.properties = properties;
    }
}
