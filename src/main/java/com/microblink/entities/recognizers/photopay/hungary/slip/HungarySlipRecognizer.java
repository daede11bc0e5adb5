/*
 * Adapts the legacy Hungarian slip recognizer to the entity recognizer API through
 * BaseLegacyRecognizerWrapper. Each recognizer holds a HungarianSlipRecognizerSettings object and
 * builds its native recognizer from that settings object's native context, so the settings must
 * exist first. Options are read and written only through those settings. The nested Result unwraps
 * the legacy HungarianSlipRecognitionResult and gives null, or 0 for the amount, when no
 * recognition result exists. Parceling writes the settings ahead of the remaining state.
 */
package com.microblink.entities.recognizers.photopay.hungary.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.hungary.slip.HungarianSlipRecognitionResult;
import com.microblink.recognizers.photopay.hungary.slip.HungarianSlipRecognizerSettings;

public class HungarySlipRecognizer extends BaseLegacyRecognizerWrapper<HungarianSlipRecognizerSettings, HungarySlipRecognizer.Result> {

    public static final Parcelable.Creator<HungarySlipRecognizer> CREATOR = new RecognizerCreator();

    static {
        NativeLibraryLoader.load();
    }

    private HungarySlipRecognizer(HungarianSlipRecognizerSettings settings) {
        // The native recognizer is created from the settings' native context, which ties the two
        // together.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private HungarySlipRecognizer(HungarianSlipRecognizerSettings settings, long nativeContext) {
        super(settings, new HungarySlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private HungarySlipRecognizer(Parcel parcel, HungarianSlipRecognizerSettings settings, long nativeContext) {
        // Parcel variant: the base constructor receives the parcel along with the already restored
        // settings.
        super(nativeContext, settings, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public HungarySlipRecognizer() {
        this(new HungarianSlipRecognizerSettings());
    }

    public void setReadRecipientName(boolean readRecipientName) {
        // Stored only in the settings object inherited from the base class.
        settings.setReadRecipientName(readRecipientName);
    }

    public boolean shouldReadRecipientName() {
        return settings.shouldReadRecipientName();
    }

    @Override
    public HungarySlipRecognizer clone() {
        HungarianSlipRecognizerSettings hungarianSlipRecognizerSettings = settings.clone();
        // Clones the settings and builds a fresh native recognizer from the copy, rather than
        // copying the native recognizer, so only state held in the settings carries over.
        return new HungarySlipRecognizer(hungarianSlipRecognizerSettings, nativeConstruct(hungarianSlipRecognizerSettings.getNativeContext()));
    }

    public static final class RecognizerCreator implements Parcelable.Creator<HungarySlipRecognizer> {
        @Override
        public HungarySlipRecognizer createFromParcel(Parcel parcel) {
            // The settings parcelable is read first, before the parcel is handed on, so it must
            // come first in the parcel.
            HungarianSlipRecognizerSettings settings = (HungarianSlipRecognizerSettings) parcel.readParcelable(HungarianSlipRecognizerSettings.class.getClassLoader());
            return new HungarySlipRecognizer(parcel, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public HungarySlipRecognizer[] newArray(int size) {
            return new HungarySlipRecognizer[size];
        }
    }

    static final class ResultCreator implements Parcelable.Creator<Result> {
        /**
         * Private, so the only instance is the one held by Result.CREATOR.
         */
        private ResultCreator() {}

        @Override
        public Result createFromParcel(Parcel in) {
            Result result = new Result(in);
            return result;
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel parcel) {
            // Passes -1 instead of a native handle; the state is then filled in by readFromParcel.
            super(-1);
            readFromParcel(parcel);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // The return type stays the base Result, though the object is this subclass built from
            // a copied native handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        public String getRecipientName() {
            // Each getter checks for a missing recognition result and then casts it to
            // HungarianSlipRecognitionResult; any other type would throw ClassCastException.
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getRecipientName() : null;
        }

        public String getPayerID() {
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getPayerID() : null;
        }

        public String getPayerBankCode() {
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getPayerBankCode() : null;
        }

        public String getPayerAccountNumber() {
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getPayerAccountNumber() : null;
        }

        public String getBankCode() {
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getBankCode() : null;
        }

        public String getAccountNumber() {
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getAccountNumber() : null;
        }

        public int getAmount() {
            // Falls back to 0 when no recognition result exists, so 0 does not tell a missing
            // result from a zero amount.
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getAmount() : 0;
        }

        public String getCurrency() {
            return getRecognitionResult() != null ? ((HungarianSlipRecognitionResult) getRecognitionResult()).getCurrency() : null;
        }
    }
}
