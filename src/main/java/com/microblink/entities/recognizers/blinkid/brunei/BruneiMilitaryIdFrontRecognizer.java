/*
 * Wraps a native recognizer for the front of a Brunei military ID, where every option and every
 * result field lives in native memory reached through a long handle. The setters and getters
 * forward straight to that handle, so no setting is cached in Java and each getter reports the
 * current native state. Construction, cloning and parcel restoring each get a native recognizer
 * handle first. They then ask native code for the result handle tied to it and wrap that in the
 * nested Result, which is handed to the base class. Result reads the extracted text, a date and
 * optional images through its own handle.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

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
 * Each option interface listed here is met by a setter and getter pair that forwards to a native
 * setter and getter.
 */
public final class BruneiMilitaryIdFrontRecognizer extends Recognizer<BruneiMilitaryIdFrontRecognizer.Result>
        implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing. Any other type is rejected before native code runs,
        // and that includes null, since instanceof is false for null.
        if (this == entity) {
            return;
        } else if (!(entity instanceof BruneiMilitaryIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiMilitaryIdFrontRecognizer");
        }
        // Native code gets this recognizer's handle and the other recognizer's result handle, so
        // the whole transfer happens on the native side.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    /**
     * The flag is stored only in the native settings, and shouldExtractFullName reads it back from
     * there.
     */
    public final void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * Like the full name flag, this one lives only in native settings.
     */
    public final void setExtractRank(boolean extractRank) {
        extractRankNativeSet(getNativeContext(), extractRank);
    }

    public final boolean shouldExtractRank() {
        return extractRankNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean enabled) {
        // Glare detection is a native setting too; nothing is kept in a Java field.
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Face image options are independent native flags, so returning the image and encoding it
        // are set separately.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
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
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, so a value reaches native settings only
        // after DpiOptionsUtils has examined it. The full document DPI setter below keeps the same
        // order.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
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
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code hands back the factors as a flat float array, and createFromArray turns it
        // into an ImageExtensionFactors on each call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // The factors are flattened to a float array for the native side. Passing null fails with
        // a NullPointerException at serializeToArray, before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * These are the native bindings of the recognizer. Each takes the recognizer handle, except
     * nativeConstruct, which creates one, and nativeConsumeResult, whose second argument is
     * another recognizer's result handle.
     */
    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeConsumeResult(long ctx, long consumeCtx);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extract);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractRankNativeSet(long nativeContext, boolean extract);

    private static native boolean extractRankNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean extract);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean extract);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean extract);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Result is a view over a native result object, and each getter asks native code again through
     * the handle. Unqualified native calls inside Result resolve to Result's own declarations of
     * the same names, not to the recognizer's.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        public final String getRank() {
            return rankNativeGet(getNativeContext());
        }

        /**
         * The date arrives from native code already built as a DateResult object.
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle from native code counts as no face image and gives null. Any other
            // handle is wrapped through ImageBuilder together with this Result.
            long cloneContext = faceImageNativeGet(getNativeContext());
            if (cloneContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(cloneContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from native code, with no conversion in Java.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // The same zero-handle rule as getFaceImage applies here, for the full document image.
            long cloneContext = fullDocumentImageNativeGet(getNativeContext());
            if (cloneContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(cloneContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] serialize() {
            // Serialization works on this Result's own handle, separate from the recognizer's
            // serialize below.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps whatever handle nativeCopy returns, not this Result's own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native long nativeCopy(long nativeContext);

        /**
         * Within Result, only CREATOR uses this, to create a native result before parcel data is
         * read.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String rankNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public final String toString() {
            // This is a fixed label, the same text as the template class's toString.
            return "Brunei Military Id Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A native result must exist before readFromParcel runs, so that it has a handle
                // to work on.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    public BruneiMilitaryIdFrontRecognizer() {
        // A new native recognizer is created here, and the private constructor pairs it with its
        // Result.
        this(nativeConstruct());
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    private BruneiMilitaryIdFrontRecognizer(long nativeContext) {
        // The Result given to the base class wraps the result handle that native code reports for
        // this recognizer handle. Every constructor goes through this pairing.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }

    @Override
    public final BruneiMilitaryIdFrontRecognizer clone() {
        // The native recognizer is copied first. Going through the private constructor then gives
        // the copy a Result built from the copied handle, not this recognizer's Result.
        return new BruneiMilitaryIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private BruneiMilitaryIdFrontRecognizer(Parcel in, long nativeContext) {
        // This uses the same pairing as the handle constructor, with the Parcel passed on to the
        // base class.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<BruneiMilitaryIdFrontRecognizer> CREATOR = new Parcelable.Creator<BruneiMilitaryIdFrontRecognizer>() {
        @Override
        public BruneiMilitaryIdFrontRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is built first, then the parcel constructor is given that
            // handle and the parcel.
            return new BruneiMilitaryIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public BruneiMilitaryIdFrontRecognizer[] newArray(int size) {
            return new BruneiMilitaryIdFrontRecognizer[size];
        }
    };

    static {
        // This loads the native library when the class initialises, before any instance exists to
        // call the native methods above.
        NativeLibraryLoader.loadLibrary();
    }
}
