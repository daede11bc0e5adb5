/*
 * Adapts a legacy Kosovo slip recognizer, configured by KosovoSlipRecognizerSettings, to the
 * recognizer API through BaseLegacyRecognizerWrapper. The native recognizer is built from the
 * settings' native context. Its Result exposes fields of the wrapped legacy recognition result and
 * returns null, or 0 for the amount, when there is none. The parcel creator rebuilds the settings
 * and the native object before the base class restores the rest. The static block loads the native
 * library on class initialization.
 */
package com.microblink.entities.recognizers.photopay.kosovo.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.kosovo.slip.KosovoSlipRecognitionResult;
import com.microblink.recognizers.photopay.kosovo.slip.KosovoSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Kosovo Slip recognizer
 */
public class KosovoSlipRecognizer extends BaseLegacyRecognizerWrapper<KosovoSlipRecognizerSettings, KosovoSlipRecognizer.Result> {

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<KosovoSlipRecognitionResult> {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // Starts with context -1L and then restores its state from the parcel through
            // readFromParcel.
            super(-1L);
            readFromParcel(parcel);
        }

        public static final Creator<KosovoSlipRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Reference number
         *
         * @return Reference number
         */
        public final String getReferenceNumber() {
            // Like each getter here, it checks for a missing legacy result first and returns null
            // instead of throwing.
            return getRecognitionResult() != null ? getRecognitionResult().getReferenceNumber() : null;
        }

        /**
         * Payer account number extracted from the slip
         *
         * @return Account number
         */
        public final String getPayerAccount() {
            return getRecognitionResult() != null ? getRecognitionResult().getPayerAccount() : null;
        }

        /**
         * ID of the utility extracted from the slip
         *
         * @return ID of the utility
         */
        public final String getUtilityID() {
            return getRecognitionResult() != null ? getRecognitionResult().getUtilityID() : null;
        }

        /**
         * Payment amount
         *
         * @return Payment amount
         */
        public final int getAmount() {
            // Returns 0 when there is no result, so a zero amount here can't be told apart from a
            // missing one; getParsedAmount returns null in that case.
            return getRecognitionResult() != null ? getRecognitionResult().getAmount() : 0;
        }

        /**
         * Currency code
         *
         * @return Currency code
         */
        public final String getCurrency() {
            return getRecognitionResult() != null ? getRecognitionResult().getCurrency() : null;
        }

        /**
         * Payment amount as BigDecimal instance.
         *
         * @return Payment amount
         */
        public final BigDecimal getParsedAmount() {
            return getRecognitionResult() != null ? getRecognitionResult().getParsedAmount() : null;
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps the context that nativeCopy returns, but the declared return type is the base
            // Result, so callers that need the getters must cast back.
            return new Result(BaseLegacyRecognizerWrapper.Result.nativeCopy(getNativeContext()));
        }
    }

    static final class ResultCreator implements Parcelable.Creator<KosovoSlipRecognizer.Result> {

        /**
         * Private, so the only instance is the one Result.CREATOR creates.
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

    private KosovoSlipRecognizer(KosovoSlipRecognizerSettings settings) {
        // Builds the native recognizer from the settings' native context, so settings must be
        // non-null here.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private KosovoSlipRecognizer(KosovoSlipRecognizerSettings settings, long nativeContext) {
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Create a new KosovoSlipRecognizer instance with default settings
     */
    public KosovoSlipRecognizer() {
        this(new KosovoSlipRecognizerSettings());
    }

    private KosovoSlipRecognizer(Parcel in, KosovoSlipRecognizerSettings settings, long context) {
        super(context, settings, new Result(nativeGetNativeResultContext(context)), in);
    }

    @Override
    public KosovoSlipRecognizer clone() {
        // Settings are cloned first so the copy does not share this recognizer's settings object,
        // and the new native recognizer is built from the cloned settings' context.
        KosovoSlipRecognizerSettings copySettings = settings.clone();
        return new KosovoSlipRecognizer(copySettings, nativeConstruct(copySettings.getNativeContext()));
    }

    /**
     * Recognizer creator
     */
    public static final Creator<KosovoSlipRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Creator<KosovoSlipRecognizer> {

        @Override
        public final KosovoSlipRecognizer createFromParcel(Parcel in) {
            // Settings come first in the parcel: they are read before the native recognizer is
            // built from them, and the base constructor reads the rest of the parcel; a null
            // settings value throws NullPointerException on the next line.
            KosovoSlipRecognizerSettings settings = in.readParcelable(KosovoSlipRecognizerSettings.class.getClassLoader());
            KosovoSlipRecognizer recognizer = new KosovoSlipRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
            return recognizer;
        }

        @Override
        public final KosovoSlipRecognizer[] newArray(int size) {
            return new KosovoSlipRecognizer[size];
        }

    }

    static {
        // Loads the native library at class initialization, before any nativeConstruct call.
        NativeLibraryLoader.ensureLoaded();
    }
}
