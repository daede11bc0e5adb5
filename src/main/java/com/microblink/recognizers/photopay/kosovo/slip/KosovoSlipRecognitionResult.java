/*
 * Reads Kosovo slip fields (payer account, reference and utility ID) as strings from the result
 * holder inherited from AmountCurrencyResult. Both construction paths, from a native handle with
 * two layout flags or from a Parcel via CREATOR, forward to the superclass. writeToParcel only
 * delegates, so the superclass defines the parcelled form.
 */
package com.microblink.recognizers.photopay.kosovo.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

public class KosovoSlipRecognitionResult extends AmountCurrencyResult {

    public static final Parcelable.Creator<KosovoSlipRecognitionResult> CREATOR = new Parcelable.Creator<KosovoSlipRecognitionResult>() {
        @Override
        public KosovoSlipRecognitionResult createFromParcel(final Parcel source) {
            return new KosovoSlipRecognitionResult(source);
        }

        @Override
        public KosovoSlipRecognitionResult[] newArray(final int size) {
            return new KosovoSlipRecognitionResult[size];
        }
    };

    /// Input constructor from parcelled data
    private KosovoSlipRecognitionResult(Parcel in) {
        super(in);
    }

    public KosovoSlipRecognitionResult(long resultHolderNativeContext, boolean isFullSlip, boolean couldDetermineSlipLayout) {
        super(resultHolderNativeContext, isFullSlip, couldDetermineSlipLayout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns payer's account.
     */
    public String getPayerAccount() {
        // Uses the same "PayerAccount" key as the Hungarian result's payer account getter.
        return getResultHolder().getString("PayerAccount");
    }

    /**
     * Returns reference number.
     */
    public String getReferenceNumber() {
        // Reads the "Reference" key, the same key the German result uses for its reference number.
        return getResultHolder().getString("Reference");
    }

    /**
     * Returns Utility ID.
     */
    public String getUtilityID() {
        return getResultHolder().getString("UtilityID");
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }
}
