/*
 * Wraps a native recognizer for the back side of a Belgian ID card. It exposes the MRZ data plus
 * an optional full document image and its encoded bytes. Every setting and result field lives in
 * native memory behind a long handle, and Java methods forward that handle to static native
 * functions. The private constructors bind a nested Result to the result context derived from the
 * recognizer's handle, so results are read live from the recognizer's storage. Cloning, byte
 * serialization and Parcel creators each work by obtaining or filling a native context.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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

/** Recognizer for Belgium ID card back side.
 */
@Deprecated
public final class BelgiumIdBackRecognizer extends Recognizer<BelgiumIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Loads the native library when this class is initialized, before any native method
        // declared here is invoked.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Recognition results for Belgium ID back side
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Receives a native result handle: the derived one from the recognizer constructors, a
         * copy from clone, or a fresh one from the Parcel creator.
         */
        protected Result(long ptr) {
            super(ptr);
        }

        /** Get MRZ data */
        public final MrzResult getMrzResult() {
            // A zero MRZ handle throws RuntimeException instead of returning null, unlike the
            // image getter. Callers get a non-null MrzResult or an exception.
            long nativeResultContext = mrzResultNativeGet(getNativeContext());
            if (nativeResultContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // This result is passed with the handle when the MrzResult is constructed.
            return new MrzResult(nativeResultContext, this);
        }
        private static native long mrzResultNativeGet(long nativeContext);

        /** Returns image of document back side, or null if there is none */
        @Override
        public final Image getFullDocumentImage() {
            // A zero pointer means no image is held natively, and null is returned instead of
            // wrapping an invalid address.
            long bitmapPtr = fullDocumentImageNativeGet(getNativeContext());
            if (bitmapPtr != 0L) {
                return ImageBuilder.buildImageFromNativeContext(bitmapPtr, true, this);
            } else {
                return null;
            }
        }
        private static native long fullDocumentImageNativeGet(long nativeContext);


        /**
         * Get the encoded full document image
         * @return byte array representing an encoded image
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // The encoded bytes are passed through from native code without any Java-side check of
            // the encode setting.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public final String toString() {
            // This fixed label never includes scanned data.
            return "Belgium Id Back Recognizer";
        }

        /**
         * Creates new recognizer result as a duplicate of this one.
         * Duplicate will have identical data.
         */
        @Override
        public final Result clone() {
            // The duplicate wraps the handle returned by nativeCopy, not this result's own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // An empty native result must exist before readFromParcel can fill it, so
                // construction comes first.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;

            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            // Replaces this result's native data in place while keeping the same handle.
            nativeDeserialize(getNativeContext(), bytes);
        }
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    }

    /** Create a new recognizer.
     */
    public BelgiumIdBackRecognizer() {
        // Allocates a native recognizer and lets the private constructor bind its Result.
        this(nativeConstruct());
    }

    @Override
    public final BelgiumIdBackRecognizer clone() {
        // The copied recognizer gets its own Result through the private constructor.
        return new BelgiumIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Setters forward straight to native code with no Java-side copy, so the paired getters
        // report native state.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Validates the dpi before it is forwarded, so a value the check rejects leaves the native
        // setting unchanged.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException at serializeToArray before the native setter
        // runs.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] arr = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // Rebuilds the factors object from the float array that native code returns.
        return ImageExtensionFactors.createFromArray(arr);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private BelgiumIdBackRecognizer(long nativeContext) {
        // The Result handle is derived from the recognizer handle, so the Result views the
        // recognizer's own result storage.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static final Parcelable.Creator<BelgiumIdBackRecognizer> CREATOR = new Parcelable.Creator<BelgiumIdBackRecognizer>() {
        @Override
        public BelgiumIdBackRecognizer createFromParcel(Parcel in) {
            // Allocates a fresh native recognizer before the base constructor restores the
            // parceled state into it.
            return new BelgiumIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public BelgiumIdBackRecognizer[] newArray(int size) {
            return new BelgiumIdBackRecognizer[size];
        }
    };

    private BelgiumIdBackRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity anotherSimilarRecognizer) {
        // Self-consumption does nothing. A null or differently typed argument fails the instanceof
        // test and throws IllegalArgumentException.
        if (this != anotherSimilarRecognizer) {
            if (!(anotherSimilarRecognizer instanceof BelgiumIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be BelgiumIdBackRecognizer");
            }
            // Passes the other recognizer's result handle, so only its result state is merged into
            // this recognizer.
            nativeConsumeResult(getNativeContext(), anotherSimilarRecognizer.getResult().getNativeContext());
        }
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }
    /**
     * Each native function below takes the owning handle first; lifecycle, copy and consume
     * functions come before the option accessors.
     */
    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long consumeFrom);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
}
