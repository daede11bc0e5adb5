package com.microblink.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Combined recognizer for the front and back side of Jordan ID documents.
 */
@Deprecated
public final class JordanCombinedRecognizer extends Recognizer<JordanCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Runs once when the class is initialized, before any instance or CREATOR can reach a
        // native method. Every getter and setter in this file goes straight to native code.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Creator of the JordanCombinedRecognizer
     */
    public static final Parcelable.Creator<JordanCombinedRecognizer> CREATOR = new Parcelable.Creator<JordanCombinedRecognizer>() {

        @Override
        public JordanCombinedRecognizer createFromParcel(final Parcel in) {
            // A new native recognizer is allocated first, and the parcel is then applied on top of
            // it by the private constructor.
            return new JordanCombinedRecognizer(in, nativeConstruct());
        }

        @Override
        public JordanCombinedRecognizer[] newArray(final int size) {
            return new JordanCombinedRecognizer[size];
        }
    };

    @Override
    public final void destruct(final long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(final Entity anotherEntity) {
        // Consuming from itself is a no-op, so the native call never gets the same context as both
        // source and target.
        if (this == anotherEntity) {
            return;
        }
        // Null also fails this check, because instanceof is false for null, so a null argument
        // ends in IllegalArgumentException rather than NullPointerException.
        if (!(anotherEntity instanceof JordanCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be JordanCombinedRecognizer");
        }
        // The source is read through its result's native context, while the target is this
        // recognizer's own context.
        nativeConsumeResult(getNativeContext(), anotherEntity.getResult().getNativeContext());
    }

    /**
     * Creates a new JordanCombinedRecognizer with default settings.
     */
    public JordanCombinedRecognizer() {
        // Each public instance starts with its own newly constructed native recognizer.
        this(nativeConstruct());
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(final byte[] serializedObject) {
        // Writes the given bytes into the existing native context; no new native object is
        // allocated.
        nativeDeserialize(getNativeContext(), serializedObject);
    }

    @Override
    public final JordanCombinedRecognizer clone() {
        // The clone wraps the context returned by nativeCopy and builds its own Result from that
        // context, so it does not hold this recognizer's Result object.
        return new JordanCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Sets whether the name will be extracted. If enabled, the name
     * can be obtained through {@link JordanCombinedRecognizer.Result#getName()}.
     * @param shouldExtract <code>true</code> if you want to extract the name,
     *                      <code>false</code> otherwise
     */
    public final void setExtractName(final boolean shouldExtract) {
        extractNameNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Return whether the name will be extracted.
     * @return <code>true</code> if the name will be extracted,
     *         <code>false</code> otherwise.
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Sets whether the full name will be extracted.
     * @param shouldExtract <code>true</code> if you want to extract the full name,
     *                      <code>false</code> otherwise
     */
    public final void setExtractFullName(final boolean shouldExtract) {
        extractFullNameNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Return whether the full name will be extracted.
     * @return <code>true</code> if the full name will be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * Sets whether the date of birth will be extracted. If enabled, the date of birth
     * can be obtained through {@link JordanCombinedRecognizer.Result#getDateOfBirth()}.
     * @param shouldExtract <code>true</code> if you want to extract the date of birth,
     *                      <code>false</code> otherwise
     */
    public final void setExtractDateOfBirth(final boolean shouldExtract) {
        extractDateOfBirthNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Return whether the date of birth will be extracted.
     * @return <code>true</code> if the date of birth will be extracted,
     *         <code>false</code> otherwise.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether the sex will be extracted. If enabled, the sex
     * can be obtained through {@link JordanCombinedRecognizer.Result#getSex()}.
     * @param shouldExtract <code>true</code> if you want to extract the sex,
     *                      <code>false</code> otherwise
     */
    public final void setExtractSex(final boolean shouldExtract) {
        extractSexNativeSet(getNativeContext(), shouldExtract);
    }

    /**
     * Return whether the sex will be extracted.
     * @return <code>true</code> if the sex will be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public final void setSignResult(final boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public final boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(final int dpi) {
        // The range check comes first, so the native setting is written only when checkDpiRange
        // returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // Factors cross into native code as a float array. A null argument throws
        // NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on every call. It gets only
        // the array, so editing it does not alter the recognizer unless it is passed back through
        // the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(final int dpi) {
        // Same order as for the full document DPI: check first, then write.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(final boolean encodeFullDocument) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocument);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether Recognizer should detect glare or not
     *
     * @param detectGlare set true if you want to enable detection of glare
     *                    on documents, false otherwise
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Gets whether detection of glare on documents is enabled
     *
     * @return true if detection of glare on documents is enabled, false otherwise
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());

    }

    private JordanCombinedRecognizer(final long nativeContext) {
        // The Result wrapper is bound once, at construction, to the result context taken from this
        // native context. Later calls such as getCombinedResult hand out that same object.
        super(nativeContext, new JordanCombinedRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private JordanCombinedRecognizer(final Parcel in, final long nativeContext) {
        // Used only by CREATOR. The parcel goes to the superclass constructor together with the
        // context allocated just before.
        super(nativeContext, new JordanCombinedRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    // native method declarations
    private native static long nativeConstruct();
    /**
     * All natives are static and take the context handle explicitly; the instance methods pass
     * getNativeContext().
     */
    private native static void nativeDestruct(long nativeContext);
    private native static long nativeCopy(long nativeContext);
    private native static void nativeConsumeResult(long nativeContext, long consumeContext);
    private native static byte[] nativeSerialize(long nativeContext);
    private native static void nativeDeserialize(long nativeContext, byte[] serialized);

    /**
     * Settings come in set/get pairs that work directly on the native object. No value is cached
     * on the Java side, so getters always reflect the native state.
     */
    private native static void extractNameNativeSet(long nativeContext, boolean flag);
    private native static boolean extractNameNativeGet(long nativeContext);
    private native static void extractFullNameNativeSet(long nativeContext, boolean flag);
    private native static boolean extractFullNameNativeGet(long nativeContext);
    private native static void extractDateOfBirthNativeSet(long nativeContext, boolean flag);
    private native static boolean extractDateOfBirthNativeGet(long nativeContext);
    private native static void extractSexNativeSet(long nativeContext, boolean flag);
    private native static boolean extractSexNativeGet(long nativeContext);
    private native static void signResultNativeSet(long nativeContext, boolean signResult);
    private native static boolean signResultNativeGet(long nativeContext);
    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);
    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private native static int fullDocumentImageDpiNativeGet(long nativeContext);
    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private native static boolean returnFaceImageNativeGet(long nativeContext);
    private native static void faceImageDpiNativeSet(long nativeContext, int dpi);
    private native static int faceImageDpiNativeGet(long nativeContext);
    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private native static boolean encodeFaceImageNativeGet(long nativeContext);
    private native static void encodeFullDocumentImageNativeSet(final long nativeContext, final boolean encodeFullDocument);
    private native static boolean encodeFullDocumentImageNativeGet(final long nativeContext);
    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private native static boolean detectGlareNativeGet(long nativeContext);

    @Override
    public final CombinedResult getCombinedResult() {
        // Returns the same Result instance as getResult, not a copy.
        return getResult();
    }

    public static final class Result extends Recognizer.Result implements CombinedResult, CombinedDataMatchResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

        /**
         * Creator of the class
         */
        public static final Parcelable.Creator<JordanCombinedRecognizer.Result> CREATOR = new Parcelable.Creator<JordanCombinedRecognizer.Result>() {

            @Override
            public JordanCombinedRecognizer.Result createFromParcel(final Parcel in) {
                // Inside Result, nativeConstruct resolves to Result's own static declaration, not
                // the recognizer's, so this allocates an empty native result. It has to exist
                // before deserialize, which writes the parcel contents into that context.
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public JordanCombinedRecognizer.Result[] newArray(final int size) {
                return new JordanCombinedRecognizer.Result[size];
            }
        };

        /**
         * Construct the result from native result context.
         *
         * @param nativeContext native context to construct from
         */
        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            // Like every native call in Result, this nativeSerialize is Result's own static
            // method. It shadows the recognizer's method of the same name.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(final byte[] serializedObject) {
            nativeDeserialize(getNativeContext(), serializedObject);
        }

        @Override
        public final void destruct(final long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // This nativeCopy is Result's own declaration, so it copies a result context, not a
            // recognizer context.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Gets name.
         *
         * @return name
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Gets sex.
         *
         * @return sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Get date of birth.
         *
         * @return date of birth
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets issued by.
         *
         * @return issued by
         */
        public final String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        /**
         * Gets document number.
         *
         * @return document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Get date of expiry.
         *
         * @return date of expiry
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Check if MRZ is verified or not
         *
         * @return true if MRZ verification is passed, otherwise false
         */
        public final boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }

        /**
         * Get signature, if it was requested during scanning
         *
         * @return signature byte array
         */
        @Override
        public final byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Get signature version, if it was requested during scanning
         *
         * @return signature version
         */
        @Override
        public final long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * Gets result of match between data on front and back side of the document
         *
         * @return result of match between data on front and back side of the document
         */
        @Override
        public final DataMatchResult getDocumentDataMatch() {
            // The native int is used as an index into DataMatchResult.values(), so the enum's
            // declaration order must match the native numbering: 0 gives the first constant, 2 the
            // third. A value below 0, or at least values().length, throws
            // ArrayIndexOutOfBoundsException.
            return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
        }

        /**
         * Gets national number.
         *
         * @return national number
         */
        public final String getNationalNumber() {
            return nationalNumberNativeGet(getNativeContext());
        }

        /**
         * Gets nationality.
         *
         * @return nationality
         */
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            long faceImageCtx = faceImageNativeGet(getNativeContext());
            // A zero context means the native result holds no face image, and the getter returns
            // null instead of building an Image.
            if (faceImageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageCtx, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the encoded face image.
         *
         * @return encoded face image bytes
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentFrontImage() {
            long fullDocumentImageCtx = fullDocumentFrontImageNativeGet(getNativeContext());
            // Zero means no front image, and null is returned.
            if (fullDocumentImageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageCtx, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentBackImage() {
            long fullDocumentImageCtx = fullDocumentBackImageNativeGet(getNativeContext());
            // Zero means no back image, and null is returned.
            if (fullDocumentImageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageCtx, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Fixed label, identical to the one in JordanCombinedRecognizerTemplate.Result.
            return "Jordan Combined Recognizer";
        }

        // native method declarations
        private native static long nativeConstruct();
        private native static void nativeDestruct(long nativeContext);
        private native static long nativeCopy(long nativeContext);
        private native static byte[] nativeSerialize(long nativeContext);
        private native static void nativeDeserialize(long nativeContext, byte[] serialized);
        private native static String nameNativeGet(long nativeContext);
        private native static String sexNativeGet(long nativeContext);
        private native static DateResult dateOfBirthNativeGet(long nativeContext);
        private native static String issuedByNativeGet(long nativeContext);
        private native static DateResult dateOfExpiryNativeGet(long nativeContext);
        private native static String documentNumberNativeGet(long nativeContext);
        private native static boolean mrzVerifiedNativeGet(long nativeContext);
        private native static byte[] digitalSignatureNativeGet(long nativeContext);
        private native static long digitalSignatureVersionNativeGet(long nativeContext);
        private native static int documentDataMatchNativeGet(long nativeContext);
        private native static String nationalNumberNativeGet(long nativeContext);
        private native static String nationalityNativeGet(long nativeContext);
        private native static long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private native static long fullDocumentFrontImageNativeGet(long nativeContext);
        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);
        private native static long fullDocumentBackImageNativeGet(long nativeContext);
        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);
        private native static boolean scanningFirstSideDoneNativeGet(long nativeContext);
    }
}
