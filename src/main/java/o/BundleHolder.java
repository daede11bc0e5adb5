package o;

import android.os.Bundle;

/** Holds an event's parameters, as AnnotatedField hands them to a StringArrayDeserializer. */
public final class BundleHolder {
    private final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }
}
