// Stands in for the scanning SDK's UISettings: options of a scan activity, kept under keys and carried in an Intent.
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class UISettings {

    private final Bundle options;

    protected UISettings() {
        options = new Bundle();
    }

    protected UISettings(Intent intent) {
        Bundle extras = intent.getExtras();
        options = extras != null ? new Bundle(extras) : new Bundle();
    }

    public static String buildKey(String owner, String name) {
        return owner + "." + name;
    }

    protected void putParcelable(String key, Parcelable value) {
        options.putParcelable(key, value);
    }

    @SuppressWarnings("unchecked")
    protected <T> T getParcelable(String key, T defaultValue) {
        Parcelable value = options.getParcelable(key);
        return value != null ? (T) value : defaultValue;
    }

    protected void putBoolean(String key, boolean value) {
        options.putBoolean(key, value);
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        return options.getBoolean(key, defaultValue);
    }

    public abstract Class<?> getTargetActivity();
}
