/*
 * Wraps a legacy settings object and its native recognizer behind the BaseLegacyRecognizerWrapper
 * API, and exposes the recognized fields through a nested Result. Each Result getter reads from
 * the wrapped legacy result and falls back to null, or 0 for int fields, when none is present.
 * Construction always builds the settings first and then derives the native recognizer context
 * from the settings' native context. The Result is then bound to the result context taken from
 * that recognizer context. Cloning and parcel restore follow the same settings-then-native order.
 * The static initializer loads the native library when the class initialises, so native
 * construction can run afterwards.
 */
package com.microblink.entities.recognizers.photopay.belgium.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.belgium.slip.BelgianSlipRecognitionResult;
import com.microblink.recognizers.photopay.belgium.slip.BelgianSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for Belgian payment slips.
 */
public class BelgiumSlipRecognizer extends BaseLegacyRecognizerWrapper<BelgianSlipRecognizerSettings, BelgiumSlipRecognizer.Result> {

    /**
     * Result object of {@link BelgiumSlipRecognizer}.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<BelgianSlipRecognitionResult> {

        /**
         * Get amount
         *
         * @return amount
         */
        public final int getAmount() {
            // With no wrapped result this returns 0, which cannot be told apart from a recognized
            // amount of zero; getParsedAmount returns null in that case instead.
            return getResult() != null ? getResult().getAmount() : 0;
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
         * Get reference
         *
         * @return reference
         */
        public final String getReference() {
            return getResult() != null ? getResult().getReference() : null;
        }

        /**
         * Binds this Result to a native result handle; the recognizer constructors pass the one
         * obtained from their own native context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Creates result read from parcel
         */
        private Result(Parcel in) {
            // Passes -1L rather than a native handle, and the state is then filled in by
            // readFromParcel.
            super(-1L);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone wraps the handle returned by nativeCopy for this result's native context,
            // not getNativeContext() itself.
            long nativeResultCopy = nativeCopy(getNativeContext());
            return new Result(nativeResultCopy);
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    /**
     * Static CREATOR field required by Parcelable; it rebuilds the recognizer through
     * RecognizerCreator.
     */
    public static final Parcelable.Creator<BelgiumSlipRecognizer> CREATOR = new RecognizerCreator();

    static {
        NativeLibraryLoader.load();
    }

    @Override
    public BelgiumSlipRecognizer clone() {
        // The clone's native recognizer is constructed from the native context of the settings
        // returned by mSettings.clone(), not from mSettings.
        BelgianSlipRecognizerSettings clonedSettings = mSettings.clone();
        long nativeContext = BaseLegacyRecognizerWrapper.nativeConstruct(clonedSettings.getNativeContext());
        return new BelgiumSlipRecognizer(clonedSettings, nativeContext);
    }

    /**
     * Is free-form reference enabled.
     * @return is free-form reference enabled
     */
    public boolean isFreeFormReferenceEnabled() {
        // Delegates to the settings object held by the base class; the recognizer keeps no flag of
        // its own.
        return mSettings.isFreeFormReferenceEnabled();
    }

    /**
     * Set if free-form reference should be enabled.
     * @param enable if free-form reference should be enabled
     */
    public void setFreeFormReferenceEnabled(boolean enable) {
        mSettings.setFreeFormReferenceEnabled(enable);
    }

    /**
     * Construct the recognizer with default settings.
     */
    public BelgiumSlipRecognizer() {
        // Creates default settings, then continues through the constructor that builds the native
        // recognizer from them.
        this(new BelgianSlipRecognizerSettings());
    }

    /**
     * Construct the recognizer from settings object.
     *
     * @param settings input {@link BelgianSlipRecognizerSettings} instance.
     */
    private BelgiumSlipRecognizer(BelgianSlipRecognizerSettings settings) {
        // The settings must exist before this call, because nativeConstruct takes their native
        // context as its input.
        this(settings, BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext()));
    }

    private BelgiumSlipRecognizer(BelgianSlipRecognizerSettings settings, long nativeContext) {
        // The Result is bound to the result context obtained from the new recognizer context, so
        // both refer to the same native recognizer.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private BelgiumSlipRecognizer(Parcel in, BelgianSlipRecognizerSettings settings, long nativeContext) {
        // Same binding as the settings constructor, but the base constructor also receives the
        // parcel to read the remaining state.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Recognizer creator needed for Parcelable.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<BelgiumSlipRecognizer> {

        @Override
        public final BelgiumSlipRecognizer createFromParcel(Parcel in) {
            // Uses the settings class's own class loader so readParcelable can locate and
            // instantiate that class.
            ClassLoader expectedClassLoader = BelgianSlipRecognizerSettings.class.getClassLoader();
            // Settings are read first because nativeConstruct needs their native context; the rest
            // of the parcel is left for the base constructor.
            BelgianSlipRecognizerSettings settings = in.readParcelable(expectedClassLoader);
            long nativeContext = BaseLegacyRecognizerWrapper.nativeConstruct(settings.getNativeContext());
            return new BelgiumSlipRecognizer(in, settings, nativeContext);
        }

        @Override
        public final BelgiumSlipRecognizer[] newArray(int size) {
            return new BelgiumSlipRecognizer[size];
        }
    }

    /**
     * Result creator needed for Parcelable.
     */
    static final class ResultCreator implements Parcelable.Creator<Result> {

        /**
         * Private constructor; the nested Result can still create it, which is how Result.CREATOR
         * is set up.
         */
        private ResultCreator() {}

        @Override
        public final Result createFromParcel(Parcel in) {
            // Delegates to the private parcel constructor of Result.
            return new Result(in);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    }
}
