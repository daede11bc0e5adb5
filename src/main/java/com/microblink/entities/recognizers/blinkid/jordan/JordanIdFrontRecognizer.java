/*
 * Exposes a native recognizer for the front side of a Jordan ID card, along with its Result. Both
 * the face and full document images can be returned, encoded and sized by DPI. The name, sex and
 * date of birth have their own extraction flags. All state lives behind long native handles, and
 * the Java methods only forward to static natives. The recognizer's Result is bound to the result
 * context of the recognizer's native handle. Parcel, clone and byte-array serialization paths each
 * obtain a handle from nativeConstruct or nativeCopy before wrapping it.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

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
 * <p>
 *     Recognizer for Jordan ID front side.
 * </p>
 */
@Deprecated
public final class JordanIdFrontRecognizer extends Recognizer<JordanIdFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    static {
        // Loads the native library when the class initializes, so every native declaration below
        // is bound before its first call, including the nativeConstruct used by both CREATORs.
        NativeLibraryLoader.load();
    }

    /**
     * {@link android.os.Parcelable.Creator} that allows deserialization of JordanIdFrontRecognizer from
     * {@link android.os.Parcel}.
     */
    public static final Parcelable.Creator<JordanIdFrontRecognizer> CREATOR = new Parcelable.Creator<JordanIdFrontRecognizer>() {
        @Override
        public JordanIdFrontRecognizer createFromParcel(Parcel parcel) {
            // The native recognizer is allocated before the parcel is read, because the private
            // constructor needs a live handle to derive the Result's result context from.
            JordanIdFrontRecognizer jordanIdFrontRecognizer = new JordanIdFrontRecognizer(parcel, nativeConstruct());
            return jordanIdFrontRecognizer;
        }

        @Override
        public JordanIdFrontRecognizer[] newArray(int i) {
            return new JordanIdFrontRecognizer[i];
        }
    };


    /**
     * Result of the <b>JordanIdFrontRecognizer</b>
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        /**
         * {@link android.os.Parcelable.Creator} that allows deserialization of JordanIdFrontRecognizer.Result from
         * {@link android.os.Parcel}.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Allocates a standalone native result rather than taking one from a recognizer,
                // then restores its contents from the parcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };


        /**
         * Unlike the other field accessors, this one returns a ready-built DateResult object from
         * native code instead of a handle or a string.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String nationalNumberNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String sexNativeGet(long nativeContext);


        /**
         * Takes ownership of the given handle as is; nothing is allocated here.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            return "Jordan Id Front Recognizer";
        }

        public DateResult getDateOfBirth() {
            // Hands back the DateResult exactly as native code produced it, with no null check in
            // Java.
            return dateOfBirthNativeGet(getNativeContext());
        }

        public byte[] getEncodedFaceImage() {
            // The encoded image bytes come straight from native state; an empty or null array is
            // passed through unchanged.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public Image getFaceImage() {
            long faceImageNativeGet = faceImageNativeGet(getNativeContext());
            // A zero handle means the native result carries no face image, and the getter turns
            // that into null, so callers must check before using the Image.
            if (faceImageNativeGet != 0) {
                // The Result is passed alongside the image handle when the Image is built.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }

        public Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            // Follows the same zero-to-null rule as getFaceImage, here for the full document
            // image.
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        public String getName() {
            // The name, national number and sex getters return the native string directly, without
            // trimming or null handling.
            String nameNativeGet = nameNativeGet(getNativeContext());
            return nameNativeGet;
        }

        public String getNationalNumber() {
            String nationalNumberNativeGet = nationalNumberNativeGet(getNativeContext());
            return nationalNumberNativeGet;
        }

        public String getSex() {
            String sexNativeGet = sexNativeGet(getNativeContext());
            return sexNativeGet;
        }

        @Override
        public Result clone() {
            // The clone gets a fresh handle from nativeCopy, so destructing one Result does not
            // pass the other's handle to nativeDestruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void deserialize(byte[] data) {
            // Writes the given bytes into this Result's native state, which is the reverse of
            // serialize.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void destruct(long nativeContext) {
            // Uses the handle passed in, not getNativeContext(), when freeing.
            nativeDestruct(nativeContext);
        }
    }


    public JordanIdFrontRecognizer() {
        // Creates the native recognizer first; the private constructor then derives the Result
        // from it.
        this(nativeConstruct());
    }

    private JordanIdFrontRecognizer(long nativeContext) {
        // Asks Entity for the result context belonging to this recognizer's handle, so the Result
        // reads this recognizer's output rather than a detached copy.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private JordanIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Identical wiring, except that the parcel is forwarded to the base constructor to restore
        // settings into the new native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public JordanIdFrontRecognizer clone() {
        // Runs the copied handle through the private constructor, so the cloned recognizer's
        // Result points at the copy's result context.
        return new JordanIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public byte[] serialize() {
        // Serialization covers the native recognizer state only; deserialize below writes the
        // bytes back into the same handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }


    @Override
    public void consumeResultFrom(Entity entity) {
        // Returns early when the source is this recognizer, because consuming its own result would
        // target the same native memory.
        if (this == entity) {
            return;
        }
        // Any other type fails this test and triggers the exception, including a null entity,
        // since instanceof is false for null.
        if (entity instanceof JordanIdFrontRecognizer) {
            // Sends this recognizer's handle and the other recognizer's result handle, so the
            // transfer happens entirely on the native side.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be JordanIdFrontRecognizer");
        }
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the handle given by the caller.
        nativeDestruct(nativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Each setter and should or get pair forwards to the native recognizer, which is the
        // single store for the value; there is no Java-side cache to keep in sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encode) {
        // The face image has its own encode flag, separate from the full document image's flag
        // below.
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int i) {
        // Validates the DPI before the native setter, so the face DPI is written only when the
        // check returns normally.
        DpiOptionsUtils.checkDpiRange(i);
        faceImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int i) {
        // The same range check guards the full document DPI independently of the face DPI.
        DpiOptionsUtils.checkDpiRange(i);
        fullDocumentImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // Converts the factors to a float array for native code; passing null throws
        // NullPointerException before the native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Returns a new factors object rebuilt from the native float array on every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setReturnFaceImage(boolean returnImage) {
        // The return flags for the face image and the full document image are set separately.
        returnFaceImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extract) {
        // The date of birth, name and sex flags belong to none of the implemented interfaces, so
        // they can only be used through the JordanIdFrontRecognizer type.
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public void setExtractName(boolean extract) {
        // This is the extraction flag for the name field that Result.getName reads.
        extractNameNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extract) {
        // This is the extraction flag for the sex field that Result.getSex reads.
        extractSexNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * These natives back the settings accessors above; every one takes the recognizer handle from
     * getNativeContext().
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * These are the recognizer lifecycle natives: nativeConstruct allocates a handle, nativeCopy
     * returns a new handle from an existing one, nativeDestruct frees one, and nativeConsumeResult
     * pairs this handle with another recognizer's result handle.
     */
    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
}
