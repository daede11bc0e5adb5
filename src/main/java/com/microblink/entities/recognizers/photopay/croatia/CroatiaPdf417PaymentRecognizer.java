/*
 * Exposes a natively implemented recognizer and its nested Result as Java objects that hold only a
 * long native handle. Every getter, setting, serialization step, copy and destruction is forwarded
 * to a static native method that takes that handle. A recognizer instance is created from a native
 * context, and its Result is bound to the result context derived from it. Cloning and parcel
 * restore therefore produce a new native context first and then derive a fresh Result from it.
 * consumeResultFrom pushes another instance's result handle into this recognizer's native state.
 * The static initializer loads the native library when the class initialises, so the native
 * constructors can run afterwards.
 */
package com.microblink.entities.recognizers.photopay.croatia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Final class, so every behaviour lives in the native methods shown here and in the Recognizer
 * base class.
 */
public final class CroatiaPdf417PaymentRecognizer extends Recognizer<CroatiaPdf417PaymentRecognizer.Result> {
    /**
     * Result object of {@link CroatiaPdf417PaymentRecognizer}.
     */
    public static final class Result extends Recognizer.Result{

        /**
         * The recognizer constructors supply the handle from Entity.nativeGetNativeResultContext,
         * and Result.CREATOR supplies one from nativeConstruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            // The byte format is produced entirely on the native side.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            // Overwrites this result's native state from the given bytes, which are typically ones
            // produced by serialize.
            nativeDeserialize(getNativeContext(), data);
        }

        /** Get account number */
        public final String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        /** Get amount */
        public final int getAmount() {
            // Returned as a plain int read from native state, with no conversion in Java.
            return amountNativeGet(getNativeContext());
        }

        /** Get bank code */
        public final String getBankCode() {
            return bankCodeNativeGet(getNativeContext());
        }

        /** Get currency */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /** Get due date */
        public final DateResult getDueDate() {
            // The native side builds and returns the DateResult object directly.
            return dueDateNativeGet(getNativeContext());
        }

        /** Get IBAN */
        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /** Get optional data */
        public final String getOptionalData() {
            return optionalDataNativeGet(getNativeContext());
        }

        /** Get payer account number */
        public final String getPayerAccountNumber() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        /** Get payer address */
        public final String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        /** Get payer bank code */
        public final String getPayerBankCode() {
            return payerBankCodeNativeGet(getNativeContext());
        }

        /** Get payer detailed address */
        public final String getPayerDetailedAddress() {
            return payerDetailedAddressNativeGet(getNativeContext());
        }

        /** Get payer IBAN */
        public final String getPayerIban() {
            return payerIbanNativeGet(getNativeContext());
        }

        /** Get payer name */
        public final String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /** Get payer reference */
        public final String getPayerReference() {
            return payerReferenceNativeGet(getNativeContext());
        }

        /** Get payer reference model */
        public final String getPayerReferenceModel() {
            return payerReferenceModelNativeGet(getNativeContext());
        }

        /** Get payment description */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /** Get payment description code */
        public final String getPaymentDescriptionCode() {
            return paymentDescriptionCodeNativeGet(getNativeContext());
        }

        /** Get purpose code */
        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /** Get recipient address */
        public final String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        /** Get recipient detailed address */
        public final String getRecipientDetailedAddress() {
            return recipientDetailedAddressNativeGet(getNativeContext());
        }

        /** Get recipient name */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /** Get reference */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /** Get reference model */
        public final String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        /** Get slip ID */
        public final CroatiaBarcodeSlipIdType getSlipId() {
            // The native int is used as an index into values(): 0 gives HUB1_BARCODE and 1 gives
            // HUB3_BARCODE. Any other value throws ArrayIndexOutOfBoundsException, and reordering
            // the enum constants changes which type each index maps to.
            return CroatiaBarcodeSlipIdType.values()[slipIdNativeGet(getNativeContext())];
        }

        /** Uncertain result */
        public final boolean isUncertain() {
            return uncertainNativeGet(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the handle passed in, which need not be this result's current context.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The new Result owns the handle returned by nativeCopy, not the one this result
            // holds.
            long nativeResultCopy = nativeCopy(getNativeContext());
            return new Result(nativeResultCopy);
        }

        /**
         * Each accessor is static and receives the handle explicitly, so the Java object carries
         * no field state.
         */
        private static native int slipIdNativeGet(long nativeContext);

        private static native boolean uncertainNativeGet(long nativeContext);

        private static native DateResult dueDateNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);

        private static native String accountNumberNativeGet(long nativeContext);

        private static native String bankCodeNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native String payerAccountNumberNativeGet(long nativeContext);

        private static native String payerBankCodeNativeGet(long nativeContext);

        private static native String payerIbanNativeGet(long nativeContext);

        private static native String payerNameNativeGet(long nativeContext);

        private static native String payerAddressNativeGet(long nativeContext);

        private static native String payerDetailedAddressNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String recipientAddressNativeGet(long nativeContext);

        private static native String recipientDetailedAddressNativeGet(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        private static native String paymentDescriptionCodeNativeGet(long nativeContext);

        private static native String paymentDescriptionNativeGet(long nativeContext);

        private static native String payerReferenceModelNativeGet(long nativeContext);

        private static native String payerReferenceNativeGet(long nativeContext);

        private static native String optionalDataNativeGet(long nativeContext);

        private static native String referenceModelNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native String purposeCodeNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long _nativeContext);

        private static native void nativeDeserialize(long _nativeContext, byte[] state);

        private static native void nativeDestruct(long _nativeContext);

        private static native long nativeCopy(long _nativeContext);

        /**
         * Result has its own nativeConstruct, separate from the recognizer's; only Result.CREATOR
         * calls it.
         */
        private static native long nativeConstruct();

        @Override
        public final String toString() {
            // Returns a fixed label whatever the recognized content is.
            return "Croatia Pdf417Payment Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A fresh native result is constructed first so that readFromParcel has native
                // state to fill.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    /**
     * Creates a new <code>CroatiaPdf417PaymentRecognizer</code> instance.
     */
    public CroatiaPdf417PaymentRecognizer() {
        // Builds a default native recognizer, and the private constructor binds a Result to it.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    /**
     * Get whether uncertain decoding is enabled.
     *
     * @return <code>true </code>if uncertain decoding is enabled,<code> false </code>if disabled.
     */
    public final boolean isUncertainDecoding() {
        // The value lives only in native state, so it travels with serialize, clone and parcel
        // restore handled there.
        return uncertainDecodingNativeGet(getNativeContext());
    }

    private static native boolean uncertainDecodingNativeGet(long nativeContext);

    /**
     * Set whether uncertain decoding is enabled.
     *
     * @param uncertainDecoding <code>true </code>if uncertain decoding is enabled,<code> false </code>if disabled.
     */
    public final void setUncertainDecoding(boolean uncertainDecoding) {
        // Writes straight into the native recognizer; no Java copy of the flag is kept.
        uncertainDecodingNativeSet(getNativeContext(), uncertainDecoding);
    }

    private static native void uncertainDecodingNativeSet(long nativeContext, boolean uncertainDecoding);

    @Override
    public final byte[] serialize() {
        // Serializes the recognizer's native state; the result is serialized separately through
        // Result.serialize.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself is a no-op, and the method returns before any native call.
        if (this == other) return;
        // A null argument also fails this check, so null raises IllegalArgumentException instead
        // of a NullPointerException.
        if (!(other instanceof CroatiaPdf417PaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CroatiaPdf417PaymentRecognizer");
        }
        CroatiaPdf417PaymentRecognizer that = (CroatiaPdf417PaymentRecognizer) other;
        // Passes the other recognizer's result handle, not its recognizer handle, into this
        // recognizer's native state.
        nativeConsumeResult(getNativeContext(), that.getResult().getNativeContext());
    }

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);


    @Override
    public final void destruct(long nativeContext) {
        // Forwards to the recognizer-level nativeDestruct, which is distinct from Result's method
        // of the same name.
        nativeDestruct(nativeContext);
    }

    @Override
    public final CroatiaPdf417PaymentRecognizer clone() {
        // The private constructor derives a new Result from the copied context, so the clone does
        // not share the original's Result object.
        return new CroatiaPdf417PaymentRecognizer(nativeCopy(getNativeContext()));
    }

    private static native byte[] nativeSerialize(long _nativeContext);

    private static native void nativeDeserialize(long _nativeContext, byte[] state);

    private static native void nativeDestruct(long _nativeContext);

    private static native long nativeCopy(long _nativeContext);

    private CroatiaPdf417PaymentRecognizer(long nativeContext) {
        // Binds the Result to the result context that Entity derives from this recognizer's native
        // context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CroatiaPdf417PaymentRecognizer(Parcel in, long nativeContext) {
        // The parcel constructor uses the same binding, and the base class also reads the
        // remaining parcel state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    static {
        // Runs once at class initialisation, loading the native code that the constructors and
        // getters call.
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<CroatiaPdf417PaymentRecognizer> CREATOR = new Parcelable.Creator<CroatiaPdf417PaymentRecognizer>() {
        @Override
        public CroatiaPdf417PaymentRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is constructed before the parcel is read, and the base
            // constructor then restores state into it.
            long nativeContext = nativeConstruct();
            return new CroatiaPdf417PaymentRecognizer(source, nativeContext);
        }

        @Override
        public CroatiaPdf417PaymentRecognizer[] newArray(int size) {
            return new CroatiaPdf417PaymentRecognizer[size];
        }
    };
}
