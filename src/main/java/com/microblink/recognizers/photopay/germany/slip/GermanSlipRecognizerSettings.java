/*
 * Holds German slip recognizer settings as a handle to a native object. The public constructor
 * creates a fresh native instance. clone has the native side copy the current object and wraps the
 * returned handle through the private constructor, so each instance owns its own native object.
 */
package com.microblink.recognizers.photopay.germany.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class GermanSlipRecognizerSettings extends RecognizerSettings {

    public static final Parcelable.Creator<GermanSlipRecognizerSettings> CREATOR = new Parcelable.Creator<GermanSlipRecognizerSettings>() {
        public GermanSlipRecognizerSettings createFromParcel(Parcel in) {
            // The parcel is ignored and a default native object is built, consistent with
            // writeToParcel writing nothing.
            return new GermanSlipRecognizerSettings();
        }

        public GermanSlipRecognizerSettings[] newArray(int size) {
            return new GermanSlipRecognizerSettings[size];
        }
    };

    public GermanSlipRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    @Override
    public GermanSlipRecognizerSettings clone() {
        return new GermanSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private GermanSlipRecognizerSettings(long nativeContext) {
        super();
        this.nativeContext = nativeContext;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /** native stuff */
    private static native long nativeConstruct();
    private static native long nativeClone(long nativeContext);
}
