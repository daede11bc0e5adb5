package com.microblink.entities.recognizers.blinkid.croatia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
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
 * Recognizer that retrieves the personal data from the front side of the Croatian ID card.
 *
 * As extra features, it is possible to return cropped face image, signature image, as well as the
 * cropped image of the whole document. The recognizer can also be configured to return the
 * encoded images as byte arrays.
 */
@Deprecated
public final class CroatiaIdFrontRecognizer extends Recognizer<CroatiaIdFrontRecognizer.Result> implements
                                                                    GlareDetectorOptions,
                                                                    FaceImageOptions,
                                                                    FaceImageDpiOptions,
                                                                    EncodeFaceImageOptions,
                                                                    FullDocumentImageOptions,
                                                                    FullDocumentImageDpiOptions,
                                                                    FullDocumentImageExtensionOptions,
                                                                    EncodeFullDocumentImagesOptions,
                                                                    SignatureImageOptions,
                                                                    SignatureImageDpiOptions,
                                                                    EncodeSignatureImageOptions {

    static {
        // Every method declared native in this class and in Result needs the library loaded first.
        // Running this in the static initializer means it happens before any constructor or static
        // native call, so none of them fail with UnsatisfiedLinkError.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Result object for CroatiaIdFrontRecognizer. Represents the Result object from native recognizer.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult,
                                                                         EncodedFaceImageResult,
                                                                         FullDocumentImageResult,
                                                                         EncodedFullDocumentImageResult,
                                                                         SignatureImageResult,
                                                                         EncodedSignatureImageResult {
        /**
         * Parcel support for the result alone. State travels as native data, not as Java fields,
         * because Result keeps no Java-side copy of any field.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A fresh native result has to exist before the parcel can be read into it.
                // Calling readFromParcel on a Result with no handle would have nothing to restore
                // into.
                Result result = new Result(Result.nativeConstruct());
                // restores the native result state from the parcel
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * The handle is the only state a Result holds. Every getter below passes it to native
         * code.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Lifecycle entry points. Each takes the handle explicitly, so destruct can release a
         * handle other than the one getNativeContext returns.
         */
        private static native long nativeCopy(long nativeContext);
        private static native long nativeConstruct();
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native void nativeDestruct(long nativeContext);

        private static native boolean documentBilingualNativeGet(long nativeContext);

        private static native String citizenshipNativeGet(long nativeContext);
        private static native String firstNameNativeGet(long nativeContext);
        private static native String lastNameNativeGet(long nativeContext);
        private static native String sexNativeGet(long nativeContext);
        private static native String documentNumberNativeGet(long nativeContext);
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Determines if the document associated with this result is bilingual.
         * @return {@code true} if the document is bilingual, {@code false} otherwise
         */
        public final boolean isDocumentBilingual() {
            // Each getter queries native code on every call. Nothing is cached here, so the value
            // always reflects the current native state.
            return documentBilingualNativeGet(getNativeContext());
        }

        /**
         * Gets the citizenship field from the document.
         *
         * @return the citizenship field
         */
        public final String getCitizenship() {
            return citizenshipNativeGet(getNativeContext());
        }

        /**
         * Gets the first name from the document.
         *
         * @return the first name field
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Gets the last name from the document.
         *
         * @return the last name field
         */
        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Gets the sex field from the document.
         *
         * @return the sex field
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Gets the document number from the document.
         *
         * @return the document number field
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Gets the date of birth from the document.
         *
         * @return the date of birth
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets the date of expiry from the document.
         *
         * @return date of expiry
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Checks whether the document has a permanent validity period.
         *
         * @return {@code true} if the document has permanent validity period, {@code false} otherwise
         */
        public final boolean isDateOfExpiryPermanent() {
            // Permanence is reported as its own flag rather than inside the DateResult. Callers
            // should check it alongside getDateOfExpiry.
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /**
         * Gets the cropped face image. Available only when explicitly enabled using
         * {@link CroatiaIdFrontRecognizer#setReturnFaceImage(boolean)} before running the recognizer.
         *
         * @return cropped face image, or {@code null} if there is none
         */
        @Override
        public final Image getFaceImage() {
            // Native code hands back an image handle. Zero means no image is present.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // Only a non-zero handle is wrapped. A zero handle gives null instead of an Image
                // built on nothing.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }

            return null;
        }

        /**
         * Gets the encoded face image.
         *
         * Available only when explicitly enabled using
         * {@link CroatiaIdFrontRecognizer#setEncodeFaceImage(boolean)} before running the recognizer.
         *
         * @return byte array containing encoded face image
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // Unlike the Image getters, this has no zero or null check. The array is returned
            // exactly as native code gives it.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets the cropped full document image. Available only when explicitly enabled using
         * {@link CroatiaIdFrontRecognizer#setReturnFullDocumentImage(boolean)} before running the recognizer.
         *
         * @return cropped full document image, or {@code null} if there is none
         */
        @Override
        public final Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }

            return null;
        }

        /**
         * Get the encoded image of the full document.
         * 
         * Available only when explicitly enabled using
         * {@link CroatiaIdFrontRecognizer#setEncodeFullDocumentImage(boolean)} before running the recognizer.
         *
         * @return byte array containing encoded full document image
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the cropped signature image. Available only when explicitly enabled using
         * {@link CroatiaIdFrontRecognizer#setReturnSignatureImage(boolean)} before running the recognizer.
         *
         * @return cropped signature image, or {@code null} if there is none
         */
        @Override
        public final Image getSignatureImage() {
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }

            return null;
        }

        /**
         * Get the encoded image of the signature.
         * 
         * Available only when explicitly enabled using
         * {@link CroatiaIdFrontRecognizer#setEncodeSignatureImage(boolean)} before running the recognizer.
         *
         * @return byte array containing encoded cropped signature image
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] byteArray) {
            // Overwrites the state behind this result's existing handle. No new handle is created.
            nativeDeserialize(getNativeContext(), byteArray);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the handle it is given, not necessarily getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps the handle returned by nativeCopy rather than this result's own
            // handle. Destructing one Result therefore never passes the other's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final String toString() {
            // Fixed label, the same string as in CroatiaIdFrontRecognizerTemplate.Result.
            return "Croatia Id Front Recognizer";
        }

    }

    private CroatiaIdFrontRecognizer(long nativeContext) {
        // The result handle comes from the recognizer's native context rather than from
        // Result.nativeConstruct. This keeps the Result bound to the same native object the
        // recognizer fills.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates new instance of CroatiaIdFrontRecognizer
     */
    public CroatiaIdFrontRecognizer() {
        // Creates the native recognizer first. Its handle is then used to derive the result handle
        // in the private constructor.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    /**
     * consume result from the source {@code entity}
     *
     * @param entity entity for consuming result
     * @exception IllegalArgumentException if type of {@code entity} does not match type of
     *            this entity
     */
    @Override
    public final void consumeResultFrom(final Entity entity) {
        // Consuming from itself is a no-op. The method returns before any native call, so the same
        // result is never passed as both source and target.
        if (this == entity) {
            return;
        }

        // Only another CroatiaIdFrontRecognizer is accepted. A null entity fails instanceof, so it
        // also gets IllegalArgumentException rather than a NullPointerException.
        if (entity instanceof CroatiaIdFrontRecognizer) {
            // The source's result handle is passed, not the source recognizer's handle. Only the
            // result is taken over.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be " + CroatiaIdFrontRecognizer.class.getSimpleName());
        }
    }

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Checks is glare detection enabled.
     * @return {@code true} if glare detection is enabled, {@code false} otherwise
     */
    @Override
    public final boolean shouldDetectGlare() {
        // Glare detection and the settings below live only in native state. The Java object holds
        // no copy, so clone and serialize carry them along.
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Sets should recognizer detect glare or not.
     * @param detectGlare {@code true} if glare detection should be enabled, {@code false} otherwise
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Checks should the recognizer extract first name.
     *
     * @return {@code true} if first name should be extracted, {@code false} otherwise
     */
    public final boolean shouldExtractFirstName() {
        // The extraction flags are read and written independently of each other. Only native code
        // interprets them.
        return extractFirstNameNativeGet(getNativeContext());
    }

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    /**
     * Sets should the recognizer extract first name or not.
     *
     * @param extractFirstName {@code true} if should extract first name, {@code false} otherwise
     */
    public final void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    /**
     * Checks should the recognizer extract last name.
     *
     * @return {@code true} if last name should be extracted, {@code false} otherwise
     */
    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    private static native boolean extractLastNameNativeGet(long nativeContext);

    /**
     * Sets should the recognizer extract last name or not.
     *
     * @param extractLastName {@code true} if should extract last name, {@code false} otherwise
     */
    public final void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    /**
     * Checks should the recognizer extract Croatian citizenship.
     *
     * @return {@code true} if citizenship should be extracted, {@code false} otherwise
     */
    public final boolean shouldExtractCitizenship() {
        return extractCitizenshipNativeGet(getNativeContext());
    }

    private static native boolean extractCitizenshipNativeGet(long nativeContext);

    /**
     * Sets should the recognizer extract Croatian citizenship or not.
     *
     * @param extractCitizenship {@code true} if should extract Croatian citizenship, {@code false} otherwise
     */
    public final void setExtractCitizenship(boolean extractCitizenship) {
        extractCitizenshipNativeSet(getNativeContext(), extractCitizenship);
    }

    private static native void extractCitizenshipNativeSet(long nativeContext, boolean extractCitizenship);

    /**
     * Checks should the recognizer extract sex.
     *
     * @return {@code true} if sex should be extracted, {@code false} otherwise
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native boolean extractSexNativeGet(long nativeContext);

    /**
     * Sets should the recognizer extract sex or not.
     *
     * @param extractSex {@code true} if should extract sex, {@code false} otherwise
     */
    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    /**
     * Checks should the recognizer extract date of birth.
     *
     * @return {@code true} if date of birth should be extracted, {@code false} otherwise
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    /**
     * Sets should the recognizer extract date of birth or not.
     *
     * @param extractDateOfBirth {@code true} if should extract date of birth, {@code false} otherwise
     */
    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    /**
     * Checks should the recognizer extract date of expiry.
     * @return {@code true} if date of expiry should be extracted, {@code false} otherwise
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    /**
     * Sets should the recognizer extract date of expiry or not.
     * @param extractDateOfExpiry {@code true} if should extract date of expiry, {@code false} otherwise
     */
    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    /**
     * Checks should face image be returned.
     * @return {@code true} if face image will be returned, {@code false} otherwise
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Sets whether to return cropped face image or not.
     * @param returnFaceImage {@code true} if face image should be returned, {@code false} otherwise
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Controls whether getFaceImage yields an image. The Result getter returns null when the
        // handle is zero.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    /**
     * Checks should encoded face image be returned.
     * @return {@code true} if encoded face image will be returned, {@code false} otherwise
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);


    /**
     * Sets whether the recognizer should return encoded face image or not.
     * @param encodeFaceImage {@code true} if encoded face image should be returned, {@code false} otherwise.
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    /**
     * Returns the DPI which should be applied to the image of the face.
     * @return DPI for the face image
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    /**
     * Sets DPI to be applied to the image of the face.
     * @param dpi DPI to be applied
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter. If checkDpiRange rejects the value by
        // throwing, the stored DPI stays unchanged. The getter applies no check of its own.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Checks should image of the full document be returned.
     * @return {@code true} if document image will be returned, {@code false} otherwise
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets whether the image of full document should be returned.
     * @param returnFullDocumentImage {@code true} if the full document image should be returned,
     *                               {@code false} otherwise.
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Checks should encoded image of the full document be returned.
     * @return {@code true} if encoded document image will be returned, {@code false} otherwise
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets whether the recognizer should return encoded image of the full document or not.
     * @param encodeFullDocumentImage {@code true} if encoded image of the full document should be returned, {@code false} otherwise.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Returns the DPI which should be applied to the image of the full document.
     * @return DPI for the full document image
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Sets DPI to be applied to the image of the full document.
     * @param dpi DPI to be applied
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same order as for the face image: validate first, then write to native state.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Returns current image extension factors which will be applied to the image of the entire document.
     *
     * @return factors coefficients which will be applied to the image of the entire document
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code stores the factors as a plain float array, and createFromArray rebuilds the
        // object from it. A set followed by a get therefore goes through serializeToArray and
        // createFromArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Sets custom image extension factors that will be applied to the image of the entire document.
     *
     * @param factorGroup factors to be applied to document image, relative to single side (top/right/bottom/left).
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factorGroup) {
        // A null factorGroup throws NullPointerException here, before anything reaches native
        // code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factorGroup.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorGroup);

    /**
     * Checks should signature image be returned.
     * @return {@code true} if signature image will be returned, {@code false} otherwise
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * Sets whether the recognizer should return cropped signature image.
     *
     * @param returnSignatureImage {@code true} if the signature image should be returned,
     *                             {@code false} otherwise.
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    /**
     * Checks should encoded signature image be returned.
     * @return {@code true} if encoded signature image will be returned, {@code false} otherwise
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Sets whether the recognizer should return encoded signature image or not.
     * @param encodeSignatureImage {@code true} if encoded signature image should be returned, {@code false} otherwise.
     */
    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    /**
     * Returns the DPI which should be applied to the image of the signature.
     * @return DPI for the signature image
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    private static native int signatureImageDpiNativeGet(long nativeContext);

    /**
     * Sets DPI to be applied to the image of the signature.
     * @param dpi DPI to be applied
     */
    @Override
    public final void setSignatureImageDpi(int dpi) {
        // Same validate-then-write order as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public final void deserialize(byte[] byteArray) {
        // Replaces this recognizer's native settings in place through its existing handle.
        nativeDeserialize(getNativeContext(), byteArray);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] byteArray);

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle passed in, which may differ from getNativeContext().
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final CroatiaIdFrontRecognizer clone() {
        // The copy gets a new handle from nativeCopy. The private constructor then derives a fresh
        // Result from that handle, so the clone never shares this recognizer's Result object.
        return new CroatiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final byte[] serialize() {
        // Settings are serialized from native state only. There are no Java fields to include.
        return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    /**
     * Parcel support for the whole recognizer. A native recognizer is constructed first so there
     * is a handle for the restored state.
     */
    public static final Creator<CroatiaIdFrontRecognizer> CREATOR = new Creator<CroatiaIdFrontRecognizer>() {
        @Override
        public CroatiaIdFrontRecognizer createFromParcel(Parcel source) {
            // Unlike Result's CREATOR, there is no explicit readFromParcel call. The parcel is
            // handed to the superclass constructor instead.
            return new CroatiaIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public CroatiaIdFrontRecognizer[] newArray(int size) {
            return new CroatiaIdFrontRecognizer[size];
        }
    };

    private CroatiaIdFrontRecognizer(Parcel source, long nativeContext) {
        // As in the other private constructor, the Result handle is derived from the recognizer
        // handle. Here the parcel is also passed on to Recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }
}
