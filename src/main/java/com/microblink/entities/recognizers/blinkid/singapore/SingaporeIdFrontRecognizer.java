package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer performing the OCR of Singapore Id front side.
 */
@Deprecated
public final class SingaporeIdFrontRecognizer extends Recognizer<SingaporeIdFrontRecognizer.Result>
        implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
            FullDocumentImageOptions, FullDocumentImageDpiOptions,
            FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    public static final Parcelable.Creator<SingaporeIdFrontRecognizer> CREATOR;
    static {
        // Must run before any native method here is called. It sits in the static initializer, so
        // the constructors and both CREATORs can only run after it.
        NativeLibraryLoader.load();
        // Each unparcelled recognizer gets its own newly constructed native context. The parcel is
        // then handed to the constructor to restore its state.
        CREATOR = new Parcelable.Creator<SingaporeIdFrontRecognizer>() {
            @Override
            public SingaporeIdFrontRecognizer createFromParcel(Parcel parcel) {
                // A fresh native context is created per call, so two recognizers read from the
                // same parcel never share native state.
                return new SingaporeIdFrontRecognizer(parcel, nativeConstruct());
            }

            @Override
            public SingaporeIdFrontRecognizer[] newArray(int i) {
                return new SingaporeIdFrontRecognizer[i];
            }
        };
    }


    /**
     * Thin wrapper over a native result context. Every getter reads the current native value on
     * each call, so values change as the owning recognizer keeps working.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The result's own native context is constructed first, because readFromParcel
                // fills that context.
                Result r =  new Result(nativeConstruct());
                r.readFromParcel(parcel);
                return r;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        /**
         * Wraps an existing native result context. This object does not create or copy the
         * context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns name found on document.
         * @return Name or <code>null</code> if empty or error in recognition
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Returns race found on document.
         * @return Race or <code>null</code> if empty or error in recognition
         */
        public final String getRace() {
            return raceNativeGet(getNativeContext());
        }

        /**
         * Returns sex found on document.
         * @return Sex or <code>null</code> if empty or error in recognition
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns date of birth found on document. Check <code>DateResult</code> API for full details.
         * @return <code>DateResult</code> object or <code>null</code> if empty or error in recognition
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the country of birth found on document.
         * @return country of birth or <code>null</code> if empty or error in recognition
         */
        public final String getCountryOfBirth() {
            return countryOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns identity card number found on document.
         * @return Identity card number or <code>null</code> if empty or error in recognition
         */
        public final String getIdentityCardNumber() {
            return identityCardNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the image of document's face. If no face image is available,
         * <code>null</code> is returned. Face image must be enabled for extraction via
         * {@link SingaporeIdFrontRecognizer#setReturnFaceImage(boolean)} method.
         *
         * @return image of document's face or <code>null</code> if not available.
         */
        @Override
        public final Image getFaceImage() {
            // A handle of 0 means no face image is available. That happens, for example, when
            // returning it is off via setReturnFaceImage.
            long imGrabber = faceImageNativeGet(getNativeContext());
            if(imGrabber != 0) {
                // Only reached with a non-zero handle, so a null-handle Image is never built.
                return ImageBuilder.buildImageFromNativeContext(imGrabber, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets the encoded face image data. Face image encoding is enabled via
         * {@link SingaporeIdFrontRecognizer#setEncodeFaceImage(boolean)} method.
         * @return array containing encoded face image.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // Encoding is switched by setEncodeFaceImage, independently of whether the face image
            // itself is returned.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets the image of a full document. This image must be enabled for extraction via
         * {@link SingaporeIdFrontRecognizer#setReturnFullDocumentImage(boolean)} method.
         * @return image of a full document or <code>null</code> if not available.
         */
        @Override
        public final Image getFullDocumentImage() {
            // Same rule as the face image: 0 means no full document image, and null is returned.
            long imGrabber = fullDocumentImageNativeGet(getNativeContext());
            if(imGrabber != 0) {
                return ImageBuilder.buildImageFromNativeContext(imGrabber, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets the encoded full document image. Full document image encoding is enabled via
         * {@link SingaporeIdFrontRecognizer#setEncodeFullDocumentImage(boolean)} method.
         * @return array containing encoded full document image.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Encoding is switched by setEncodeFullDocumentImage, independently of
            // setReturnFullDocumentImage.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destruct(long ctx) {
            // Destroys the context passed in, not necessarily this object's current one.
            nativeDestruct(ctx);
        }

        @Override
        public final Result clone() {
            // The clone gets a separate native copy, so later changes to either result do not show
            // in the other.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        @Override
        public final String toString() {
            return "Singapore Id Front Recognizer";
        }

        /**
         * Every native call below takes a result context, never a recognizer context.
         */
        private static native void nativeDeserialize(long context, byte[] bytes);
        private static native byte[] nativeSerialize(long context);
        private static native long nativeConstruct();
        private static native long nativeCopy(long context);
        private static native void nativeDestruct(long context);
        private static native String  nameNativeGet(long context);
        private static native String  raceNativeGet(long context);
        private static native String  sexNativeGet(long context);
        private static native DateResult dateOfBirthNativeGet(long context);
        private static native String  countryOfBirthNativeGet(long context);
        private static native String  identityCardNumberNativeGet(long context);
        private static native long faceImageNativeGet(long context);
        private static native byte[] encodedFaceImageNativeGet(long context);
        private static native long fullDocumentImageNativeGet(long context);
        private static native byte[] encodedFullDocumentImageNativeGet(long context);
    }

    /**
     * Creates new recognizer object with default settings.
     */
    public SingaporeIdFrontRecognizer() {
        // Each recognizer built this way owns a new native context with default settings.
        this(nativeConstruct());
    }

    /**
     * Internal constructor.
     * @param ptr Native context this recognizer should use.
     */
    private SingaporeIdFrontRecognizer(long ptr) {
        // The Result wraps the result context obtained from the recognizer's context, so the
        // result reflects what this recognizer recognizes.
        super(ptr, new Result(Entity.nativeGetNativeResultContext(ptr)));
    }

    /**
     * Internal constructor.
     * @param parcel Parcel that holds data for this recognizer.
     * @param ptr Native context this recognizer should use.
     */
    private SingaporeIdFrontRecognizer(Parcel parcel, long ptr) {
        // Same pairing of recognizer and result contexts as the other constructor. The parcel is
        // then handed to the superclass.
        super(ptr, new Result(Entity.nativeGetNativeResultContext(ptr)), parcel);
    }

    /**
     * Sets whether to detect glare on input image.
     * @param detectGlare True if glare should be detected, false otherwise.
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Settings are stored only in the native context. No Java-side copy exists, so the getters
        // always read back from native.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Gets the info whether the input image should be checked for glare.
     * @return True if input image will be checked for glare, false otherwise.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract name.
     * @param extractName <code>True</code> if name should be extracted, <code>false</code> otherwise
     */
    public final void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Gets whether name should be extracted.
     * @return <code>True</code> if name should be extracted, <code>false</code> otherwise
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract race.
     * @param extractRace <code>True</code> if race should be extracted, <code>false</code> otherwise
     */
    public final void setExtractRace(boolean extractRace) {
        extractRaceNativeSet(getNativeContext(), extractRace);
    }

    /**
     * Gets whether race should be extracted.
     * @return <code>True</code> if race should be extracted, <code>false</code> otherwise
     */
    public final boolean shouldExtractRace() {
        return extractRaceNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract sex.
     * @param extractSex <code>True</code> if sex should be extracted, <code>false</code> otherwise
     */
    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Gets whether sex should be extracted.
     * @return <code>True</code> if sex should be extracted, <code>false</code> otherwise
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract date of birth.
     * @param extractDateOfBirth <code>True</code> if date of birth should be extracted, <code>false</code> otherwise
     */
    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Gets whether date of birth should be extracted.
     * @return <code>True</code> if date of birth should be extracted, <code>false</code> otherwise
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract country of birth.
     * @param extractCountryOfBirth <code>True</code> if country of birth should be extracted, <code>false</code> otherwise
     */
    public final void setExtractCountryOfBirth(boolean extractCountryOfBirth) {
        extractCountryOfBirthNativeSet(getNativeContext(), extractCountryOfBirth);
    }

    /**
     * Gets whether country of birth should be extracted.
     * @return <code>True</code> if country of birth should be extracted, <code>false</code> otherwise
     */
    public final boolean shouldExtractCountryOfBirth() {
        return extractCountryOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether face image should be returned if present on document.
     * @param returnFaceImage <code>true</code> to extract face image,
     *                        <code>false</code> otherwise
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Checks whether face image will be returned if found on document.
     * @return <code>true</code> if face image will be extracted,
     *         <code>false</code> otherwise
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether face image should be encoded into a byte array.
     * @param encodeFaceImage <code>true</code> to encode face image into byte array,
     *                        <code>false</code> otherwise
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Checks whether face image will be encoded into a byte array
     * @return <code>true</code> if face image will be encoded into a byte array,
     *         <code>false</code> otherwise
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets resolution at which the face image should be extracted.
     * @param faceImageDpi resolution at which the face image should be extracted in DPI
     */
    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter. The native value changes only if the
        // check returns normally.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        // The value is stored as given, in DPI.
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Gets resolution at which the face image should be extracted.
     * @return resolution at which the face image should be extracted in DPI
     */
    @Override
    public final int getFaceImageDpi() {
        // Returns whatever is currently held natively. That is the default until setFaceImageDpi
        // succeeds.
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets whether document full image should be returned if present on document.
     * @param returnFullDocumentImage <code>true</code> to extract document full image,
     *                                <code>false</code> otherwise
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Independent of setEncodeFullDocumentImage. Returning the image and encoding it are
        // separate switches.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Checks whether document full image will be returned if found on document.
     * @return <code>true</code> if document full image will be extracted,
     *         <code>false</code> otherwise
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether full document image should be encoded into a byte array.
     * @param encodeFaceImage <code>true</code> to encode full document image into byte array,
     *                        <code>false</code> otherwise
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFaceImage) {
        // The parameter is the full document encode switch, despite its name.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Checks whether full document image will be encoded into a byte array
     * @return <code>true</code> if full document image will be encoded into a byte array,
     *         <code>false</code> otherwise
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets resolution at which the document full image should be extracted.
     * @param documentFaceImageDpi resolution at which the document full image should be extracted
     *                          in DPI
     */
    @Override
    public final void setFullDocumentImageDpi(int documentFaceImageDpi) {
        // Same range check as for the face image DPI, applied before the native value is touched.
        DpiOptionsUtils.checkDpiRange(documentFaceImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), documentFaceImageDpi);
    }

    /**
     * Gets resolution at which the document full image should be extracted.
     * @return resolution at which the document full image should be extracted in DPI
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets factors by which document quadrilateral will be extended in all four directions
     * (up, right, down and left). Use this method if you want to return characteristic parts of
     * document image that surround document.
     * @param factors object that holds factors for all for directions of document quadrilateral
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are passed to native as a float array. A null argument throws
        // NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Gets factors by which document quadrilateral will be extended when full document image is returned.
     * @return object that holds the extension factors.
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt from the float array the native side currently holds.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Consume result from the other entity instance of the same class.
     * @param other Other instance
     */
    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself is a no-op. This also keeps the native call from getting the same
        // context as both source and target.
        if(this == other) {
            return;
        }
        // Only another SingaporeIdFrontRecognizer is accepted. A null argument fails this check
        // too and gets IllegalArgumentException.
        if(!(other instanceof SingaporeIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeIdFrontRecognizer");
        }
        // Passes the other recognizer's result context, not its recognizer context, as the source.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long ctx) {
        // Destroys the context passed in, which may differ from this object's current one.
        nativeDestruct(ctx);
    }

    @Override
    public final void deserialize(byte[] bytes) {
        // Replaces the settings held in this recognizer's native context with those decoded from
        // the bytes.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final SingaporeIdFrontRecognizer clone() {
        // The clone gets its own native copy and, through the private constructor, its own Result
        // wrapping that copy's result context.
        return new SingaporeIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * All take this recognizer's native context. nativeConsumeResult alone also takes a result
     * context as its second argument.
     */
    private static native void nativeDeserialize(long context, byte[] bytes);
    private static native byte[] nativeSerialize(long context);
    private static native long nativeConstruct();
    private static native long nativeCopy(long context);
    private static native void nativeDestruct(long context);
    private static native void nativeConsumeResult(long context, long other);
    private static native void detectGlareNativeSet(long context, boolean value);
    private static native boolean detectGlareNativeGet(long context);
    private static native void returnFaceImageNativeSet(long context, boolean value);
    private static native boolean returnFaceImageNativeGet(long context);
    private static native void extractNameNativeSet(long context, boolean value);
    private static native boolean extractNameNativeGet(long context);
    private static native void extractRaceNativeSet(long context, boolean value);
    private static native boolean extractRaceNativeGet(long context);
    private static native void extractSexNativeSet(long context, boolean value);
    private static native boolean extractSexNativeGet(long context);
    private static native void extractDateOfBirthNativeSet(long context, boolean value);
    private static native boolean extractDateOfBirthNativeGet(long context);
    private static native void extractCountryOfBirthNativeSet(long context, boolean value);
    private static native boolean extractCountryOfBirthNativeGet(long context);
    private static native void encodeFaceImageNativeSet(long context, boolean value);
    private static native boolean encodeFaceImageNativeGet(long context);
    private static native void faceImageDpiNativeSet(long context, int value);
    private static native int faceImageDpiNativeGet(long context);
    private static native void returnFullDocumentImageNativeSet(long context, boolean value);
    private static native boolean returnFullDocumentImageNativeGet(long context);
    private static native void encodeFullDocumentImageNativeSet(long context, boolean value);
    private static native boolean encodeFullDocumentImageNativeGet(long context);
    private static native void fullDocumentImageDpiNativeSet(long context, int value);
    private static native int fullDocumentImageDpiNativeGet(long context);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

}
