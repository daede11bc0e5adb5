// Stands in for the scanning SDK's SwissSlipRecognitionResult: the Swiss slip recognizer's legacy result, read from its keyed holder.
package com.microblink.recognizers.photopay.switzerland.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public class SwissSlipRecognitionResult extends AmountCurrencyResult {

    public SwissSlipRecognitionResult(long nativeContext, boolean isOwner, boolean isPartialDecodingCopy) {
        super(nativeContext, isOwner, isPartialDecodingCopy);
    }

    protected SwissSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public String getCurrencyCode() {
        return getResultHolder().getString("CurrencyCode");
    }

    public String getOcrLineResult() {
        return getResultHolder().getString("OcrLineResult");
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
