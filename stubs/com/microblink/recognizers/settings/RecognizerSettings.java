// Stands in for the scanning SDK's legacy RecognizerSettings: settings held by the native engine under a handle.
package com.microblink.recognizers.settings;

import android.os.Parcelable;

public abstract class RecognizerSettings implements Parcelable {

    protected long nativeContext;

    public RecognizerSettings() {
    }

    public long getNativeContext() {
        return nativeContext;
    }

    @Override
    public abstract RecognizerSettings clone();

    @Override
    public int describeContents() {
        return 0;
    }
}
