// Stands in for the scanning SDK's UnitedKingdomSlipRecognitionResult: values the legacy United Kingdom slip recognizer read.
package com.microblink.recognizers.photopay.uk.slip;

import android.os.Parcel;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public abstract class UnitedKingdomSlipRecognitionResult extends AmountCurrencyResult {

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
}
