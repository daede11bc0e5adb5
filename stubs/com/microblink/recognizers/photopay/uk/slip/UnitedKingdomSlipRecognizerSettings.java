// Stands in for the scanning SDK's UnitedKingdomSlipRecognizerSettings: settings of the United Kingdom slip recognizer, held by the native engine.
package com.microblink.recognizers.photopay.uk.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class UnitedKingdomSlipRecognizerSettings extends RecognizerSettings {

    public UnitedKingdomSlipRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    private UnitedKingdomSlipRecognizerSettings(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    @Override
    public UnitedKingdomSlipRecognizerSettings clone() {
        return new UnitedKingdomSlipRecognizerSettings(nativeClone(getNativeContext()));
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

    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);
}
