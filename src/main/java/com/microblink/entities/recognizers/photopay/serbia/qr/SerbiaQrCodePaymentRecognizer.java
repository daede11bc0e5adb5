package com.microblink.entities.recognizers.photopay.serbia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

/**
 * Recognizer used to extract data from Serbia QR Payment code.
 */
public final class SerbiaQrCodePaymentRecognizer extends Recognizer<SerbiaQrCodePaymentRecognizer.Result> {
    static {
        // Loads the native library when the class initializes, so it is in place before any native
        // method here runs, including nativeConstruct in the constructors and creators.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Holds the scan result in native memory. Every getter reads through the native context on
     * each call, so nothing is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result {

        /**
         * Returns the payer details address.
         *
         * @return payer details address
         */
        public final String getPayerDetailedAddress() {
            return payerDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the payment code.
         *
         * @return payment code
         */
        public final String getPaymentCode() {
            return paymentCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the merchant code category.
         *
         * @return merchant code category
         */
        public final String getMerchantCodeCategory() {
            return merchantCodeCategoryNativeGet(getNativeContext());
        }

        /**
         * Returns the merchant reference
         *
         * @return merchant reference
         */
        public final String getMerchantReference() {
            return merchantReferenceNativeGet(getNativeContext());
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
         * Returns the identification code
         *
         * @return identification code
         */
        public final String getIdentificationCode() {
            return identificationCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the optional data
         *
         * @return optional data
         */
        public final String getOptionalData() {
            return optionalDataNativeGet(getNativeContext());
        }

        /**
         * Returns the one time payment code
         *
         * @return one time payment code
         */
        public final String getOneTimePaymentCode() {
            return oneTimePaymentCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the payer account number
         *
         * @return payer account number
         */
        public final String getPayerAccountNumber() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the payer address
         *
         * @return payer address
         */
        public final String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the payer name
         *
         * @return payer name
         */
        public final String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /**
         * Returns the payment description
         *
         * @return payment description
         */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Returns the purpose code
         *
         * @return purpose code
         */
        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the raw barcode data.
         *
         * @return raw barcode data
         */
        public final String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        /**
         * Returns the recipient account number
         *
         * @return recipient account number
         */
        public final String getRecipientAccountNumber() {
            return recipientAccountNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the recipient address
         *
         * @return recipient address
         */
        public final String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the recipient detailed address
         *
         * @return recipient detailed address
         */
        public final String getRecipientDetailedAddress() {
            return recipientDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the recipient name
         *
         * @return recipient name
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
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
         * Returns the reference model
         *
         * @return reference model
         */
        public final String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        /**
         * Returns the uncertainty of the result.
         *
         * @return uncertainty of the result
         */
        public final boolean isUncertain() {
            return uncertainNativeGet(getNativeContext());
        }

        /**
         * Returns amount in fractional units of currency (cents, etc.).
         * <p>
         * To get the BigDecimal representation of amount, use {@code getParsedAmount()}.
         * @return amount of the transaction
         */
        public final int getAmount() {
            // The value is an int, so it cannot exceed 2,147,483,647 fractional units.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Returns the BigDecimal representation of the amount in major units of currency.
         *
         * @return amount in major units of currency
         */
        public final BigDecimal getParsedAmount() {
            // Reads the amount from native state again on each call and leaves the conversion to
            // PhotoPayUtils.parseAmount.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        @Override
        public final String toString() {
            return "Serbia QR code payment recognizer";
        }

        /**
         * Wraps an existing native context and does not create one. The caller supplies it from
         * nativeConstruct, nativeCopy or the recognizer's result context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Frees the context handed in by the caller instead of reading getNativeContext().
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Wraps the context returned by nativeCopy rather than this result's own, so the clone
            // holds a separate handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A native context is created before readFromParcel runs, so the parcel data has
                // native storage to go into.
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

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String payerDetailedAddressNativeGet(long nativeContext);
        private static native String paymentCodeNativeGet(long nativeContext);
        private static native String merchantCodeCategoryNativeGet(long nativeContext);
        private static native String merchantReferenceNativeGet(long nativeContext);
        private static native String referenceNativeGet(long nativeContext);
        private static native String identificationCodeNativeGet(long nativeContext);
        private static native String optionalDataNativeGet(long nativeContext);
        private static native String oneTimePaymentCodeNativeGet(long nativeContext);
        private static native String payerAccountNumberNativeGet(long nativeContext);
        private static native String payerAddressNativeGet(long nativeContext);
        private static native String payerNameNativeGet(long nativeContext);
        private static native String paymentDescriptionNativeGet(long nativeContext);
        private static native String purposeCodeNativeGet(long nativeContext);
        private static native String rawBarcodeDataNativeGet(long nativeContext);
        private static native String recipientAccountNumberNativeGet(long nativeContext);
        private static native String recipientAddressNativeGet(long nativeContext);
        private static native String recipientDetailedAddressNativeGet(long nativeContext);
        private static native String recipientNameNativeGet(long nativeContext);
        private static native String currencyNativeGet(long nativeContext);
        private static native String referenceModelNativeGet(long nativeContext);
        private static native boolean uncertainNativeGet(long nativeContext);
        private static native int amountNativeGet(long nativeContext);
    }

    /**
     * Ignores the given bytes. Serialize returns null for this recognizer, so there is no saved
     * state to restore.
     */
    @Override
    public final void deserialize(byte[] bytes) { }

    /**
     * Creates new instance of {@code SerbiaQrCodePaymentRecognizer}.
     */
    public SerbiaQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    private SerbiaQrCodePaymentRecognizer(long nativeContext) {
        // The Result is built over the result context taken from this recognizer's native context,
        // not over a context from Result.nativeConstruct.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SerbiaQrCodePaymentRecognizer(Parcel source, long nativeContext) {
        // Same pairing as the other constructor, and it also hands the parcel to the base
        // constructor to read from.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public final void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself does nothing. This also keeps one context from being passed as
        // both target and source of nativeConsumeResult.
        if (this == otherEntity) {
            return;
        }

        // Both sides must be this type, so the native call gets two contexts of the same kind. A
        // null argument also fails this check and throws IllegalArgumentException here, not a
        // NullPointerException.
        if (!(otherEntity instanceof SerbiaQrCodePaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SerbiaQrCodePaymentRecognizer");
        }

        // Passes the other recognizer's result context, not its recognizer context, as the source.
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
    public final SerbiaQrCodePaymentRecognizer clone() {
        // Builds a new native recognizer with nativeConstruct instead of copying this one, unlike
        // Result.clone, which uses nativeCopy.
        return new SerbiaQrCodePaymentRecognizer(nativeConstruct());
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<SerbiaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<SerbiaQrCodePaymentRecognizer>() {
        @Override
        public SerbiaQrCodePaymentRecognizer createFromParcel(Parcel source) {
            // nativeConstruct runs first to give the new recognizer a context. The constructor
            // then passes the parcel on to the base class.
            return new SerbiaQrCodePaymentRecognizer(source, nativeConstruct());
        }

        @Override
        public SerbiaQrCodePaymentRecognizer[] newArray(int size) {
            return new SerbiaQrCodePaymentRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

}
