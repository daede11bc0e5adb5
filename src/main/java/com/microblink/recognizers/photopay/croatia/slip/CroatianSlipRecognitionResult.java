package com.microblink.recognizers.photopay.croatia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;
import com.microblink.recognizers.photopay.croatia.CroatianSlipId;

/**
 * Each getter returns the holder's value for one string key, so key text must match what the
 * recognizer stores. Payer fields and recipient fields use separate keys, such as PayerIBAN and
 * IBAN.
 */
public class CroatianSlipRecognitionResult extends AmountCurrencyResult {


    /**
     * Get the result of payer name.
     * @return Result of payer name.
     */
    public String getPayerName(){
        return getResultHolder().getString("PayerName");
    }

    /**
     * Get the result of IBAN of payer.
     * @return Result of IBAN of payer.
     */
    public String getPayerIBAN() {
        return getResultHolder().getString("PayerIBAN");
    }

    /**
     * Get the result of account number of payer.
     * @return Result of account number of payer.
     */
    public String getPayerAccountNumber() {
        return getResultHolder().getString("PayerAccount");
    }

    /**
     * Get the result of sort code of payer.
     * @return Result of sort code of payer.
     */
    public String getPayerBankCode() {
        return getResultHolder().getString("PayerBankCode");
    }

    /**
     * Get the result of reference number of payer.
     * @return Result of reference number of payer.
     */
    public String getPayerReferenceNumber() {
        return getResultHolder().getString("PayerReference");
    }

    /**
     * Get the result of reference model of payer.
     * @return Result of reference model of payer.
     */
    public String getPayerReferenceModel() {
        return getResultHolder().getString("PayerReferenceModel");
    }

    /**
     * Get the result of payment description code.
     * @return Result of payment description code.
     */
    public String getPaymentDescriptionCode() {
        return getResultHolder().getString("PaymentDescriptionCode");
    }

    /**
     * Get the result of payment description.
     * @return Result of payment description.
     */
    public String getPaymentDescription() {
        return getResultHolder().getString("PaymentDescription");
    }

    /**
     * Get the result of IBAN.
     * @return Result of IBAN.
     */
    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Get the result of account number.
     * @return Result of account number.
     */
    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * Get the result of sort code.
     * @return Result of sort code.
     */
    public String getBankCode() {
        return getResultHolder().getString("BankCode");
    }

    /**
     * Get the result of reference number.
     * @return Result of reference number.
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    /**
     * Get the result of reference model.
     * @return Result of reference model.
     */
    public String getReferenceModel() {
        return getResultHolder().getString("ReferenceModel");
    }

    /**
     * Get the result of purpose code.
     * @return Result of purpose code.
     */
    public String getPurposeCode() {
        return getResultHolder().getString("PurposeCode");
    }

    /**
     * Get the result of slip ID.
     * @return Result of slip ID.
     */
    public CroatianSlipId getSlipID() {
        // The native side reports the slip part as text; this maps the four known strings onto
        // CroatianSlipId.
        String slipID = getResultHolder().getString("SlipID");
        // equals is called on the literal, so a missing SlipID returns null here instead of
        // throwing.
        if("HUB1 right part".equals(slipID)) {
            return CroatianSlipId.HUB1_RIGHT;
        } else if("HUB1 left part".equals(slipID)) {
            return CroatianSlipId.HUB1_LEFT;
        } else if("HUB3 left part".equals(slipID)) {
            return CroatianSlipId.HUB3_LEFT;
        } else if("HUB3 right part".equals(slipID)) {
            return CroatianSlipId.HUB3_RIGHT;
        }
        // Any other text, including an absent SlipID, yields null, so callers must check before
        // using the value.
        return null;
    }

    // internal constructor
    public CroatianSlipRecognitionResult(long nativeContext, boolean isOwner, boolean isPartialDecodingCopy) {
        // Wraps an existing native result; the ownership and partial-copy flags are passed through
        // unchanged for AmountCurrencyResult to handle.
        super(nativeContext, isOwner, isPartialDecodingCopy);
    }

    /**
     * {@link Parcelable.Creator} interface implementation for this class.
     */
    public static final Parcelable.Creator<CroatianSlipRecognitionResult> CREATOR = new Creator<CroatianSlipRecognitionResult>() {

        @Override
        public CroatianSlipRecognitionResult[] newArray(int size) {
            return new CroatianSlipRecognitionResult[size];
        }

        @Override
        public CroatianSlipRecognitionResult createFromParcel(Parcel parcel) {
            // Rebuilds the result only from the state AmountCurrencyResult wrote to the parcel.
            return new CroatianSlipRecognitionResult(parcel);
        }
    };

    /**
     * constructor needed for {@link Parcelable.Creator} implementation
     * @param parcel the parcel
     */
    protected CroatianSlipRecognitionResult(Parcel parcel) {
        super(parcel);
    }
}
