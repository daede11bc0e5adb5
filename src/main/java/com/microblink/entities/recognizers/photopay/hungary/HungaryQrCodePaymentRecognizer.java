/*
 * Exposes a natively implemented Hungarian QR payment recognizer to Java, with most operations
 * handing the handle from getNativeContext() to a static native method. nativeConstruct creates
 * the native recognizer, and Entity.nativeGetNativeResultContext derives from its handle the
 * result handle that the nested Result wraps, so the recognizer and its Result read the same
 * native state. Configuration (the thorough-scan flag) and every result field live only on the
 * native side, with no Java copy. Copying, freeing, serializing and parceling all go through the
 * native handles, and the native library must be loaded before any of them runs.
 */
package com.microblink.entities.recognizers.photopay.hungary;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

public final class HungaryQrCodePaymentRecognizer extends Recognizer<HungaryQrCodePaymentRecognizer.Result> {
    static {
        // Runs once at class initialization, so the native methods below are bound before CREATOR
        // or a constructor calls nativeConstruct.
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<HungaryQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<HungaryQrCodePaymentRecognizer>() {
        @Override
        public HungaryQrCodePaymentRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is created first, and the parcel is then handed to the
            // Recognizer constructor together with that handle.
            return new HungaryQrCodePaymentRecognizer(parcel, nativeConstruct());
        }

        @Override
        public HungaryQrCodePaymentRecognizer[] newArray(int i) {
            return new HungaryQrCodePaymentRecognizer[i];
        }
    };

    /**
     * Returns the handle of a new native recognizer; each other native method of this class takes
     * such a handle as its first argument.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Takes the receiving recognizer's handle and the source recognizer's result handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public HungaryQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Private, so the public constructor and clone must supply an existing handle; the Result
     * wraps the result handle obtained from that same native recognizer.
     */
    private HungaryQrCodePaymentRecognizer(long nativeContext) {
        super(nativeContext, new HungaryQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private HungaryQrCodePaymentRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new HungaryQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Backing accessors for the flag exposed by setSlowerThoroughScan and isSlowerThoroughScan.
     */
    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

    @Override
    public HungaryQrCodePaymentRecognizer clone() {
        // Duplicates the native recognizer via nativeCopy and wraps the returned handle, so the
        // clone gets its own Result bound to the copy's result handle.
        return new HungaryQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the handle passed in rather than getNativeContext(), leaving the base class to
        // choose which handle is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public byte[] serialize() {
        // The byte format is defined natively; deserialize takes the same kind of array.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        // Applies the bytes to the existing native object instead of creating a new one.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op: a.consumeResultFrom(a) returns without any native
        // call.
        if (this != entity) {
            if (entity instanceof HungaryQrCodePaymentRecognizer) {
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
                return;
            }
            // Reached for any other Entity type and also for null, since null instanceof fails, so
            // null throws IllegalArgumentException.
            throw new IllegalArgumentException("Parameter type has to be HungaryQrCodePaymentRecognizer");
        }
    }

    /**
     * Enables or disables the slower and more thorough scanning method.
     *
     * @param slowerThoroughScan defines the new state of slower thorough scan
     */
    public void setSlowerThoroughScan(boolean slowerThoroughScan) {
        // Takes effect on the native object at once; no Java field keeps the value.
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    /**
     * Tells whether the slower and more thorough scanning method is used.
     *
     * @return <code>true</code> if slower and more thorough scan is enabled, <code>false</code> otherwise
     */
    public boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Read-only view of the native result owned by a recognizer; each getter queries native code
     * on every call, so values follow the current native state.
     */
    public static final class Result extends Recognizer.Result {
        public static final Parcelable.Creator<HungaryQrCodePaymentRecognizer.Result> CREATOR = new Parcelable.Creator<HungaryQrCodePaymentRecognizer.Result>() {
            @Override
            public HungaryQrCodePaymentRecognizer.Result createFromParcel(Parcel in) {
                // Unlike the recognizer's CREATOR, this builds a standalone native result, not one
                // tied to a recognizer, and then fills it from the parcel.
                HungaryQrCodePaymentRecognizer.Result result = new HungaryQrCodePaymentRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public HungaryQrCodePaymentRecognizer.Result[] newArray(int size) {
                return new HungaryQrCodePaymentRecognizer.Result[size];
            }
        };

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native String recipientInternalIDNativeGet(long nativeContext);

        private static native String merchantDeviceIDNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native String bicNativeGet(long nativeContext);

        private static native String remittanceInformationNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);

        private static native String loyaltyIDNativeGet(long nativeContext);

        private static native String shopIDNativeGet(long nativeContext);

        private static native String customerIDNativeGet(long nativeContext);

        private static native String invoiceIDNativeGet(long nativeContext);

        private static native String paymentSituationIDNativeGet(long nativeContext);

        private static native String navNativeGet(long nativeContext);

        private static native String rawResultNativeGet(long nativeContext);

        /**
         * The due date comes back as a DateResult object built on the native side.
         */
        private static native DateResult dueDateNativeGet(long nativeContext);

        private static native String validityPeriodNativeGet(long nativeContext);

        @Override
        public String toString() {
            // Returns a fixed label and none of the parsed fields.
            return "Hungary Qr Code Payment Recognizer";
        }

        public String getRecipientInternalID() {
            return recipientInternalIDNativeGet(getNativeContext());
        }

        public String getMerchantDeviceID() {
            return merchantDeviceIDNativeGet(getNativeContext());
        }

        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        public String getBic() {
            return bicNativeGet(getNativeContext());
        }

        public String getRemittanceInformation() {
            return remittanceInformationNativeGet(getNativeContext());
        }

        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        public int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        public String getLoyaltyID() {
            return loyaltyIDNativeGet(getNativeContext());
        }

        public String getShopID() {
            return shopIDNativeGet(getNativeContext());
        }

        public String getCustomerID() {
            return customerIDNativeGet(getNativeContext());
        }

        public String getInvoiceID() {
            return invoiceIDNativeGet(getNativeContext());
        }

        public String getPaymentSituationID() {
            return paymentSituationIDNativeGet(getNativeContext());
        }

        public String getNav() {
            return navNativeGet(getNativeContext());
        }

        public String getRawResult() {
            return rawResultNativeGet(getNativeContext());
        }

        public DateResult getDueDate() {
            return dueDateNativeGet(getNativeContext());
        }

        public String getValidityPeriod() {
            return validityPeriodNativeGet(getNativeContext());
        }

        /**
         * Wraps an existing native result handle; used by the outer constructors, CREATOR and
         * clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public void destruct(long nativeContext) {
            // Like the recognizer's destruct, frees the handle given by the caller.
            nativeDestruct(nativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public HungaryQrCodePaymentRecognizer.Result clone() {
            // Copies the native result through nativeCopy, so the clone is independent of the
            // recognizer that produced the original.
            return new HungaryQrCodePaymentRecognizer.Result(nativeCopy(getNativeContext()));
        }
    }
}
