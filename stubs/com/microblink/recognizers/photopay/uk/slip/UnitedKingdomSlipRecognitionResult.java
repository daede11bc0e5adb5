// Stands in for the scanning SDK's UnitedKingdomSlipRecognitionResult: values the legacy United Kingdom slip recognizer read.
package com.microblink.recognizers.photopay.uk.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public class UnitedKingdomSlipRecognitionResult extends AmountCurrencyResult {

    public UnitedKingdomSlipRecognitionResult(long resultHolderNativeContext, boolean isFullSlip, boolean couldDetermineSlipLayout) {
        super(resultHolderNativeContext, isFullSlip, couldDetermineSlipLayout);
    }

    protected UnitedKingdomSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public String getSortingCode() {
        return getResultHolder().getString("SortingCode");
    }

    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    public int getTransactionCode() {
        return getResultHolder().getInt("TransactionCode", 0);
    }

    public static final Parcelable.Creator<UnitedKingdomSlipRecognitionResult> CREATOR = new Parcelable.Creator<UnitedKingdomSlipRecognitionResult>() {
        @Override
        public UnitedKingdomSlipRecognitionResult createFromParcel(Parcel source) {
            return new UnitedKingdomSlipRecognitionResult(source);
        }

        @Override
        public UnitedKingdomSlipRecognitionResult[] newArray(int size) {
            return new UnitedKingdomSlipRecognitionResult[size];
        }
    };
}
