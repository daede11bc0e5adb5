/*
 * Reads German slip fields (IBAN, recipient name, payment description and reference) as strings
 * from the result holder inherited from AmountCurrencyResult. That superclass also owns
 * construction from a native handle and from a Parcel. No describeContents or writeToParcel is
 * declared here, so the parcelled form is entirely the superclass's.
 */
package com.microblink.recognizers.photopay.germany.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public class GermanSlipRecognitionResult extends AmountCurrencyResult {

    public static final Parcelable.Creator<GermanSlipRecognitionResult> CREATOR = new Parcelable.Creator<GermanSlipRecognitionResult>() {
        @Override
        public GermanSlipRecognitionResult createFromParcel(final Parcel source) {
            // Rebuilds the result from a parcel through the protected constructor, which only
            // forwards to the superclass.
            return new GermanSlipRecognitionResult(source);
        }

        @Override
        public GermanSlipRecognitionResult[] newArray(final int size) {
            return new GermanSlipRecognitionResult[size];
        }
    };

    /// Input constructor from parcelled data
    protected GermanSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public GermanSlipRecognitionResult(long resultHolderNativeContext, boolean isFullSlip, boolean couldDetermineSlipLayout) {
        super(resultHolderNativeContext, isFullSlip, couldDetermineSlipLayout);
    }

    /**
     * Returns IBAN number.
     */
    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Returns recipient name.
     */
    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Returns Payment Description.
     */
    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    /**
     * Returns Reference Number.
     */
    public String getReferenceNumber() {
        // The holder key is "Reference", not the getter's name, so search for the key when tracing
        // where this value is stored.
        return getResultHolder().getString("Reference");
    }
}
