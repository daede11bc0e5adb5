package com.microblink.entities.recognizers.photopay.czechia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.czechia.slip.CzechSlipRecognitionResult;
import com.microblink.recognizers.photopay.czechia.slip.CzechSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * This recognizer extracts the information from Czech payment slips.
 */
public class CzechiaSlipRecognizer extends BaseLegacyRecognizerWrapper<CzechSlipRecognizerSettings, CzechiaSlipRecognizer.Result> {

    static {
        NativeLibraryLoader.load();
    }

    /**
     * Result of Czech bank slip recognizer.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CzechSlipRecognitionResult> {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Constructs a new Result by deserialization of given parcel.
         *
         * @param in parcel containing the serialized result.
         */
        private Result(Parcel in) {
            // A context of -1 marks that no native result exists yet; the state comes entirely
            // from the parcel.
            super(-1); // invalid native context
            readFromParcel(in);
        }

        /**
         * Variable symbol captured from payment slip.
         */
        public final String getVariableSymbol() {
            // Every getter returns null (or 0 for the amount) when no recognition result is
            // present.
            return getRecognitionResult() != null ? getRecognitionResult().getVariableSymbol() : null;
        }

        /**
         * Specific symbol captured from payment slip.
         */
        public final String getSpecificSymbol() {
            return getRecognitionResult() != null ? getRecognitionResult().getSpecificSymbol() : null;
        }

        /**
         * Constant symbol captured from payment slip.
         */
        public final String getConstantSymbol() {
            return getRecognitionResult() != null ? getRecognitionResult().getConstantSymbol() : null;
        }

        /**
         * Amount captured from payment slip, or 0 when there is no recognition result.
         */
        public final int getAmount() {
            // Zero here means either no result or a recognized zero amount; the two cannot be told
            // apart.
            return getRecognitionResult() != null ? getRecognitionResult().getAmount() : 0;
        }

        /**
         * Gets transformed amount to be paid, or null when there is no recognition result.
         */
        public final BigDecimal getParsedAmount() {
            // Unlike getAmount, this yields null rather than zero when nothing was recognized.
            return getRecognitionResult() != null ? getRecognitionResult().getParsedAmount() : null;
        }

        /**
         * Currency captured from payment slip.
         */
        public final String getCurrency() {
            return getRecognitionResult() != null ? getRecognitionResult().getCurrency() : null;
        }

        /**
         * Account prefix captured from payment slip.
         */
        public final String getAccountPrefix() {
            return getRecognitionResult() != null ? getRecognitionResult().getAccountPrefix() : null;
        }

        /**
         * Account number captured from payment slip.
         */
        public final String getAccountNumber() {
            return getRecognitionResult() != null ? getRecognitionResult().getAccountNumber() : null;
        }

        /**
         * Bank code captured from payment slip.
         */
        public final String getBankCode() {
            return getRecognitionResult() != null ? getRecognitionResult().getBankCode() : null;
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result so the clone owns its own context.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<CzechiaSlipRecognizer.Result> CREATOR = new ResultCreator();
    }

    static final class ResultCreator implements Parcelable.Creator<Result> {

        private ResultCreator() {}

        @Override
        public final Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }

    /**
     * Public no-argument constructor.
     */
    public CzechiaSlipRecognizer() {
        this(new CzechSlipRecognizerSettings());
    }

    /**
     * Private constructor creating the native recognizer for the given settings.
     */
    private CzechiaSlipRecognizer(CzechSlipRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings must
        // already be valid.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Private constructor wrapping an existing native recognizer.
     */
    private CzechiaSlipRecognizer(CzechSlipRecognizerSettings settings, long nativeRecognizer) {
        // The result wraps the result context of the native recognizer created above.
        super(settings, new CzechiaSlipRecognizer.Result(nativeGetNativeResultContext(nativeRecognizer)), nativeRecognizer);
    }

    /**
     * Private constructor called from parcelable object creator.
     */
    private CzechiaSlipRecognizer(Parcel source, CzechSlipRecognizerSettings settings, long nativeContext) {
        // The base class receives the parcel to restore recognizer state after the native
        // recognizer exists.
        super(nativeContext, settings, new CzechiaSlipRecognizer.Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public CzechiaSlipRecognizer clone() {
        // Settings are cloned first so the new recognizer does not share settings with this one.
        CzechSlipRecognizerSettings newSettings = settings.clone();
        // A new native recognizer is constructed from the cloned settings; recognizer state other
        // than settings is not copied.
        return new CzechiaSlipRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
    }

    public static final Parcelable.Creator<CzechiaSlipRecognizer> CREATOR = new CzechiaSlipRecognizer.RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<CzechiaSlipRecognizer> {

        @Override
        public final CzechiaSlipRecognizer createFromParcel(Parcel source) {
            // Settings must be read first, since the native recognizer cannot be constructed
            // without them.
            CzechSlipRecognizerSettings settings = source.readParcelable(CzechSlipRecognizerSettings.class.getClassLoader());
            return new CzechiaSlipRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final CzechiaSlipRecognizer[] newArray(int size) {
            return new CzechiaSlipRecognizer[size];
        }
    }
}
