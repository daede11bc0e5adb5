package com.microblink.recognizers.photopay.slovakia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Holds the results of scanning Slovak slip.
 */
public class SlovakSlipRecognitionResult extends AmountCurrencyResult {

    public SlovakSlipRecognitionResult(long nativeContext, boolean fromSerialization, boolean materialized) {
        super(nativeContext, fromSerialization, materialized);
    }

    /**
     * Gets the account number of the recipient.
     *
     * @return account number
     */
    public String getAccountNumber() {
        // Each key must match the name the result holder stores that field under.
        return getResultHolder().getString("Account");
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
     * Gets address of the recipient.
     *
     * @return recipient address
     */
    public String getRecipientAddress() {
        return getResultHolder().getString("RecipientAddress");
    }

    /**
     * Gets value of the Variable symbol.
     *
     * @return Variable symbol value
     */
    public String getVariableSymbol() {
        // This key and the next two start in lower case, unlike the other keys. The exact spelling
        // must match the stored name.
        return getResultHolder().getString("variableSymbol");
    }

    /**
     * Gets value of the Constant symbol.
     *
     * @return Constant symbol value
     */
    public String getConstantSymbol() {
        return getResultHolder().getString("constantSymbol");
    }

    /**
     * Gets value of the Specific symbol.
     *
     * @return Specific symbol value
     */
    public String getSpecificSymbol() {
        return getResultHolder().getString("specificSymbol");
    }

    /**
     * Gets value of the Reference number.
     *
     * @return Reference number value
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's state goes into the parcel, so the layout matches
        // AmountCurrencyResult's.
        super.writeToParcel(dest, flags);
    }

    /*
     *
     *       PARCELABLE INTERFACE
     *
     */

    protected SlovakSlipRecognitionResult(Parcel in) {
        // Reads back through the parent, in the order the parent wrote it.
        super(in);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<SlovakSlipRecognitionResult> CREATOR = new Parcelable.Creator<SlovakSlipRecognitionResult>() {
        @Override
        public SlovakSlipRecognitionResult createFromParcel(Parcel source) {
            return new SlovakSlipRecognitionResult(source);
        }

        @Override
        public SlovakSlipRecognitionResult[] newArray(int size) {
            return new SlovakSlipRecognitionResult[size];
        }
    };
}
