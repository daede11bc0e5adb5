package com.microblink.recognizers.photopay.netherlands.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Holds the results of scanning Dutch slip.
 */
public class DutchSlipRecognitionResult extends AmountCurrencyResult {

    public DutchSlipRecognitionResult(long nativeContext, boolean fromSerialization,
                                      boolean materialized) {
        super(nativeContext, fromSerialization, materialized);
    }

    /**
     * Gets the account number of the recipient.
     * @return account number
     */
    public String getAccountNumber(){
        // The key must match the name the result holder stores this field under. A different
        // spelling reads some other entry, or none at all.
        return getResultHolder().getString("Account");
    }

    /**
     * Gets IBAN of the recipient.
     * @return IBAN
     */
    public String getIBAN(){
        return getResultHolder().getString("IBAN");
    }

    /**
     * Gets name of the recipient
     * @return recipient name
     */
    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Gets reference number.
     * @return reference number
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's state goes into the parcel. This class adds no fields, so its parcel
        // layout is the same as AmountCurrencyResult's.
        super.writeToParcel(dest, flags);
    }

    /*
     *
     *       PARCELABLE INTERFACE
     *
     */

    protected DutchSlipRecognitionResult(Parcel in) {
        // Reads everything back through the parent, in the order the parent wrote it.
        super(in);
    }

    public static final Parcelable.Creator<DutchSlipRecognitionResult> CREATOR = new Parcelable.Creator<DutchSlipRecognitionResult>() {
        @Override
        public DutchSlipRecognitionResult createFromParcel(Parcel source) {
            return new DutchSlipRecognitionResult(source);
        }

        @Override
        public DutchSlipRecognitionResult[] newArray(int size) {
            return new DutchSlipRecognitionResult[size];
        }
    };
}
