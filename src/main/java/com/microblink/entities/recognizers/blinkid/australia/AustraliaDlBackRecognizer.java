package com.microblink.entities.recognizers.blinkid.australia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that can recognize Australian Driver License.
 * @see Result
 */
@Deprecated
public final class AustraliaDlBackRecognizer extends Recognizer<AustraliaDlBackRecognizer.Result> implements
    GlareDetectorOptions,
    FullDocumentImageOptions,
    FullDocumentImageDpiOptions,
    FullDocumentImageExtensionOptions,
    EncodeFullDocumentImagesOptions{

    // this method should only be called internally
    private AustraliaDlBackRecognizer(long nativeContext) {
        // The Result is not constructed independently. It wraps the result handle taken from this
        // recognizer's native context, so reading the Result shows what this native recognizer
        // currently holds.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    static {
        // Loads the native library when this class is initialized, so the native methods declared
        // here are linked before any instance calls them.
        NativeLibraryLoader.load();
    }
    /**
     * Operation result for AustraliaDlBackRecognizer
     */
    public final static class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Parcelable creator for Result. A new native result is constructed first, and only then
         * is the parcel read into it, because reading needs an existing native instance to write
         * into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * This function is implicitly called by its operation mode Entity.
         */
        protected Result(long nativeContext) {
            // Called with a handle from nativeConstruct, from nativeCopy, or from the result
            // context of a recognizer's native instance.
            super(nativeContext);
        }

        /**
         * Gets address.
         * @return address string
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Gets the last name string.
         * @return last name string
         */
        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Gets the date of licence expiry.
         * @return date of licence expiry
         */
        public final DateResult getLicenceExpiry() {
            return licenceExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets the licence number.
         * @return licence number string
         */
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Get the full document image of the scanned document.
         * @return An image object corresponding to the full document image or null if full
         * document image is not available.
         * Lifetime of the image is limited to lifetime of the scanning result.
         */
        @Override
        public final Image getFullDocumentImage() {
            // A handle of 0 means no full document image is present, so null is returned instead
            // of wrapping an empty handle.
            final long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The built image is tied to this result, so it must not be used after the result
                // is released.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets byte array containing the encoded full document image.
         *
         * @return full document image encoded as byte array.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Following the encode setting on the recognizer, data is present only when full
            // document image encoding was enabled.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Creates a clone of this result.
         * @return a clone of this result.
         */
        @Override
        public final Result clone() {
            // The clone wraps a new native copy, so it has its own handle and does not share
            // native data with this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Returns a readable representation of this result. Useful for debugging.
         */
        @Override
        public final String toString() {
            // Fixed text with no field values, so printing a result never reads native data.
            return "Australia Dl Back Recognizer";
        }

        /**
         * Serializes this result into byte array.
         * <p>
         * With this you can persist result and later restore it with
         * {@link #deserialize(byte[])}.
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Deserializes this result and populates this object with deserialized data.
         */
        @Override
        public final void deserialize(final byte[] data) {
            // Overwrites this instance's native data in place; no new native result is created.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Uses the handle passed in rather than getNativeContext(), so it acts on whatever
            // handle the caller supplies.
            nativeDestruct(nativeContext);
        }

        /**
         * Creates new native Result instance and gets its handle
         * @return handle to the native Result instance
         */
        private static native long nativeConstruct();

        /**
         * Returns handle of newly constructed native Result instance which is copy
         * of the given result
         * @param nativeContext handle to the native Result instance
         * @return new handle to the native Result instance
         */
        private static native long nativeCopy(long nativeContext);

        /**
         * Gets Address of the scanned document
         * @param nativeContext handle to the native result instance
         * @return address string
         */
        private static native String addressNativeGet(long nativeContext);

        /**
         * Gets the last name string of the scanned document
         * @param nativeContext handle to the native result instance
         * @return last name string
         */
        private static native String lastNameNativeGet(long nativeContext);

        /**
         * Gets the date of licence expiry of the scanned document
         * @param nativeContext handle to the native result instance
         * @return date of licence expiry
         */
        private static native DateResult licenceExpiryNativeGet(long nativeContext);

        /**
         * Gets the licence number string of the scanned document
         * @param nativeContext handle to the native result instance
         * @return licence number string
         */
        private static native String licenceNumberNativeGet(long nativeContext);

        /**
         * Gets the handle of the full document image of the scanned document.
         * @param nativeContext handle to the native result instance
         * @return handle to the native image, or 0 if there is no full document image.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Gets byte array containing the encoded full document image.
         * @param nativeContext handle to the native result instance
         * @return full document image encoded as byte array.
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Destruct native instance
         * @param nativeContext handle to the native result instance
         */
        private static native void nativeDestruct(long nativeContext);

        /**
         * Serialize Result
         * @param nativeContext handle to the native result instance
         */
        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Deserialize Result
         * @param nativeContext handle to the native result instance
         */
        private static native void nativeDeserialize(long nativeContext, byte[] data);
    }

    private AustraliaDlBackRecognizer(Parcel parcel, long nativeContext) {
        // Restores a recognizer from a parcel. The native instance already exists, the Result
        // wraps its result handle, and the parcel is handed to the superclass constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final byte[] serialize() {
        // Serializes the native recognizer, not its Result; the Result has its own serialize
        // method.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        // Writes into the existing native recognizer, and the handle itself does not change.
        nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Copies the result of the given recognizer into this recognizer.
     */
    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing. Any other type throws IllegalArgumentException
        // before anything is copied.
        if (this != other) {
            if (!(other instanceof AustraliaDlBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be AustraliaDlBackRecognizer");
            }
            // Passes the other recognizer's Result handle, not its recognizer handle, so only the
            // result is copied into this native recognizer.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public final AustraliaDlBackRecognizer clone() {
        // The copy gets a fresh native recognizer, and the private constructor wraps that copy's
        // own result handle, so the two objects do not share native state.
        return new AustraliaDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Creates {@link AustraliaDlBackRecognizer} from the {@link Parcel}.
     * This field is needed for Android Parcelable CREATOR protocol.
     * @see Parcelable
     */
    public static final Parcelable.Creator<AustraliaDlBackRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlBackRecognizer>() {
        @Override
        public AustraliaDlBackRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is created first, and the parcel is then applied to it in
            // the superclass constructor.
            return new AustraliaDlBackRecognizer(in, nativeConstruct());
        }

        @Override
        public AustraliaDlBackRecognizer[] newArray(int size) {
            return new AustraliaDlBackRecognizer[size];
        }
    };

    public AustraliaDlBackRecognizer() {
        // Creates a new native recognizer with its default settings.
        this(nativeConstruct());
    }

    /**
     * Sets whether glare detection should be used.
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Setters in this class write straight to the native recognizer and keep no copy in Java,
        // so each getter reads back the native value.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns whether glare detection should be used.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Enable or disable return of full document image. If enabled, fullDocumentImage will be
     * returned in result.
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Does scanner return full document image.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs first, so a value it rejects never reaches the native setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets Extension Factors for full document image.
     * Extension factors define how much should be extended original location of document
     * on top, right, bottom and left side in order to acquire full document image.
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // extensionFactors must not be null because it is dereferenced here. It is flattened to a
        // float array that the getter turns back with createFromArray, so both must agree on the
        // array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * Returns the ExtensionFactors of full document image
     *
     * @return ExtensionFactors of full document image
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt from the native float array on each call. Changing the returned object has no
        // effect until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Controls whether getEncodedFullDocumentImage on the Result has data to return.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extracting of document's licence expiry date.
     * @param extractLicenceExpiry true if licence expiry date needs to be extracted, false otherwise
     */
    public final void setExtractLicenseExpiry(boolean extractLicenceExpiry) {
        // These method names spell it "License", while the result getter is getLicenceExpiry, so
        // search for both spellings when renaming.
        extractLicenseExpiryNativeSet(getNativeContext(), extractLicenceExpiry);
    }

    /**
     * Does scanner scans and extracts document's licence expiry date.
     */
    public final boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extracting of document's licence number.
     * @param extractLicenceNumber true if license number needs to be extracted, false otherwise
     */
    public final void setExtractLicenceNumber(boolean extractLicenceNumber) {
        extractLicenceNumberNativeSet(getNativeContext(), extractLicenceNumber);
    }

    /**
     * Does scanner scans and extracts document's license number.
     */
    public final boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extracting of document's last name.
     * @param extractLastName true if last name needs to be extracted, false otherwise
     */
    public final void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    /**
     * Does scanner scans and extracts document's last name.
     */
    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extracting of document's address.
     * @param extractAddress true if address needs to be extracted, false otherwise
     */
    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Does scanner scans and extracts document's address.
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Creates new native AustraliaDlBackRecognizer instance and gets its handle
     * @return handle to the native AustraliaDlBackRecognizer instance
     */
    private static native long nativeConstruct();

    /**
     * Copies native result of the other recognizer to this native recognizer
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNative);

    /**
     * Creates a copy of the native recognizer and returns its handle
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Destruct native instance
     * @param nativeContext handle to the native recognizer instance
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * Serialize recognizer
     * @param nativeContext handle to the native recognizer instance
     */
    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Deserialize recognizer
     * @param nativeContext handle to the native recognizer instance
     */
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Enables or disables extracting licence number of document.
     * @param nativeContext handle to the native recognizer instance
     * @param extractLicenceNumber true if licence number needs to be extracted
     */
    private static native void extractLicenceNumberNativeSet(long nativeContext, boolean extractLicenceNumber);

    /**
     * Does scanner scans and extracts document's licence number.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native boolean extractLicenceNumberNativeGet(long nativeContext);

    /**
     * Enables or disables extracting last name of document.
     * @param nativeContext handle to the native recognizer instance
     * @param extractLastName true if last name needs to be extracted
     */
    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    /**
     * Does scanner scans and extracts document's last name.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native boolean extractLastNameNativeGet(long nativeContext);

    /**
     * Enables or disables extracting address of document.
     * @param nativeContext handle to the native recognizer instance
     * @param extractAddress true if address needs to be extracted
     */
    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    /**
     * Does scanner scans and extracts document's address.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native boolean extractAddressNativeGet(long nativeContext);

    /**
     * Enables or disables extracting license expiry date of document.
     * @param nativeContext handle to the native recognizer instance
     * @param extractLicenseExpiry true if license expiry date needs to be extracted
     */
    private static native void extractLicenseExpiryNativeSet(long nativeContext, boolean extractLicenseExpiry);

    /**
     * Does scanner scans and extracts document's license expiry date.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native boolean extractLicenseExpiryNativeGet(long nativeContext);

    /**
     * Sets whether glare detection should be used.
     * @param nativeContext handle to the native recognizer instance
     * @param detectGlare flag indicating if glare detection should be used
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Does scanner uses glare detection.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Sets whether full document image should be returned to Java.
     * @param nativeContext handle to the native recognizer instance
     * @param returnFullDocumentImage flag indicating if full document image should be returned
     */
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Does scanner returns full document image to Java.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets DPI at which full document image is extracted.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Returns DPI at which full document image is extracted.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Sets Extension Factors for full document image.
     * @param nativeContext handle to the native recognizer instance
     * @param extensionFactors float array with extension factors
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    /**
     * Returns Extension Factors for full document image.
     * @param nativeContext handle to the native recognizer instance
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Sets whether full document image should be returned encoded to Java.
     *
     * If enabled, encoded full document image will be available inside result.
     * If disabled no encoded full document image will be available inside result.
     *
     * @param nativeContext handle to the native recognizer instance
     * @param encodeFullDocumentImage flag indicating if full document image should be encoded
     */
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Returns whether full document image should be returned encoded to Java.
     *
     * If true, encoded full document image will be available inside result.
     * If false, no encoded full document image will be available inside result.
     *
     * @param nativeContext handle to the native recognizer instance
     */
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
}
