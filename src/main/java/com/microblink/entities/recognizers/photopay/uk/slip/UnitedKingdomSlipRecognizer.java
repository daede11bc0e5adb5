package com.microblink.entities.recognizers.photopay.uk.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.uk.slip.UnitedKingdomSlipRecognitionResult;
import com.microblink.recognizers.photopay.uk.slip.UnitedKingdomSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer used for scanning UK bank slips.
 */
public class UnitedKingdomSlipRecognizer extends BaseLegacyRecognizerWrapper<UnitedKingdomSlipRecognizerSettings, UnitedKingdomSlipRecognizer.Result> { static { NativeLibraryLoader.loadLibrary(); }

    /**
     * {@inheritDoc}
     */
    @Override
    public UnitedKingdomSlipRecognizer clone() {
        // The settings are cloned first so the new native recognizer is built from its own
        // settings context, not one shared with this instance.
        UnitedKingdomSlipRecognizerSettings cloneSettings = mSettings.clone();
        return new UnitedKingdomSlipRecognizer(cloneSettings, nativeConstruct(cloneSettings.getNativeContext()));
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<UnitedKingdomSlipRecognitionResult> {

        /**
         * Creates result instance from native pointer to result.
         * @param nativeContext native pointer to result.
         */
        protected Result(long nativeContext) {
           super(nativeContext);
        }

        private Result(Parcel parcel) {
            // A placeholder context of -1 is passed because the real state is restored from the
            // parcel right after.
            super(-1L);
            readFromParcel(parcel);
        }

        /**
         * Sorting code of the bank.
         *
         * @return sorting code
         */
        public final String getSortingCode() {
            // Every getter returns a neutral value (null or 0) while no legacy result is attached,
            // so callers must check for those values.
            return getLegacyResult() != null ? getLegacyResult().getSortingCode() : null;
        }

        /**
         * Account number from banking institution
         *
         * @return account number
         */
        public final String getAccountNumber() {
            return getLegacyResult() != null ? getLegacyResult().getAccountNumber() : null;
        }

        /**
         * Transaction reference number. This field is used to identify transaction
         *
         * @return transaction reference number
         */
        public final String getReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null;
        }

        /**
         * Transaction amount, or 0 if there is no result.
         *
         * @return transaction amount
         */
        public final int getAmount() {
            // 0 is also what a missing result yields, so a zero amount cannot be told apart from
            // no result here.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        /**
         * Parsed transaction amount as <code>BigDecimal</code>, or null if there is no result.
         *
         * @return parsed amount or null
         */
        public final BigDecimal getParsedAmount() {
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        /**
         * Transaction code which indicates which type of transaction this slip represents
         *
         * @return transaction code
         */
        public final int getTransactionCode() {
            return getLegacyResult() != null ? getLegacyResult().getTransactionCode() : 0;
        }

        /**
         * Name of currency recognized on the slip
         *
         * @return currency
         */
        public final String getCurrency() {
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

        /**
         * Used by Parcelable to rebuild results; it goes through the private Parcel constructor.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result, so the clone owns separate native memory from this one.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    /**
     * Creates recognizer with default settings.
     */
    public UnitedKingdomSlipRecognizer() {
        this(new UnitedKingdomSlipRecognizerSettings());
    }

    private UnitedKingdomSlipRecognizer(UnitedKingdomSlipRecognizerSettings settings) {
        // The native recognizer is constructed from the settings' native context, so the settings
        // must already hold a valid context.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private UnitedKingdomSlipRecognizer(UnitedKingdomSlipRecognizerSettings settings, long nativeContext) {
        // The result wraps the native result context owned by this recognizer's native context
        // rather than a copy of it.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private UnitedKingdomSlipRecognizer(Parcel in, UnitedKingdomSlipRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<UnitedKingdomSlipRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Creator used for re-creation of recognizers from Android Parcel in hierarchy.
     * For internal use only.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<UnitedKingdomSlipRecognizer> {

        /**
         * Instantiate an instance from Android Parcel instance
         * @param parcel Android Parcel instance
         * @return new instance of a recognizer
         */
        @Override
        public final UnitedKingdomSlipRecognizer createFromParcel(Parcel parcel) {
            // The settings are read before anything else, so they must be the first thing written
            // into the parcel for this recognizer.
            UnitedKingdomSlipRecognizerSettings settings = parcel.readParcelable(UnitedKingdomSlipRecognizerSettings.class.getClassLoader());
            // The native recognizer is constructed before the superclass reads the rest of the
            // parcel into it.
            return new UnitedKingdomSlipRecognizer(parcel, settings, nativeConstruct(settings.getNativeContext()));
        }

        /**
         * To be used by Java VM internally for Object array creation. Do not call this method directly.
         * @param i size of array
         * @return new Recognizer instance array
         */
        @Override
        public final UnitedKingdomSlipRecognizer[] newArray(int i) {
            return new UnitedKingdomSlipRecognizer[i];
        }
    }

    /**
     * Creator used for re-creation of results from Android Parcel.
     */
    final static class ResultCreator implements Parcelable.Creator<UnitedKingdomSlipRecognizer.Result> {
        /**
         * Private so that the only instance is the one held in Result.CREATOR.
         */
        private ResultCreator() {}

        /**
         * Instantiate an instance from Android Parcel instance
         * @param in Android Parcel instance
         * @return new instance of a result
         */
        @Override
        public final UnitedKingdomSlipRecognizer.Result createFromParcel(Parcel in) {
            return new UnitedKingdomSlipRecognizer.Result(in);
        }

        /**
         * To be used by Java VM internally for Object array creation. Do not call this method directly.
         * @param size size of array
         * @return new Result instance array
         */
        @Override
        public final UnitedKingdomSlipRecognizer.Result[] newArray(int size) {
            return new UnitedKingdomSlipRecognizer.Result[size];
        }
    }
}
