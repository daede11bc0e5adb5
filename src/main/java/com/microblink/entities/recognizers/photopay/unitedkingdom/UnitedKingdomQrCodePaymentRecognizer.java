/*
 * Exposes a recognizer that lives in native memory, along with its Result, to Java. Each object
 * holds a long handle, and most methods pass that handle to a static native function. Each
 * recognizer's Result wraps the result context that native code returns for the recognizer's own
 * handle, so the two share native state. Creating from a Parcel, cloning and taking over another
 * recognizer's result each go through a new native handle or through the existing handles of the
 * objects involved.
 */
package com.microblink.entities.recognizers.photopay.unitedkingdom;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class UnitedKingdomQrCodePaymentRecognizer extends Recognizer<UnitedKingdomQrCodePaymentRecognizer.Result> { static { NativeLibraryLoader.loadLibrary(); }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity recognizer) {
        // Taking over a result from itself does nothing and returns before any native call.
        if (this == recognizer) {
            return;
        }
        // Only another instance of this recognizer is accepted; any other entity type throws
        // before native code sees its handle.
        if (!(recognizer instanceof UnitedKingdomQrCodePaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be UnitedKingdomQrCodePaymentRecognizer");
        }
        // Passes this recognizer's handle and the source recognizer's result handle to the native
        // consume call.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    public final static class Result extends Recognizer.Result {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<UnitedKingdomQrCodePaymentRecognizer.Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A new native result is allocated first, so readFromParcel has a native context
                // to restore into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result handle; the recognizer constructors pass the handle
         * derived from their own native context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Unlike the recognizer's clone, this passes the current handle to nativeCopy, so the new
         * Result gets its own native context built from this one.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            return "United Kingdom Qr Code Payment Recognizer";
        }

        public final String getSortingCode() {
            return sortingCodeNativeGet(getNativeContext());
        }

        public final String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns the raw int from native code, with no scale or currency applied here.
         */
        public final int getAmount() {
            return amountNativeGet(getNativeContext());

        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

        private static native String sortingCodeNativeGet(long nativeContext);

        private static native String accountNumberNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);
    }

    public static final Parcelable.Creator<UnitedKingdomQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<UnitedKingdomQrCodePaymentRecognizer>() {
        @Override
        public UnitedKingdomQrCodePaymentRecognizer createFromParcel(Parcel in) {
            // Allocates a new native recognizer, then the parcel constructor hands the remaining
            // parcel reading to the superclass.
            return new UnitedKingdomQrCodePaymentRecognizer(in, nativeConstruct());
        }

        @Override
        public UnitedKingdomQrCodePaymentRecognizer[] newArray(int size) {
            return new UnitedKingdomQrCodePaymentRecognizer[size];
        }
    };

    public UnitedKingdomQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Calls nativeConstruct instead of copying this instance's handle, so the clone starts from a
     * new native recognizer rather than this one's state.
     */
    @Override
    public final UnitedKingdomQrCodePaymentRecognizer clone() {
        return new UnitedKingdomQrCodePaymentRecognizer(nativeConstruct());
    }

    private UnitedKingdomQrCodePaymentRecognizer(long nativeContext) {
        // The Result is bound to the result context owned by this native recognizer, so recognizer
        // and result share native state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final byte[] serialize() {
        // The recognizer itself has no serialized form: serialize returns null and deserialize
        // ignores its input, while Result serializes through native code.
        return null;
    }

    @Override
    public final void deserialize(byte[] serializedData) { }

    private UnitedKingdomQrCodePaymentRecognizer(Parcel in, long nativeContext) {
        // Same binding as the handle constructor, but the parcel is also passed to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Static native entry points take the raw handle explicitly, since the Java object keeps no
     * other state.
     */
    private static native long nativeConstruct();
    private static native void nativeConsumeResult(long objPtr, long recResultPtr);
    private static native void nativeDestruct(long nativeContext);
}
