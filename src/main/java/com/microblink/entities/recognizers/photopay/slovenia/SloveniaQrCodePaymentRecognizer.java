package com.microblink.entities.recognizers.photopay.slovenia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * QR code recognizer that recognizes payment data from Slovenian payment QR codes.
 */
public final class SloveniaQrCodePaymentRecognizer extends Recognizer<SloveniaQrCodePaymentRecognizer.Result> {
    public static final Parcelable.Creator<SloveniaQrCodePaymentRecognizer> CREATOR;

    static {
        // The native library is loaded before CREATOR is assigned, so any native call made while
        // unparcelling comes after loading.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<SloveniaQrCodePaymentRecognizer>() {
            @Override
            public SloveniaQrCodePaymentRecognizer createFromParcel(Parcel parcel) {
                // A new native instance is constructed first and then passed to the superclass
                // together with the parcel it should read.
                return new SloveniaQrCodePaymentRecognizer(parcel, SloveniaQrCodePaymentRecognizer.nativeConstruct());
            }

            @Override
            public SloveniaQrCodePaymentRecognizer[] newArray(int i) {
                return new SloveniaQrCodePaymentRecognizer[i];
            }
        };
    }

    /**
     * Constructs new {@code SloveniaQrCodePaymentRecognizer} instance.
     */
    public SloveniaQrCodePaymentRecognizer() {
        // Every public instance starts from a newly constructed native object; the Java object
        // holds only its handle.
        this(nativeConstruct());
    }

    private SloveniaQrCodePaymentRecognizer(long nativeInstance) {
        // The result wrapper is built from the result context of this same native instance, not
        // from a separate native object.
        super(nativeInstance, new SloveniaQrCodePaymentRecognizer.Result(nativeGetNativeResultContext(nativeInstance)));
    }

    private SloveniaQrCodePaymentRecognizer(Parcel in, long nativeInstance) {
        // Same pairing as the plain constructor, with the parcel passed last for the superclass to
        // read.
        super(nativeInstance, new SloveniaQrCodePaymentRecognizer.Result(nativeGetNativeResultContext(nativeInstance)), in);
    }

    /**
     * Checks whether to use slower, but possibly more thorough scan of QR code on slip.
     *
     * @return whether slower, thorough scan should be used or not.
     */
    public boolean isSlowerThoroughScan() {
        // The flag is stored only in the native settings; no Java field caches it.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Sets whether to use slower, but possibly more thorough scan of QR code on slip.
     *
     * @param slowerThoroughScan whether slower, thorough scan should be used or not
     */
    public void setSlowerThoroughScan(boolean slowerThoroughScan) {
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    @Override
    public void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself does nothing and returns before the type check or any native call.
        if (this == otherEntity) {
            return;
        }
        // Any other entity type is rejected, so the native call only gets a result context
        // produced by this recognizer class.
        if (!(otherEntity instanceof SloveniaQrCodePaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SloveniaQrCodePaymentRecognizer");
        }
        // Pairs this recognizer's own context with the other recognizer's result context, not its
        // recognizer context.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    @Override
    public SloveniaQrCodePaymentRecognizer clone() {
        // The clone wraps a separate handle returned by nativeCopy and gets its own result wrapper
        // through the private constructor.
        return new SloveniaQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeConstruct();

    private static native long nativeCopy(long sourceNativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long thisNativeContext, long otherResultNativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedObject);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean value);


    @Override
    public void destruct(final long nativeContext) {
        // Releases the handle passed in, which may differ from getNativeContext().
        nativeDestruct(nativeContext);
    }

    @Override
    public void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Slovenia Qr Code Payment Recognizer result
     */
    public static final class Result extends Recognizer.Result {

        public static final Parcelable.Creator<SloveniaQrCodePaymentRecognizer.Result> CREATOR = new Parcelable.Creator<SloveniaQrCodePaymentRecognizer.Result>() {
            public SloveniaQrCodePaymentRecognizer.Result createFromParcel(Parcel parcel) {
                // Inside Result, nativeConstruct resolves to Result's own static method, so a
                // standalone native result is created before the parcel data is read into it.
                SloveniaQrCodePaymentRecognizer.Result dest = new SloveniaQrCodePaymentRecognizer.Result(nativeConstruct());
                dest.readFromParcel(parcel);
                return dest;
            }

            public SloveniaQrCodePaymentRecognizer.Result[] newArray(int i) {
                return new SloveniaQrCodePaymentRecognizer.Result[i];
            }
        };

        /**
         * Wraps an existing native result handle without creating or copying one.
         */
        protected Result(long nativeInstance) {
            super(nativeInstance);
        }

        @Override
        public void destruct(final long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public SloveniaQrCodePaymentRecognizer.Result clone() {
            // This nativeCopy is Result's own and copies only the result context.
            return new SloveniaQrCodePaymentRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Gets the raw result of the Slovenian QR code payment recognizer
         *
         * @return the raw result
         */
        public String getRawResult() {
            return rawResultNativeGet(getNativeContext());
        }

        /**
         * Gets the amount
         *
         * @return the amount
         */
        public int getAmount() {
            // Returned exactly as the native side reports it as an int; no scaling or conversion
            // happens here.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Gets the due date
         *
         * @return the due date
         */
        public DateResult getDueDate() {
            return dueDateNativeGet(getNativeContext());
        }

        /**
         * Gets the execution date
         *
         * @return the execution date
         */
        public DateResult getExecutionDate() {
            return executionDateNativeGet(getNativeContext());
        }

        /**
         * Gets the IBAN
         *
         * @return the IBAN
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Gets the payer IBAN
         *
         * @return the payer IBAN
         */
        public String getPayerIban() {
            return payerIbanNativeGet(getNativeContext());
        }

        /**
         * Gets the payer name
         *
         * @return the payer name
         */
        public String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /**
         * Gets the payer place
         *
         * @return the payer place
         */
        public String getPayerPlace() {
            return payerPlaceNativeGet(getNativeContext());
        }

        /**
         * Gets the payer reference
         *
         * @return the payer reference
         */
        public String getPayerReference() {
            return payerReferenceNativeGet(getNativeContext());
        }

        /**
         * Gets the payer street
         *
         * @return the payer street
         */
        public String getPayerStreet() {
            return payerStreetNativeGet(getNativeContext());
        }

        /**
         * Gets the payment description
         *
         * @return the payment description
         */
        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Gets the purpose code
         *
         * @return the purpose code
         */
        public String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Gets the recipient name
         *
         * @return the recipient name
         */
        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Gets the recipient place
         *
         * @return the recipient place
         */
        public String getRecipientPlace() {
            return recipientPlaceNativeGet(getNativeContext());
        }

        /**
         * Gets the recipient street
         *
         * @return the recipient street
         */
        public String getRecipientStreet() {
            return recipientStreetNativeGet(getNativeContext());
        }

        /**
         * Gets the reference
         *
         * @return the reference
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Is deposit of the money to the account
         *
         * @return is deposit
         */
        public boolean isDeposit() {
            return depositNativeGet(getNativeContext());
        }

        /**
         * Is withdraw of the money
         *
         * @return is withdraw
         */
        public boolean isWithdraw() {
            return withdrawNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Gives a fixed type label from a new template object on each call; no field values
            // appear in the string.
            return new SloveniaQrCodePaymentRecognizerTemplate.Result().toString();
        }

        private static native String rawResultNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);

        private static native DateResult dueDateNativeGet(long nativeContext);

        private static native DateResult executionDateNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native String payerIbanNativeGet(long nativeContext);

        private static native String payerNameNativeGet(long nativeContext);

        private static native String payerPlaceNativeGet(long nativeContext);

        private static native String payerReferenceNativeGet(long nativeContext);

        private static native String payerStreetNativeGet(long nativeContext);

        private static native String paymentDescriptionNativeGet(long nativeContext);

        private static native String purposeCodeNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String recipientPlaceNativeGet(long nativeContext);

        private static native String recipientStreetNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native boolean depositNativeGet(long nativeContext);

        private static native boolean withdrawNativeGet(long nativeContext);

        private static native long nativeCopy(long thisNativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);
    }
}
