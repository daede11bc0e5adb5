/*
 * Wraps a native document recognizer for the back of a Kuwait ID and its matching result. Every
 * setting and result field forwards to a static native method, keyed by the long handle that
 * getNativeContext() returns. Each constructor gets a recognizer handle, either from
 * nativeConstruct or from nativeCopy, and binds a new Result to the result handle that
 * nativeGetNativeResultContext derives from it. The recognizer and its Result therefore read and
 * write the same native state. The two Parcelable creators rebuild objects from fresh native
 * handles before restoring their state from the parcel.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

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

/**
 * <strong>Deprecated - use a different recognizer for scanning this document</strong>.
 *
 * <p>
 * Public Recognizer for Kuwait Id (Back Side).
 *
 */
@Deprecated
public final class KuwaitIdBackRecognizer extends Recognizer<KuwaitIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Class initialization runs this before any native method below, including the
        // nativeConstruct calls made by the constructors and creators, so the library is always
        // loaded first.
        NativeLibraryLoader.load();
    }

    /**
     * Public Result class for Kuwait Id (Back Side). It is retrieved from Recognizer
     * object after the scanning has finished.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * A fresh native result is allocated before readFromParcel fills it, so the unparcelled
         * Result gets its own handle rather than the sender's.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a native result handle without allocating one; the recognizer constructors pass
         * the handle bound to their own native recognizer.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets the full document image.
         *
         * @return The full document image, or null if there is none.
         */
        @Override
        public final Image getFullDocumentImage() {
            // A handle of 0L is treated as no image, so null is returned instead of building an
            // Image around an empty handle.
            long fullDocumentNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentNativeContext, true, this);
            }
            return null;
        }

        /**
         * Gets the Mrz Result object.
         *
         * @return A {@link MrzResult} object containing data extracted from the recognized document
         * @throws RuntimeException if the native context for the MRZ result is invalid
         */
        public final MrzResult getMrzResult() {
            // Unlike the image getter, a zero handle here is a failure rather than an absence:
            // callers get a RuntimeException, never null; the built MrzResult is also given this
            // Result.
            long mrzResultNativeContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultNativeContext != 0L) {
                return new MrzResult(mrzResultNativeContext, this);
            } else {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
        }

        /**
         * Gets the serial number of the document.
         *
         * @return The document serial number.
         */
        public final String getSerialNo() {
            return serialNoNativeGet(getNativeContext());
        }

        /**
         * Gets the encoded full document image.
         *
         * @return Encoded full document image as a byte array.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * The byte layout comes entirely from nativeSerialize; deserialize below passes such bytes
         * back to the native side for this same handle.
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            return "Kuwait Id Back Recognizer";
        }

        private native static long nativeConstruct();

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private native static long mrzResultNativeGet(long nativeContext);

        private native static String serialNoNativeGet(long nativeContext);

        private native static long nativeCopy(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] data);

        private native static byte[] nativeSerialize(long nativeContext);

        private native static void nativeDestruct(long nativeContext);
    }

    /**
     * nativeConstruct allocates a new native recognizer first; the three-argument base constructor
     * then receives the parcel together with that handle and a Result bound to it.
     */
    public static final Parcelable.Creator<KuwaitIdBackRecognizer> CREATOR = new Parcelable.Creator<KuwaitIdBackRecognizer>() {
        @Override
        public KuwaitIdBackRecognizer createFromParcel(Parcel in) {
            return new KuwaitIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public KuwaitIdBackRecognizer[] newArray(int size) {
            return new KuwaitIdBackRecognizer[size];
        }
    };

    /**
     * The no-argument constructor is the only public way to get a new native recognizer; it
     * delegates so the Result binding happens in one place.
     */
    public KuwaitIdBackRecognizer() {
        this(nativeConstruct());
    }

    private KuwaitIdBackRecognizer(long nativeContext) {
        // The result handle is derived from the recognizer's handle, so the Result reflects
        // whatever this native recognizer produces.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private KuwaitIdBackRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final KuwaitIdBackRecognizer clone() {
        return new KuwaitIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Sets whether the serial number should be extracted.
     *
     * @param extract whether the serial number should be extracted
     */
    public final void setExtractSerialNo(boolean extract) {
        extractSerialNoNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns whether the serial number will be extracted.
     *
     * @return whether the serial number will be extracted
     */
    public final boolean shouldExtractSerialNo() {
        return extractSerialNoNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        float[] factorsArray = factors.serializeToArray();
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factorsArray);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Settings are kept natively as a float array; the getter rebuilds a new
        // ImageExtensionFactors from it on each call rather than caching one.
        float[] imageExtensionFactorsArray = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(imageExtensionFactorsArray);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeExtendedDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeExtendedDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnExtendedDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnExtendedDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, which is reached only if checkDpiRange
        // returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Each native method below is static and takes the handle explicitly, so the Java object holds
     * no other state of its own.
     */
    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] data);

    private native static byte[] nativeSerialize(long nativeContext);

    private native static void nativeDestruct(long nativeContext);

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private native static boolean detectGlareNativeGet(long nativeContext);

    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDoc);

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDoc);

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocDpi);

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);

    private native static void extractSerialNoNativeSet(long nativeContext, boolean extractSerialNo);

    private native static boolean extractSerialNoNativeGet(long nativeContext);

    /**
     * Receives two handles: this recognizer's, and the result handle of the recognizer being
     * consumed.
     */
    private native static void nativeConsumeResult(long nativeContext, long consumedResultNativeContext);

    @Override
    public final void consumeResultFrom(Entity r) {
        if (this != r) {
            if (r instanceof KuwaitIdBackRecognizer) {
                nativeConsumeResult(getNativeContext(), r.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be KuwaitIdBackRecognizer");
            }
        }
    }
}
