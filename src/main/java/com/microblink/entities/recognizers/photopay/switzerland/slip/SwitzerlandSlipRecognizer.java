package com.microblink.entities.recognizers.photopay.switzerland.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.switzerland.slip.SwissSlipRecognitionResult;
import com.microblink.recognizers.photopay.switzerland.slip.SwissSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * <p>
 * A recognizer capable of recognizing Swiss bank slips.
 * </p>
 *
 * @see BaseLegacyRecognizerWrapper
 */
public class SwitzerlandSlipRecognizer extends BaseLegacyRecognizerWrapper<SwissSlipRecognizerSettings, SwitzerlandSlipRecognizer.Result> {

    /**
     * A {@link Parcelable.Creator} object necessary for passing a SwitzerlandSlipRecognizer object via an
     * {@link Intent}. For more information, consult the Android documentation.
     */
    public static final Parcelable.Creator<SwitzerlandSlipRecognizer> CREATOR = new SwitzerlandSlipRecognizer.RecognizerCreator();

    static {
        // Loads the native library before the settings or recognizer build any native context.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Constructs an instance of this class with default settings.
     */
    public SwitzerlandSlipRecognizer() {
        this(new SwissSlipRecognizerSettings());
    }

    private SwitzerlandSlipRecognizer(SwissSlipRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings object
        // must stay alive as long as the recognizer does.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SwitzerlandSlipRecognizer(SwissSlipRecognizerSettings settings, long nativeContext) {
        super(settings, new SwitzerlandSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    /**
     * Creates and returns a new 'clone' of this recognizer. The clone gets a copy of this instance's
     * settings and its own native context.
     *
     * @return cloned recognizer
     */
    @Override
    public SwitzerlandSlipRecognizer clone() {
        // Settings are cloned first so the new recognizer never shares a mutable settings object
        // with this one.
        SwissSlipRecognizerSettings settingsClone = this.mSettings.clone();
        // A new native recognizer is built from the cloned settings, so neither the original's
        // native state nor its result is carried over.
        return new SwitzerlandSlipRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    private SwitzerlandSlipRecognizer(Parcel in, SwissSlipRecognizerSettings settings, long nativeContext) {
        // The parcel has already had its settings read by the creator; the base class reads the
        // rest of the recognizer state from it.
        super(nativeContext, settings, new SwitzerlandSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * The class that contains the results of {@link SwitzerlandSlipRecognizer}: amount, parsed amount,
     * currency, currency code, subscriber number, reference number and raw OCR line result.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SwissSlipRecognitionResult> {

        /**
         * A {@link Parcelable.Creator} object necessary for passing a SwitzerlandSlipRecognizer.Result object via an
         * {@link Intent}. For more information, consult the Android documentation.
         */
        public static final Parcelable.Creator<SwitzerlandSlipRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Returns the payment amount.
         *
         * @return the payment amount or 0 if the whole recognition result is empty
         */
        public final int getAmount() {
            // The legacy recognition result may be absent before a scan succeeds; the amount then
            // falls back to 0, which looks the same as a real zero amount.
            if (getRecognitionResult() != null) {
                return getRecognitionResult().getAmount();
            } else {
                return 0;
            }
        }

        /**
         * @return the payment currency
         * or null if the whole recognition result is empty
         */
        public final String getCurrency() {
            if (getRecognitionResult() != null) {
                return getRecognitionResult().getCurrency();
            } else {
                return null;
            }
        }

        /**
         * @return the payment currency code
         * or null if the whole recognition result is empty
         */
        public final String getCurrencyCode() {
            if (getRecognitionResult() != null) {
                return getRecognitionResult().getCurrencyCode();
            } else {
                return null;
            }
        }

        /**
         * @return the raw OCR line result
         * or null if the whole recognition result is empty
         */
        public final String getOcrLineResult() {
            if (getRecognitionResult() != null) {
                return getRecognitionResult().getOcrLineResult();
            } else {
                return null;
            }
        }

        /**
         * @return the parsed amount
         * or null if the whole recognition result is empty
         */
        public final BigDecimal getParsedAmount() {
            if (getRecognitionResult() != null) {
                return getRecognitionResult().getParsedAmount();
            } else {
                return null;
            }
        }

        /**
         * @return the reference number as given on the slip
         * or null if the whole recognition result is empty
         */
        public final String getReferenceNumber() {
            if (getRecognitionResult() != null) {
                return getRecognitionResult().getReferenceNumber();
            } else {
                return null;
            }
        }

        /**
         * @return the subscriber number as given on the slip
         * or null if the whole recognition result is empty
         */
        public final String getSubscriberNumber() {
            if (getRecognitionResult() != null) {
                return getRecognitionResult().getSubscriberNumber();
            } else {
                return null;
            }
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel p) {
            // With no native context to give, -1 is passed; the state is then restored from the
            // parcel.
            super(-1);
            readFromParcel(p);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The return type is the base Result, so callers that need the slip getters have to
            // cast it back.
            return new SwitzerlandSlipRecognizer.Result(nativeCopy(getNativeContext()));
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SwitzerlandSlipRecognizer> {

        @Override
        public final SwitzerlandSlipRecognizer createFromParcel(Parcel in) {
            // Settings must be read first because they were written first and because the native
            // recognizer is built from them.
            SwissSlipRecognizerSettings settings = in.readParcelable(SwissSlipRecognizerSettings.class.getClassLoader());
            return new SwitzerlandSlipRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final SwitzerlandSlipRecognizer[] newArray(int size) {
            return new SwitzerlandSlipRecognizer[size];
        }
    }

    static final class ResultCreator implements Parcelable.Creator<SwitzerlandSlipRecognizer.Result> {
        private ResultCreator() {
        }

        @Override
        public final SwitzerlandSlipRecognizer.Result createFromParcel(Parcel data) {
            // Unparcelled results are backed by parcel data rather than a native context.
            return new SwitzerlandSlipRecognizer.Result(data);
        }

        @Override
        public final SwitzerlandSlipRecognizer.Result[] newArray(int size) {
            return new SwitzerlandSlipRecognizer.Result[size];
        }
    }
}
