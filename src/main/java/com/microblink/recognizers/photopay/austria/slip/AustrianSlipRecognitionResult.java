package com.microblink.recognizers.photopay.austria.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Each getter returns the value stored in the holder from getResultHolder under one string key.
 * That key must match the name the recognizer stores, or the getter returns nothing for that
 * field.
 */
public class AustrianSlipRecognitionResult extends AmountCurrencyResult {

    /**
     * Get the result of Austrian bank account number.
     * @return Result of Austrian bank account number.
     */
    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * Get the result of Austrian bank code (BLZ).
     * @return Result of Austrian bank code.
     */
    public String getBLZ() {
        return getResultHolder().getString("BankCode");
    }

    /**
     * Get the result of Austrian Belegnummer.
     * @return Result of Austrian Belegnummer.
     */
    public String getBelegNummer() {
        return getResultHolder().getString("Belegart");
    }

    /**
     * Get the result of Austrian Belegart.
     * @return Result of Austrian Belegart.
     */
    public int getBelegart() {
        // When FormID is absent, the default of 0 is returned, so a stored 0 and a missing value
        // look the same to callers.
        return getResultHolder().getInt("FormID", 0);
    }

    /**
     * Get the result of Customer data.
     * @return Result of Customer data.
     */
    public String getCustomerData() {
        return getResultHolder().getString("CustomerData");
    }

    /**
     * Get the result of IBAN.
     * @return Result of IBAN.
     */
    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Get the result of Recipient name.
     * @return Result of Recipient name.
     */
    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Get the result of Reference number.
     * @return Result of Reference number.
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /**
     * Get the result of Tax number.
     * @return Result of Tax number.
     */
    public String getTaxNumber() {
        return getResultHolder().getString("TaxNumber");
    }

    // internal constructor
    public AustrianSlipRecognitionResult(long nativeContext, boolean isOwner, boolean isPartialDecodingCopy) {
        // Wraps an existing native result; the ownership and partial-copy flags are passed through
        // unchanged for AmountCurrencyResult to handle.
        super(nativeContext, isOwner, isPartialDecodingCopy);
    }

    /**
     * {@link Parcelable.Creator} interface implementation for this class.
     */
    public static final Parcelable.Creator<AustrianSlipRecognitionResult> CREATOR = new Creator<AustrianSlipRecognitionResult>() {

        @Override
        public AustrianSlipRecognitionResult[] newArray(int size) {
            return new AustrianSlipRecognitionResult[size];
        }

        @Override
        public AustrianSlipRecognitionResult createFromParcel(Parcel parcel) {
            // Android looks this creator up by the field name CREATOR. The Parcel constructor it
            // calls reads only the state AmountCurrencyResult wrote.
            return new AustrianSlipRecognitionResult(parcel);
        }
    };

    /**
     * constructor needed for {@link Parcelable.Creator} implementation
     * @param parcel the parcel
     */
    protected AustrianSlipRecognitionResult(Parcel parcel) {
        // This class adds no fields of its own, so reading the superclass state restores the whole
        // result.
        super(parcel);
    }
}
