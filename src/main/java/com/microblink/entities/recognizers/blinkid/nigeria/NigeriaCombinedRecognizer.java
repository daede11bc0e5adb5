/*
 * Exposes a native Nigerian ID card recognizer to Java: every getter and setter forwards to a
 * static native method, passing the long handle from getNativeContext(). Each recognizer instance
 * wraps one native recognizer context, and its Result wraps the result context that
 * Entity.nativeGetNativeResultContext derives from that handle. Options such as glare detection,
 * face and full-document image return, encoding, DPI, extension factors, signing and the
 * stable-detection threshold are written into the recognizer context. Extracted fields and images
 * are read back through the Result. The static block loads the native library before any native
 * method can run, and parceling rebuilds both objects on a newly constructed native context.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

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

/**
 * Recognizer that can scan front and/or back side of Nigerian ID card.
 *
 * @deprecated This recognizer is deprecated.
 */
@Deprecated
public final class NigeriaCombinedRecognizer
        extends Recognizer<NigeriaCombinedRecognizer.Result>
    implements CombinedRecognizer,
               DigitalSignatureOptions,
               GlareDetectorOptions,
               FaceImageOptions,
               FaceImageDpiOptions,
               EncodeFaceImageOptions,
               FullDocumentImageOptions,
               FullDocumentImageDpiOptions,
               FullDocumentImageExtensionOptions,
               EncodeFullDocumentImagesOptions {

    static {
        // ensure native library is loaded before calling native methods of the class
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Frees the native recognizer context through nativeDestruct; the Recognizer superclass
     * decides which handle is passed and when.
     */
    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Copies the native recognizer context, and the private constructor wraps the handle
     * nativeCopy returns, so the clone's Result is derived from the copy's own result context
     * rather than from this one's.
     */
    @Override
    public NigeriaCombinedRecognizer clone() {
        return new NigeriaCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Returns the native recognizer state as a byte array; deserialize below writes such bytes
     * back into this existing native context instead of creating a new one.
     */
    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Hands another recognizer's result to this recognizer's native context; the argument must be
     * a NigeriaCombinedRecognizer.
     */
    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself would feed this recognizer's own result context back into itself,
        // so the call returns at once and does nothing.
        if (this == other) return;
        // Any other type, and also null because instanceof is false for null, is rejected with
        // IllegalArgumentException before native code is reached.
        if (!(other instanceof NigeriaCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be NigeriaCombinedRecognizer");
        }
        // The other recognizer's result context is passed, not its recognizer context, so only its
        // result state reaches nativeConsumeResult.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * Rebuilds a recognizer from a Parcel: a fresh native context is constructed first, and then
     * the parcel and that handle go to the private parcel constructor, which passes both to the
     * Recognizer superclass.
     */
    public static final Creator<NigeriaCombinedRecognizer> CREATOR =
            new Creator<NigeriaCombinedRecognizer>() {
                @Override
                public NigeriaCombinedRecognizer createFromParcel(Parcel source) {
                    long ptr = nativeConstruct();
                    return new NigeriaCombinedRecognizer(source, ptr);
                }

                @Override
                public NigeriaCombinedRecognizer[] newArray(int size) {
                    return new NigeriaCombinedRecognizer[size];
                }
            };

    /**
     * Result of the {@link NigeriaCombinedRecognizer}, combining data from both document sides.
     */
    public static final class Result
            extends Recognizer.Result
            implements CombinedResult,
                       CombinedDataMatchResult,
                       DigitalSignatureResult,
                       FaceImageResult,
                       EncodedFaceImageResult,
                       CombinedFullDocumentImageResult,
                       EncodedCombinedFullDocumentImageResult
    {
        /**
         * Class used to deserialize parcels of this class.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            // Restores a standalone Result that is not tied to any recognizer.
            @Override
            public Result createFromParcel(Parcel source) {
                // The Result gets its own new native context from the Result-level
                // nativeConstruct, and readFromParcel then fills it from the parcel. The order
                // matters because reading needs a live handle.
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result handle. In this file the handle is derived from a
         * recognizer context, freshly constructed for a parcel, or returned by nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Clones by copying the native result context, so the new Result wraps the handle
         * nativeCopy returns.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Reads from native state on each call, because no getter in Result caches a value on the
         * Java side.
         */
        @Override
        public boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        /**
         * The signature bytes and their version are read separately, and both come from the same
         * native result context.
         */
        @Override
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * The date comes back as a DateResult object built by native code rather than as a string.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the barcode payload as the native side reports it.
         */
        public String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        /**
         * The native int is used as an index into DataMatchResult.values(), so it has to follow
         * the enum's declaration order. For example, 0 selects the first declared constant. An
         * index outside that array throws ArrayIndexOutOfBoundsException.
         */
        @Override
        public DataMatchResult getDocumentDataMatch() {
            return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * A native handle of 0 means no face image is available and gives null. Any other handle
         * is turned into an Image by ImageBuilder, with this Result passed along.
         */
        @Override
        public Image getFaceImage() {
            long nImageContext = faceImageNativeGet(getNativeContext());
            if (nImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * This works like getFaceImage but for the back side: 0 gives null, and any other handle
         * is wrapped as an Image.
         */
        @Override
        public Image getFullDocumentBackImage() {
            long nImageContext = fullDocumentBackImageNativeGet(getNativeContext());
            if (nImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * This works like getFullDocumentBackImage but for the front side, so a side that has not
         * produced an image yields null.
         */
        @Override
        public Image getFullDocumentFrontImage() {
            long nImageContext = fullDocumentFrontImageNativeGet(getNativeContext());
            if (nImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * The encoded image getters return the native byte arrays directly, unlike the Image
         * getters, which get a handle and build an object around it.
         */
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns a fixed label instead of any scanned field values.
         */
        @Override
        public String toString() {
            return "Nigeria Combined Recognizer";
        }

        /**
         * Image natives return raw native handles, with 0 meaning absent, and the Java getters
         * above turn them into Image objects or null.
         */
        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * These field natives take only the result context, so they can be called on a Result that
         * was restored from a parcel or cloned.
         */
        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String rawBarcodeDataNativeGet(long nativeContext);

        /**
         * This returns an int rather than the enum, and getDocumentDataMatch maps it to
         * DataMatchResult.
         */
        private static native int documentDataMatchNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        /**
         * native methods
         */
        private static native long nativeConstruct();

        /**
         * These lifecycle natives belong to the result context. They are separate from the
         * recognizer-level natives with the same names declared further down.
         */
        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);
    }


    /**
     * constructors
     */
    public NigeriaCombinedRecognizer() {
        // Creates a fresh native recognizer context and delegates to the private constructor, so a
        // default-constructed recognizer starts from whatever defaults nativeConstruct sets.
        this(nativeConstruct());
    }

    /**
     * The result context is derived from the recognizer handle before super runs, so the Result
     * wraps native state obtained through this recognizer's own context.
     */
    private NigeriaCombinedRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same as above, but the parcel also goes to the superclass, which restores the recognizer's
     * state into the fresh context.
     */
    private NigeriaCombinedRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /** native methods */
    private static native long nativeConstruct();
    /**
     * These recognizer-level lifecycle natives act on the recognizer context, while the Result
     * class has its own set for result contexts.
     */
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long otherResultContext);
    private static native long nativeCopy(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Each option has a native getter and setter pair working on the recognizer context; the Java
     * side stores none of these values itself.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native boolean signResultNativeGet(long nativeContext);
    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Extension factors cross the JNI boundary as a float array, produced by
     * ImageExtensionFactors.serializeToArray and read back with createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native int numStableDetectionsThresholdNativeGet(long nativeContext);
    private static native void numStableDetectionsThresholdNativeSet(long nativeContext, int numStableDetectionsThreshold);

    /**
     * Is glare detection enabled.
     *
     * @return <code>true</code> if glare detection is enabled, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldDetectGlare() {
        // Reads the live native value on every call, so a change made through setDetectGlare shows
        // up here at once.
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Should glare detection be enabled or not.
     * @param detectGlare <code>true</code> if glare detection should be enabled, <code>false</code> otherwise.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns the same Result object that getResult gives, seen through the CombinedResult
     * interface, rather than a copy.
     */
    @Override
    public CombinedResult getCombinedResult() {
        return getResult();
    }

    /**
     * <p>
     * Set whether face image should be returned or not.
     * </p>
     *
     * @param returnFaceImage <code>true</code> if face image should be returned, <code>false</code> otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The flag only reaches native state here, and whether getFaceImage returns a non-null
        // image depends on it at scan time.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * <p>
     * Return whatever face image is returned or not.
     * </p>
     *
     * @return <code>true</code> if face image should be returned, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the face image should have quality for encoding or not.
     *
     * @param encodeFaceImage <code>true</code> if face image should have quality for encoding, <code>false</code> otherwise
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // This flag is stored separately from returnFaceImage and is forwarded without any
        // Java-side check.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Returns whatever face image has quality for encoding, or not.
     *
     * @return <code>true</code> if face image should have quality for encoding, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Get face image DPI value.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set face image DPI value.
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The DPI is checked by DpiOptionsUtils.checkDpiRange before the native write, so the
        // check runs ahead of anything being stored.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);

        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * <p>
     * Set whether return value should be digitally signed.
     * </p>
     */
    @Override
    public void setSignResult(boolean signResult) {
        // Whether to sign is stored natively; getDigitalSignature and getDigitalSignatureVersion
        // on Result read the outcome.
        signResultNativeSet(getNativeContext(), signResult);
    }

    /**
     * <p>
     * Get whether return value should be digitally signed or not.
     * </p>
     */
    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * <p>
     * Set whether full document image should be returned or not.
     * </p>
     *
     * @param returnFullDocumentImage <code>true</code> if full document image should be returned,
     *            <code>false</code> otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // This controls the full-document images read through getFullDocumentFrontImage and
        // getFullDocumentBackImage, which return null when no handle is produced.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * <p>
     * Get whether full document image should be returned or not.
     * </p>
     * @return <code>true</code> if full document image should be returned, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether the full document image should have quality for encoding or not.
     *
     * @param encodeFullDocumentImage <code>true</code> if full document image should have quality for encoding, <code>false</code> otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // This is forwarded without any Java-side check, like the other boolean options.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns whatever full document image has quality for encoding, or not.
     *
     * @return <code>true</code> if full document image should have quality for encoding, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Get document image DPI.
     * @return currently set full document image DPI
     */
    @Override
    public int getFullDocumentImageDpi() {
        // Returns the value the native context holds, which may be a default if
        // setFullDocumentImageDpi was never called.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set full document image DPI.
     * @param fullDocumentImageDpi target full document image DPI
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // This is the same range check as the face image DPI, applied before the value is written
        // to native state.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors are flattened with serializeToArray before the native call. A null argument
        // throws NullPointerException from that call, so nothing reaches native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the float array the native side returns, so each
        // call yields a separate object.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * @return currently set threshold of stable detections
     */
    public int getNumStableDetectionsThreshold() {
        // This is read directly from native state.
        return numStableDetectionsThresholdNativeGet(getNativeContext());
    }

    /**
     * @param numStableDetectionsThreshold threshold of stable detections
     */
    public void setNumStableDetectionsThreshold(int numStableDetectionsThreshold) {
        // Unlike the DPI setters, no Java-side range check runs here, so any int, including zero
        // or a negative value, is passed on to native code as it is.
        numStableDetectionsThresholdNativeSet(getNativeContext(), numStableDetectionsThreshold);
    }

}
