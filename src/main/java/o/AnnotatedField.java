/*
 * Holds an immutable name, origin, parameter Bundle and offset, and converts to and from
 * StringArrayDeserializer. fromDeserializer reads the deserializer's fields and the Bundle from
 * its holder. toDeserializer wraps a new Bundle built from params in a fresh BundleHolder, so
 * later edits through that holder leave this object's params untouched.
 */
package o;

import android.os.Bundle;

public final class AnnotatedField {
    public static AnnotatedField fromDeserializer(StringArrayDeserializer deserializer) {
        return new AnnotatedField(deserializer.name, deserializer.origin,
                deserializer.bundleHolder.getBundle(), deserializer.offset);
    }
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long offset;

    public AnnotatedField(String name, String origin, Bundle params, long offset) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.offset = offset;
    }

    public final StringArrayDeserializer toDeserializer() {
        // The deserializer constructor takes name, holder, origin, offset in that order, which
        // differs from this class's constructor order.
        return new StringArrayDeserializer(this.name,
                new BundleHolder(new Bundle(this.params)), this.origin, this.offset);
    }

    @Override
    public final String toString() {
        // Requires params to be non-null, since params.toString() is called directly.
        return "origin=".concat(String.valueOf(this.origin)) + ",name=" + this.name + ",params=" + this.params.toString();
    }
}
