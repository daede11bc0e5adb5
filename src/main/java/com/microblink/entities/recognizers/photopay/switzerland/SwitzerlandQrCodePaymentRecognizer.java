package com.microblink.entities.recognizers.photopay.switzerland;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * <p>
 * A recognizer capable of recognizing Swiss QR code payment slips.
 * </p>
 *
 * @see Recognizer
 */
public final class SwitzerlandQrCodePaymentRecognizer extends Recognizer<SwitzerlandQrCodePaymentRecognizer.Result> {

    static {
        // The native library has to be loaded before any native method below runs, so loading
        // happens once when the class is first initialised.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * A {@link Parcelable.Creator} object necessary for passing a SwitzerlandQrCodePaymentRecognizer object via an
     * {@link Intent}. For more information, consult the Android documentation.
     */
    public static final Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer> CREATOR =
            new Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer>() {
                @Override
                public SwitzerlandQrCodePaymentRecognizer createFromParcel(Parcel in) {
                    // A fresh native context is built first and the parcel then restores settings
                    // into it, so the unparcelled recognizer never shares native state with the
                    // sender.
                    return new SwitzerlandQrCodePaymentRecognizer(in, SwitzerlandQrCodePaymentRecognizer.nativeConstruct());
                }

                @Override
                public SwitzerlandQrCodePaymentRecognizer[] newArray(int size) {
                    return new SwitzerlandQrCodePaymentRecognizer[size];
                }
            };

    /**
     * @return true if slower, but more thorough scanning method is enabled.<br>
     */
    public final boolean isSlowerThoroughScan() {
        // Each settings getter and setter reads or writes the native context directly; nothing is
        // cached on the Java side.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Set this option for more thorough QR Code scanning.<br>
     * If this is enabled, scanning will be slower.
     */
    public final void setSlowerThoroughScan(boolean slowerThoroughScan) {
        // This changes the native settings in place, so it affects every later recognition done
        // with this instance.
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

    private static native boolean slowerThoroughScanNativeGet(long nativeContext);

    @Override
    public final SwitzerlandQrCodePaymentRecognizer clone() {
        // The clone receives a separate copy of the native context, so later setting changes on
        // either instance leave the other untouched.
        return new SwitzerlandQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * Constructs an instance of this class with default settings.
     */
    public SwitzerlandQrCodePaymentRecognizer() {
        // Default settings are the ones the native constructor produces.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    private SwitzerlandQrCodePaymentRecognizer(long nativeContext) {
        // The result wraps the result context owned by this recognizer's native context, so it
        // reflects whatever the last recognition wrote there.
        super(nativeContext, new SwitzerlandQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandQrCodePaymentRecognizer(Parcel in, long nativeContext) {
        // Same wiring as the plain constructor, with the base class then reading this recognizer's
        // state from the parcel.
        super(nativeContext, new SwitzerlandQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * <p>
     * The class that contains the result of {@link SwitzerlandQrCodePaymentRecognizer}: recipient, ultimate
     * recipient and payer data, amount, currency, due date, reference and additional payment information.
     * </p>
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result {

        /**
         * A {@link Parcelable.Creator} object necessary for passing a SwitzerlandQrCodePaymentRecognizer object via an
         * {@link Intent}. For more information, consult the Android documentation.
         */
        public static final Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer.Result> CREATOR =
                new Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer.Result>() {
                    @Override
                    public SwitzerlandQrCodePaymentRecognizer.Result createFromParcel(Parcel in) {
                        // A result from a parcel gets its own new native result context, filled
                        // from the parcel, rather than being tied to a recognizer.
                        SwitzerlandQrCodePaymentRecognizer.Result resultHolder = new SwitzerlandQrCodePaymentRecognizer.Result(SwitzerlandQrCodePaymentRecognizer.Result.nativeConstruct());
                        resultHolder.readFromParcel(in);
                        return resultHolder;
                    }

                    @Override
                    public SwitzerlandQrCodePaymentRecognizer.Result[] newArray(int size) {
                        return new SwitzerlandQrCodePaymentRecognizer.Result[size];
                    }
                };

        /**
         * Returns alternative scheme parameters from the scanned Swiss QR code payment slip.
         */
        public final String getAlternativeSchemeParameters() {
            // Every getter below reads from native memory each time it is called, so values change
            // if the owning recognizer recognizes again.
            return alternativeSchemeParametersNativeGet(getNativeContext());
        }

        /**
         * Returns additional information from the scanned Swiss QR code payment slip.
         */
        public final String getAdditionalInformation() {
            return additionalInformationNativeGet(getNativeContext());
        }

        /**
         * Returns the payment amount from the scanned Swiss QR code payment slip.
         */
        public final int getAmount() {
            // The amount is an int straight from native code; this class does no scaling or
            // currency conversion.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Returns the currency of the payment from the scanned Swiss QR code payment slip.
         */
        public final String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Returns the IBAN from the scanned Swiss QR code payment slip.
         */
        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Returns the address of the payer from the scanned Swiss QR code payment slip.
         */
        public final String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the city of the payer from the scanned Swiss QR code payment slip.
         */
        public final String getPayerCity() {
            return payerCityNativeGet(getNativeContext());
        }

        /**
         * Returns the country of the payer from the scanned Swiss QR code payment slip.
         */
        public final String getPayerCountry() {
            return payerCountryNativeGet(getNativeContext());
        }

        /**
         * Returns the house number of the payer from the scanned Swiss QR code payment slip.
         */
        public final String getPayerHouseNumber() {
            return payerHouseNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the payer from the scanned Swiss QR code payment slip.
         */
        public final String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /**
         * Returns the postal code of the payer from the scanned Swiss QR code payment slip.
         */
        public final String getPayerPostalCode() {
            return payerPostalCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the street name of the payer from the scanned Swiss QR code payment slip.
         */
        public final String getPayerStreet() {
            return payerStreetNativeGet(getNativeContext());
        }

        /**
         * Returns the address of the recipient from the scanned Swiss QR code payment slip.
         */
        public final String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the city of the recipient from the scanned Swiss QR code payment slip.
         */
        public final String getRecipientCity() {
            return recipientCityNativeGet(getNativeContext());
        }

        /**
         * Returns the country of the recipient from the scanned Swiss QR code payment slip.
         */
        public final String getRecipientCountry() {
            return recipientCountryNativeGet(getNativeContext());
        }

        /**
         * Returns the house number of the recipient from the scanned Swiss QR code payment slip.
         */
        public final String getRecipientHouseNumber() {
            return recipientHouseNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the recipient from the scanned Swiss QR code payment slip.
         */
        public final String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Returns the postal code of the recipient from the scanned Swiss QR code payment slip.
         */
        public final String getRecipientPostalCode() {
            return recipientPostalCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the street name of the recipient from the scanned Swiss QR code payment slip.
         */
        public final String getRecipientStreet() {
            return recipientStreetNativeGet(getNativeContext());
        }

        /**
         * Returns the payment reference from the scanned Swiss QR code payment slip.
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns the payment reference model from the scanned Swiss QR code payment slip.
         */
        public final String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        /**
         * Returns the address of the ultimate recipient from the scanned Swiss QR code payment slip.
         */
        public final String getUltimateRecipientAddress() {
            return ultimateRecipientAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the city of the ultimate recipient from the scanned Swiss QR code payment slip.
         */
        public final String getUltimateRecipientCity() {
            return ultimateRecipientCityNativeGet(getNativeContext());
        }

        /**
         * Returns the country of the ultimate recipient from the scanned Swiss QR code payment slip.
         */
        public final String getUltimateRecipientCountry() {
            return ultimateRecipientCountryNativeGet(getNativeContext());
        }

        /**
         * Returns the house number of the ultimate recipient from the scanned Swiss QR code payment slip.
         */
        public final String getUltimateRecipientHouseNumber() {
            return ultimateRecipientHouseNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the ultimate recipient from the scanned Swiss QR code payment slip.
         */
        public final String getUltimateRecipientName() {
            return ultimateRecipientNameNativeGet(getNativeContext());
        }

        /**
         * Returns the postal code of the ultimate recipient from the scanned Swiss QR code payment slip.
         */
        public final String getUltimateRecipientPostalCode() {
            return ultimateRecipientPostalCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the street name of the ultimate recipient from the scanned Swiss QR code payment slip.
         */
        public final String getUltimateRecipientStreet() {
            return ultimateRecipientStreetNativeGet(getNativeContext());
        }

        /**
         * Returns the due date from the scanned Swiss QR code payment slip.
         */
        public final DateResult getDueDate() {
            // The due date comes back as a DateResult object instead of a string, so callers
            // handle date parsing through that type.
            return dueDateNativeGet(getNativeContext());
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final SwitzerlandQrCodePaymentRecognizer.Result clone() {
            // A cloned result owns a copy of the native result, so it keeps its values after the
            // recognizer runs again.
            return new SwitzerlandQrCodePaymentRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeConstruct();

        @Override
        public final void destruct(long nativeContext) {
            // The context is passed in explicitly rather than read from this object, so the base
            // class decides which handle gets freed.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        @Override
        public final String toString() {
            return "Switzerland Qr Code Payment Recognizer";
        }

        private static native String alternativeSchemeParametersNativeGet(long nativeContext);

        private static native String additionalInformationNativeGet(long nativeContext);

        private static native int amountNativeGet(long nativeContext);

        private static native String currencyNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native String payerAddressNativeGet(long nativeContext);

        private static native String payerCityNativeGet(long nativeContext);

        private static native String payerCountryNativeGet(long nativeContext);

        private static native String payerHouseNumberNativeGet(long nativeContext);

        private static native String payerNameNativeGet(long nativeContext);

        private static native String payerPostalCodeNativeGet(long nativeContext);

        private static native String payerStreetNativeGet(long nativeContext);

        private static native String recipientAddressNativeGet(long nativeContext);

        private static native String recipientCityNativeGet(long nativeContext);

        private static native String recipientCountryNativeGet(long nativeContext);

        private static native String recipientHouseNumberNativeGet(long nativeContext);

        private static native String recipientNameNativeGet(long nativeContext);

        private static native String recipientPostalCodeNativeGet(long nativeContext);

        private static native String recipientStreetNativeGet(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);

        private static native String referenceModelNativeGet(long nativeContext);

        private static native String ultimateRecipientAddressNativeGet(long nativeContext);

        private static native String ultimateRecipientCityNativeGet(long nativeContext);

        private static native String ultimateRecipientCountryNativeGet(long nativeContext);

        private static native String ultimateRecipientHouseNumberNativeGet(long nativeContext);

        private static native String ultimateRecipientNameNativeGet(long nativeContext);

        private static native String ultimateRecipientPostalCodeNativeGet(long nativeContext);

        private static native String ultimateRecipientStreetNativeGet(long nativeContext);

        private static native DateResult dueDateNativeGet(long nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing, which avoids handing the native code the same
        // context as both source and target.
        if (this == other) {
            return;
        }

        // Only results from the same recognizer type share a native layout, so any other entity is
        // rejected.
        if (!(other instanceof SwitzerlandQrCodePaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandQrCodePaymentRecognizer");
        }

        // Native code copies the other recognizer's result into this one's context; the other
        // recognizer stays unchanged.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    @Override
    public final byte[] serialize() {
        // Serialization covers the recognizer settings held in native memory, and deserialize
        // overwrites them in place.
        return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    @Override
    public final void destruct(long nativeContext) {
        // Frees native memory for the given handle; calling the native getters after this is not
        // supported by this class.
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);
}
