/*
 * Exposes a payment recognizer whose settings and results live in native memory, with each Java
 * object holding only a long handle to its native counterpart. The static block loads the native
 * library when the class is initialized, so native methods are linked before any of them can run.
 * The public constructor first creates a native recognizer, then asks Entity for the result handle
 * tied to it and wraps that handle in a Result, so every Result getter reads native state instead
 * of Java fields. consumeResultFrom passes another instance's result handle to native code, and
 * CREATOR rebuilds both recognizer and Result from a Parcel.
 */
package com.microblink.entities.recognizers.photopay.slovakia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SlovakiaCode128PaymentRecognizer extends Recognizer<SlovakiaCode128PaymentRecognizer.Result> {
    static {
        // Runs once, at class initialization, so the native methods below are linked before the
        // first constructor or getter call; without it those calls would fail with
        // UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Has no Java fields of its own, so each value is read on demand through the wrapped native
     * handle and is never cached on the Java side.
     */
    public static final class Result extends Recognizer.Result {
        /**
         * Returns the processing code
         *
         * @return processing code
         */
        public final String getProcessingCode() {
            // Like every getter in this class, passes this result's handle to a static native
            // accessor, so each call crosses into native code again.
            return processingCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the product code
         *
         * @return product code
         */
        public final String getProductCode() {
            return productCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the operational code
         *
         * @return operational code
         */
        public final String getOperationalCode() {
            return operationalCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the service code
         *
         * @return service code
         */
        public final String getServiceCode() {
            return serviceCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the bank code
         *
         * @return bank code
         */
        public final String getBankCode() {
            return bankCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the currency
         *
         * @return currency
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Returns the account number
         *
         * @return account number
         */
        public final String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the variable symbol
         *
         * @return variable symbol
         */
        public final String getVariableSymbol() {
            return variableSymbolNativeGet(getNativeContext());
        }

        /**
         * Returns the constant symbol
         *
         * @return constant symbol
         */
        public final String getConstantSymbol() {
            return constantSymbolNativeGet(getNativeContext());
        }

        /**
         * Returns the specific symbol
         *
         * @return specific symbol
         */
        public final String getSpecificSymbol() {
            return specificSymbolNativeGet(getNativeContext());
        }

        /**
         * Returns the reference
         *
         * @return reference
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns the IBAN
         *
         * @return IBAN
         */
        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Returns the raw result
         *
         * @return raw result
         */
        public final String getRawResult() {
            return rawResultNativeGet(getNativeContext());
        }

        /**
         * Returns amount in fractional units of currency (cents, etc.).
         *
         * @return amount of the transaction
         */
        public final int getAmount() {
            // Unlike the text fields, this is a primitive int in fractional units, so 1250 would
            // stand for 12.50 in a currency with two fractional digits; no conversion to major
            // units happens here.
            return amountNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns a fixed label no matter what was read, the same text as the template class's
            // Result.
            return "Slovakia Code128Payment Recognizer";
        }

        /**
         * Wraps an existing handle without allocating anything; handles come from
         * Entity.nativeGetNativeResultContext, nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void deserialize(byte[] bytes) {
            // Writes the given bytes into the native result behind the current handle, in place,
            // rather than creating a new Result.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle passed as a parameter rather than reading getNativeContext, so the
            // caller chooses which context is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps the handle returned by nativeCopy instead of sharing this result's
            // handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native result is constructed first so the Result already holds a handle when
                // readFromParcel is called on it.
                long nativeContext = nativeConstruct();
                Result result = new Result(nativeContext);
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Each static native below takes the raw handle as a parameter instead of reading it from
         * an instance.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String processingCodeNativeGet(long nativeContext);

        private static native String productCodeNativeGet(long nativeContext);

        private static native String operationalCodeNativeGet(long nativeContext);

        private static native String serviceCodeNativeGet(long nativeContext);

        private static native String bankCodeNativeGet(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        private static native String accountNumberNativeGet(long nativeContext);

        private static native String variableSymbolNativeGet(long nativeContext);

        private static native String constantSymbolNativeGet(long nativeContext);

        private static native String specificSymbolNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native String rawResultNativeGet(long nativeContext);

        /**
         * The only accessor here returning a number rather than a String; getAmount passes its int
         * through unchanged.
         */
        private static native int amountNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);
    }

    @Override
    public final void deserialize(byte[] bytes) { }

    /**
     * Creates new instance of {@code SlovakiaCode128PaymentRecognizer}.
     */
    public SlovakiaCode128PaymentRecognizer() {
        // The native recognizer must exist before the private constructor can look up the result
        // handle tied to it, so it is built first.
        this(nativeConstruct());
    }

    private SlovakiaCode128PaymentRecognizer(long nativeContext) {
        // The Result wraps the handle that Entity returns for this recognizer instead of building
        // its own native result with nativeConstruct.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SlovakiaCode128PaymentRecognizer(Parcel source, long nativeContext) {
        // Same wiring as the other private constructor, but also hands the Parcel to the
        // superclass; CREATOR supplies a newly constructed native handle.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public final void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself returns early and makes no native call.
        if (this == otherEntity) {
            return;
        }

        // null is rejected here too, since instanceof is false for null, so a null argument throws
        // IllegalArgumentException.
        if (!(otherEntity instanceof SlovakiaCode128PaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SlovakiaCode128PaymentRecognizer");
        }

        // Pairs this recognizer's own handle with the other recognizer's result handle, not its
        // recognizer handle.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        return null;
    }

    @Override
    public final SlovakiaCode128PaymentRecognizer clone() {
        // Builds the clone from a new handle from nativeConstruct, not from this instance's
        // handle, so nothing held natively by this instance is copied into it.
        return new SlovakiaCode128PaymentRecognizer(nativeConstruct());
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<SlovakiaCode128PaymentRecognizer> CREATOR = new Parcelable.Creator<SlovakiaCode128PaymentRecognizer>() {
        @Override
        public SlovakiaCode128PaymentRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is created first, then the Parcel is handed to the private
            // constructor together with that handle.
            return new SlovakiaCode128PaymentRecognizer(source, nativeConstruct());
        }

        @Override
        public SlovakiaCode128PaymentRecognizer[] newArray(int size) {
            return new SlovakiaCode128PaymentRecognizer[size];
        }
    };

    /**
     * Recognizer-level natives; the result handle is never passed here except as the second
     * argument of nativeConsumeResult.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

}
