package com.microblink.entities.recognizers.blinkid.sweden;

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
 * Recognizer that enables scanning of Sweden Driver License front side.
 */
@Deprecated
public final class SwedenDlFrontRecognizer extends Recognizer<SwedenDlFrontRecognizer.Result> implements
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
    /** Result of the SwedenDlFrontRecognizer */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult,
            SignatureImageResult,
            EncodedSignatureImageResult {

        /**
         * All getters below read from this native context, so their values follow whatever the
         * recognizer last wrote there.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the date of birth of the license holder.
         *
         * @return the date of birth of the license holder
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the Date of Expiry field on the driver's license.
         *
         * @return the Date of Expiry field on the driver's license
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns the Date of Issue field on the driver's license.
         *
         * @return the Date of Issue field on the driver's license
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns the issuing agency.
         *
         * @return the issuing agency
         */
        public String getIssuingAgency() {
            return issuingAgencyNativeGet(getNativeContext());
        }

        /**
         * Returns the licence categories.
         *
         * @return the licence categories
         */
        public String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }

        /**
         * Returns the licence number.
         *
         * @return the licence number
         */
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the license holder.
         *
         * @return the name of the license holder
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Returns the reference number
         *
         * @return the reference number.
         */
        @Deprecated
        public String getReferenceNumber() {
            return referenceNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the surname of the license holder.
         *
         * @return the surname of the license holder
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }


        @Override
        public Image getFaceImage() {
            long nativeFaceImage = faceImageNativeGet(getNativeContext());
            // A zero handle means the native result holds no face image, for example when
            // returning it is switched off. Callers then get null instead of a wrapped empty
            // image.
            if (nativeFaceImage != 0) {
                // The native handle is wrapped together with this Result. The Image is built on
                // demand from the current native state on each call.
                return ImageBuilder.buildImageFromNativeContext(nativeFaceImage, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            long nativeFullDocumentImage = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle gives null, the same rule as for the face image.
            if (nativeFullDocumentImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeFullDocumentImage, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getSignatureImage() {
            long nativeSignatureImage = signatureImageNativeGet(getNativeContext());
            // A zero handle gives null, the same rule as for the face image.
            if (nativeSignatureImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeSignatureImage, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The bytes come straight from native code. Unlike the Image getters, nothing here
            // turns a missing image into null.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }


        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * This is the Parcelable entry point for Result.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A new native result is constructed before readFromParcel runs. That way the
                // parcel data has a native context to be written into.
                Result res = new Result(nativeConstruct());
                res.readFromParcel(source);
                return res;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String issuingAgencyNativeGet(long nativeContext);

        private static native String licenceCategoriesNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String referenceNumberNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        // common recognizer result native methods
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long sourceNativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /**
         * This text matches the toString of the template Result.
         */
        @Override
        public String toString() {
            return "Sweden Dl Front Recognizer";
        }

        @Override
        public Result clone() {
            // The new Result wraps the context returned by nativeCopy instead of sharing this
            // one's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void deserialize(byte[] bytes) {
            // The bytes are written into this Result's existing native context. No new context is
            // created.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * The context to release is passed in rather than taken from getNativeContext, so the
         * caller chooses which handle is freed.
         */
        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }
    }

    static {
        // This loads the native library when the class is initialized, so the native methods
        // declared here can be linked before any of them is called.
        NativeLibraryLoader.loadNativeLibrary();
    }

    public static final Parcelable.Creator<SwedenDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognizer>() {
        @Override
        public SwedenDlFrontRecognizer createFromParcel(Parcel source) {
            // A new native context is created first, and the constructor then fills it from the
            // parcel. Reading the parcel needs a live context to write into.
            return new SwedenDlFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public SwedenDlFrontRecognizer[] newArray(int size) {
            return new SwedenDlFrontRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long sourceNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] mem);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void extractReferenceNumberNativeSet(long nativeContext, boolean extract);

    private static native boolean extractReferenceNumberNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extract);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extract);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extract);

    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    private static native void extractIssuingAgencyNativeSet(long nativeContext, boolean extract);

    private static native boolean extractIssuingAgencyNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean extractEncodedFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean extractEncodedSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean extractEncodedFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Creates a new instance of SwedenDlFrontRecognizer.
     */
    public SwedenDlFrontRecognizer() {
        // Each new instance gets its own native context, and its Result is bound to that context's
        // result.
        this(nativeConstruct());
    }

    /**
     * Sets if the recognizer should extract reference number.
     *
     * @param extract if set to true, reference number will be returned in result.
     */
    public void setExtractReferenceNumber(@Deprecated boolean extract) {
        // The value goes straight to native settings; nothing is kept on the Java side.
        extractReferenceNumberNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract reference number.
     *
     * @return true if recognizer is set to extract reference number
     */
    @Deprecated
    public boolean shouldExtractReferenceNumber() {
        return extractReferenceNumberNativeGet(getNativeContext());
    }

    /**
     * Sets if the recognizer should extract name.
     * @param extract if set to true, name will be returned in result.
     */
    public void setExtractName(boolean extract) {
        extractNameNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract name.
     * @return true if recognizer is set to extract name
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Sets if the recognizer should extract surname.
     * @param extract if set to true, surname will be returned in result.
     */
    public void setExtractSurname(boolean extract) {
        extractSurnameNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract surname.
     * @return true if recognizer is set to extract surname
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Sets if the recognizer should extract date of birth.
     * @param extract if set to true, date of birth will be returned in result.
     */
    public void setExtractDateOfBirth(boolean extract) {
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract date of birth.
     * @return true if recognizer is set to extract date of birth
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets if the recognizer should extract date of issue.
     * @param extract if set to true, date of issue will be returned in result.
     */
    public void setExtractDateOfIssue(boolean extract) {
        extractDateOfIssueNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract date of issue.
     * @return true if recognizer is set to extract date of issue
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Sets if the recognizer should extract date of expiry.
     * @param extract if set to true, date of expiry will be returned in result.
     */
    public void setExtractDateOfExpiry(boolean extract) {
        extractDateOfExpiryNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract date of expiry.
     * @return true if recognizer is set to extract date of expiry
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets if the recognizer should extract licence categories.
     * @param extract if set to true, licence categories will be returned in result.
     */
    public void setExtractLicenceCategories(boolean extract) {
        extractLicenceCategoriesNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract licence categories.
     * @return true if recognizer is set to extract licence categories
     */
    public boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    /**
     * Sets if the recognizer should extract issuing agency.
     * @param extract if set to true, issuing agency will be returned in result.
     */
    public void setExtractIssuingAgency(boolean extract) {
        extractIssuingAgencyNativeSet(getNativeContext(), extract);
    }

    /**
     * Gets if the recognizer should extract issuing agency.
     * @return true if recognizer is set to extract issuing agency
     */
    public boolean shouldExtractIssuingAgency() {
        return extractIssuingAgencyNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The DPI is checked by DpiOptionsUtils before it is stored, so a rejected value never
        // reaches native settings.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean extractEncodedFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), extractEncodedFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // The same DPI range check as for the face image is applied before the value is stored.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean extractEncodedSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), extractEncodedSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The same DPI range check as for the face image is applied before the value is stored.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean extractEncodedFullImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), extractEncodedFullImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors cross to native code as a flat float array. Passing null factors throws
        // NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The getter rebuilds factors from the array that native code holds, the reverse of
        // serializeToArray in the setter.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet(getNativeContext())
        );
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself returns at once, so the native side never reads and writes the
        // same result context in one call.
        if (this == entity) {
            return;
        }
        // Only another SwedenDlFrontRecognizer is accepted. Any other type throws
        // IllegalArgumentException, and so does null, because instanceof is false for null.
        if (entity instanceof SwedenDlFrontRecognizer) {
            // This passes the other recognizer's result context, not its own context. Only the
            // scanned result is taken over; settings stay as they are.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be SwedenDlFrontRecognizer");
        }
    }

    @Override
    public SwedenDlFrontRecognizer clone() {
        // The new recognizer wraps the context from nativeCopy, and its own Result is then bound
        // to that context by the private constructor.
        return new SwedenDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * The bytes are written into this recognizer's existing native context. No new context is
     * created.
     */
    @Override
    public void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * The context to release is passed in, as in Result.destruct.
     */
    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * The Result is built over the result context that belongs to the given recognizer context. It
     * reads whatever that recognizer last produced and has no separate state until cloned.
     */
    private SwedenDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * The parcel constructor follows the same pairing as the private one above. The native context
     * must exist before the superclass reads the parcel into it.
     */
    private SwedenDlFrontRecognizer(Parcel source, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

}
