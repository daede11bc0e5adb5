// Stands in for the scanning SDK's OverlayStringsBuilder: collects an overlay's messages by key, resource defaults first.
package com.microblink.fragment.overlay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class OverlayStringsBuilder {

    private final Context context;
    private final Map<Enum<?>, String> strings = new HashMap<>();

    protected OverlayStringsBuilder(Context context) {
        this.context = context;
    }

    protected String getStringResource(int resourceId) {
        return context.getString(resourceId);
    }

    protected Object setString(Enum<?> key, String value) {
        strings.put(key, value);
        return self();
    }

    protected String getString(Enum<?> key) {
        return strings.get(key);
    }

    public abstract Object self();
}
