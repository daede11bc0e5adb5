/*
 * Adapts a legacy German slip recognizer, made of a settings object and a legacy result, to the
 * recognizer-entity API. The native handle is always built from the settings' native context, so
 * the settings object must exist before the handle and is passed with it to the superclass. Result
 * forwards each getter to the wrapped legacy result and returns 0 or null when there is none. The
 * recognizer creator reads the settings from the parcel first, builds the native handle from them,
 * and then hands the rest of the parcel to the superclass.
 */
package com.microblink.entities.recognizers.photopay.germany.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.germany.slip.GermanSlipRecognitionResult;
import com.microblink.recognizers.photopay.germany.slip.GermanSlipRecognizerSettings;

import java.math.BigDecimal;

/**
@see GermanySlipRecognizerTemplate
 */
public class GermanySlipRecognizer extends BaseLegacyRecognizerWrapper<GermanSlipRecognizerSettings,
        GermanySlipRecognizer.Result> {

    static {
        NativeLibraryLoader.loadLibrary();
    }

    public static final Parcelable.Creator<GermanySlipRecognizer> CREATOR = new RecognizerCreator();

    public GermanySlipRecognizer() {
        this(new GermanSlipRecognizerSettings());
    }

    private GermanySlipRecognizer(GermanSlipRecognizerSettings settings) {
        // nativeConstruct takes the settings' native context, which is why the settings are
        // created before the handle.
        this(settings,
                nativeConstruct(settings.getNativeContext()));
    }

    private GermanySlipRecognizer(GermanSlipRecognizerSettings settings,
                                  long nativeHandle) {
        super(settings,
                new GermanySlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeHandle)),
                nativeHandle);
    }

    @Override
    public GermanySlipRecognizer clone() {
        // The settings are copied before the handle is made, so the clone's native recognizer is
        // built on its own settings copy rather than on the original's.
        GermanSlipRecognizerSettings settings = recognizerSettings.clone();
        long nativeHandle = nativeConstruct(settings.getNativeContext());
        return new GermanySlipRecognizer(settings, nativeHandle);
    }

    /**
     * Argument order differs from the other constructor: here the handle comes first, then the
     * settings, Result and parcel.
     */
    private GermanySlipRecognizer(Parcel parcel, GermanSlipRecognizerSettings settings, long nativeHandle) {
        super(
                nativeHandle,
                settings,
                new GermanySlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeHandle)),
                parcel);
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<GermanSlipRecognitionResult> {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // Starts with context -1L rather than one derived from a recognizer handle;
            // readFromParcel then restores the state from the parcel.
            super(-1L);
            readFromParcel(parcel);
        }

        public final int getAmount() {
            // Returns 0 when there is no legacy result, so a zero here does not by itself show
            // that an amount was read; getParsedAmount returns null in that case.
            return getResult() != null ? getResult().getAmount() : 0;
        }

        public final String getCurrency() {
            return getResult() != null ? getResult().getCurrency() : null;
        }

        public final String getIBAN() {
            return getResult() != null ? getResult().getIBAN() : null;
        }

        public final BigDecimal getParsedAmount() {
            return getResult() != null ? getResult().getParsedAmount() : null;
        }

        public final String getPaymentDescription() {
            return getResult() != null ? getResult().getPaymentDescription() : null;
        }

        public final String getRecipientName() {
            return getResult() != null ? getResult().getRecipientName() : null;
        }

        public final String getReferenceNumber() {
            return getResult() != null ? getResult().getReferenceNumber() : null;
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result through the base class's nativeCopy and wraps the copy in a
            // new Result, so the clone does not share this object's context.
            long nativeContext = BaseLegacyRecognizerWrapper.Result.nativeCopy(getNativeContext());
            return new Result(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    static final class ResultCreator implements Parcelable.Creator<Result> {

        /**
         * A private constructor, so this creator can be made only from GermanySlipRecognizer's
         * scope, as Result.CREATOR does.
         */
        private ResultCreator() {}

        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new Result(parcel);
        }

        @Override
        public final Result[] newArray(int i) {
            return new Result[i];
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<GermanySlipRecognizer> {

        @Override
        public final GermanySlipRecognizer createFromParcel(Parcel parcel) {
            GermanSlipRecognizerSettings settings =
                    parcel.readParcelable(GermanSlipRecognizerSettings.class.getClassLoader());
            long nativeHandle = nativeConstruct(settings.getNativeContext());
            return new GermanySlipRecognizer(parcel, settings, nativeHandle);
        }

        @Override
        public final GermanySlipRecognizer[] newArray(int i) {
            return new GermanySlipRecognizer[i];
        }
    }
}
