package com.microblink.entities.recognizers.blinkid.egypt;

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

/**
 * Obtains data from Front side of Egypt Id card.
 */
@Deprecated
public final class EgyptIdFrontRecognizer extends Recognizer<EgyptIdFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    public static final Parcelable.Creator<EgyptIdFrontRecognizer> CREATOR;

    /* Native methods */
    static {
        // The native library has to be loaded before anything here runs, including CREATOR,
        // because every method of this class and of Result is a native call.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<EgyptIdFrontRecognizer>() {
            @Override
            public EgyptIdFrontRecognizer createFromParcel(Parcel in) {
                // Unparceling builds a fresh native recognizer with default settings first; the
                // superclass constructor then applies the parcel data on top of it.
                return new EgyptIdFrontRecognizer(in, EgyptIdFrontRecognizer.nativeConstruct());
            }

            @Override
            public EgyptIdFrontRecognizer[] newArray(int size) {
                return new EgyptIdFrontRecognizer[size];
            }
        };
    }
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long resultContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native byte[] nativeSerialize(long nativeContext);


    /**
     * Extras
     */

    private static native boolean extractNationalNumberNativeGet(long nativeContext);
    private static native void extractNationalNumberNativeSet(long nativeContext, boolean extract);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDoc);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeImages);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);


    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native long nativeConstruct();


        private static native String documentNumberNativeGet(long nativeContext);
        private static native String nationalNumberNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<EgyptIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<EgyptIdFrontRecognizer.Result>() {
            @Override
            public EgyptIdFrontRecognizer.Result[] newArray(int size) {
                return new EgyptIdFrontRecognizer.Result[size];
            }

            @Override
            public EgyptIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // A new native result is constructed first and then filled from the parcel, so it
                // never shares a native context with the result that was written.
                EgyptIdFrontRecognizer.Result res = new EgyptIdFrontRecognizer.Result(nativeConstruct());
                res.readFromParcel(in);
                return res;
            }
        };

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }
        @Override
        public final EgyptIdFrontRecognizer.Result clone() {
            // The copy owns a separate native result, so it stays valid when the recognizer that
            // produced the original moves on to another scan.
            return new EgyptIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }
        @Override
        public final String toString() {
            return "Egypt Id Front Recognizer";
        }
        @Override
        public final Image getFaceImage() {
            // A native context of 0 means the face image is not available, for example when
            // returning the face image is turned off; in that case null is returned.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The image is built over the native context and passed this result as its owner,
                // which suggests its lifetime is linked to this result.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }
        @Override
        public final byte[] getEncodedFaceImage(){
            // Whatever native code returns is passed on unchanged; this Java code makes no null or
            // empty check.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns the full document image from the front side of Egypt Id card.
         *
         * @return full document image, or null if it is not available.
         */
        @Override
        public final Image getFullDocumentImage() {
            // As with the face image, a context of 0 means there is no full document image, and
            // the method returns null.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the encoded full document image from the front side of Egypt Id card.
         *
         * @return encoded full document image.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the national number from the front side of Egypt Id card.
         *
         * @return national number of egypt id card.
         */
        public final String getNationalNumber() {
            // Whether this field gets filled depends on setExtractNationalNumber on the recognizer
            // that produced this result.
            return nationalNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the document number from the front side of Egypt Id card.
         *
         * @return document number of egypt id card.
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }
    }

    /**
     * Constructs a new {@link EgyptIdFrontRecognizer} initialized with default settings.
     */
    public EgyptIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private EgyptIdFrontRecognizer(long nativeContext) {
        // The Result does not get its own native object here; it wraps the result context that
        // belongs to this recognizer's native object, so it sees whatever that recognizer
        // produces.
        super(nativeContext, new EgyptIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private EgyptIdFrontRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the plain constructor, but the superclass also reads the saved state
        // from the parcel into the newly constructed native object.
        super(nativeContext, new EgyptIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Creates a clone of this {@link EgyptIdFrontRecognizer}. Cloning is performed on
     * native level.
     * @return new {@link EgyptIdFrontRecognizer} with the same settings as this object.
     */
    @Override
    public final EgyptIdFrontRecognizer clone() {
        // nativeCopy produces a separate native object, so the clone and this recognizer can
        // change settings independently, and each one destructs its own context.
        return new EgyptIdFrontRecognizer(nativeCopy(getNativeContext()));
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }


    @Override
    public final void consumeResultFrom(Entity source) {
        // Consuming from itself is a no-op, so it never hands its own result context back to
        // itself natively.
        if (this != source) {
            // Only another EgyptIdFrontRecognizer is accepted, because the native transfer expects
            // a result context with this recognizer's layout.
            if (!(source instanceof EgyptIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be EgyptIdFrontRecognizer");
            }

            // now call native method for transferring native object instances
            nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
        }
    }

    /**
     * Detect glare on the front side of Egypt Id card image or not.
     * @return detect glare on the front side of Egypt Id card image or not.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Should return face image from egypt id card.
     *
     * @return if face image from egypt id card should be returned.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Gets face image return DPI.
     *
     * @return face image return DPI.
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The DPI is range-checked in Java before it reaches native code, so an out-of-range value
        // fails here and the native setting is left unchanged.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * should return full document image from egypt id card.
     *
     * @return if full document image from egypt id card should be returned.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Gets full document image return DPI.
     *
     * @return full document image return DPI.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same range check as the face image DPI, applied before the native setter is called.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * should encode face image from egypt id card.
     * @return if face image from egypt id card should be encoded.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * should encode full document image from egypt id card.
     *
     * @return if full document image from egypt id card should be encoded.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeImages) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImages);
    }

    /**
     * This controls whether the national number is read; its result is exposed through
     * Result.getNationalNumber.
     */
    public final void setExtractNationalNumber(boolean extract) {
        extractNationalNumberNativeSet(getNativeContext(), extract);
    }

    public final boolean shouldExtractNationalNumber() {
        return extractNationalNumberNativeGet(getNativeContext());
    }

    /**
     * Gets factors by which the detected document area is extended for the full document image.
     *
     * @return factors by which is full document image extended.
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns the factors as a flat float array; ImageExtensionFactors rebuilds
        // the object from it, so the array order has to match what serializeToArray writes.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets factors by which the detected document area is extended for the full document image.
     *
     * @param factors factors by which is full document image extended.
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws here before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }
}
