/*
 * Adapts a legacy Dutch slip recognizer, configured by DutchSlipRecognizerSettings, to the
 * recognizer API through BaseLegacyRecognizerWrapper. A native recognizer is created from the
 * settings' native context, and its Result reads fields such as IBAN, amount and recipient name
 * from the wrapped legacy result. When no result is present, those getters return null, or 0 for
 * the amount. The public setters and getters forward to the settings object the base class holds,
 * so a later clone carries these values. Parcel creators rebuild the settings and the native
 * object before the base class restores the rest.
 */
package com.microblink.entities.recognizers.photopay.netherlands.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.netherlands.slip.DutchSlipRecognitionResult;
import com.microblink.recognizers.photopay.netherlands.slip.DutchSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Netherlands Slip recognizer
 */
public class NetherlandsSlipRecognizer extends BaseLegacyRecognizerWrapper<DutchSlipRecognizerSettings, NetherlandsSlipRecognizer.Result> {

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<DutchSlipRecognitionResult> {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // Begins with context -1L and then takes its state from the parcel via readFromParcel.
            super(-1L);
            readFromParcel(parcel);
        }

        public static final Creator<NetherlandsSlipRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Iban code
         *
         * @return Iban code
         */
        public final String getIBAN() {
            // Guards against a missing legacy result and returns null rather than throwing; the
            // other getters follow the same pattern.
            return getRecognitionResult() != null ? getRecognitionResult().getIBAN() : null;
        }

        /**
         * Customer account number
         *
         * @return current account number
         */
        public final String getAccountNumber() {
            return getRecognitionResult() != null ? getRecognitionResult().getAccountNumber() : null;
        }

        /**
         * Customer reference number
         *
         * @return reference number
         */
        public final String getReferenceNumber() {
            return getRecognitionResult() != null ? getRecognitionResult().getReferenceNumber() : null;
        }

        /**
         * Payment amount
         *
         * @return Payment amount
         */
        public final int getAmount() {
            // Falls back to 0 without a result, so a zero here may mean either no result or a zero
            // amount; getParsedAmount returns null instead.
            return getRecognitionResult() != null ? getRecognitionResult().getAmount() : 0;
        }

        /**
         * Payment amount as BigDecimal instance.
         *
         * @return Payment amount
         */
        public final BigDecimal getParsedAmount() {
            return getRecognitionResult() != null ? getRecognitionResult().getParsedAmount() : null;
        }

        /**
         * Amount's currency
         *
         * @return Amount's currency
         */
        public final String getCurrency() {
            return getRecognitionResult() != null ? getRecognitionResult().getCurrency() : null;
        }

        /**
         * Recipient name
         *
         * @return Recipient name
         */
        public final String getRecipientName() {
            // Whether a name is present depends on setExtractRecipientName in the settings.
            return getRecognitionResult() != null ? getRecognitionResult().getRecipientName() : null;
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The copy wraps the fresh context from nativeCopy, but it is typed as the base
            // Result, so a cast is needed to reach these getters.
            return new Result(BaseLegacyRecognizerWrapper.Result.nativeCopy(getNativeContext()));
        }
    }

    static final class ResultCreator implements Parcelable.Creator<NetherlandsSlipRecognizer.Result> {

        /**
         * Private, so Result.CREATOR holds the only instance.
         */
        private ResultCreator() {

        }

        @Override
        public final Result createFromParcel(Parcel in) {
            Result result = new Result(in);
            return result;
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    private NetherlandsSlipRecognizer(DutchSlipRecognizerSettings settings) {
        // The native recognizer is constructed from the settings' native context, so settings may
        // not be null.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private NetherlandsSlipRecognizer(DutchSlipRecognizerSettings settings, long nativeContext) {
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Create a new NetherlandsSlipRecognizer instance with default settings
     */
    public NetherlandsSlipRecognizer() {
        this(new DutchSlipRecognizerSettings());
    }

    private NetherlandsSlipRecognizer(Parcel in, DutchSlipRecognizerSettings settings, long context) {
        super(context, settings, new Result(nativeGetNativeResultContext(context)), in);
    }

    @Override
    public NetherlandsSlipRecognizer clone() {
        // Cloning the settings first gives the copy its own settings object, including values set
        // through the setters below, and the new native recognizer is built from that clone.
        DutchSlipRecognizerSettings copySettings = settings.clone();
        return new NetherlandsSlipRecognizer(copySettings, nativeConstruct(copySettings.getNativeContext()));
    }

    /**
     * Recognizer creator
     */
    public static final Creator<NetherlandsSlipRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Creator<NetherlandsSlipRecognizer> {

        @Override
        public final NetherlandsSlipRecognizer createFromParcel(Parcel in) {
            // Settings are the first item in the parcel and are read before the native recognizer
            // is built from them; the base constructor then consumes the rest of the parcel.
            DutchSlipRecognizerSettings settings = in.readParcelable(DutchSlipRecognizerSettings.class.getClassLoader());
            NetherlandsSlipRecognizer recognizer = new NetherlandsSlipRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
            return recognizer;
        }

        @Override
        public final NetherlandsSlipRecognizer[] newArray(int size) {
            return new NetherlandsSlipRecognizer[size];
        }

    }

    /**
     * If true, recipient name will be extracted.
     */
    public void setExtractRecipientName(boolean extractRecipientName) {
        // Only updates the settings object that this recognizer keeps.
        settings.setExtractRecipientName(extractRecipientName);
    }

    /**
     * Checks if recipient name should be extracted.
     */
    public boolean shouldExtractRecipientName() {
        return settings.shouldExtractRecipientName();
    }

    /**
     * Defines the region of interest as bottom region of the slip.
     */
    public void setOcrLineDetectionStartPercentage(float percent) {
        // Forwards the value unchanged; no range check happens at this level.
        settings.setOcrLineDetectionStartPercentage(percent);
    }

    /**
     * Returns a float that defines the part of the input image that will be interpreted as bottom
     * region of the slip.
     */
    public float getOcrLineDetectionStartPercentage() {
        // Reads back from settings, so it reflects the last value set or the settings' own
        // default.
        return settings.getOcrLineDetectionStartPercentage();
    }

    static {
        // Ensures the native library is loaded at class initialization, before any native
        // construction.
        NativeLibraryLoader.ensureLoaded();
    }
}
