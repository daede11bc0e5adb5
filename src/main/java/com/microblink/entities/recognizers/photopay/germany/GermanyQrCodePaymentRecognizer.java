/*
 * Wraps a native QR-code payment recognizer behind a long handle and exposes it as a Java
 * Recognizer entity. The static block loads the native library before any native method here or in
 * Result can run. Each constructor creates or receives a native handle and builds a Result around
 * the result context obtained from that same handle, so the recognizer and its Result read one
 * native state. Cloning, serialization, destruction and result transfer go straight to native
 * calls. Both Parcelable creators first allocate a fresh native object and only then let the
 * superclass or readFromParcel fill it from the parcel.
 */
package com.microblink.entities.recognizers.photopay.germany;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
@see GermanyQrCodePaymentRecognizerTemplate
 */
public final class GermanyQrCodePaymentRecognizer extends Recognizer<GermanyQrCodePaymentRecognizer.Result> {

    static {
        // Runs once, when the class is first initialized, so every native method below has its
        // library loaded before its first call.
        NativeLibraryLoader.loadLibrary();
    }


    /**
     * Allocates a new native recognizer and returns its handle; the public constructor and the
     * recognizer CREATOR are the two callers.
     */
    private static native long nativeConstruct();

    private static native void nativeDeserialize(long nativeContext, byte[] byteArray);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    /**
     * Returns the handle of a new native recognizer copied from the given one; clone wraps that
     * handle in a separate Java object.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the target recognizer's context and the source's result context, not the source
     * recognizer's own context.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeContextSource);

    /**
     * The slower-thorough-scan flag lives only in native state; no Java field caches it, so the
     * getter and setter always go through these two calls.
     */
    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);


    /**
     * Chains to the private constructor, so a native object exists before the superclass and
     * Result are built.
     */
    public GermanyQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    private GermanyQrCodePaymentRecognizer(long nativeContext) {
        // The Result's context comes from this recognizer's own handle, so the result getters
        // report what this recognizer produced.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final GermanyQrCodePaymentRecognizer clone() {
        // A new native object is made first and a fresh Result is derived from it, so the clone
        // and the original share no native handle.
        return new GermanyQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final byte[] serialize() {
        // Returns whatever bytes the native side produces; deserialize hands such bytes back to
        // the same handle to restore the state.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle passed in rather than getNativeContext(), so the caller decides
        // which native object is freed.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity recognizer) {
        // Consuming from itself returns early, so the same context is never passed as both target
        // and source.
        if (this == recognizer) {
            return;
        }
        if (recognizer instanceof GermanyQrCodePaymentRecognizer) {
            // Any other recognizer type throws IllegalArgumentException, because the native call
            // expects a result of this recognizer's kind.
            nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException(
                    "Parameter type has to be GermanyQrCodePaymentRecognizer");
        }
    }

    /**
     * Used only by CREATOR, with a handle fresh from nativeConstruct; the parcel goes to the
     * superclass constructor together with the new Result.
     */
    private GermanyQrCodePaymentRecognizer(Parcel parcel, long nativeContex) {
        super(nativeContex,
              new Result(nativeGetNativeResultContext(nativeContex)),
              parcel);
    }

    public final boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    public final void setSlowerThoroughScan(boolean slowerThoroughScan) {
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    /**
     * Java view over a native result context; each getter makes a new native call, so values
     * follow the native state at call time and nothing is cached.
     */
    public static final class Result extends Recognizer.Result {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final Result clone() {
            // Inside Result these calls resolve to Result's own private static natives, not the
            // recognizer's methods of the same name, so only the result object is copied.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * As with the recognizer, the handle to free comes from the caller rather than from this
         * object.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final String toString() {
            // Returns a fixed label with no field values in it.
            return "Germany Qr Code Payment Recognizer";
        }

        private static native void nativeDeserialize(long nativeContext, byte[] byteArray);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        /**
         * Makes a standalone native result; Result.CREATOR uses it so readFromParcel has a native
         * object to fill.
         */
        private static native long nativeConstruct();

        private static native String ibanNativeGet(long nativeContext);

        private static native String accountNumberNativeGet(long nativeContext);

        private static native String bankCodeNativeGet(long nativeContext);

        private static native String bicNativeGet(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        /**
         * The amount comes back as an int, with no conversion on the Java side.
         */
        private static native int amountNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String paymentDescriptionNativeGet(long nativeContext);

        private static native String purposeCodeNativeGet(long nativeContext);

        private static native String mandateIdNativeGet(long nativeContext);

        private static native String creditorIdNativeGet(long nativeContext);

        private static native String dateOfSignatureNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);

        private static native String postingKeyNativeGet(long nativeContext);

        private static native String executionDateNativeGet(long nativeContext);

        private static native String displayDataNativeGet(long nativeContext);

        private static native String rawResultNativeGet(long nativeContext);

        private static native String periodicFirstExecutionDateNativeGet(long nativeContext);

        private static native String periodicLastExecutionDateNativeGet(long nativeContext);

        private static native String periodicTimeUnitNativeGet(long nativeContext);

        private static native String formTypeNativeGet(long nativeContext);

        private static native String formFunctionNativeGet(long nativeContext);

        private static native String formVersionNativeGet(long nativeContext);

        /**
         * Unlike the other periodic fields, this one is returned as an int.
         */
        private static native int periodicTimeUnitRotationNativeGet(long nativeContext);


        /**
         * Get IBAN number of recipient
         *
         * @return IBAN number of recipient
         */
        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Get account number of recipient
         *
         * @return account number
         */
        public final String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Get bank code of recipient
         *
         * @return bank code of recipient
         */
        public final String getBankCode() {
            return bankCodeNativeGet(getNativeContext());
        }

        /**
         * Get BIC number of recipient
         *
         * @return BIC number
         */
        public final String getBic() {
            return bicNativeGet(getNativeContext());
        }

        /**
         * Get currency
         *
         * @return currency
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Get amount of payment
         *
         * @return amount of payment
         */
        public final int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        /**
         * Get name of the recipient
         *
         * @return name of the recipient
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Get payment description
         *
         * @return payment description
         */
        public final String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Get purpose code
         *
         * @return purpose code
         */
        public final String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Get mandate id
         *
         * @return mandate id
         */
        public final String getMandateId() {
            return mandateIdNativeGet(getNativeContext());
        }

        /**
         * Get creditor id
         *
         * @return creditor id
         */
        public final String getCreditorId() {
            return creditorIdNativeGet(getNativeContext());
        }

        /**
         * Get date of signature
         *
         * @return date of signature
         */
        public final String getDateOfSignature() {
            return dateOfSignatureNativeGet(getNativeContext());
        }

        /**
         * Get reference
         *
         * @return reference
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Get authority
         *
         * @return authority
         */
        public final String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Get posting key
         *
         * @return posting key
         */
        public final String getPostingKey() {
            return postingKeyNativeGet(getNativeContext());
        }

        /**
         * Get execution date
         *
         * @return execution date
         */
        public final String getExecutionDate() {
            return executionDateNativeGet(getNativeContext());
        }

        /**
         * Get raw result of slip
         *
         * @return raw result of slip
         */
        public final String getRawResult() {
            return rawResultNativeGet(getNativeContext());
        }

        /**
         * Get things to display
         *
         * @return things to display
         */
        public final String getDisplayData() {
            return displayDataNativeGet(getNativeContext());
        }

        /**
         * Get first execution date
         *
         * @return first execution date
         */
        public final String getPeriodicFirstExecutionDate() {
            return periodicFirstExecutionDateNativeGet(getNativeContext());
        }

        /**
         * Get last execution date
         *
         * @return last execution date
         */
        public final String getPeriodicLastExecutionDate() {
            return periodicLastExecutionDateNativeGet(getNativeContext());
        }

        /**
         * Get periodic time unit
         *
         * @return periodic time unit
         */
        public final String getPeriodicTimeUnit() {
            return periodicTimeUnitNativeGet(getNativeContext());
        }

        /**
         * Get periodic time unit rotation
         *
         * @return periodic time unit rotation
         */
        public final int getPeriodicTimeUnitRotation() {
            return periodicTimeUnitRotationNativeGet(getNativeContext());
        }

        /**
         * Get form type
         *
         * @return form type
         */
        public final String getFormType() {
            return formTypeNativeGet(getNativeContext());
        }

        /**
         * Get form function
         *
         * @return form function
         */
        public final String getFormFunction() {
            return formFunctionNativeGet(getNativeContext());
        }

        /**
         * Get form version
         *
         * @return form version
         */
        public final String getFormVersion() {
            return formVersionNativeGet(getNativeContext());
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result must exist before readFromParcel runs, because reading
                // restores data into that context.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new Result[size];
            }
        };
    }

    public static final Parcelable.Creator<GermanyQrCodePaymentRecognizer> CREATOR
            = new Parcelable.Creator<GermanyQrCodePaymentRecognizer>() {
        @Override
        public GermanyQrCodePaymentRecognizer createFromParcel(Parcel in) {
            // Allocates the native recognizer first, then lets the parcel constructor and
            // superclass restore it from the parcel.
            return new GermanyQrCodePaymentRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyQrCodePaymentRecognizer[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new GermanyQrCodePaymentRecognizer[size];
        }
    };
}
