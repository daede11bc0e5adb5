// Stands in for the scanning SDK's UnitedKingdomSlipRecognizerSettings: settings of the legacy United Kingdom slip recognizer (it has no options of its own here).
package com.microblink.recognizers.photopay.uk.slip;

import android.os.Parcel;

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
}
