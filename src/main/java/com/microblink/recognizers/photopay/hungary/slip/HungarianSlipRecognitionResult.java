/*
 * Reads Hungarian slip fields from a result holder. It extends BaseRecognitionResult directly
 * rather than the amount-and-currency base the other slip results use, so it declares its own
 * amount and currency getters. Recipient and payer details are read under separate keys, for
 * example "Account" versus "PayerAccount" and "BankCode" versus "PayerBankCode". Parcelling goes
 * through CREATOR and the private Parcel constructor, and writeToParcel only delegates to the base
 * class.
 */
package com.microblink.recognizers.photopay.hungary.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Results for Hungarian slip. The amount is returned as an integer by the getAmount() method.
 */

public class HungarianSlipRecognitionResult extends BaseRecognitionResult {

    public static final Parcelable.Creator<HungarianSlipRecognitionResult> CREATOR = new Parcelable.Creator<HungarianSlipRecognitionResult>() {
        @Override
        public HungarianSlipRecognitionResult createFromParcel(final Parcel source) {
            // Uses the private Parcel constructor, which forwards to the base class; the parcel
            // must come from this class's writeToParcel.
            return new HungarianSlipRecognitionResult(source);
        }

        @Override
        public HungarianSlipRecognitionResult[] newArray(final int size) {
            return new HungarianSlipRecognitionResult[size];
        }
    };

    /// Input constructor from parcelled data
    private HungarianSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public HungarianSlipRecognitionResult(long resultHolderNativeContext, boolean isFullSlip, boolean couldDetermineSlipLayout) {
        super(resultHolderNativeContext, isFullSlip, couldDetermineSlipLayout);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public String getBankCode() {
        return getResultHolder().getString("BankCode");
    }

    public String getAccountNumber() {
        return getResultHolder().getString("Account");
    }

    /**
     * Unlike every other getter here, the amount is fetched with getInt rather than getString,
     * with 0 passed as the second argument.
     */
    public int getAmount() {
        return getResultHolder().getInt("Amount", 0);
    }

    public String getCurrency() {
        return getResultHolder().getString("Currency");
    }

    public String getPayerID(){
        return getResultHolder().getString("PayerID");
    }

    public String getPayerBankCode() {
        return getResultHolder().getString("PayerBankCode");
    }

    public String getPayerAccountNumber() {
        // Payer-side account; the recipient's account is read under the plain "Account" key by
        // getAccountNumber.
        return getResultHolder().getString("PayerAccount");
    }

    public String getRecipientName() {
        return getResultHolder().getString("RecipientName");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
