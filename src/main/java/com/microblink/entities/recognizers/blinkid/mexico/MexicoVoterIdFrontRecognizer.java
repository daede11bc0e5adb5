/*
 * Wraps a native recognizer for the front side of a Mexican voter ID: each setting and each result
 * getter forwards to a static native method, passing the handle returned by getNativeContext(). A
 * public constructor or CREATOR creates a native recognizer context with nativeConstruct, and the
 * private constructors build the Result over the result context that
 * Entity.nativeGetNativeResultContext derives from it, so a Result reads the state of the
 * recognizer that made it. Settings such as glare detection, field extraction, image return,
 * encoding, DPI and extension factors are written to that context before scanning, and extracted
 * fields and images are read back through Result. Cloning, serialization and parceling each create
 * or fill a native context, and the static block at the end loads the native library when the
 * outer class is initialized.
 */
package com.microblink.entities.recognizers.blinkid.mexico;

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
 * No Java field holds any setting: each option interface is met by a native getter/setter pair on
 * the recognizer's handle, so the native context is the only place the configuration lives and the
 * only thing clone, serialize and parceling have to carry.
 */
@Deprecated
public final class MexicoVoterIdFrontRecognizer extends
        Recognizer<MexicoVoterIdFrontRecognizer.Result> implements
        GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions,
        EncodeFaceImageOptions, FullDocumentImageOptions,
        FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions, SignatureImageOptions,
        SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * Result of Mexico Voter ID front side recognizer
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult,
            EncodedFullDocumentImageResult, SignatureImageResult,
            EncodedSignatureImageResult {


        /**
         * Wraps an existing native result handle and opens no context itself; the handle comes
         * from the recognizer constructors, from nativeCopy in clone, or from nativeConstruct in
         * CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns value of Curp field on Mexican Voter ID front side
         *
         * @return Curp field value
         */
        public final String getCurp() {
            return curpNativeGet(getNativeContext());
        }

        /**
         * Returns value of FullName field on Mexican Voter ID front side
         *
         * @return fullName field value
         */
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Returns value of date of birth field on Mexican Voter ID front side
         *
         * @return date of birth field value
         */
        public final DateResult getDateOfBirth() {
            // The date arrives from the native side already built as a DateResult and is not
            // parsed in Java.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns value of Address field on Mexican Voter ID front side
         *
         * @return address field value
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Returns value of Sex field on Mexican Voter ID front side
         *
         * @return sex field value
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns value of ElectorKey field on Mexican Voter ID front side
         *
         * @return electorKey field value
         */
        @Deprecated
        public final String getElectorKey() {
            return electorKeyNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // The native side reports the face image as a raw pointer, and 0 means no image is
            // held, which is why the getter then returns null.
            long facePtr = faceImageNativeGet(getNativeContext());
            if (facePtr != 0) {
                // The pointer is passed together with this result so that the Image is built from
                // the result's native memory.
                return ImageBuilder.buildImageFromNativeContext(facePtr, true,
                        this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // Follows the same rule as the face image: a pointer of 0 gives null, and any other
            // value is wrapped through ImageBuilder.
            long fullDocumentImgPtr = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImgPtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImgPtr, true,
                        this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            // Follows the same rule for the signature: a pointer of 0 gives null, and any other
            // value is wrapped together with this result.
            long signatureImgPtr = signatureImageNativeGet(getNativeContext());
            if (signatureImgPtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImgPtr, true,
                        this);
            }
            return null;
        }

        @Override
        public final void destruct(long ctx) {
            // Acts on the context passed in by the caller, not on getNativeContext(), so the base
            // class decides which handle is released and when.
            nativeDestruct(ctx);
        }

        @Override
        public final String toString() {
            return "Mexico Voter Id Front Recognizer";
        }

        @Override
        public final Result clone() {
            // nativeCopy duplicates the native result, so the clone gets its own handle and later
            // scans by the recognizer do not change it.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final byte[] serialize() {
            // The byte layout is defined natively; deserialize expects bytes from this method.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            // Writes into the context this result already holds rather than creating a new one.
            nativeDeserialize(getNativeContext(), bytes);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native result must exist before readFromParcel runs, because reading
                // fills that context; swapping these two steps would leave nothing to fill.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native long nativeConstruct();

        private static native String curpNativeGet(long handle);

        private static native String fullNameNativeGet(long handle);

        private static native DateResult dateOfBirthNativeGet(long handle);

        private static native String addressNativeGet(long handle);

        private static native String sexNativeGet(long handle);

        private static native String electorKeyNativeGet(long handle);

        private static native void nativeDestruct(long ctx);

        private static native long nativeCopy(long ctx);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext,
                                                     byte[] arr);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Face image settings only change the native configuration, and the face image getters on
        // Result read what a scan produced under it.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean enableEncoding) {
        encodeFaceImageNativeSet(getNativeContext(), enableEncoding);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, so the face DPI value only reaches native
        // code once checkDpiRange has returned.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean enableEncoding) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enableEncoding);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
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
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors travel to native code as a float array from serializeToArray; a null
        // argument throws NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call builds a new ImageExtensionFactors object from the float array the native
        // getter returns.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Uses the same range check as the face DPI setter before the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeSignatureImage(boolean enableEncoding) {
        encodeSignatureImageNativeSet(getNativeContext(), enableEncoding);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setSignatureImageDpi(int dpi) {
        // Uses the same range check as the other DPI setters before the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Creates new instance of recognizer with default settings
     */
    public MexicoVoterIdFrontRecognizer() {
        // Creates a native context with default settings and hands it to the private constructor,
        // which attaches the Result.
        this(nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(final Entity other) {
        // Consuming from itself would copy a result onto itself, so this case returns without a
        // native call.
        if (this == other) {
            return;
        }
        // A null argument also fails this instanceof test, so both null and a recognizer of
        // another type throw IllegalArgumentException.
        if (!(other instanceof MexicoVoterIdFrontRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be MexicoVoterIdFrontRecognizer");
        }
        // Passes the other recognizer's result handle into this recognizer's context, so the
        // native side copies the other's result into this one's.
        nativeConsumeResult(getNativeContext(), other.getResult()
                .getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean glareDetection) {
        detectGlareNativeSet(getNativeContext(), glareDetection);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public final void setExtractCurp(boolean extractCurp) {
        extractCurpNativeSet(getNativeContext(), extractCurp);
    }

    public final boolean shouldExtractCurp() {
        return extractCurpNativeGet(getNativeContext());
    }

    public final void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    @Override
    public final MexicoVoterIdFrontRecognizer clone() {
        // Copies the native recognizer context; the new instance goes through the private
        // constructor, so its Result is derived from the copy and not from this recognizer.
        return new MexicoVoterIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long ctx) {
        // Releases the native recognizer context handed in by the caller.
        nativeDestruct(ctx);
    }


    @Override
    public final byte[] serialize() {
        // Holds the recognizer's settings as native-defined bytes, which deserialize writes back
        // into an existing context.
        return nativeSerialize(getNativeContext());
    }


    @Override
    public final void deserialize(byte[] arr) {
        nativeDeserialize(getNativeContext(), arr);
    }

    private MexicoVoterIdFrontRecognizer(long recCtx) {
        // The result context comes from recCtx, so the Result and the recognizer share one native
        // state and the Result's getters show this recognizer's last scan.
        super(recCtx, new Result(Entity.nativeGetNativeResultContext(recCtx)));
    }

    private MexicoVoterIdFrontRecognizer(Parcel parcel, long recCtx) {
        // The parcel goes to the base constructor together with the new context, so the context
        // has to exist before the parcel is read.
        super(recCtx, new Result(
                Entity.nativeGetNativeResultContext(recCtx)), parcel);
    }

    public static final Parcelable.Creator<MexicoVoterIdFrontRecognizer> CREATOR = new Parcelable.Creator<MexicoVoterIdFrontRecognizer>() {

        @Override
        public MexicoVoterIdFrontRecognizer createFromParcel(Parcel in) {
            // The native context is created first because the parcel constructor needs a live
            // handle to restore state into.
            final long recognizerCtx = nativeConstruct();
            final MexicoVoterIdFrontRecognizer recognizer = new MexicoVoterIdFrontRecognizer(in, recognizerCtx);
            return recognizer;
        }

        @Override
        public MexicoVoterIdFrontRecognizer[] newArray(int size) {
            return new MexicoVoterIdFrontRecognizer[size];
        }
    };


    /**
     * Every native method is static and takes the handle as its first argument; the Set/Get pairs
     * below each hold one setting of the native recognizer.
     */
    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long recCtx, long resCtx);

    private static native void nativeDestruct(long ctx);

    private static native long nativeCopy(long ctx);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] arr);

    private static native void detectGlareNativeSet(long handle,
                                                    boolean glareDetection);

    private static native boolean detectGlareNativeGet(long handle);

    private static native void extractCurpNativeSet(long handle, boolean extractCurp);

    private static native boolean extractCurpNativeGet(long handle);

    private static native void extractFullNameNativeSet(long handle, boolean extractFullName);

    private static native boolean extractFullNameNativeGet(long handle);

    private static native void extractAddressNativeSet(long handle, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long handle);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean enableEncoding);

    private static native boolean encodeFaceImageNativeGet(long handle);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enable);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Carries the extension factors in the float-array form that ImageExtensionFactors serializes
     * to and is rebuilt from.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean enableEncoding);

    private static native boolean encodeSignatureImageNativeGet(long handle);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    static {
        // Runs when the outer class is initialized, which happens before its constructors call
        // nativeConstruct.
        NativeLibraryLoader.loadLibrary();
    }
}
