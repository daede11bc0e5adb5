// Stands in for the scanning SDK's SwissSlipRecognitionResult: values the legacy Swiss slip recognizer read.
package com.microblink.recognizers.photopay.switzerland.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public class SwissSlipRecognitionResult extends AmountCurrencyResult {

    public SwissSlipRecognitionResult(long resultHolderNativeContext, boolean isFullSlip, boolean couldDetermineSlipLayout) {
        super(resultHolderNativeContext, isFullSlip, couldDetermineSlipLayout);
    }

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

    public static final Parcelable.Creator<SwissSlipRecognitionResult> CREATOR = new Parcelable.Creator<SwissSlipRecognitionResult>() {
        @Override
        public SwissSlipRecognitionResult createFromParcel(Parcel source) {
            return new SwissSlipRecognitionResult(source);
        }

        @Override
        public SwissSlipRecognitionResult[] newArray(int size) {
            return new SwissSlipRecognitionResult[size];
        }
    };
}
