// Stands in for the scanning SDK's SwissSlipRecognitionResult: values the legacy Swiss slip recognizer read.
package com.microblink.recognizers.photopay.switzerland.slip;

import android.os.Parcel;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public abstract class SwissSlipRecognitionResult extends AmountCurrencyResult {

    protected SwissSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public String getCurrencyCode() {
        return getResultHolder().getString("CurrencyCode");
    }

    public String getOcrLineResult() {
        return getResultHolder().getString("OcrLine");
    }

    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    public String getSubscriberNumber() {
        return getResultHolder().getString("SubscriberNumber");
    }
}
