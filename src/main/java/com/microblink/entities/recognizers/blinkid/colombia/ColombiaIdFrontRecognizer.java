package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Recognizer that allows you to scan the front side of a Colombian national ID card. ID types
 * and information that can be extracted is defined in native implementation.
 */
@Deprecated
public final class ColombiaIdFrontRecognizer extends Recognizer<ColombiaIdFrontRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    /**
     * Result of {@link ColombiaIdFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult, FaceImageResult, EncodedFaceImageResult, SignatureImageResult, EncodedSignatureImageResult {
        /**
         * Rebuilds a result from a parcel by allocating a fresh native result and then filling it
         * from the parcel data. Each parcelled result therefore owns its own native context.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native result must exist before readFromParcel runs, because reading writes
                // into the native context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };


        /**
         * Wraps an existing native result context. The native getters below read from that
         * context, so it must stay valid while this object is in use.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Frees the native result context passed in. Any Image built from this result with this
         * result as owner depends on that context.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }


        /**
         * Copies the native state, so the clone and this result own separate contexts and can be
         * destroyed independently.
         */
        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Produces the bytes that deserialize expects. The format is defined natively, so bytes
         * from a different recognizer type should not be fed back in.
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Get first name from Colombian ID.
         *
         * @return first name as string
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Get last name from Colombian ID.
         *
         * @return last name as string
         */
        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Get document number from Colombian ID.
         *
         * @return document number as string
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Get the image of the whole document in unextracted form
         * (not the recognition region, but the whole document).
         * To obtain the image, you need to enable returning of full document image
         * by calling setReturnFullDocumentImage(true) on the recognizer.
         *
         * @return {@link Image} with full document image or null if not
         * enabled.
         */
        @Override
        public final Image getFullDocumentImage() {
            // A native handle of 0 means no full document image was produced, for example when
            // returning it was not enabled.
            final long it = fullDocumentImageNativeGet(getNativeContext());
            if (it != 0) {
                // This result is passed as the owner, so the image refers to native memory held by
                // this result rather than being an independent copy.
                return ImageBuilder.buildImageFromNativeContext(it, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the image of the face.
         * To obtain the image, you need to enable returning of face image
         * by calling setReturnFaceImage(true) on the recognizer.
         *
         * @return {@link Image} with face image or null if not
         * enabled.
         */
        @Override
        public final Image getFaceImage() {
            // As with the document image, 0 means no face image is available.
            final long it = faceImageNativeGet(getNativeContext());
            if (it != 0) {
                return ImageBuilder.buildImageFromNativeContext(it, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the image of the cropped signature. To obtain image, You
         * need to set setReturnSignatureImage(true).
         *
         * @return {@link Image} with signature or null if not
         * enabled.
         */
        @Override
        public final Image getSignatureImage() {
            // As with the document image, 0 means no signature image is available.
            final long it = signatureImageNativeGet(getNativeContext());
            if (it != 0) {
                return ImageBuilder.buildImageFromNativeContext(it, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the image of the face in JPEG format, encoded as byte array.
         * To obtain the image, you need to enable face image extraction
         * by calling setReturnFaceImage(true) on the recognizer.
         *
         * @return byte array with face image in JPEG format or null if not
         * enabled.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // The JPEG bytes come only from the native side. The getter for the decoded image uses
            // the zero-handle check instead.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the image of the whole document in unextracted format, in JPEG format,
         * encoded as byte array.
         * To obtain the image, you need to enable extracting document images
         * by calling setReturnFullDocumentImage(true) on the recognizer.
         *
         * @return byte array with document image in JPEG format or null if not
         * enabled.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the image of the signature in JPEG format, encoded as byte array.
         * To obtain the image, you need to enable signature image extraction
         * by calling setReturnSignatureImage(true) on the recognizer.
         *
         * @return byte array with signature image in JPEG format or null if not
         * enabled.
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Fixed label, identical to the one used in the template class.
            return "Colombian ID front side";
        }

        private static native String lastNameNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native String firstNameNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
    }

    static {
        // native code must be available before any native method is called
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Parcel restore allocates a new native recognizer first. The private constructor then passes
     * the parcel to the base class so it can restore the settings into that context.
     */
    public static final Parcelable.Creator<ColombiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer>() {
        @Override
        public ColombiaIdFrontRecognizer createFromParcel(Parcel source) {
            return new ColombiaIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public ColombiaIdFrontRecognizer[] newArray(int size) {
            return new ColombiaIdFrontRecognizer[size];
        }
    };

    /**
     * Copies the native recognizer, including its result, into an independent instance with its
     * own context.
     */
    @Override
    public final ColombiaIdFrontRecognizer clone() {
        return new ColombiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Merges the other recognizer's result into this one. Passing itself does nothing, since
     * consuming its own result would be meaningless. Any other type is rejected, because the
     * native merge expects this recognizer's result layout.
     */
    @Override
    public final void consumeResultFrom(Entity other) {
        if (this == other) {
            return;
        }

        if (!(other instanceof ColombiaIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be " + "ColombiaIdFrontRecognizer");
        }
        // Only the other recognizer's result context is read. Its settings are not copied.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * Frees the native recognizer context passed in by the base class.
     */
    @Override
    public final void destruct(long context) {
        nativeDestruct(context);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Should recognizer extract document image (before scanning)?
     *
     * @return true if enabled, false otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Should recognizer return face image?
     *
     * @return true if returning of face image is enabled, false otherwise.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Should recognizer extract signature?
     *
     * @return true if signature extraction is enabled, false otherwise.
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract first name.
     *
     * @return true if extraction of first names is enabled,
     * false otherwise.
     */
    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract last name.
     *
     * @return true if extraction of last names is enabled,
     * false otherwise.
     */
    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set should recognizer extract document image (before scanning).
     *
     * @param extractFullDocumentImage true if extraction should be performed, false otherwise.
     */
    @Override
    public final void setReturnFullDocumentImage(boolean extractFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), extractFullDocumentImage);
    }

    /**
     * Set should recognizer return face image.
     *
     * @param extractFace true if extraction should be performed, false otherwise.
     */
    @Override
    public final void setReturnFaceImage(boolean extractFace) {
        returnFaceImageNativeSet(getNativeContext(), extractFace);
    }

    /**
     * Set should recognizer extract signature.
     *
     * @param extractSignature true if extraction should be performed, false otherwise.
     */
    @Override
    public final void setReturnSignatureImage(boolean extractSignature) {
        returnSignatureImageNativeSet(getNativeContext(), extractSignature);
    }

    /**
     * Set should recognizer detect glare/hologram on the document
     *
     * @param detectGlare true if glare detection should be performed
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Set should recognizer extract first name.
     *
     * @param extractFirstName true if extraction should be performed,
     *                         false otherwise.
     */
    public final void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * Set should recognizer extract last name.
     *
     * @param extractLastName true if extraction should be performed,
     *                        false otherwise.
     */
    public final void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The value is validated before the native call, so an out-of-range DPI throws and leaves
        // the stored setting unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side stores the extension factors as a float array. createFromArray turns
        // that array back into the object form.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // Serialized into the same float-array form that the getter reads back. A null argument
        // fails here, before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // Same range check as the full document DPI, applied before the value is stored natively.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setSignatureImageDpi(int dpi) {
        // Same range check as the full document DPI, applied before the value is stored natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long thisNativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean extractFullDocumentImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean extractFaceImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean extractSignatureImage);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] ratios);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Constructs new ColombiaIdFrontRecognizer.
     */
    public ColombiaIdFrontRecognizer() {
        // Every public instance starts with a freshly allocated native recognizer, which it owns.
        this(nativeConstruct());
    }

    private ColombiaIdFrontRecognizer(long nativeContext) {
        // The result wraps the result context that lives inside the recognizer's native context.
        // Its lifetime is therefore tied to this recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private ColombiaIdFrontRecognizer(Parcel source, long nativeContext) {
        // Same as the plain constructor, except the base class also restores state from the parcel
        // into the new native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

}
