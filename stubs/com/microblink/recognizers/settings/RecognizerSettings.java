// Stands in for the scanning SDK's RecognizerSettings: legacy recognizer settings held by the native engine under a context.
package com.microblink.recognizers.settings;

import android.os.Parcelable;

public abstract class RecognizerSettings implements Parcelable {

    protected long nativeContext;

    protected RecognizerSettings() {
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
