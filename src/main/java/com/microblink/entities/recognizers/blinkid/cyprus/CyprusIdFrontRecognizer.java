/*
 * Wraps a native recognizer for the front of a Cyprus ID card, held as a long handle passed to
 * static native functions on every call, with no settings stored in Java. The face, full document
 * and signature images each have three switches: whether to return the image, its DPI and whether
 * to encode it. Only the full document image also takes extension factors. Each DPI setter runs
 * DpiOptionsUtils.checkDpiRange before writing the value. The nested Result reads the ID number
 * and the three images from a native result handle taken from the recognizer's handle. Each image
 * is available as an Image, or null when absent, or as encoded bytes.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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

/**
 * A recognizer for scanning the front side of Cyprus ID cards.
 */
@Deprecated
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Loads the native library when the class is initialised, before any native method of this
        // class can run.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a new native recognizer and wraps it through the private constructor, which also
     * attaches a Result built from the recognizer's result handle.
     */
    public CyprusIdFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public byte[] serialize() {
        // Returns the whole native configuration as a byte array. deserialize accepts such an
        // array and writes it into the existing native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public void setDetectGlare(boolean glare) {
        detectGlareNativeSet(getNativeContext(), glare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // This and the other boolean switches are not cached in Java. Each getter reads the value
        // back from the native object, so getter and setter always agree with native state.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The face image DPI is checked by DpiOptionsUtils.checkDpiRange before the native setter
        // is called, the same pattern used for the other two image types.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public void setFullDocumentImageDpi(int dpi) {
        // The full document image DPI uses the same range check. It is stored separately from the
        // face and signature DPI values.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are serialised into a float array for native code. Passing null throws
        // NullPointerException before the native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the float array the native side returns, so the
        // result matches whatever was last stored natively.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
    public void setSignatureImageDpi(int dpi) {
        // The signature image DPI is also range-checked before it is forwarded.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public CyprusIdFrontRecognizer clone() {
        // nativeCopy produces an independent native recognizer. The private constructor then pairs
        // it with a new Result over the copy's own result handle.
        return new CyprusIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity recognizer) {
        // Passing this recognizer itself is a no-op. Any object of another type, including null
        // (which fails instanceof), leads to the IllegalArgumentException branch.
        if (this != recognizer) {
            if (recognizer instanceof CyprusIdFrontRecognizer) {
                // The merge uses this recognizer's handle together with the other recognizer's
                // result handle, not its recognizer handle.
                nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be CyprusIdFrontRecognizer");
            }
        }
    }

    /**
     * Read-only view over a native result. Every getter queries native code each time, so values
     * change as the native result changes.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        public static final Parcelable.Creator<CyprusIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer.Result>() {
            @Override
            public CyprusIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // Creates an empty native result first, because readFromParcel needs a valid
                // handle to restore the parcelled state into.
                CyprusIdFrontRecognizer.Result result = new CyprusIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public CyprusIdFrontRecognizer.Result[] newArray(int i) {
                return new CyprusIdFrontRecognizer.Result[i];
            }
        };

        /**
         * Wraps a given native result handle, which the outer recognizer gets from
         * nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        public String getIdNumber() {
            // Returns whatever string the native result holds for the ID number. No Java-side
            // processing or validation is done.
            return idNumberNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The three encoded getters return the native byte arrays directly. They are separate
            // from the Image getters, which wrap native image handles.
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

        @Override
        public Image getFaceImage() {
            long nativeContext = faceImageNativeGet(getNativeContext());
            // A zero handle from native code means no face image is present, and the method
            // returns null.
            if (nativeContext != 0) {
                // Builds the Image from the native handle and passes this Result as the last
                // argument to ImageBuilder.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // Same zero-handle rule as the face image: zero returns null, otherwise an Image is
            // built around the handle with this Result passed along.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getSignatureImage() {
            long nativeContext = signatureImageNativeGet(getNativeContext());
            // The signature image follows the same rule, returning null for a zero handle.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public String toString(){
            // A fixed label, independent of any scanned data.
            return "Cyprus Id Front Recognizer";
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the native result behind the given handle. Clone and unparceling each
            // create a handle that needs this.
            nativeDestruct(nativeContext);
        }

        @Override
        public final CyprusIdFrontRecognizer.Result clone() {
            // The clone gets a copied native result, so freeing or changing one does not affect
            // the other.
            return new CyprusIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private native static long nativeConstruct();

        private native static long nativeCopy(long nativeContext);

        private native static void nativeDestruct(long nativeContext);

        private native static byte[] nativeSerialize(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] data);

        private native static String idNumberNativeGet(long nativeContext);

        private native static long faceImageNativeGet(long nativeContext);

        private native static byte[] encodedFaceImageNativeGet(long nativeContext);

        private native static long fullDocumentImageNativeGet(long nativeContext);

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private native static long signatureImageNativeGet(long nativeContext);

        private native static byte[] encodedSignatureImageNativeGet(long nativeContext);
    }

    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {
        @Override
        public CyprusIdFrontRecognizer createFromParcel(Parcel parcel) {
            // Builds a new native recognizer and passes the parcel to the private constructor,
            // which forwards it to the superclass.
            return new CyprusIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusIdFrontRecognizer[] newArray(int i) {
            return new CyprusIdFrontRecognizer[i];
        }
    };

    private CyprusIdFrontRecognizer(long nativeContext) {
        // The Result is created around the result handle taken from the recognizer handle, so it
        // reads this recognizer's own results.
        super(nativeContext, new CyprusIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private CyprusIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as above, with the parcel also passed to the superclass constructor.
        super(nativeContext, new CyprusIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the native recognizer behind the given handle.
        nativeDestruct(nativeContext);
    }

    /**
     * The static natives below take the native handle as their first argument and keep no Java
     * state.
     */
    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the other recognizer's result handle, matching the call
     * in consumeResultFrom.
     */
    private native static void nativeConsumeResult(long nativeContext, long recognizerContext);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] data);

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private native static boolean detectGlareNativeGet(long nativeContext);

    /**
     * Each image type has a get/set pair for its return flag, DPI and encode flag. The full
     * document image has an extra pair for its float-array extension factors.
     */
    private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    private native static void faceImageDpiNativeSet(long nativeContext, int dpi);

    private native static int faceImageDpiNativeGet(long nativeContext);

    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private native static boolean encodeFaceImageNativeGet(long nativeContext);

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private native static void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private native static boolean returnSignatureImageNativeGet(long nativeContext);

    private native static void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private native static int signatureImageDpiNativeGet(long nativeContext);

    private native static void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private native static boolean encodeSignatureImageNativeGet(long nativeContext);
}
