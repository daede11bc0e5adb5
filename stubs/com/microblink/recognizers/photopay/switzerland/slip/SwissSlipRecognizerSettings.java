// Stands in for the scanning SDK's SwissSlipRecognizerSettings: settings of the Swiss slip recognizer, held by the native engine.
package com.microblink.recognizers.photopay.switzerland.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class SwissSlipRecognizerSettings extends RecognizerSettings {

    public SwissSlipRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    private SwissSlipRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    @Override
    public SwissSlipRecognizerSettings clone() {
        return new SwissSlipRecognizerSettings(nativeClone(getNativeContext()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<SwissSlipRecognizerSettings> CREATOR = new Parcelable.Creator<SwissSlipRecognizerSettings>() {
        @Override
        public SwissSlipRecognizerSettings createFromParcel(Parcel source) {
            return new SwissSlipRecognizerSettings();
        }

        @Override
        public SwissSlipRecognizerSettings[] newArray(int size) {
            return new SwissSlipRecognizerSettings[size];
        }
    };

    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);
}
