package com.microblink.entities.recognizers.photopay.serbia.pdf417;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

/**
 * Recognizer used for extraction of printed (PDF417) serbian payment slips.
 * <p>
 * Recognizer result type is {@link SerbiaPdf417PaymentRecognizer.Result}
 *
 * @see SerbiaPdf417PaymentRecognizer.Result
 */
public final class SerbiaPdf417PaymentRecognizer extends Recognizer<SerbiaPdf417PaymentRecognizer.Result> {

    static {
        // The static block runs before any native method of this class or its Result can be
        // called, so the native library is loaded before first use.
        NativeLibraryLoader.load();
    }

    /**
     * Result for the Serbia PDF417 payment recognizer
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
         * Is the recognition result uncertain.
         * @return boolean
         */
        public final boolean isUncertain() {
            // The result reports uncertainty through this flag, which is separate from the
            // recognizer's uncertain decoding setting.
            return uncertainNativeGet(getNativeContext());
        }

        /**
         * Get raw data that is already parsed from barcode
         *
         * @return String
         */
        public final String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        /**
         * Get payer address
         *
         * @return String
         */
        public final String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        /**
         * Get payer account number
         *
         * @return String
         */
        public final String getPayerAccountNumber() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        /**
         * Get recipient address
         *
         * @return String
         */
        public final String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        /**
         * Get recipient account number
         *
         * @return String
         */
        public final String getRecipientAccountNumber() {
            return recipientAccountNumberNativeGet(getNativeContext());
        }

        /**
         * Get recipient name
         *
         * @return String
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Get recipient detailed address
         *
         * @return String
         */
        public final String getRecipientDetailedAddress() {
            return recipientDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Get payer detailed address
         *
         * @return String
         */
        public final String getPayerDetailedAddress() {
            return payerDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Get payer name
         *
         * @return String
         */
        public final String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /**
         * Get identification code
         *
         * @return String
         */
        public final String getIdentificationCode() {
            return identificationCodeNativeGet(getNativeContext());
        }

        /**
         * Get payment code
         *
         * @return String
         */
        public final String getPaymentCode() {
            return paymentCodeNativeGet(getNativeContext());
        }

        /**
         * Get reference model
         *
         * @return String
         */
        public final String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        /**
         * Get reference
         *
         * @return String
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Get currency
         *
         * @return String
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Get amount in integer format
         * @return int
         */
        public final int getAmount() {
            // This raw int is the input that getParsedAmount converts; use getParsedAmount for a
            // decimal value.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Get one time payment code
         *
         * @return String
         */
        public final String getOneTimePaymentCode() {
            return oneTimePaymentCodeNativeGet(getNativeContext());
        }

        /**
         * Get payment description
         *
         * @return String
         */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Get merchant reference
         *
         * @return String
         */
        public final String getMerchantReference() {
            return merchantReferenceNativeGet(getNativeContext());
        }

        /**
         * Get merchant category code
         *
         * @return String
         */
        public final String getMerchantCodeCategory() {
            return merchantCodeCategoryNativeGet(getNativeContext());
        }

        /**
         * Get purpose code
         *
         * @return String
         */
        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Get optional data
         * @return String
         */
        public final String getOptionalData() {
            return optionalDataNativeGet(getNativeContext());
        }

        /**
         * Returns the amount parsed into a BigDecimal
         * @return parsed amount
         */
        public final BigDecimal getParsedAmount() {
            // The conversion from the raw int to a decimal is left to PhotoPayUtils.parseAmount,
            // so the scale is defined there and not here.
            return PhotoPayUtils.parseAmount(getAmount());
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
            return "Serbia pdf417 payment recognizer";
        }

        @Override
        public final Result clone() {
            // The clone owns a separate native copy, so destroying one result leaves the other
            // valid.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native int amountNativeGet(long context);

        private static native String currencyNativeGet(long context);

        private static native String identificationCodeNativeGet(long context);

        private static native String merchantCodeCategoryNativeGet(long context);

        private static native String merchantReferenceNativeGet(long context);

        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDeserialize(long context, byte[] array);

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long context);

        private static native String oneTimePaymentCodeNativeGet(long context);

        private static native String optionalDataNativeGet(long context);

        private static native String payerAccountNumberNativeGet(long context);

        private static native String payerAddressNativeGet(long context);

        private static native String payerDetailedAddressNativeGet(long context);

        private static native String payerNameNativeGet(long context);

        private static native String paymentCodeNativeGet(long context);

        private static native String paymentDescriptionNativeGet(long context);

        private static native String purposeCodeNativeGet(long context);

        private static native String rawBarcodeDataNativeGet(long context);

        private static native String recipientAccountNumberNativeGet(long context);

        private static native String recipientAddressNativeGet(long context);

        private static native String recipientDetailedAddressNativeGet(long context);

        private static native String recipientNameNativeGet(long context);

        private static native String referenceModelNativeGet(long context);

        private static native String referenceNativeGet(long context);

        private static native boolean uncertainNativeGet(long context);
    }

    private static native long nativeConstruct();

    /**
     * Constructor for parcel. Needed for allocation of native resource and should not be used.
     *
     * @param parcel  parcel
     * @param context context to native object
     */
    private SerbiaPdf417PaymentRecognizer(final Parcel parcel, final long context) {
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
            if (!(entity instanceof SerbiaPdf417PaymentRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SerbiaPdf417PaymentRecognizer");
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
    public final SerbiaPdf417PaymentRecognizer clone() {
        // The copy gets its own native recognizer and, through the private constructor, its own
        // bound result.
        return new SerbiaPdf417PaymentRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Return master switch of uncertain decoding
     * @return boolean
     */
    public final boolean isUncertainDecoding() {
        return uncertainDecodingNativeGet(getNativeContext());
    }

    /**
     * Set uncertain decoding
     *
     * @param val whether uncertain decoding is enabled
     */
    public final void setUncertainDecoding(boolean val) {
        // The setting is stored only in the native recognizer, so it travels with serialize and
        // clone.
        uncertainDecodingNativeSet(getNativeContext(), val);
    }

    /**
     * Creates an instance of this recognizer.
     */
    public SerbiaPdf417PaymentRecognizer() {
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

    private static native boolean uncertainDecodingNativeGet(long context);

    private static native void uncertainDecodingNativeSet(long context, boolean value);

    private SerbiaPdf417PaymentRecognizer(final long context) {
        // Non-parcel path: the native result context is taken from the new recognizer so the Java
        // result shares it and owns no separate copy.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }

    public static final Parcelable.Creator<SerbiaPdf417PaymentRecognizer> CREATOR = new Parcelable.Creator<SerbiaPdf417PaymentRecognizer>() {
        /**
         * Used for deserialization of the recognizer. Not to be used directly.
         */
        @Override
        public SerbiaPdf417PaymentRecognizer createFromParcel(Parcel in) {
            // A blank native recognizer is built first, and the parcel constructor then restores
            // its state from the parcel.
            return new SerbiaPdf417PaymentRecognizer(in, nativeConstruct());
        }

        /**
         * Used for array deserialization of the recognizer. Not to be used directly.
         * @param size                  size of array
         */
        @Override
        public SerbiaPdf417PaymentRecognizer[] newArray(int size) {
            return new SerbiaPdf417PaymentRecognizer[size];
        }
    };
}
