package com.microblink.entities.recognizers.blinkid.ireland;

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
 * <p>
 * Recognizer that performs OCR of Ireland driver licence image.
 * </p>
 * <p>
 * General info:
 * <ul>
 * <li>Faces, document images, and extraction of different fields can be disabled if not needed</li>
 * </ul>
 * </p>
 */
@Deprecated
public final class IrelandDlFrontRecognizer extends Recognizer<IrelandDlFrontRecognizer.Result> implements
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
        // The native library has to be loaded before any native method below is called, including
        // nativeConstruct from the constructors and parcel creators.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of <a>IrelandDlFrontRecognizer</a>
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult,
            SignatureImageResult,
            EncodedSignatureImageResult {
        public static final Parcelable.Creator<IrelandDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<IrelandDlFrontRecognizer.Result>() {
            @Override
            public IrelandDlFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // A fresh native result is built first so that readFromParcel has a native context
                // to restore the parceled state into.
                IrelandDlFrontRecognizer.Result result = new IrelandDlFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public IrelandDlFrontRecognizer.Result[] newArray(int i) {
                return new IrelandDlFrontRecognizer.Result[i];
            }
        };

        /**
         * The result only wraps a native context handle; every getter below reads from that native
         * object, so the handle must stay valid while the result is used.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Serializes the result state.
         *
         * @return The serialized result state
         */
        @Override
        public final byte[] serialize() {
            // The serialized bytes are the native state, and deserialize expects the same format
            // back.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Gets the address result
         *
         * @return The result of the address field
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Gets date of birth result
         *
         * @return The result of the date of birth field
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets date of expiry result
         *
         * @return The result of the date of expiry field
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets date of issue result
         *
         * @return The result of the date of issue field
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Gets driver number result
         *
         * @return The result of the driver number field
         */
        public final String getDriverNumber() {
            return driverNumberNativeGet(getNativeContext());
        }

        /**
         * Gets first name result
         *
         * @return The result of the first name field
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Gets issued by result
         *
         * @return The result of the issued by field
         */
        public final String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        /**
         * Gets licence categories result
         *
         * @return The result of the licence categories field
         */
        public final String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }

        /**
         * Gets licence number result
         *
         * @return The result of the licence number field
         */
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Gets place of birth result
         *
         * @return The result of the place of birth field
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets surname result
         *
         * @return The result of the surname field
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] arr) {
            // This overwrites the native result state in place from bytes produced by serialize.
            nativeDeserialize(getNativeContext(), arr);
        }

        /**
         * Gets extracted face image.
         *
         * @return Extracted face image as an <a>Image</a> or null if it has not been returned
         */
        @Override
        public final Image getFaceImage() {
            // A zero handle means no face image is held in the native result, for example when
            // returning face images is turned off.
            long nativeImage = faceImageNativeGet(getNativeContext());

            if(nativeImage != 0) {
                // The built image is tied to this result, so it depends on the native result still
                // being alive.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets encoded extracted face image.
         *
         * @return Byte representation of extracted face image or null if it has not been returned
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets full document image.
         *
         * @return Extracted full document image as an <a>Image</a> or null if it has not been returned
         */
        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means no full document image is held, for example when returning it is
            // turned off.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());

            if(nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded full document image.
         *
         * @return Byte representation of extracted full document image or null if it has not been returned
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // This fixed label is the same for every result and holds none of the extracted field
            // values.
            return "Ireland Dl Front Recognizer";
        }

        @Override
        public final void destruct(long nativeContext) {
            // The native memory is released through the context passed in rather than through
            // getNativeContext.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        @Override
        public final IrelandDlFrontRecognizer.Result clone() {
            // The clone wraps a separate native copy, so changes to one result never show in the
            // other.
            return new IrelandDlFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedState);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String driverNumberNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String issuedByNativeGet(long nativeContext);

        private static native String licenceCategoriesNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Gets extracted signature image.
         *
         * @return Extracted signature image as an <a>Image</a> or null if it has not been returned
         */
        @Override
        public final Image getSignatureImage() {
            // A zero handle means no signature image is held, for example when returning signature
            // images is turned off.
            long nativeImage = signatureImageNativeGet(getNativeContext());

            if(nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Gets encoded extracted signature image.
         *
         * @return Byte representation of extracted signature image or null if it has not been returned
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

    } // end Result

    public static final Parcelable.Creator<IrelandDlFrontRecognizer> CREATOR = new Parcelable.Creator<IrelandDlFrontRecognizer>() {
        @Override
        public IrelandDlFrontRecognizer createFromParcel(Parcel in) {
            // The recognizer gets a fresh native context, and the parent constructor then restores
            // its settings from the parcel.
            return new IrelandDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public IrelandDlFrontRecognizer[] newArray(int size) {
            return new IrelandDlFrontRecognizer[size];
        }
    };

    /**
     * Construct a new instance of this Recognizer with default options
     */
    public IrelandDlFrontRecognizer() {
        // Every new recognizer owns its own native context, created with default settings.
        this(nativeConstruct());
    }

    private IrelandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // The result wraps the native result context that belongs to this recognizer, so the
        // result shows what this recognizer last produced.
        super(nativeContext,  new IrelandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private IrelandDlFrontRecognizer(long nativeContext) {
        // The result is not a separate copy; it reads the recognizer's own native result context.
        super(nativeContext,  new IrelandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Should license front recognizer extract address
     *
     * @param extract True if the recognizer should extract address
     */
    public final void setExtractAddress(boolean extract) {
        extractAddressNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract birth date
     *
     * @param extract True if the recognizer should extract birth date
     */
    public final void setExtractDateOfBirth(boolean extract) {
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract document expiry date
     *
     * @param extract True if the recognizer should extract document expiry date
     */
    public final void setExtractDateOfExpiry(boolean extract) {
        extractDateOfExpiryNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract document issue date
     *
     * @param extract True if the recognizer should extract document issue date
     */
    public final void setExtractDateOfIssue(boolean extract) {
        extractDateOfIssueNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract first name
     *
     * @param extract True if the recognizer should extract first name
     */
    public final void setExtractFirstName(boolean extract) {
        extractFirstNameNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract issued by
     *
     * @param extract True if the recognizer should extract issued by
     */
    public final void setExtractIssuedBy(boolean extract) {
        extractIssuedByNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract licence categories
     *
     * @param extract True if the recognizer should extract licence categories
     */
    public final void setExtractLicenceCategories(boolean extract) {
        extractLicenceCategoriesNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract licence number
     *
     * @param extract True if the recognizer should extract licence number
     */
    public final void setExtractLicenceNumber(boolean extract) {
        extractLicenceNumberNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract place of birth
     *
     * @param extract True if the recognizer should extract place of birth
     */
    public final void setExtractPlaceOfBirth(boolean extract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Should license front recognizer extract surname
     *
     * @param extract True if the recognizer should extract surname
     */
    public final void setExtractSurname(boolean extract) {
        extractSurnameNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether address extraction is enabled
     *
     * @return True if the recognizer should extract address
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Returns whether birth date extraction is enabled
     *
     * @return True if the recognizer should extract birth date
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Returns whether document expiry date extraction is enabled
     *
     * @return True if the recognizer should extract document expiry date
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Returns whether document issue date extraction is enabled
     *
     * @return True if the recognizer should extract document issue date
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Returns whether first name extraction is enabled
     *
     * @return True if the recognizer should extract first name
     */
    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Returns whether issued by extraction is enabled
     *
     * @return True if the recognizer should extract issued by
     */
    public final boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }

    /**
     * Returns whether licence categories extraction is enabled
     *
     * @return True if the recognizer should extract licence categories
     */
    public final boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    /**
     * Returns whether licence number extraction is enabled
     *
     * @return True if the recognizer should extract licence number
     */
    public final boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(getNativeContext());
    }

    /**
     * Returns whether place of birth extraction is enabled
     *
     * @return True if the recognizer should extract place of birth
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Returns whether surname extraction is enabled
     *
     * @return True if the recognizer should extract surname
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Should this recognizer detect glare
     *
     * @param detectGlare True if the recognizer should detect glare.
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Should this recognizer return face image. To obtain the result, you should use
     * <a>IrelandDlFrontRecognizer.Result#getFaceImage()</a> method.
     *
     * @param returnFaceImage true to enable returning face image, false to disable.
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Should this recognizer return encoded face image. To obtain the result, you should use
     * <a>IrelandDlFrontRecognizer.Result#getEncodedFaceImage()</a> method.
     *
     * @param encode true to enable encoding face image, false to disable.
     */
    @Override
    public final void setEncodeFaceImage(boolean encode) {
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    /**
     * Should this recognizer return full document image. To obtain the result, you should use
     * <a>IrelandDlFrontRecognizer.Result#getFullDocumentImage()</a> method.
     *
     * @param returnFullDocumentImage - true to enable returning full document image, false to disable
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Should this recognizer return encoded full document image. To obtain the result, you should use
     * <a>IrelandDlFrontRecognizer.Result#getEncodedFullDocumentImage()</a> method.
     *
     * @param encode true to enable encoding full document image, false to disable
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    /**
     * Sets DPI that will be targeted when resizing full document image.
     *
     * @param dpi DPI for returned full document image
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The DPI is checked before it reaches native code, so a value out of range is rejected
        // here and the native setting stays unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Gets target full document image DPI
     *
     * @return DPI that will be targeted when resizing full document image
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets image extension factors. These factors will be used for
     * extending image region defined by document corners
     * (Quadrangle).
     *
     * @param factors Image extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors cross the native boundary as a float array and come back in the same form in
        // the getter below.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Gets image extension factors. These factors will be used for
     * extending image region defined by document corners
     * (Quadrangle).
     *
     * @return Image extension factors
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors object is built from the native values on every call, so
        // changing it has no effect until it is passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets DPI that will be targeted when resizing face image.
     *
     * @param dpi DPI for returned face image
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The same DPI range check applies here as for full document images.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Gets target face image DPI
     *
     * @return DPI that will be targeted when resizing face image
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Should this recognizer return signature image. To obtain the result, you should use
     * <a>IrelandDlFrontRecognizer.Result#getSignatureImage()</a> method.
     *
     * @param returnSignatureImage - true to enable returning signature image, false to disable
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Should this recognizer return encoded signature image. To obtain the result, you should use
     * <a>IrelandDlFrontRecognizer.Result#getEncodedSignatureImage()</a> method.
     *
     * @param encode - true to enable encoding signature image, false to disable
     */
    @Override
    public final void setEncodeSignatureImage(boolean encode) {
        encodeSignatureImageNativeSet(getNativeContext(), encode);
    }

    /**
     * Sets DPI that will be targeted when resizing signature image.
     *
     * @param dpi DPI for returned signature image
     */
    @Override
    public final void setSignatureImageDpi(int dpi) {
        // The same DPI range check applies here as for the other image kinds.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Gets target signature image DPI
     *
     * @return DPI that will be targeted when resizing signature image
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * @return True if the recognizer is set to return face image.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Returns whether the recognizer should perform encoding of
     * the face image result. You can use <a>IrelandDlFrontRecognizer#setReturnFaceImage</a>
     * options method to enable or disable face extraction.
     *
     * @return true if option to perform face image encoding is enabled.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * @return True if the recognizer is set to return full document image.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Returns whether the recognizer should perform encoding of
     * the full document image result. You can use <a>IrelandDlFrontRecognizer#setReturnFullDocumentImage</a>
     * options method to enable or disable full document image extraction.
     *
     * @return true if option to perform full document image encoding is enabled
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @return True if the recognizer is set to return signature image
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Returns whether the recognizer should perform encoding of
     * the signature image result. You can use <a>IrelandDlFrontRecognizer#setReturnSignatureImage</a>
     * options method to enable or disable signature image extraction.
     *
     * @return true if option to perform signature image encoding is enabled
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * @return <code>true</code> if glare detection is enabled, <code>false</code> otherwise.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing, because the native source and target would be the
        // same.
        if (this != other) {
            // Only results of the same recognizer type share a native layout, so any other entity
            // type is rejected with an exception.
            if(other instanceof IrelandDlFrontRecognizer) {
                // The result of the other recognizer is copied into this recognizer's native
                // context, and the other recognizer is not changed.
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be IrelandDlFrontRecognizer");
            }
        }
    }

    @Override
    public final void deserialize(byte[] arr) {
        // This overwrites the recognizer's native settings with bytes produced by serialize.
        nativeDeserialize(getNativeContext(), arr);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final IrelandDlFrontRecognizer clone() {
        // The clone gets its own native copy, so its settings and result are separate from this
        // recognizer.
        return new IrelandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);

    private static native boolean extractIssuedByNativeGet(long nativeContext);

    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extractLicenceCategories);

    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    private static native void extractLicenceNumberNativeSet(long nativeContext, boolean extractLicenceNumber);

    private static native boolean extractLicenceNumberNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] array);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext1, long nativeContext2);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedState);
}
