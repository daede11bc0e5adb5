/*
 * Holds Czech slip recognizer settings as a handle to a native object. The public constructor
 * creates a fresh native instance and stores its handle in nativeContext. clone asks the native
 * side to copy the current object, then wraps the new handle with the private constructor, so the
 * two instances do not share one native object.
 */
package com.microblink.recognizers.photopay.czechia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class CzechSlipRecognizerSettings extends RecognizerSettings {

    public static final Parcelable.Creator<CzechSlipRecognizerSettings> CREATOR = new Parcelable.Creator<CzechSlipRecognizerSettings>() {
        // Nothing is read from the parcel; a default native object is built instead. This matches
        // writeToParcel writing nothing, so a parcelled copy starts from native defaults, unlike
        // clone.
        public CzechSlipRecognizerSettings createFromParcel(Parcel in) {
            return new CzechSlipRecognizerSettings();
        }

        public CzechSlipRecognizerSettings[] newArray(int size) {
            return new CzechSlipRecognizerSettings[size];
        }
    };

    public CzechSlipRecognizerSettings() {
        super();
        nativeContext = nativeConstruct();
    }

    @Override
    public CzechSlipRecognizerSettings clone() {
        return new CzechSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    private CzechSlipRecognizerSettings(long nativeContext) {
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
