package com.microblink.entities.recognizers.photopay.sepa;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Get IBAN and other data from SEPA QR code.
 * <br><br>
 * Recognizer result type is {@link SepaQrCodePaymentRecognizer.Result}
 */
public final class SepaQrCodePaymentRecognizer extends Recognizer<SepaQrCodePaymentRecognizer.Result> {

    static {
        // The static block runs before any native method of this class or its Result can be
        // called, so the native library is loaded before first use.
        NativeLibraryLoader.load();
    }

    /**
     * Result for the Sepa QR Code Payment Recognizer
     */
    public static final class Result extends Recognizer.Result {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            /**
             * Used for deserialization of the result. Not to be used directly.
             */
            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native result is allocated first so that readFromParcel has a native
                // object to fill.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            /**
             * Used for array deserialization of the result. Not to be used directly.
             * @param size                  size of array
             */
            @Override
            public Result[] newArray(int size) {
                // Only the Java array is allocated here; no native result is constructed until
                // createFromParcel runs.
                return new Result[size];
            }
        };

        /**
         * Result constructor. Needed for allocation of native resource and should not be used.
         *
         * @param context               context to native object
         */
        protected Result(long context) {
            // The Java object wraps the given native handle and releases it through destruct.
            super(context);
        }

        /**
         * Get raw result as string
         * @return String
         */
        public final String getRawResult() {
            return rawResultNativeGet(getNativeContext());
        }

        /**
         * Get payment description
         * @return String
         */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Get Display data
         * @return String
         */
        public final String getDisplayData() {
            return displayDataNativeGet(getNativeContext());
        }

        /**
         * Get recipient name
         * @return String
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Get IBAN number
         * @return String
         */
        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Get amount
         * @return int
         */
        public final int getAmount() {
            // The amount comes back from native code as a plain int with no scale applied here.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Get currency
         * @return String
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Get reference
         * @return String
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Get payment purpose
         * @return String
         */
        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Get SWIFT code of bank
         * @return String
         */
        public final String getBic() {
            return bicNativeGet(getNativeContext());
        }

        /**
         * Get OptionalData field
         * @return String
         */
        public final String getOptionalData() {
            return optionalDataNativeGet(getNativeContext());
        }

        /**
         * Serialize the contents of this result into a byte array.
         *
         * @return byte array into which result was serialized
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Deserialize the provided byte array into the contents of this result.
         *
         * @param array byte array from which result should be deserialized
         */
        @Override
        public final void deserialize(byte[] array) {
            nativeDeserialize(getNativeContext(), array);
        }

        /**
         * Used internally. Not to be used directly.
         *
         */
        @Override
        public final void destruct(long context) {
            // The handle to free is passed in rather than read from this object, so the base class
            // decides when destruction happens.
            nativeDestruct(context);
        }

        /**
         * Same text as the template's Result.toString, so both stay identical when either is
         * changed.
         */
        @Override
        public final String toString() {
            return "Sepa Qr Code Payment Recognizer";
        }

        @Override
        public final Result clone() {
            // The clone owns a separate native copy, so destroying one result leaves the other
            // valid.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native int amountNativeGet(long context);

        private static native String bicNativeGet(long context);

        private static native String currencyNativeGet(long context);

        private static native String displayDataNativeGet(long context);

        private static native String ibanNativeGet(long context);

        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDeserialize(long context, byte[] array);

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long context);

        private static native String optionalDataNativeGet(long context);

        private static native String paymentDescriptionNativeGet(long context);

        private static native String purposeCodeNativeGet(long context);

        private static native String rawResultNativeGet(long context);

        private static native String recipientNameNativeGet(long context);

        private static native String referenceNativeGet(long context);
    }

    private static native long nativeConstruct();

    /**
     * Constructor for parcel. Needed for allocation of native resource and should not be used.
     *
     * @param parcel  parcel
     * @param context context to native object
     */
    private SepaQrCodePaymentRecognizer(final Parcel parcel, final long context) {
        // The result is bound to the recognizer's own native result slot, so it reflects each
        // recognition this recognizer performs.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)), parcel);
    }

    /**
     * Used internally. Not to be used directly.
     *
     */
    @Override
    public final void destruct(long context) {
        nativeDestruct(context);
    }

    /**
     * Used internally. Not to be used directly.
     *
     */
    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself is skipped, because the native call would read and write the same
        // result.
        if (this != entity) {
            // Only another recognizer of this exact type has a result layout that the native
            // consume call accepts.
            if (!(entity instanceof SepaQrCodePaymentRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SepaQrCodePaymentRecognizer");
            }
            // The other recognizer's result data is copied into this recognizer's native state,
            // and the other entity is left as it is.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    private static native void nativeConsumeResult(long recognizerContext, long resultContext);

    /**
     * Used internally. Not to be used directly.
     *
     */
    @Override
    public final SepaQrCodePaymentRecognizer clone() {
        // The copy gets its own native recognizer and, through the private constructor, its own
        // bound result.
        return new SepaQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Return master switch of slower thorough scan
     * @return boolean
     */
    public final boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Set slower thorough scan
     *
     * @param val whether slower thorough scan is enabled
     */
    public final void setSlowerThoroughScan(boolean val) {
        // The setting is stored only in the native recognizer, so it travels with serialize and
        // clone.
        slowerThoroughScanNativeSet(getNativeContext(), val);
    }

    /**
     * Creates an instance of SEPA Payment Recognizer.
     */
    public SepaQrCodePaymentRecognizer() {
        // Every public instance starts from a newly constructed native recognizer.
        this(nativeConstruct());
    }

    /**
     * Used internally. Not to be used directly.
     *
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Used internally. Not to be used directly.
     *
     */
    @Override
    public final void deserialize(byte[] array) {
        nativeDeserialize(getNativeContext(), array);
    }

    private static native long nativeCopy(long context);

    private static native void nativeDeserialize(long context, byte[] array);

    private static native void nativeDestruct(long context);

    private static native byte[] nativeSerialize(long context);

    private static native boolean slowerThoroughScanNativeGet(long context);

    private static native void slowerThoroughScanNativeSet(long context, boolean value);

    private SepaQrCodePaymentRecognizer(final long context) {
        // Non-parcel path: the native result context is taken from the new recognizer so the Java
        // result shares it and owns no separate copy.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }

    public static final Parcelable.Creator<SepaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<SepaQrCodePaymentRecognizer>() {
        /**
         * Used for deserialization of the recognizer. Not to be used directly.
         */
        @Override
        public SepaQrCodePaymentRecognizer createFromParcel(Parcel in) {
            // A blank native recognizer is built first, and the parcel constructor then restores
            // its state from the parcel.
            return new SepaQrCodePaymentRecognizer(in, nativeConstruct());
        }

        /**
         * Used for array deserialization of the recognizer. Not to be used directly.
         * @param size                  size of array
         */
        @Override
        public SepaQrCodePaymentRecognizer[] newArray(int size) {
            return new SepaQrCodePaymentRecognizer[size];
        }
    };
}
