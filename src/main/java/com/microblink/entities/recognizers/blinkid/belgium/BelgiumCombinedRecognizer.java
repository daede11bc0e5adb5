/*
 * Wraps a native recognizer for both sides of a Belgian ID card. All settings and result fields
 * live in native memory behind a long context handle, and the Java methods only forward that
 * handle to static native functions. The private constructors pair the recognizer with a nested
 * Result that is bound to the result context derived from the recognizer's own handle. Images come
 * back as native pointers and are wrapped only when non-zero, and the data-match enum is rebuilt
 * from an ordinal. Both classes support cloning through native copies, byte serialization, and
 * Parcel transport through CREATOR objects that allocate a fresh native context before filling it.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/** Recognizer for Belgium ID card.
 */
@Deprecated
public final class BelgiumCombinedRecognizer extends Recognizer<BelgiumCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // The static initializer loads the native library when this class is first initialized,
        // before any native method declared here is called; without it the first native call would
        // fail to link.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Recognition results for Belgium ID
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, CombinedDataMatchResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

        /**
         * toString returns this fixed label, so printing a result never includes any scanned field
         * values.
         */
        private static final String toStringReturnValue = "Belgium Combined Recognizer";

        /**
         * The pointer is a native result handle. The recognizer constructors pass the handle
         * derived from their own context, clone passes one from nativeCopy, and the Parcel creator
         * passes one from nativeConstruct.
         */
        protected Result(long ptr) {
            super(ptr);
        }

        /** National register number */
        public final String getNationalRegisterNumber() {
            // Like every getter in Result, this queries native memory on each call instead of
            // caching, so it reflects whatever the native result holds at that moment, including
            // data merged in through consumeResultFrom.
            return nationalRegisterNumberNativeGet(getNativeContext());
        }
        private static native String nationalRegisterNumberNativeGet(long nativeContext);

        /** Date of birth */
        public final DateResult getDateOfBirth() {
            // Dates are returned as DateResult objects built on the native side, not as strings
            // that the Java side parses.
            return dateOfBirthNativeGet(getNativeContext());
        }
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /** Document number */
        public final String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }
        private static native String cardNumberNativeGet(long nativeContext);

        /** Expiry date of document */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /** Sex of document holder */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }
        private static native String sexNativeGet(long nativeContext);

        /** Fields extracted from MRZ are verified? */
        public final boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }
        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        /** Authority that issued Document */
        public final String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }
        private static native String issuedByNativeGet(long nativeContext);

        /** First Name of document holder */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }
        private static native String firstNameNativeGet(long nativeContext);

        /** Last Name of document holder */
        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }
        private static native String lastNameNativeGet(long nativeContext);

        /** Citizenship of document holder */
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }
        private static native String nationalityNativeGet(long nativeContext);

        /** Is scanning of the first side of the document done */
        @Override
        public final boolean isScanningFirstSideDone() {
            // Required by CombinedResult; it is read live from native state, so repeated calls on
            // the same Result can return different values.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }
        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        /** Returns image of document holder's face, or null if there is none */
        @Override
        public final Image getFaceImage() {
            // A zero pointer is treated as "no face image" and yields null, so an invalid address
            // is never wrapped; callers must check for null.
            long bitmapPtr = faceImageNativeGet(getNativeContext());
            if (bitmapPtr != 0L) {
                // This result is passed along with the pointer when the Image is built, rather
                // than the image being created standalone.
                return ImageBuilder.buildImageFromNativeContext(bitmapPtr, true, this);
            } else {
                return null;
            }
        }
        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Get the encoded face image of the document holder
         * @return byte array representing an encoded image
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // The bytes are passed through from native code unchanged; the Java side does not
            // inspect them or check the encode setting.
            return encodedFaceImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /** Returns image of document front side, or null if there is none */
        @Override
        public final Image getFullDocumentFrontImage() {
            // Uses the same zero-pointer-to-null rule as the face image; the back image getter
            // below follows it too.
            long bitmapPtr = fullDocumentFrontImageNativeGet(getNativeContext());
            if (bitmapPtr != 0L) {
                return ImageBuilder.buildImageFromNativeContext(bitmapPtr, true, this);
            } else {
                return null;
            }
        }
        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        /** Returns the encoded image of document front side
         * @return byte array representing an encoded image
         */
        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        /** Returns image of document back side, or null if there is none */
        @Override
        public final Image getFullDocumentBackImage() {
            long bitmapPtr = fullDocumentBackImageNativeGet(getNativeContext());
            if (bitmapPtr != 0L) {
                return ImageBuilder.buildImageFromNativeContext(bitmapPtr, true, this);
            } else {
                return null;
            }
        }
        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        /** Returns the encoded image of document back side
         * @return byte array representing an encoded image
         */
        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        /**
         * Get document data match result.
         */
        @Override
        public final DataMatchResult getDocumentDataMatch() {
            // The native int is used directly as an index into DataMatchResult.values(), so the
            // enum's constant order must match the native numbering. For example, native 0 maps to
            // the first declared constant. Reordering the constants would silently map results to
            // the wrong value, and an index outside the array throws
            // ArrayIndexOutOfBoundsException.
            return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
        }
        private static native int documentDataMatchNativeGet(long nativeContext);

        /**
         * Get the digital signature.
         * @return bytearray of signature
         */
        @Override
        public final byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }
        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        /**
         * Get the digital signature version.
         * @return long representing version number of digital signature
         */
        @Override
        public final long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }
        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        /**
         * Creates new recognizer result as a duplicate of this one.
         * Duplicate will have identical data.
         */
        @Override
        public final Result clone() {
            // The clone is built around the handle returned by nativeCopy, not around this
            // result's own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the native result named by the handle argument, which is passed in rather than
            // read from this object.
            nativeDestruct(nativeContext);
        }

        /**
         * A new empty native result is allocated first, because readFromParcel needs a Result that
         * already has a context to fill. Reading before construction would have nowhere to put the
         * data.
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

        @Override
        public final String toString() {
            return toStringReturnValue;
        }

        @Override
        public final byte[] serialize() {
            // Produces a byte form of the native result, which deserialize on another Result can
            // load back.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            // Overwrites this result's native data in place; the Result object and its handle stay
            // the same.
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
    public BelgiumCombinedRecognizer() {
        // Allocates a native recognizer and delegates to the private constructor, which also binds
        // the matching Result.
        this(nativeConstruct());
    }

    @Override
    public final BelgiumCombinedRecognizer clone() {
        // Copies the recognizer natively; going through the private constructor gives the copy its
        // own Result bound to the copied context.
        return new BelgiumCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // None of the setters in this class store the value on the Java side, so each
        // should-getter reports the native value, not a cached one.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter, so a value the check rejects never
        // reaches the native settings.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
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
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors cross to native code as a float array. Passing null throws
        // NullPointerException at serializeToArray before anything is set.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] arr = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // The getter rebuilds an ImageExtensionFactors from the float array that native code
        // returns.
        return ImageExtensionFactors.createFromArray(arr);
    }

    @Override
    public final void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public final boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public final CombinedResult getCombinedResult() {
        // Returns the same Result that getResult returns, viewed through the CombinedResult
        // interface.
        return getResult();
    }

    private BelgiumCombinedRecognizer(long nativeContext) {
        // Entity.nativeGetNativeResultContext derives the result handle from the recognizer
        // handle. The Result therefore reads the recognizer's own result storage, and changes made
        // by recognition or consumeResultFrom are visible through it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static final Parcelable.Creator<BelgiumCombinedRecognizer> CREATOR = new Parcelable.Creator<BelgiumCombinedRecognizer>() {
        @Override
        public BelgiumCombinedRecognizer createFromParcel(Parcel in) {
            // Allocates a fresh native recognizer, and the base constructor then restores the
            // parceled state into it.
            return new BelgiumCombinedRecognizer(in, nativeConstruct());
        }

        @Override
        public BelgiumCombinedRecognizer[] newArray(int size) {
            return new BelgiumCombinedRecognizer[size];
        }
    };

    private BelgiumCombinedRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity anotherSimilarRecognizer) {
        // Consuming from itself is a no-op. Any other type, including null (which fails
        // instanceof), throws IllegalArgumentException before native code is touched.
        if (this != anotherSimilarRecognizer) {
            if (!(anotherSimilarRecognizer instanceof BelgiumCombinedRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be BelgiumCombinedRecognizer");
            }
            // The other recognizer's result handle is passed, not its recognizer handle, so only
            // its result state is taken over.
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
     * Every native function below takes the owning handle as its first argument and holds no
     * Java-side state.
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

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void signResultNativeSet(long nativeContext, boolean signResult);
    private static native boolean signResultNativeGet(long nativeContext);
}
