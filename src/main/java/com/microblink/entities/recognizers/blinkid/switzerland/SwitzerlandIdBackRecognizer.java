package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Deprecated Java wrapper around a native recognizer. Every setting lives in the native object, so
 * each getter and setter goes straight to native code and nothing is cached on the Java side.
 */
@Deprecated
public final class SwitzerlandIdBackRecognizer extends Recognizer<SwitzerlandIdBackRecognizer.Result>
        implements FullDocumentImageExtensionOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, GlareDetectorOptions, EncodeFullDocumentImagesOptions {

    /**
     * Each getter reads the native result again, so values always reflect the latest state of the
     * native result object.
     */
    public static final class Result extends Recognizer.Result
            implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Serialize native result.
         *
         * @return bytes representing serialized Switzerland ID Back Recognizer result
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Gets Authority from the document.
         *
         * @return authority
         */
        public final String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Gets the date of expiry
         *
         * @return date of expiry
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets the date of issue
         *
         * @return date of issue
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Document Image encoded to image format.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // A zero native handle means no image is available, and the method then returns null
            // rather than building an Image.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            //result instance is passed as the owner of the new Image instance
            return nativeImageContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        /**
         * Gets height.
         *
         * @return height
         */
        @Deprecated
        public final String getHeight() {
            // Still reads the value from the native result even though this getter is deprecated.
            return heightNativeGet(getNativeContext());
        }

        /**
         * Returns the MRZ result object for this result
         */
        public final MrzResult getMrzResult() {
            long nativeResult = mrzResultNativeGet(getNativeContext());
            // Unlike the image getter, a zero handle here is treated as an error, so callers get
            // an exception and never a null MRZ result.
            if (nativeResult != 0) {
                //result instance is passed as the owner of the new MRZ result instance
                return new MrzResult(nativeResult, this);
            } else {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
        }

        /**
         * Gets the place of origin.
         *
         * @return place of origin
         */
        public final String getPlaceOfOrigin() {
            return placeOfOriginNativeGet(getNativeContext());
        }

        /**
         * Gets the sex.
         *
         * @return sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }


        @Override
        public final void deserialize(byte[] data) {
            // Overwrites this result's native state in place from bytes produced by serialize.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle passed in rather than the one from getNativeContext, so the caller
            // decides which native object is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public final SwitzerlandIdBackRecognizer.Result clone() {
            // The copy gets its own native result object, so changes to it do not reach this
            // result.
            return new SwitzerlandIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }


        // Static native methods for Result object
        private static native void nativeDestruct(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String heightNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String placeOfOriginNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        public final String toString() {
            // Fixed label; it holds no recognized data.
            return "Switzerland Id Back Recognizer";
        }

        public static final Parcelable.Creator<SwitzerlandIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<SwitzerlandIdBackRecognizer.Result>() {
            public SwitzerlandIdBackRecognizer.Result createFromParcel(Parcel in) {
                // A fresh native result must exist before readFromParcel, which fills that object
                // rather than creating one.
                SwitzerlandIdBackRecognizer.Result result = new SwitzerlandIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public SwitzerlandIdBackRecognizer.Result[] newArray(int size) {
                return new SwitzerlandIdBackRecognizer.Result[size];
            }
        };
    }

    /**
     * Assigned in the static block below, after the native library is loaded, because creating
     * from a parcel calls nativeConstruct.
     */
    public static final Parcelable.Creator<SwitzerlandIdBackRecognizer> CREATOR;

    static {
        // native library must be available before any native method is called
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<SwitzerlandIdBackRecognizer>() {
            public SwitzerlandIdBackRecognizer createFromParcel(Parcel in) {
                // The native recognizer is created first, then the base constructor restores the
                // parcelled state into it.
                return new SwitzerlandIdBackRecognizer(in, nativeConstruct());
            }

            public SwitzerlandIdBackRecognizer[] newArray(int size) {
                return new SwitzerlandIdBackRecognizer[size];
            }
        };
    }

    /**
     * Construct the Switzerland ID Back Recognizer.
     */
    public SwitzerlandIdBackRecognizer() {
        // Each new instance owns a newly constructed native recognizer with that object's default
        // settings.
        this(nativeConstruct());
    }

    /**
     * Serialize Recognizer.
     *
     * @return bytes representing serialized Switzerland ID Back Recognizer
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Deserialize recognizer settings from byte array.
     *
     * @param data bytes representing saved settings
     */
    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final SwitzerlandIdBackRecognizer clone() {
        // The clone wraps a copy of the native recognizer, so settings changed on one do not
        // affect the other.
        return new SwitzerlandIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing. Any other entity must be of this same type, or an
        // IllegalArgumentException is thrown.
        if (this != other) {
            if (!(other instanceof SwitzerlandIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdBackRecognizer");
            }
            // Copies the other recognizer's native result into this recognizer's native result.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    // Static native methods for Recognizer object
    private static native void nativeDestruct(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean allowGlares);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocument);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] data);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentOutputDpi);

    private static native boolean extractAuthorityNativeGet(long nativeContext);

    private static native void extractAuthorityNativeSet(long nativeContext, boolean extractAuthority);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractHeightNativeGet(long nativeContext);

    private static native void extractHeightNativeSet(long nativeContext, boolean extractHeight);

    private static native boolean extractPlaceOfOriginNativeGet(long nativeContext);

    private static native void extractPlaceOfOriginNativeSet(long nativeContext, boolean extractPlaceOfOrigin);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeConsumeResult(long nativeContext, long nativeOtherRecognizerContext);

    private SwitzerlandIdBackRecognizer(long nativeContext) {
        // The Result wraps the native result context obtained from this recognizer's native
        // object, so it always matches the recognizer it was built with.
        super(nativeContext, new SwitzerlandIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same as the plain constructor, except the parcel is also passed so the base class can
        // restore saved state.
        super(nativeContext, new SwitzerlandIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Should extract authority
     *
     * @return true if authority should be extracted
     */
    public final boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    /**
     * Sets flag for extraction of authority
     *
     * @param extractAuthority should extract authority
     */
    public final void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    /**
     * Should extract date of expiry
     *
     * @return true if date of expiry should be extracted
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets flag for extraction of date of expiry
     *
     * @param extractDateOfExpiry should extract date of expiry
     */
    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Should extract date of issue
     *
     * @return true if date of issue should be extracted
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Sets flag for extraction of date of issue
     *
     * @param extractDateOfIssue should extract date of issue
     */
    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Should extract height
     *
     * @return true if height should be extracted
     */
    public final boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());
    }

    /**
     * Sets flag for extraction of height
     *
     * @param extractHeight should extract height
     */
    public final void setExtractHeight(boolean extractHeight) {
        extractHeightNativeSet(getNativeContext(), extractHeight);
    }

    /**
     * Should extract place of origin
     *
     * @return true if place of origin should be extracted
     */
    public final boolean shouldExtractPlaceOfOrigin() {
        return extractPlaceOfOriginNativeGet(getNativeContext());
    }

    /**
     * Sets flag for extraction of place of origin
     *
     * @param extractPlaceOfOrigin should extract place of origin
     */
    public final void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        extractPlaceOfOriginNativeSet(getNativeContext(), extractPlaceOfOrigin);
    }

    /**
     * Should extract sex
     *
     * @return true if sex should be extracted
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Sets flag for extraction of sex
     *
     * @param extractSex should extract sex
     */
    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Flag which will cause the back side recognizer to return full document image.
     *
     * @param returnFullDocumentImage flag to to enable or disable return of full document image
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Get if recognizer should return full document image
     *
     * @return flag value
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }


    /**
     * Get full document image extension factors
     *
     * @return full document image extension factors
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side keeps the factors as a float array, which is turned back into an
        // ImageExtensionFactors object on every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets full document image extension factors
     *
     * @param factors extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // factors must not be null, because serializeToArray is called on it before anything
        // reaches native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Enables or disables encoding full document image present in back document image. If enabled, "Recognition Result" will contain encoded image.
     *
     * @param encodeFullDocument should encode document image
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocument) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocument);
    }

    /**
     * Returns whether full document image is encoded and will be listed in "Recognition Result".
     *
     * @return document image encoding status
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Get the requested full document image DPI.
     *
     * @return full document image DPI
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the requested full document image DPI.
     *
     * @param fullDocumentOutputDpi full document image DPI
     */
    @Override
    public final void setFullDocumentImageDpi(int fullDocumentOutputDpi) {
        // The value is checked against the allowed DPI range before it is written to native
        // settings, so the check must stay ahead of the set.
        DpiOptionsUtils.checkDpiRange(fullDocumentOutputDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentOutputDpi);
    }

    /**
     * Enables or disables the glare detector.
     *
     * @param detectGlare should detect glares
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Should recognizer detect glare.
     *
     * @return true if glare detection is enabled, otherwise false.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }
}
