package com.microblink.recognizers.photopay.belgium.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

/**
 * Each getter returns the holder's value for one string key. The key text must match what the
 * recognizer stores.
 */
public class BelgianSlipRecognitionResult extends AmountCurrencyResult {

    /**
     * Get the result of IBAN
     * @return Result of IBAN
     */
    public String getIBAN() {
        return getResultHolder().getString("IBAN");
    }

    /**
     * Get the result of recipient name.
     * @return Result of recipient name.
     */
    public String getRecipientName(){
        return getResultHolder().getString("RecipientName");
    }

    /**
     * Get the result of reference.
     * @return Result of reference.
     */
    public String getReference(){
        return getResultHolder().getString("Reference");
    }

    // internal constructor
    public BelgianSlipRecognitionResult(long nativeContext, boolean isOwner, boolean isPartialDecodingCopy) {
        super(nativeContext, isOwner, isPartialDecodingCopy);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the superclass state, which is all the private Parcel constructor reads
        // back. Both sides must change together.
        super.writeToParcel(dest, flags);
    }

    /**
     * {@link Parcelable.Creator} interface implementation for this class.
     */
    public static final Parcelable.Creator<BelgianSlipRecognitionResult> CREATOR = new Creator<BelgianSlipRecognitionResult>() {
        @Override
        public BelgianSlipRecognitionResult createFromParcel(Parcel source) {
            return new BelgianSlipRecognitionResult(source);
        }

        @Override
        public BelgianSlipRecognitionResult[] newArray(int size) {
            return new BelgianSlipRecognitionResult[size];
        }
    };

    /**
     * private constructor needed for {@link Parcelable.Creator} implementation
     * @param parcel the parcel
     */
    private BelgianSlipRecognitionResult(Parcel parcel) {
        // Reads exactly what writeToParcel wrote through the superclass, in the same order.
        super(parcel);
    }
}
