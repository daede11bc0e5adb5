// Stands in for the scanning SDK's UnitedKingdomSlipRecognizerSettings: settings of the legacy United Kingdom slip recognizer (it has no options of its own here).
package com.microblink.recognizers.photopay.uk.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class UnitedKingdomSlipRecognizerSettings extends RecognizerSettings {

    public UnitedKingdomSlipRecognizerSettings() {
    }

    @Override
    public UnitedKingdomSlipRecognizerSettings clone() {
        return new UnitedKingdomSlipRecognizerSettings();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<UnitedKingdomSlipRecognizerSettings> CREATOR = new Parcelable.Creator<UnitedKingdomSlipRecognizerSettings>() {
        @Override
        public UnitedKingdomSlipRecognizerSettings createFromParcel(Parcel source) {
            return new UnitedKingdomSlipRecognizerSettings();
        }

        @Override
        public UnitedKingdomSlipRecognizerSettings[] newArray(int size) {
            return new UnitedKingdomSlipRecognizerSettings[size];
        }
    };
}
