package com.microblink.entities.recognizers.photopay.austria.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.austria.slip.AustrianSlipRecognitionResult;
import com.microblink.recognizers.photopay.austria.slip.AustrianSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for Austrian payment slips.
 */
public class AustriaSlipRecognizer extends BaseLegacyRecognizerWrapper<AustrianSlipRecognizerSettings, AustriaSlipRecognizer.Result> {

    /**
     * Result object of {@link AustriaSlipRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<AustrianSlipRecognitionResult> {

        /**
         * Get account number
         *
         * @return account number
         */
        public final String getAccountNumber() {
            // Every getter falls back to null, or to 0 for int fields, when no wrapped result is
            // held.
            return getResult() != null ? getResult().getAccountNumber() : null;
        }

        /**
         * Get amount
         *
         * @return amount
         */
        public final int getAmount() {
            // A 0 here cannot be told apart from an absent result; getParsedAmount returns null
            // instead in that case.
            return getResult() != null ? getResult().getAmount() : 0;
        }

        /**
         * Get bank sort code
         *
         * @return bank sort code
         */
        public final String getBLZ() {
            return getResult() != null ? getResult().getBLZ() : null;
        }

        /**
         * Get Bill Number
         *
         * @return Bill Number
         */
        public final String getBelegNummer() {
            return getResult() != null ? getResult().getBelegNummer() : null;
        }

        /**
         * Get code type of a bill
         *
         * @return code type of a bill
         */
        public final int getBelegart() {
            return getResult() != null ? getResult().getBelegart() : 0;
        }

        /**
         * Get ISO4217 currency code
         *
         * @return ISO4217 currency code
         */
        public final String getCurrency() {
            return getResult() != null ? getResult().getCurrency() : null;
        }

        /**
         * Get customer data
         *
         * @return customer data
         */
        public final String getCustomerData() {
            return getResult() != null ? getResult().getCustomerData() : null;
        }

        /**
         * Get IBAN
         *
         * @return IBAN
         */
        public final String getIBAN() {
            return getResult() != null ? getResult().getIBAN() : null;
        }

        /**
         * Get parsed amount.
         *
         * @return amount as BigDecimal or null if not available
         */
        public final BigDecimal getParsedAmount() {
            return getResult() != null ? getResult().getParsedAmount() : null;
        }

        /**
         * Get recipient name
         *
         * @return recipient name
         */
        public final String getRecipientName() {
            return getResult() != null ? getResult().getRecipientName() : null;
        }

        /**
         * Get reference number
         *
         * @return reference number
         */
        public final String getReferenceNumber() {
            return getResult() != null ? getResult().getReferenceNumber() : null;
        }

        /**
         * Get tax number
         *
         * @return tax number
         */
        public final String getTaxNumber() {
            return getResult() != null ? getResult().getTaxNumber() : null;
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Creates result read from parcel
         */
        private Result(Parcel in) {
            // Passes -1L instead of a native result handle; all state comes from the parcel
            // through readFromParcel.
            super(-1L);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The copy gets its own native result, so later changes to this result do not reach
            // the clone.
            long nativeResultCopy = nativeCopy(getNativeContext());
            return new Result(nativeResultCopy);
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    public static final Parcelable.Creator<AustriaSlipRecognizer> CREATOR = new RecognizerCreator();

    static {
        // Runs at class initialization, before any native call made through this class.
        NativeLibraryLoader.load();
    }

    @Override
    public AustriaSlipRecognizer clone() {
        // Settings are cloned first and a new native recognizer is built from the copy, so the
        // clone and this recognizer do not share settings.
        AustrianSlipRecognizerSettings clonedSettings = mSettings.clone();
        long nativeContext = BaseLegacyRecognizerWrapper.nativeConstruct(clonedSettings.getNativeContext());
        return new AustriaSlipRecognizer(clonedSettings, nativeContext);
    }

    /**
     * Construct the recognizer with default settings.
     */
    public AustriaSlipRecognizer() {
        this(new AustrianSlipRecognizerSettings());
    }

    /**
     * Construct the recognizer from settings object.
     *
     * @param settings input {@link AustrianSlipRecognizerSettings} instance.
     */
    private AustriaSlipRecognizer(AustrianSlipRecognizerSettings settings) {
        // The native recognizer is created from the settings' native context, so the settings must
        // exist before this call.
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    private AustriaSlipRecognizer(AustrianSlipRecognizerSettings settings, long nativeContext) {
        // The Result wraps the result context owned by the new native recognizer rather than a
        // separate native object.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private AustriaSlipRecognizer(Parcel in, AustrianSlipRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Recognizer creator needed for Parcelable.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<AustriaSlipRecognizer> {

        @Override
        public final AustriaSlipRecognizer createFromParcel(Parcel in) {
            // Settings must be read first because the native recognizer is built from them; the
            // base constructor reads the rest of the parcel.
            ClassLoader expectedClassLoader = AustrianSlipRecognizerSettings.class.getClassLoader();
            AustrianSlipRecognizerSettings settings = in.readParcelable(expectedClassLoader);
            long nativeContext = BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext());
            return new AustriaSlipRecognizer(in, settings, nativeContext);
        }

        @Override
        public final AustriaSlipRecognizer[] newArray(int size) {
            return new AustriaSlipRecognizer[size];
        }
    }

    /**
     * Result creator needed for Parcelable.
     */
    static final class ResultCreator implements Parcelable.Creator<Result> {

        /**
         * Private, so CREATOR is the only instance.
         */
        private ResultCreator() {}

        @Override
        public final Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }
}
