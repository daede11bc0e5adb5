package com.microblink.entities.recognizers.blinkid.czechia;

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
 * Recognizer that performs optical character recognition of personal identification card of the Czech Republic.
 */
@Deprecated
public final class CzechiaIdFrontRecognizer extends
        Recognizer<CzechiaIdFrontRecognizer.Result> implements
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

    /**
     * Contains result of czechia identification card front recognizer.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult,
            SignatureImageResult,
            EncodedSignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel in) {
                // A fresh native result is created first so that readFromParcel has a native
                // object to fill. Reading before construction would leave no context to write
                // into.
                Result result = new Result(Result.nativeConstruct());
                // The parcel must be read in the same order it was written. This step only fills
                // the state of the result created just above.
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native handle and does not allocate one. The caller decides which
         * native result this object reflects.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Allocates a standalone native result. It is used only when a result is rebuilt from a
         * parcel.
         */
        private static native long nativeConstruct();

        /**
         * Gets date of birth.
         */
        public final DateResult getDateOfBirth() {
            // Every getter reads live native state. Repeated calls can therefore see different
            // values after the recognizer processes more input.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets date of expiry.
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets date of issue.
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Gets the document number.
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Gets the encoded face image.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets the encoded full document image.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets the encoded signature image.
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Gets the face image.
         * @return the face image, or null if no face image is available
         */
        @Override
        public final Image getFaceImage() {
            // A native handle of zero means no image is available, for example when image return
            // is disabled.
            long imgNativeContext = faceImageNativeGet(getNativeContext());
            // Zero is mapped to null rather than wrapped, so callers must null-check. The flags
            // passed to ImageBuilder are used the same way by all three image getters.
            return imgNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imgNativeContext, true, this) : null;
        }

        /**
         * Gets the full document image.
         * @return the full document image, or null if no full document image is available
         */
        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero yields null.
            long imgNativeContext = fullDocumentImageNativeGet(getNativeContext());
            return imgNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imgNativeContext, true, this) : null;
        }

        /**
         * Gets given names.
         */
        public final String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        /**
         * Gets place of birth.
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets sex.
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Gets the signature image.
         * @return the signature image, or null if no signature image is available
         */
        @Override
        public final Image getSignatureImage() {
            // Same zero-handle rule as the face image: zero yields null.
            long imgNativeContext = signatureImageNativeGet(getNativeContext());
            return imgNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imgNativeContext, true, this) : null;
        }

        /**
         * Gets surname.
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(final byte[] bytes) {
            // Replaces this result's native state from bytes that serialize produced.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final void destruct(final long nativeContext) {
            // Releases the handle passed in, not necessarily getNativeContext(), so the caller
            // controls which context is freed.
            nativeDestruct(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        private static native void nativeDeserialize(final long nativeContext, final byte[] bytes);

        private static native void nativeDestruct(final long nativeContext);

        private static native byte[] nativeSerialize(final long nativeContext);

        @Override
        public final String toString() {
            // The template class returns the same string, so keep the two in step.
            return "Czechia Id Front Recognizer";
        }

        private static native DateResult dateOfBirthNativeGet(final long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(final long nativeContext);

        private static native DateResult dateOfIssueNativeGet(final long nativeContext);

        private static native String documentNumberNativeGet(final long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(final long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(final long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(final long nativeContext);

        private static native long faceImageNativeGet(final long nativeContext);

        private static native long fullDocumentImageNativeGet(final long nativeContext);

        private static native String givenNamesNativeGet(final long nativeContext);

        private static native String placeOfBirthNativeGet(final long nativeContext);

        private static native String sexNativeGet(final long nativeContext);

        private static native long signatureImageNativeGet(final long nativeContext);

        private static native String surnameNativeGet(final long nativeContext);

        @Override
        public final Result clone() {
            // Copies the native state into a new native object. The clone then evolves
            // independently of this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(final long nativeContext);
    }

    static {
        // The native library must be loaded before any native method of this class or its Result
        // runs. Doing it in the static initializer covers both constructors and CREATOR.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<CzechiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<CzechiaIdFrontRecognizer>() {
        @Override
        public CzechiaIdFrontRecognizer createFromParcel(final Parcel in) {
            // Parcel creation allocates a new native recognizer, then the superclass constructor
            // restores state from the parcel into it.
            return new CzechiaIdFrontRecognizer(in, CzechiaIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public CzechiaIdFrontRecognizer[] newArray(final int size) {
            return new CzechiaIdFrontRecognizer[size];
        }
    };

    /**
     * Creates a new czechia identification card front recognizer.
     */
    public CzechiaIdFrontRecognizer() {
        // The public constructor always allocates its own native recognizer.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    @Override
    public final void deserialize(final byte[] bytes) {
        // Replaces the native settings from bytes that serialize produced.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final void destruct(final long nativeContext) {
        // Frees the given handle, which is not necessarily this object's own context.
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    private static native void nativeDeserialize(final long nativeContext, final byte[] bytes);

    private static native void nativeDestruct(final long nativeContext);

    private static native byte[] nativeSerialize(final long nativeContext);

    private CzechiaIdFrontRecognizer(final long nativeContext) {
        // The Result wraps the result context owned by this recognizer's native object, so reading
        // it reflects this recognizer's latest recognition.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CzechiaIdFrontRecognizer(final Parcel in, final long nativeContext) {
        // Same sharing as the other constructor. The parcel is additionally handed to the
        // superclass to restore state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final boolean shouldDetectGlare() {
        // Reads the setting straight from native state; nothing is cached on the Java side.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(final boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native boolean detectGlareNativeGet(final long nativeContext);

    private static native void detectGlareNativeSet(final long nativeContext, final boolean detectGlare);

    /**
     * Gets whether date of birth extraction is enabled.
     * @return Is date of birth extraction enabled.
     */
    public final boolean shouldExtractDateOfBirth() {
        // The extraction toggles all read and write native settings directly. A change applies to
        // recognitions run after it.
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of date of birth.
     * @param extractDateOfBirth Enable (true) or disable (false) date of birth extraction.
     */
    public final void setExtractDateOfBirth(final boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    private static native boolean extractDateOfBirthNativeGet(final long nativeContext);

    private static native void extractDateOfBirthNativeSet(final long nativeContext, final boolean extractDateOfBirth);

    /**
     * Gets whether date of expiry extraction is enabled.
     * @return Is date of expiry extraction enabled.
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of date of expiry.
     * @param extractDateOfExpiry Enable (true) or disable (false) date of expiry extraction.
     */
    public final void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    private static native boolean extractDateOfExpiryNativeGet(final long nativeContext);

    private static native void extractDateOfExpiryNativeSet(final long nativeContext, final boolean extractDateOfExpiry);

    /**
     * Gets whether date of issue extraction is enabled.
     * @return Is date of issue extraction enabled.
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of date of issue.
     * @param extractDateOfIssue Enable (true) or disable (false) date of issue extraction.
     */
    public final void setExtractDateOfIssue(final boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    private static native boolean extractDateOfIssueNativeGet(final long nativeContext);

    private static native void extractDateOfIssueNativeSet(final long nativeContext, final boolean extractDateOfIssue);

    /**
     * Gets whether given names extraction is enabled.
     * @return Is given names extraction enabled.
     */
    public final boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of given names.
     * @param extractGivenNames Enable (true) or disable (false) given names extraction.
     */
    public final void setExtractGivenNames(final boolean extractGivenNames) {
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    private static native boolean extractGivenNamesNativeGet(final long nativeContext);

    private static native void extractGivenNamesNativeSet(final long nativeContext, final boolean extractGivenNames);

    /**
     * Gets whether place of birth extraction is enabled.
     * @return Is place of birth extraction enabled
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Enables or disables place of birth extraction.
     * @param extractPlaceOfBirth Enable (true) or disable (false) place of birth extraction.
     */
    public final void setExtractPlaceOfBirth(final boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    private static native boolean extractPlaceOfBirthNativeGet(final long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(final long nativeContext, final boolean extractPlaceOfBirth);

    /**
     * Gets whether sex extraction is enabled.
     * @return Is sex extraction enabled.
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of sex.
     * @param extractSex Enable (true) or disable (false) sex extraction.
     */
    public final void setExtractSex(final boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    private static native boolean extractSexNativeGet(final long nativeContext);

    private static native void extractSexNativeSet(final long nativeContext, final boolean extractSex);

    /**
     * Gets whether surname extraction is enabled.
     * @return Is surname extraction enabled.
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Enables or disables extraction of surname.
     * @param extractSurname Enable (true) or disable (false) surname extraction.
     */
    public final void setExtractSurname(final boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    private static native boolean extractSurnameNativeGet(final long nativeContext);

    private static native void extractSurnameNativeSet(final long nativeContext, final boolean extractSurname);

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Enables or disables JPEG encoding of document face image.
     *
     * @param encodeFaceImage Enables or disables JPEG encoding of document face image.
     */
    @Override
    public final void setEncodeFaceImage(final boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native boolean encodeFaceImageNativeGet(final long nativeContext);

    private static native void encodeFaceImageNativeSet(final long nativeContext, final boolean encodeFaceImage);

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enables or disables JPEG encoding of document full image.
     *
     * @param encodeFullDocumentImage Enables or disables JPEG encoding of document full image.
     */
    @Override
    public final void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native boolean encodeFullDocumentImageNativeGet(final long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(final long nativeContext, final boolean encodeFullDocumentImage);

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Enables or disables JPEG encoding of document signature image.
     *
     * @param encodeSignatureImage Enables or disables JPEG encoding of document signature image.
     */
    @Override
    public final void setEncodeSignatureImage(final boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    private static native boolean encodeSignatureImageNativeGet(final long nativeContext);

    private static native void encodeSignatureImageNativeSet(final long nativeContext, final boolean encodeSignatureImage);

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Enables or disables document face image return.
     *
     * @param returnFaceImage Enable (true) or disable (false) document face image return.
     */
    @Override
    public final void setReturnFaceImage(final boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native boolean returnFaceImageNativeGet(final long nativeContext);

    private static native void returnFaceImageNativeSet(final long nativeContext, final boolean returnFaceImage);

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Enables or disables document full image return.
     *
     * @param returnFullDocumentImage Enable (true) or disable (false) document full image return.
     */
    @Override
    public final void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native boolean returnFullDocumentImageNativeGet(final long nativeContext);

    private static native void returnFullDocumentImageNativeSet(final long nativeContext, final boolean returnFullDocumentImage);

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Enables or disables document signature image return.
     *
     * @param returnSignatureImage Enable (true) or disable (false) document signature image return.
     */
    @Override
    public final void setReturnSignatureImage(final boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    private static native boolean returnSignatureImageNativeGet(final long nativeContext);

    private static native void returnSignatureImageNativeSet(final long nativeContext, final boolean returnSignatureImage);

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(final int fullDocumentImageDpi) {
        // The value is range-checked before it reaches native state, so native code only receives
        // accepted values.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native int fullDocumentImageDpiNativeGet(final long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(final long nativeContext, final int fullDocumentImageDpi);

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setSignatureImageDpi(final int signatureImageDpi) {
        // Same range check as the full document DPI.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    private static native int signatureImageDpiNativeGet(final long nativeContext);

    private static native void signatureImageDpiNativeSet(final long nativeContext, final int signatureImageDpi);

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns the factors as a flat float array, which is converted back into an
        // object here.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // A null argument throws NullPointerException from serializeToArray before any native call
        // is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(final long nativeContext, final float[] fullDocumentImageExtensionFactors);


    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(final int faceImageDpi) {
        // Same range check as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    private static native int faceImageDpiNativeGet(final long nativeContext);

    private static native void faceImageDpiNativeSet(final long nativeContext, final int faceImageDpi);

    /**
     * Creates a copy of this recognizer.
     * @return a clone of this {@code CzechiaIdFrontRecognizer}
     */
    @Override
    public final CzechiaIdFrontRecognizer clone() {
        // Copies the native recognizer, and the new instance gets its own Result bound to the
        // copy.
        return new CzechiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Consumes the result of the given recognizer, which has to be a {@code CzechiaIdFrontRecognizer}.
     * @param entity Entity whose result to consume
     */
    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op, because the result is already this recognizer's own.
        if (this != entity) {
            // A null entity also fails this instanceof test and is rejected with
            // IllegalArgumentException.
            if (!(entity instanceof CzechiaIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be CzechiaIdFrontRecognizer");
            }
            // Only the other entity's result context is passed, so its settings are not copied.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    private static native void nativeConsumeResult(final long nativeContext, final long resultNativeContext);

    private static native long nativeCopy(final long source);
}
