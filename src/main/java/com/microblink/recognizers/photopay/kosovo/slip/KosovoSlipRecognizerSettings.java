/*
 * Holds Kosovo slip recognizer settings as a handle to a native object. The public constructor
 * creates a new native instance. clone asks the native side to copy the current object, then wraps
 * the returned handle with the private constructor, so the two instances do not share native
 * state.
 */
package com.microblink.recognizers.photopay.kosovo.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class KosovoSlipRecognizerSettings extends RecognizerSettings {


    public static final Parcelable.Creator<KosovoSlipRecognizerSettings> CREATOR = new Parcelable.Creator<KosovoSlipRecognizerSettings>() {
        @Override
        public KosovoSlipRecognizerSettings createFromParcel(final Parcel source) {
            // The source parcel is ignored and a default native object is built, consistent with
            // writeToParcel writing nothing. The receiving side therefore always starts from
            // native defaults, whereas clone copies the native state.
            return new KosovoSlipRecognizerSettings();
        }

        @Override
        public KosovoSlipRecognizerSettings[] newArray(final int size) {
            return new KosovoSlipRecognizerSettings[size];
        }
    };

    public KosovoSlipRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    @Override
    public KosovoSlipRecognizerSettings clone() {
        return new KosovoSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private KosovoSlipRecognizerSettings(final long nativeContext) {
        super();
        this.nativeContext = nativeContext;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

    }

    /** native stuff */
    private static native long nativeConstruct();
    private static native long nativeClone(final long nativeContext);
}
