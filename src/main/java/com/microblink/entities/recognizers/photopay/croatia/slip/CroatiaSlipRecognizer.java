/*
 * Exposes Croatian slip scanning by pairing a legacy settings object with a native recognizer
 * built from that settings' native context. Every construction path creates or obtains the
 * settings first, then calls nativeConstruct with the settings' native context, then binds a
 * Result to the native result context of the new recognizer. The three read toggles only forward
 * to the settings held by the base class. The nested Result answers each getter from a legacy
 * recognition result, falling back to null, or 0 for the amount, when none is present. Parcel
 * restoration reads the settings before handing the rest of the parcel to the base constructor.
 */
package com.microblink.entities.recognizers.photopay.croatia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.croatia.CroatianSlipId;
import com.microblink.recognizers.photopay.croatia.slip.CroatianSlipRecognitionResult;
import com.microblink.recognizers.photopay.croatia.slip.CroatianSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Slip recognizer capable of reading Croatian payment slips
 */
public class CroatiaSlipRecognizer extends BaseLegacyRecognizerWrapper<CroatianSlipRecognizerSettings, CroatiaSlipRecognizer.Result> {
    static {
        // Loads the native library when the class initializes, before any nativeConstruct call in
        // the constructors or creators can run.
        NativeLibraryLoader.load();
    }

    /**
     * Set whether payer name should be scanned.
     *
     * @param scanPayerName if payer name should be read
     */
    @SuppressWarnings("deprecation")
    public void setReadPayerName(boolean scanPayerName) {
        // This wrapper keeps no copy of the flag; the value lives only in the settings object
        // passed to the base constructor.
        legacySettings.setReadPayerName(scanPayerName);
    }

    @SuppressWarnings("deprecation")
    /**
     * Set whether payment description should be scanned.
     *
     * @param scanPaymentDescription if payment description should be read
     */
    public void setReadPaymentDescription(boolean scanPaymentDescription) {
        // Like the other setters, this only writes into the shared settings object, so the getter
        // below reads the same value back.
        legacySettings.setReadPaymentDescription(scanPaymentDescription);
    }

    @SuppressWarnings("deprecation")
    /**
     * Set whether fields should be sanitized where possible.
     *
     * @param useDataSanitization if sanitization should be used
     */
    public void setUseDataSanitization(boolean useDataSanitization) {
        // Stored in the legacy settings alongside the other two flags.
        legacySettings.setUseDataSanitization(useDataSanitization);
    }

    /**
     * Check if payer name is scanned.
     *
     * @return true if payer name will be read, false otherwise
     */
    @SuppressWarnings("deprecation")
    public boolean shouldReadPayerName() {
        // Reflects whatever setReadPayerName last stored in the same settings object.
        return legacySettings.shouldReadPayerName();
    }

    /**
     * Check if payment description is scanned.
     *
     * @return true if payment description will be read, false otherwise
     */
    @SuppressWarnings("deprecation")
    public boolean shouldReadPaymentDescription() { return legacySettings.shouldReadPaymentDescription(); }

    /**
     * Check if fields are sanitized.
     *
     * @return true if usage of sanitization is enabled
     */
    @SuppressWarnings("deprecation")
    public boolean shouldUseDataSanitization() { return legacySettings.shouldUseDataSanitization(); }

    /**
     * Constructs new Croatian slip recognizer with default settings.
     */
    @SuppressWarnings("deprecation")
    public CroatiaSlipRecognizer() {
        // A fresh default settings object is created here and handed down, so each recognizer
        // built this way starts with its own settings.
        this (new CroatianSlipRecognizerSettings());
    }

    @SuppressWarnings("deprecation")
    private CroatiaSlipRecognizer(CroatianSlipRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, which is why the
        // settings must exist before this call.
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    @SuppressWarnings("deprecation")
    private CroatiaSlipRecognizer(CroatianSlipRecognizerSettings settings, long nativeContext) {
        // The Result is bound to the native result context taken from the new recognizer's
        // context, so both objects point into the same native state.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)),
                nativeContext);
    }

    @SuppressWarnings("deprecation")
    @Override
    public CroatiaSlipRecognizer clone() {
        // The settings are cloned first because the new native context is built from the clone's
        // native context.
        CroatianSlipRecognizerSettings settings = legacySettings.clone();
        // Unlike Result.clone, which copies native state, this builds a fresh native recognizer
        // from the cloned settings.
        return new CroatiaSlipRecognizer(settings,
                BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    @SuppressWarnings("deprecation")
    private CroatiaSlipRecognizer(Parcel p, CroatianSlipRecognizerSettings settings, long nativeContext) {
        // The settings were already read from the parcel by the creator; the base constructor
        // consumes the remaining parcel data.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
    }

    /**
     * Each getter checks getLegacyResult for null and otherwise forwards to the legacy result's
     * getter of the same name.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CroatianSlipRecognitionResult> {

        @SuppressWarnings("deprecation")
        public final String getAccountNumber() {
            // Returns null when no legacy result is present.
            return getLegacyResult() != null ? getLegacyResult().getAccountNumber() : null;
        }

        @SuppressWarnings("deprecation")
        public final int getAmount() {
            // Falls back to 0 when there is no legacy result, so a 0 here can mean either a
            // missing result or a scanned amount of zero.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        @SuppressWarnings("deprecation")
        public final String getBankCode() {
            return getLegacyResult() != null ? getLegacyResult().getBankCode() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getCurrency() {
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getIBAN() : null;
        }

        @SuppressWarnings("deprecation")
        public final BigDecimal getParsedAmount() {
            // Returns a BigDecimal, or null when no legacy result is present.
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPayerAccountNumber() {
            return getLegacyResult() != null ? getLegacyResult().getPayerAccountNumber() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPayerBankCode() {
            return getLegacyResult() != null ? getLegacyResult().getPayerBankCode() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPayerIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getPayerIBAN() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPayerName() {
            return getLegacyResult() != null ? getLegacyResult().getPayerName() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPayerReferenceModel() {
            return getLegacyResult() != null ? getLegacyResult().getPayerReferenceModel() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPayerReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getPayerReferenceNumber() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPaymentDescription() {
            return getLegacyResult() != null ? getLegacyResult().getPaymentDescription() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPaymentDescriptionCode() {
            return getLegacyResult() != null ? getLegacyResult().getPaymentDescriptionCode() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getPurposeCode() {
            return getLegacyResult() != null ? getLegacyResult().getPurposeCode() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getReferenceModel() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceModel() : null;
        }

        @SuppressWarnings("deprecation")
        public final String getReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null;
        }

        @SuppressWarnings("deprecation")
        public final CroatianSlipId getSlipID() {
            // The slip ID is an enum value from the legacy result, or null without one.
            return getLegacyResult() != null ? getLegacyResult().getSlipID() : null;
        }


        @SuppressWarnings("deprecation")
        public final static Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @SuppressWarnings("deprecation")
        private Result(Parcel p) {
            super(-1L);
            // All result state comes from the parcel, read after the base object is constructed.
            readFromParcel(p);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result state through nativeCopy, rather than building an empty
            // result.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    @SuppressWarnings("deprecation")
    public static final class RecognizerCreator implements Parcelable.Creator<CroatiaSlipRecognizer> {
        @Override
        public final CroatiaSlipRecognizer createFromParcel(Parcel p) {
            // Settings are read first because their native context is needed to build the
            // recognizer's native context; a null settings value would fail on getNativeContext.
            CroatianSlipRecognizerSettings settings = p.readParcelable(CroatianSlipRecognizerSettings.class.getClassLoader());
            // The same parcel is passed on so the base constructor reads the data that follows the
            // settings.
            return new CroatiaSlipRecognizer(p, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final CroatiaSlipRecognizer[] newArray(int size) {
            return new CroatiaSlipRecognizer[size];
        }
    }

    @SuppressWarnings("deprecation")
    public static final Parcelable.Creator<CroatiaSlipRecognizer> CREATOR = new RecognizerCreator();

    @SuppressWarnings("deprecation")
    static final class ResultCreator implements Parcelable.Creator<Result> {
        /**
         * Private, so instances come only from the CREATOR field in Result.
         */
        private ResultCreator() {}

        @Override
        public final Result createFromParcel(Parcel p) {
            // Delegates to the private Parcel constructor, which restores state through
            // readFromParcel.
            return new Result(p);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }
}
