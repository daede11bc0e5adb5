/*
 * Exposes the fields read from a Czech payment slip as getters over the result holder inherited
 * from AmountCurrencyResult, each fetching a string under a fixed key. Instances are built in one
 * of two ways: from a native result-holder handle plus two layout flags, or rebuilt from a Parcel
 * through CREATOR. Both paths hand everything to the superclass. writeToParcel adds nothing of its
 * own, so the superclass alone decides what a parcelled copy contains.
 */
package com.microblink.recognizers.photopay.czechia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public class CzechSlipRecognitionResult extends AmountCurrencyResult {

    /**
     * Android calls this to rebuild a result sent through a Parcel. It delegates to the protected
     * Parcel constructor, so the parcel must have been written by this class's writeToParcel,
     * which in turn is only the superclass's.
     */
    public static final Parcelable.Creator<CzechSlipRecognitionResult> CREATOR = new Parcelable.Creator<CzechSlipRecognitionResult>() {
        @Override
        public CzechSlipRecognitionResult createFromParcel(final Parcel source) {
            return new CzechSlipRecognitionResult(source);
        }

        @Override
        public CzechSlipRecognitionResult[] newArray(final int size) {
            return new CzechSlipRecognitionResult[size];
        }
    };

    /// Input constructor from parcelled data
    protected CzechSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public CzechSlipRecognitionResult(long resultHolderNativeContext, boolean isFullSlip, boolean couldDetermineSlipLayout) {
        super(resultHolderNativeContext, isFullSlip, couldDetermineSlipLayout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns bank account prefix.
     */
    public String getAccountPrefix() {
        // Keys are case-sensitive and mixed in style. This one begins lower-case, while the
        // account number and bank code use "Account" and "BankCode", so a key copied between
        // getters must keep its exact spelling.
        return getResultHolder().getString("accountPrefix");
    }

    /**
     * Returns bank account number.
     */
    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * Returns bank code.
     */
    public String getBankCode() {
        return getResultHolder().getString("BankCode");
    }

    /**
     * Returns Variable Symbol.
     */
    public String getVariableSymbol() {
        return getResultHolder().getString("variableSymbol");
    }

    /**
     * Returns Specific Symbol.
     */
    public String getSpecificSymbol() {
        return getResultHolder().getString("specificSymbol");
    }

    /**
     * Returns Constant Symbol.
     */
    public String getConstantSymbol() {
        return getResultHolder().getString("constantSymbol");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
