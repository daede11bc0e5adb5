/*
 * Exposes a payment recognizer whose settings and results live in native memory, with each Java
 * object holding only a long handle. Loading the native library in the static block links every
 * native method before first use. Construction creates a native recognizer, fetches the result
 * handle tied to it through Entity, and wraps that in a Result whose getters read values directly
 * from native state. The recognizer also carries one setting, slower thorough scanning, stored
 * only natively and kept across serialize, deserialize and clone, since all three work on native
 * handles. consumeResultFrom and the two CREATOR fields cover passing results between instances
 * and rebuilding objects from a Parcel.
 */
package com.microblink.entities.recognizers.photopay.slovakia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SlovakiaDataMatrixPaymentRecognizer extends Recognizer<SlovakiaDataMatrixPaymentRecognizer.Result> {
    static {
        // Runs once at class initialization; without it the first native call, whether
        // constructing or reading a field, would fail with UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Keeps no field values in Java, so every getter asks native code through the wrapped handle
     * on each call.
     */
    public static final class Result extends Recognizer.Result {

        /**
         * Returns the processing code
         *
         * @return processing code
         */
        public final String getProcessingCode() {
            // Each getter follows this shape: the result's handle goes to a static native
            // accessor, and the returned String is passed through unchanged.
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
         * Returns the IBAN
         *
         * @return IBAN
         */
        public final String getIban() {
            return ibanNativeGet(getNativeContext());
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
         * Returns the payer name
         *
         * @return payer name
         */
        public final String getPayerName() {
            return payerNameNativeGet(getNativeContext());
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
         * Returns the orientation number
         *
         * @return orientation number
         */
        public final String getOrientationNumber() {
            // The accessor for this field is declared with the four after it in a separate block
            // below, but works the same way as the others.
            return orientationNumberNativeGet(getNativeContext());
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
         * Returns the service code
         *
         * @return service code
         */
        public final String getServiceCode() {
            return serviceCodeNativeGet(getNativeContext());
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
            // A primitive int in fractional units, so 799 would stand for 7.99 in a currency with
            // two fractional digits; no conversion to major units is done.
            return amountNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Fixed label, identical to the one in the template class, and independent of the
            // values read.
            return "Slovakia Data Matrix Payment Recognizer";
        }

        /**
         * Wraps an existing native result handle and allocates nothing itself.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void deserialize(byte[] bytes) {
            // Fills the native result behind the current handle in place from the given bytes.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final byte[] serialize() {
            // Paired with deserialize: bytes returned here can later be passed back there to
            // restore result state.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle given as a parameter, which need not be the one returned by
            // getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone gets its own handle from nativeCopy rather than sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A native result is created before the Result object so readFromParcel is called
                // on a Result that already holds a handle.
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
         * Each native below takes the raw handle explicitly; getters pass getNativeContext and
         * destruct passes its parameter.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String processingCodeNativeGet(long nativeContext);

        private static native String productCodeNativeGet(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        private static native String variableSymbolNativeGet(long nativeContext);

        private static native String constantSymbolNativeGet(long nativeContext);

        private static native String specificSymbolNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native String rawResultNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native String payerNameNativeGet(long nativeContext);
        private static native String payerAddressNativeGet(long nativeContext);
        private static native String paymentDescriptionNativeGet(long nativeContext);
        private static native String orientationNumberNativeGet(long nativeContext);
        private static native String serviceCodeNativeGet(long nativeContext);
    }

    /**
     * Creates new instance of {@code SlovakiaDataMatrixPaymentRecognizer}.
     */
    public SlovakiaDataMatrixPaymentRecognizer() {
        // Native construction comes first because the private constructor needs the recognizer
        // handle to look up the result handle.
        this(nativeConstruct());
    }

    private SlovakiaDataMatrixPaymentRecognizer(long nativeContext) {
        // The Result is bound to the result handle Entity reports for this recognizer, not to a
        // separately constructed native result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SlovakiaDataMatrixPaymentRecognizer(Parcel source, long nativeContext) {
        // Same binding as the other private constructor, with the Parcel also handed to the
        // superclass.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public final void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself is a no-op with no native call.
        if (this == otherEntity) {
            return;
        }

        // A null argument also lands here, because instanceof is false for null.
        if (!(otherEntity instanceof SlovakiaDataMatrixPaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SlovakiaDataMatrixPaymentRecognizer");
        }

        // Uses this recognizer's own handle but the other recognizer's result handle.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    /**
     * Returns whether slower but thorough scanning mode is enabled.
     *
     * @return true if slower but thorough scanning mode is enabled, false otherwise.
     */
    public final boolean isSlowerThoroughScan() {
        // Read from native state each call, so it reflects the last setSlowerThoroughScan on this
        // handle or on the handle this one was copied from.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle passed in, leaving the caller to decide which context is freed.
        nativeDestruct(nativeContext);
    }

    /**
     * Enables or disables slower but thorough scanning mode.
     *
     * @param slowerThoroughScan value to set to slowerThoroughScan mode.
     */
    public final void setSlowerThoroughScan(boolean slowerThoroughScan) {
        // The flag is not mirrored in a Java field; the native recognizer is the only place it
        // lives.
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    @Override
    public final byte[] serialize() {
        // Produces bytes from the native recognizer, so a setting such as slower thorough scanning
        // can be written out and restored later through deserialize.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] serializedState) {
        // Applies the bytes to the existing native recognizer in place instead of replacing its
        // handle.
        nativeDeserialize(getNativeContext(), serializedState);
    }

    /**
     * Creates a copy of this recognizer.
     */
    @Override
    public final SlovakiaDataMatrixPaymentRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy for this recognizer's handle, and the
        // private constructor derives the clone's Result from that new handle.
        return new SlovakiaDataMatrixPaymentRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<SlovakiaDataMatrixPaymentRecognizer> CREATOR = new Parcelable.Creator<SlovakiaDataMatrixPaymentRecognizer>() {
        @Override
        public SlovakiaDataMatrixPaymentRecognizer createFromParcel(Parcel source) {
            // A fresh native recognizer is made before the Parcel is read, so the private
            // constructor always receives a valid handle.
            return new SlovakiaDataMatrixPaymentRecognizer(source, nativeConstruct());
        }

        @Override
        public SlovakiaDataMatrixPaymentRecognizer[] newArray(int size) {
            // Standard Parcelable array factory; the array's slots start out null.
            return new SlovakiaDataMatrixPaymentRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    /**
     * Getter and setter for the thorough-scan flag take the recognizer handle, not a result
     * handle.
     */
    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean isSet);

    /**
     * Recognizer-level serialization natives, distinct from the Result's own nativeSerialize and
     * nativeDeserialize.
     */
    private static native void nativeDeserialize(long nativeContext, byte[] serializedState);

    private static native byte[] nativeSerialize(long nativeContext);
}
