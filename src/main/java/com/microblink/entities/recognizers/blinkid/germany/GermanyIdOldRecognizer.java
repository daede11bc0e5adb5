/*
 * Exposes a native document recognizer to Java as a thin handle: every option setter and getter
 * forwards to a JNI call keyed by a long native context, so no option value is kept in Java
 * fields. The nested Result wraps a native result context looked up from the recognizer's own
 * context. Its getters also read straight from native memory, turning a zero image context into
 * null and a zero MRZ context into an exception. Copying, serialization and parceling each go
 * through native calls that create or fill a native context first. The static initializer loads
 * the native library when the outer class is initialised.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Implements the glare, face, full document and signature option interfaces. Each option is a set
 * and get pair bound to the same native field, and the three DPI setters check their argument
 * before writing it.
 */
@Deprecated
public final class GermanyIdOldRecognizer extends Recognizer<GermanyIdOldRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    
    /**
     * Result from Germany old ID recognizer
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Rebuilds a Result from a parcel in two steps. A fresh native result context is allocated
         * first, then readFromParcel fills the wrapper, so parcel data lands in a newly created
         * native object.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Only allocates the array; by Java rules its slots stay null until the caller
                // fills them.
                return new Result[size];
            }
        };
        
        /**
         * Internal use only. Don't instantiate this class
         */
        protected Result(long nativeContext) {
            // Stores the handle in the base class. In this file the handle comes from
            // nativeConstruct, nativeCopy or Entity.nativeGetNativeResultContext.
            super(nativeContext);
        }
        
        /**
         * Place of Birth.
         * @return Place of Birth.
         */
        public final String getPlaceOfBirth() {
            // Reads the value from native memory on every call; nothing is cached on the Java
            // side.
            return placeOfBirthNativeGet(getNativeContext());
        }
        
        /**
         * Returns the result of MRZ parsing.
         * @return Result of MRZ parsing.
         */
        public final MrzResult getMrzResult() {
            // A zero context is treated as a broken handle and raised as a RuntimeException,
            // unlike the image getters below, which return null for zero. A non-zero handle is
            // wrapped together with this Result, and a new MrzResult object is created on every
            // call.
            long mrzNativeContext = mrzResultNativeGet(getNativeContext());
            if(mrzNativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            return new MrzResult(mrzNativeContext, this);
        }
        
        @Override
        public final void destruct(long context) {
            // Releases the native result context passed as the argument, not the one returned by
            // getNativeContext().
            nativeDestruct(context);
        }

        @Override
        public final String toString() {
            // Returns a fixed label rather than any field values, the same text as the Result in
            // the template class.
            return "Germany Id Old Recognizer";
        }


        @Override
        public final byte[] serialize() {
            // The native side turns its state into bytes. deserialize below writes such bytes into
            // the existing native context instead of allocating a new one.
            return nativeSerialize(getNativeContext());
        }


        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final Result clone() {
            // The clone wraps the context returned by nativeCopy, not this Result's handle.
            return new Result(nativeCopy(getNativeContext()));
        }


        @Override
        public final byte[] getEncodedFaceImage() {
            // The byte array comes straight from JNI and is returned unchanged.
            return encodedFaceImageNativeGet(getNativeContext());
        }


        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }


        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }


        @Override
        public final Image getFaceImage() {
            // A zero context means no image and is reported as null, so callers must handle null.
            // A non-zero handle is wrapped by ImageBuilder with this Result passed along.
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            if(imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }


        @Override
        public final Image getFullDocumentImage() {
            // Same zero-to-null rule as getFaceImage, applied to the full document image.
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if(imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }


        @Override
        public final Image getSignatureImage() {
            // Same zero-to-null rule as getFaceImage, applied to the signature image.
            long imageNativeContext = signatureImageNativeGet(getNativeContext());
            if(imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }
        
        /**
         * Internal use only. JNI Bridge method
         */
        private static native long nativeConstruct();

        /**
         * Internal use only. JNI Bridge method
         */
        private static native void nativeDestruct(long nativeContext);

        /**
         * Internal use only. JNI Bridge method
         */
        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Internal use only. JNI Bridge method
         */
        private static native void nativeDeserialize(long nativeContext, byte[] data);

        /**
         * Internal use only. JNI Bridge method
         */
        private static native long nativeCopy(long source);
        
        /**
         * Internal use only. JNI Bridge method
         */
        private static native long mrzResultNativeGet(long nativeContext);

        /**
         * Internal use only. JNI Bridge method
         */
        private static native String placeOfBirthNativeGet(long nativeContext);


        /**
         * Internal use only. JNI Bridge method
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);


        /**
         * Internal use only. JNI Bridge method
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);


        /**
         * Internal use only. JNI Bridge method
         */
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);


        /**
         * Internal use only. JNI Bridge method
         */
        private static native long faceImageNativeGet(long nativeContext);


        /**
         * Internal use only. JNI Bridge method
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the native context of the signature image; getSignatureImage reads zero as no
         * image.
         */
        private static native long signatureImageNativeGet(long nativeContext);
        
    }
    
    /**
     * Creates GermanyIdOldRecognizer around an existing native context
     * @param nativeContext native context of the recognizer
     */
    private GermanyIdOldRecognizer(long nativeContext) {
        // The Result is not built with Result.nativeConstruct here. It wraps the result context
        // that Entity.nativeGetNativeResultContext derives from this recognizer's native context,
        // which ties the Result to this recognizer's native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    
    /**
     * Creates new GermanyIdOldRecognizer.
     */
    public GermanyIdOldRecognizer() {
        // Allocates a new native recognizer and hands its context to the private constructor,
        // which attaches the Result.
        this(nativeConstruct());
    }
    
    /**
     * Set this value to true if you want to extract place of birth
     * @param v true if place of birth should be extracted, false otherwise
     */
    public final void setExtractPlaceOfBirth(boolean v) {
        // The flag is stored only in native state, and shouldExtractPlaceOfBirth reads it back
        // from there.
        extractPlaceOfBirthNativeSet(getNativeContext(), v);
    }

    /**
     * Reads the flag from native state, so it shows the value last set or loaded by deserialize,
     * not a Java copy.
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native write, so any rejection it raises leaves the
        // stored DPI unchanged.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        // Returns the DPI stored natively, not a Java copy of the last argument.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // Only toggles the native flag; the encoded bytes are later read through
        // Result.getEncodedFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }


    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Toggles the native flag. Result.getFaceImage returns null whenever the native side
        // reports a zero image context.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }


    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same check-then-write order as setFaceImageDpi, so a rejected value never reaches native
        // state.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }


    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }


    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // serializeToArray flattens the factors into a float array before they cross JNI. A null
        // argument fails with NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }


    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the float array the native side returns. Editing
        // the returned object has no effect on the recognizer until it is passed back to the
        // setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }


    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Toggles the native flag read back by shouldEncodeFullDocumentImage; the bytes come from
        // Result.getEncodedFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }


    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }


    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Toggles the native flag; the image itself is read through Result.getFullDocumentImage,
        // which may return null.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }


    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }


    @Override
    public final void setSignatureImageDpi(int signatureImageDpi) {
        // Same check-then-write order as setFaceImageDpi, applied to the signature DPI.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }


    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }


    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        // Toggles the native flag; the bytes come from Result.getEncodedSignatureImage.
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }


    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }


    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        // Toggles the native flag; Result.getSignatureImage returns null when no image context
        // exists.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }


    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }


    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Like every other option here, the glare setting lives only in native state.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }


    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Internal use only. Don't use this method 
     */
    private static native long nativeConstruct();
    
    @Override
    public final void destruct(long context) {
        // Frees the recognizer context passed as the argument through JNI, not the one from
        // getNativeContext().
        nativeDestruct(context);
    }

    /**
     * Internal use only. JNI Bridge method
     */
    private static native void nativeDestruct(long nativeContext);
    
    /**
     * Internal use only. JNI Bridge method
     */
    private static native byte[] nativeSerialize(long nativeContext);
    
    /**
     * Internal use only. JNI Bridge method
     */
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    
    /**
     * Internal use only. JNI Bridge method
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeContextResult);
    
    /**
     * Internal use only. JNI Bridge method
     */
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean v);
    
    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native int faceImageDpiNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean encodeFaceImageNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean returnFaceImageNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native int signatureImageDpiNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean returnSignatureImageNativeGet(long nativeContext);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);


    /**
     * Internal use only. JNI Bridge method
     */
    private static native boolean detectGlareNativeGet(long nativeContext);


    @Override
    public final byte[] serialize() {
        // Serializes the native recognizer state. deserialize below writes bytes into the existing
        // native context rather than creating a new one.
        return nativeSerialize(getNativeContext());
    }


    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResultFrom(Entity source) {
        // Consuming from itself is a no-op, which also avoids giving the native call the same
        // object as both destination and source.
        if(this == source) {
            return;
        }
        // Any other type is rejected with IllegalArgumentException before native code runs. So is
        // null, because instanceof is false for null.
        if(!(source instanceof GermanyIdOldRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyIdOldRecognizer");
        }
        // Passes this recognizer's context together with the source's result context, not the
        // source recognizer's own context.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    @Override
    public final GermanyIdOldRecognizer clone() {
        // nativeCopy yields a new native recognizer context. The private constructor then attaches
        // a Result derived from that new context, so the clone gets its own Result wrapper.
        return new GermanyIdOldRecognizer(nativeCopy(getNativeContext()));
    }
    
    private GermanyIdOldRecognizer(Parcel parcel, long nativeContext) {
        // Parcel-restoring form of the private constructor. The Result is again derived from the
        // recognizer context, and the parcel goes to the base constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
    
    public static final Parcelable.Creator<GermanyIdOldRecognizer> CREATOR = new Parcelable.Creator<GermanyIdOldRecognizer>() {
        @Override
        public GermanyIdOldRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is allocated before the parcel is read, so the restored
            // data fills a new context.
            long nativeContext = nativeConstruct();
            return new GermanyIdOldRecognizer(parcel, nativeContext);
        }
        
        @Override
        public GermanyIdOldRecognizer[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new GermanyIdOldRecognizer[size];
        }
    };

    /**
     * Internal use only. JNI Bridge method
     */
    private static native long nativeCopy(long source);
    
    static {
        // Loads the native library when this class is initialised, which by Java rules happens
        // before its constructors or static native methods run.
        NativeLibraryLoader.loadLibrary();
    }
    
}
