// Stands in for the scanning SDK's SwissSlipRecognizerSettings: settings of the legacy Swiss slip recognizer (it has no options of its own here).
package com.microblink.recognizers.photopay.switzerland.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class SwissSlipRecognizerSettings extends RecognizerSettings {

    public SwissSlipRecognizerSettings() {
    }

    @Override
    public SwissSlipRecognizerSettings clone() {
        return new SwissSlipRecognizerSettings();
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
}
