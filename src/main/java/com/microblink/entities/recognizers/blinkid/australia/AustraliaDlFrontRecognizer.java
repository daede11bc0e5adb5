package com.microblink.entities.recognizers.blinkid.australia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that scans the front side of an Australian driver's licence.
 */
@Deprecated
public final class AustraliaDlFrontRecognizer extends
        com.microblink.entities.recognizers.Recognizer<AustraliaDlFrontRecognizer.Result> implements
        GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Loads the native library during class initialisation, so every native method below is
        // available before any instance or result is created.
        NativeLibraryLoader.load();
    }

    /**
     * This class holds the result of AustraliaDlFrontRecognizer.
     *
     * @see AustraliaDlFrontRecognizer
     */
    public final static class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult,
            EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult{

        /**
         * Creates defaults Result object.
         *
         * @param nativeContext pointer to the resource dynamically allocated in native code
         */
        protected Result(long nativeContext) {
            // The result has no Java fields of its own. Every getter reads from the native object
            // behind this handle.
            super(nativeContext);
        }

        /**
         * String representation of Result.
         *
         * @return String containing all human readable information from Result.
         */
        @Override
        public final String toString() {
            // Returns only a fixed label and never includes any extracted field values.
            return "Australia Dl Front Recognizer";
        }

        /**
         * Parcel support for a result on its own, apart from the recognizer that produced it.
         */
        public final static Parcelable.Creator<AustraliaDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<AustraliaDlFrontRecognizer.Result>() {

            /**
             * Creates Result instance from parcel data source.
             * @param in parcel data source
             * @return instance of Result
             */
            @Override
            public AustraliaDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // A new native result is allocated first, and the parcel data is then read into
                // it. Swapping these two steps would leave no native object to receive the parcel
                // data.
                final AustraliaDlFrontRecognizer.Result result = new AustraliaDlFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            /**
             * Allocate parcel data sources.
             * @param size size
             * @return array of data sources
             */
            @Override
            public AustraliaDlFrontRecognizer.Result[] newArray(int size) {
                return new AustraliaDlFrontRecognizer.Result[size];
            }
        };

        /**
         * @return extracted address string
         */
        public final String getAddress() {
            // Each call asks native code again. Nothing is cached on the Java side, so the value
            // follows the current native state.
            return addressNativeGet(getNativeContext());
        }

        /**
         * @return date of birth information
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * @return encoded face image
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from native code. The setEncode* settings on the
            // recognizer govern whether this holds image data.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * @return encoded image of full document
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return encoded signature image
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * @return face image, or null if there is none
         */
        @Override
        public final Image getFaceImage() {
            // A zero handle means native code has no face image, so null is returned instead of
            // wrapping an empty handle.
            long image = faceImageNativeGet(getNativeContext());
            if (image != 0) {
                // The wrapped image is built from the native handle and has this result passed to
                // it.
                return ImageBuilder.buildImageFromNativeContext(image, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return image of full document, or null if there is none
         */
        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero gives null.
            long image = fullDocumentImageNativeGet(getNativeContext());
            if (image != 0) {
                return ImageBuilder.buildImageFromNativeContext(image, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return extracted full name string
         */
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * @return licence expiry information
         */
        public final DateResult getLicenceExpiry() {
            return licenceExpiryNativeGet(getNativeContext());
        }

        /**
         * @return extracted licence number string
         */
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * @return extracted licence type string
         */
        public final String getLicenceType() {
            return licenceTypeNativeGet(getNativeContext());
        }

        /**
         * @return signature image, or null if there is none
         */
        @Override
        public final Image getSignatureImage() {
            // Same zero-handle rule as the face image: zero gives null.
            long image = signatureImageNativeGet(getNativeContext());
            if (image != 0) {
                return ImageBuilder.buildImageFromNativeContext(image, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] serialize() {
            // Serialises the native state of this result only, not the recognizer that produced
            // it.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(final byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final AustraliaDlFrontRecognizer.Result clone() {
            // The clone wraps a new native copy, so the clone and the original each hold their own
            // handle.
            return new AustraliaDlFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(final long l) {
            // Frees the handle passed in, which need not be this object's own context.
            nativeDestruct(l);
        }

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long l);

        private static native void nativeDeserialize(long l, byte[] arr);

        private static native long nativeCopy(long l);

        private static native void nativeDestruct(long l);

        private static native String addressNativeGet(long l);

        private static native DateResult dateOfBirthNativeGet(long l);

        private static native byte[] encodedFaceImageNativeGet(long l);

        private static native byte[] encodedFullDocumentImageNativeGet(long l);

        private static native byte[] encodedSignatureImageNativeGet(long l);

        private static native long faceImageNativeGet(long l);

        private static native long fullDocumentImageNativeGet(long l);

        private static native String fullNameNativeGet(long l);

        private static native DateResult licenceExpiryNativeGet(long l);

        private static native String licenceNumberNativeGet(long l);

        private static native String licenceTypeNativeGet(long l);

        private static native long signatureImageNativeGet(long l);
    }

    /**
     * Does native object construction.
     */
    public AustraliaDlFrontRecognizer() {
        // Allocates a fresh native recognizer with its native defaults. The private constructor
        // then wraps its result.
        this(nativeConstruct());
    }

    /**
     * Sets should glare detector run.
     *
     * @param detect boolean which indicate should glare detector run or not
     */
    @Override
    public final void setDetectGlare(boolean detect) {
        // Settings live only in the native object. The matching getter reads them back from there
        // rather than from a Java field.
        detectGlareNativeSet(getNativeContext(), detect);
    }

    /**
     * Check should glare detector run.
     *
     * @return boolean value which indicate should glare detector run or not.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Should return face image
     *
     * @param b boolean value which indicate should face image be returned or not
     */
    @Override
    public final void setReturnFaceImage(boolean b) {
        returnFaceImageNativeSet(getNativeContext(), b);
    }

    /**
     * Should return face image
     *
     * @return boolean value which indicate should face image be returned or not
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Should encode face image
     *
     * @param b boolean value which indicate should face image be encoded or not
     */
    @Override
    public final void setEncodeFaceImage(boolean b) {
        encodeFaceImageNativeSet(getNativeContext(), b);
    }

    /**
     * Should encode face image
     *
     * @return boolean value which indicate should face image be encoded or not
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI value of the extracted face image.
     *
     * @param dpi DPI of the extracted face image
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The DPI is checked with DpiOptionsUtils.checkDpiRange before it is passed to native
        // code.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Gets the DPI value of the extracted face image.
     *
     * @return dpi of extracted face image
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Should return full document image
     *
     * @param b boolean value which indicate should full document image be returned or not
     */
    @Override
    public final void setReturnFullDocumentImage(boolean b) {
        returnFullDocumentImageNativeSet(getNativeContext(), b);
    }

    /**
     * Should return full document image
     *
     * @return boolean value which indicate should full document image be returned or not
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Should encode full document image
     *
     * @param b boolean value which indicate should full document image be encoded or not
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean b) {
        encodeFullDocumentImageNativeSet(getNativeContext(), b);
    }

    /**
     * Should encode full document image
     *
     * @return boolean value which indicate should full document image be encoded or not
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI value of the extracted full document image.
     *
     * @param dpi DPI of the extracted full document image
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The same range check as for the face image DPI is applied before the native setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Gets the DPI value of the extracted full document image.
     *
     * @return dpi of extracted full document image
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the full document image extension factors.
     *
     * @param factors extension factors of all four sides of document
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // Factors are sent to native code as a float array. A null argument throws
        // NullPointerException when it is dereferenced.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Gets the extension factors of full document image.
     *
     * @return extension factors of full document image
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on every call. Changing the
        // returned object does not change the recognizer until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Discovers whether address data should be extracted.
     *
     * @return whether address data should be extracted
     */
    public final boolean shouldExtractAddress() {
        // The extract flags for address, date of birth, full name and expiry are held in native
        // settings. They are read from there on every call.
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Discovers whether date of birth information should be extracted.
     *
     * @return whether date of birth information should be extracted.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Discovers whether full name should be extracted.
     *
     * @return whether full name should be extracted
     */
    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * Discovers whether licence expiry date should be extracted.
     *
     * @return whether licence expiry date should be extracted.
     */
    public final boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets whether address data should be extracted.
     *
     * @param extract whether address data should be extracted
     */
    public final void setExtractAddress(final boolean extract) {
        extractAddressNativeSet(getNativeContext(), extract);
    }

    /**
     * Sets whether date of birth information should be extracted.
     *
     * @param extract whether date of birth information should be extracted.
     */
    public final void setExtractDateOfBirth(final boolean extract) {
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Sets whether full name should be extracted.
     *
     * @param extract whether full name should be extracted
     */
    public final void setExtractFullName(final boolean extract) {
        extractFullNameNativeSet(getNativeContext(), extract);
    }

    /**
     * Sets whether licence expiry date should be extracted.
     *
     * @param extract whether licence expiry date should be extracted
     */
    public final void setExtractLicenseExpiry(final boolean extract) {
        extractLicenseExpiryNativeSet(getNativeContext(), extract);
    }

    /**
     * Should return signature image
     *
     * @param returnSignatureImage boolean value which indicate should signature image be returned or not
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Should return signature image
     *
     * @return boolean value which indicate should signature image be returned or not
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Should encode signature image.
     *
     * @param encodeSignatureImage boolean value which indicate should signature image be encoded or not.
     */
    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Should encode signature image.
     *
     * @return boolean value which indicate should signature image be encoded or not.
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI value of the returned signature image.
     *
     * @param signatureImageDpi DPI of the returned signature image
     */
    @Override
    public final void setSignatureImageDpi(int signatureImageDpi) {
        // The same range check as the other DPI setters is applied before the native setter.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }


    /**
     * Gets the DPI value of returned signature image.
     *
     * @return DPI of returned signature image
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final byte[] serialize() {
        // Serialises the native recognizer state through its own context handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(final byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final AustraliaDlFrontRecognizer clone() {
        // The clone wraps a native copy. Its result is taken from the copied context, not shared
        // with the original.
        return new AustraliaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(final Entity entity) {
        // Consuming from itself is skipped, because the result already belongs to this recognizer.
        if (this != entity) {
            // Any other type throws here, and so does a null entity, since null is never an
            // instance of this class.
            if(!(entity instanceof AustraliaDlFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be AustraliaDlFrontRecognizer");
            }
            // The source entity's result state is handed to native code together with this
            // recognizer's context.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    @Override
    public final void destruct(final long l) {
        // Frees the handle passed in, as in Result.destruct.
        nativeDestruct(l);
    }

    /**
     * Used for creation from parcel.
     *
     * @param object source instance
     * @param resultContext result context
     */
    private AustraliaDlFrontRecognizer(final Parcel object, final long resultContext) {
        // The native recognizer has already been constructed by CREATOR. The result wraps the
        // result context obtained from it, and the parcel is passed to the superclass.
        super(resultContext, new AustraliaDlFrontRecognizer.Result(nativeGetNativeResultContext(resultContext)), object);
    }

    /**
     * Used for native allocation.
     *
     * @param nativeContext pointer to the native object
     */
    private AustraliaDlFrontRecognizer(final long nativeContext) {
        // The result handle is derived from the recognizer handle rather than allocated
        // separately, so the result is tied to this recognizer's native object.
        super(nativeContext, new AustraliaDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long l);

    private static native void nativeDeserialize(long l, byte[] arr);

    private static native long nativeCopy(long l);

    private static native void nativeConsumeResult(long l, long l2);

    private static native void nativeDestruct(long l);

    private static native boolean detectGlareNativeGet(long l);

    private static native void detectGlareNativeSet(long l, boolean z);

    private static native boolean returnFaceImageNativeGet(long l);

    private static native void returnFaceImageNativeSet(long l, boolean z);

    private static native boolean encodeFaceImageNativeGet(long l);

    private static native void encodeFaceImageNativeSet(long l, boolean z);

    private static native int faceImageDpiNativeGet(long l);

    private static native void faceImageDpiNativeSet(long l, int i);

    private static native boolean returnFullDocumentImageNativeGet(long l);

    private static native void returnFullDocumentImageNativeSet(long l, boolean z);

    private static native boolean encodeFullDocumentImageNativeGet(long l);

    private static native void encodeFullDocumentImageNativeSet(long l, boolean z);

    private static native int fullDocumentImageDpiNativeGet(long l);

    private static native void fullDocumentImageDpiNativeSet(long l, int i);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long l);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long l, float[] arr);

    private static native boolean extractAddressNativeGet(long l);

    private static native void extractAddressNativeSet(long l, boolean z);

    private static native boolean extractDateOfBirthNativeGet(long l);

    private static native void extractDateOfBirthNativeSet(long l, boolean z);

    private static native boolean extractFullNameNativeGet(long l);

    private static native void extractFullNameNativeSet(long l, boolean z);

    private static native boolean extractLicenseExpiryNativeGet(long l);

    private static native void extractLicenseExpiryNativeSet(long l, boolean z);

    private static native boolean returnSignatureImageNativeGet(long l);

    private static native void returnSignatureImageNativeSet(long l, boolean z);

    private static native boolean encodeSignatureImageNativeGet(long l);

    private static native void encodeSignatureImageNativeSet(long l, boolean z);

    private static native int signatureImageDpiNativeGet(long l);

    private static native void signatureImageDpiNativeSet(long l, int i);

    public final static Parcelable.Creator<AustraliaDlFrontRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlFrontRecognizer>() {

        /**
         * Creates AustraliaDlFrontRecognizer instance from parcel data source.
         * @param in parcel data source
         * @return instance of AustraliaDlFrontRecognizer
         */
        @Override
        public AustraliaDlFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is allocated before the parcel is read, so the parcel data
            // always has a native object to go into.
            return new AustraliaDlFrontRecognizer(in, nativeConstruct());
        }

        /**
         * Allocate parcel data sources.
         * @param size size
         * @return array of data sources
         */
        @Override
        public AustraliaDlFrontRecognizer[] newArray(int size) {
            return new AustraliaDlFrontRecognizer[size];
        }
    };
}
