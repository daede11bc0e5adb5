package com.microblink.recognizers.photopay.slovenia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Holds the results of scanning Slovenian slip.
 */
public class SlovenianSlipRecognitionResult extends AmountCurrencyResult {

    public SlovenianSlipRecognitionResult(long nativeContext, boolean fromSerialization, boolean materialized) {
        super(nativeContext, fromSerialization, materialized);
    }

    /**
     * Gets the IBAN number of the recipient.
     *
     * @return IBAN number
     */
    public String getIBAN() {
        // Each key must match the name the result holder stores that field under. A wrong spelling
        // reads a different entry or none.
        return getResultHolder().getString("IBAN");
    }

    /**
     * Gets the BIC number of the recipient.
     *
     * @return BIC number
     */
    public String getBIC() {
        return getResultHolder().getString("BIC");
    }

    /**
     * Gets name of the recipient.
     *
     * @return recipient name
     */
    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Gets payment description.
     *
     * @return payment description
     */
    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    /**
     * Gets reference model.
     *
     * @return reference model
     */
    public String getReferenceModel() {
        return getResultHolder().getString("ReferenceModel");
    }

    /**
     * Gets reference number.
     *
     * @return reference number
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /*
     *
     *       PARCELABLE INTERFACE
     *
     */

    protected SlovenianSlipRecognitionResult(Parcel in) {
        // No fields are added, so everything is restored through the parent, in the parent's write
        // order.
        super(in);
    }

    public static final Parcelable.Creator<SlovenianSlipRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianSlipRecognitionResult>() {
        @Override
        public SlovenianSlipRecognitionResult createFromParcel(Parcel source) {
            return new SlovenianSlipRecognitionResult(source);
        }

        @Override
        public SlovenianSlipRecognitionResult[] newArray(int size) {
            return new SlovenianSlipRecognitionResult[size];
        }
    };

}
