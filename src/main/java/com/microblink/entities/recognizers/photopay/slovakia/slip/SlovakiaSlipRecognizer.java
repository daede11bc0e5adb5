/*
 * Adapts a legacy Slovak payment slip recognizer to the entity API by pairing a settings object
 * with a native recognizer built from that settings' native context. The read-name and
 * read-address options are forwarded straight to the settings, so they are stored there rather
 * than in this class. A recognizer comes from new default settings, from cloned settings, or from
 * settings read out of a parcel, and each path constructs a new native recognizer from them. The
 * Result exposes the legacy result's fields and falls back to null or zero when no legacy result
 * is present.
 */
package com.microblink.entities.recognizers.photopay.slovakia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.slovakia.slip.SlovakSlipRecognitionResult;
import com.microblink.recognizers.photopay.slovakia.slip.SlovakSlipRecognizerSettings;

import java.math.BigDecimal;

public class SlovakiaSlipRecognizer extends BaseLegacyRecognizerWrapper<SlovakSlipRecognizerSettings, SlovakiaSlipRecognizer.Result> {

    public static final Parcelable.Creator<SlovakiaSlipRecognizer> CREATOR = new RecognizerCreator();

    static {
        NativeLibraryLoader.loadLibrary();
    }

    public void setReadRecipientAddress(boolean readRecipientAddress) {
        settings.setReadRecipientAddress(readRecipientAddress);
    }

    public boolean shouldReadRecipientAddress() {
        return settings.shouldReadRecipientAddress();
    }

    public void setReadRecipientName(boolean readRecipientName) {
        settings.setReadRecipientName(readRecipientName);
    }

    public boolean shouldReadRecipientName() {
        return settings.shouldReadRecipientName();
    }


    public SlovakiaSlipRecognizer() {
        this(new SlovakSlipRecognizerSettings());
    }

    private SlovakiaSlipRecognizer(SlovakSlipRecognizerSettings recognizerSettings) {
        this(recognizerSettings, nativeConstruct(recognizerSettings.getNativeContext()));
    }

    private SlovakiaSlipRecognizer(SlovakSlipRecognizerSettings recognizerSettings, long nativeContext) {
        // The Result wraps the result context taken from the newly constructed native recognizer.
        super(recognizerSettings, new SlovakiaSlipRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    @Override
    public SlovakiaSlipRecognizer clone() {
        // Clones the settings first and constructs a new native recognizer from them, instead of
        // copying this recognizer's native context.
        SlovakSlipRecognizerSettings recognizerSettings = settings.clone();
        return new SlovakiaSlipRecognizer(recognizerSettings, nativeConstruct(recognizerSettings.getNativeContext()));
    }

    private SlovakiaSlipRecognizer(Parcel parcel, SlovakSlipRecognizerSettings recognizerSettings, long nativeContext) {
        // This base constructor overload takes the native context first and also receives the
        // parcel, so it can read the remaining state.
        super(nativeContext, recognizerSettings, new SlovakiaSlipRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }


    public static final class RecognizerCreator implements Parcelable.Creator<SlovakiaSlipRecognizer> {

        @Override
        public final SlovakiaSlipRecognizer createFromParcel(final Parcel parcel) {
            // The settings must be read first, because the native recognizer is constructed from
            // their context; the rest of the parcel then goes to the base constructor.
            SlovakSlipRecognizerSettings recognizerSettings = parcel.readParcelable(SlovakSlipRecognizerSettings.class.getClassLoader());
            return new SlovakiaSlipRecognizer(parcel, recognizerSettings, nativeConstruct(recognizerSettings.getNativeContext()));
        }

        @Override
        public final SlovakiaSlipRecognizer[] newArray(final int size) {
            return new SlovakiaSlipRecognizer[size];
        }
    }

    static final class ResultCreator implements Parcelable.Creator<SlovakiaSlipRecognizer.Result> {

        /**
         * Because the constructor is private, the only instance is the one held by Result.CREATOR.
         */
        private ResultCreator() {}

        @Override
        public final SlovakiaSlipRecognizer.Result createFromParcel(final Parcel parcel) {
            // Builds a Result directly from the parcel, with no native recognizer involved.
            return new SlovakiaSlipRecognizer.Result(parcel);
        }

        @Override
        public final SlovakiaSlipRecognizer.Result[] newArray(final int size) {
            return new SlovakiaSlipRecognizer.Result[size];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovakSlipRecognitionResult> {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // All state comes from the parcel, which is read as soon as the base constructor
            // returns.
            super(-1);
            readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps a native copy of this result's context in a new Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        public final String getAccountNumber() {
            // Each getter checks for a legacy result first and returns null when there is none.
            return getLegacyResult() != null ? getLegacyResult().getAccountNumber() : null;
        }

        public final String getRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null;
        }

        public final String getRecipientAddress() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientAddress() : null;
        }

        public final String getReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null;
        }

        public final String getConstantSymbol() {
            return getLegacyResult() != null ? getLegacyResult().getConstantSymbol() : null;
        }

        public final String getVariableSymbol() {
            return getLegacyResult() != null ? getLegacyResult().getVariableSymbol() : null;
        }

        public final String getSpecificSymbol() {
            return getLegacyResult() != null ? getLegacyResult().getSpecificSymbol() : null;
        }

        public final int getAmount() {
            // The amount falls back to 0 rather than null because the return type is a primitive
            // int.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        public final BigDecimal getParsedAmount() {
            // The parsed amount comes from the legacy result itself, not from getAmount in this
            // class.
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        public final String getCurrency() {
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

    }
}
