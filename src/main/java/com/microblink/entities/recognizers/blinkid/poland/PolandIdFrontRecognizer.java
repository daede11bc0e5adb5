package com.microblink.entities.recognizers.blinkid.poland;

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
 * A recognizer that performs scanning of the front side of the Polish ID card.
 * The result contains the following fields:
 * <ul>
 * <li><b>Given names</b> - given names of the identity card owner</li>
 * <li><b>Surname</b> - surname of the identity card owner</li>
 * <li><b>Date of birth</b> - date of birth of the identity card owner</li>
 * <li><b>Sex</b> - sex of the identity card owner</li>
 * </ul>
 * </p>
 */
@Deprecated
public final class PolandIdFrontRecognizer extends Recognizer<PolandIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Result of the PolandIdFrontRecognizer
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Wraps an existing native result context, taken from the owning recognizer, a copy, or a
         * fresh construct in CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Date of birth of the document owner.
         */
        public final DateResult getDateOfBirth() {
            // The DateResult object is produced directly by the native getter.
            return dateOfBirthNativeGet(this.getNativeContext());
        }


        /**
         * Surname of the document owner.
         */
        public final String getSurname() {
            return surnameNativeGet(this.getNativeContext());
        }

        /**
         * Given names of the document owner.
         */
        public final String getGivenNames() {
            return givenNamesNativeGet(this.getNativeContext());
        }

        /**
         * Sex of the document owner, read from the native result as a string.
         */
        public final String getSex() {
            return sexNativeGet(this.getNativeContext());
        }

        /**
         * Image of face (only if enabled through {@link PolandIdFrontRecognizer#setReturnFaceImage(boolean)})
         */
        @Override
        public final Image getFaceImage() {
            // A zero handle means no face image is held, for example when returning it was not
            // enabled.
            long image = faceImageNativeGet(this.getNativeContext());
            if (image != 0) {
                return ImageBuilder.buildImageFromNativeContext(image, true, this);
            } else {
                // A missing face image is reported as null, not as an exception.
                return null;
            }
        }

        /**
         * Encoded version of face image.
         * It is returned only if {@link PolandIdFrontRecognizer#setEncodeFaceImage(boolean) encode face image} option
         * is set to true.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Image of full document (only if enabled through {@link PolandIdFrontRecognizer#setReturnFullDocumentImage(boolean)})
         */
        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means no full document image is held.
            long image = fullDocumentImageNativeGet(this.getNativeContext());
            if (image != 0) {
                return ImageBuilder.buildImageFromNativeContext(image, true, this);
            } else {
                // A missing full document image is reported as null.
                return null;
            }
        }

        /**
         * Encoded version of full document image.
         * It is returned only if {@link PolandIdFrontRecognizer#setEncodeFullDocumentImage(boolean) encode full document image} option
         * is set to true.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Deprecated, but still read from the native result; it has its own extraction flag,
         * setExtractFamilyName.
         */
        @Deprecated
        public final String getFamilyName() {
            return familyNameNativeGet(this.getNativeContext());
        }

        /**
         * Deprecated, but still read from the native result; it is controlled by
         * setExtractParentsGivenNames.
         */
        @Deprecated
        public final String getParentsGivenNames() {
            return parentsGivenNamesNativeGet(this.getNativeContext());
        }

        @Override
        public final String toString() {
            return "Poland Id Front Recognizer";
        }

        @Override
        public final Result clone() {
            // The clone gets its own context from nativeCopy rather than sharing this result's
            // context.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        // region Entity

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native context must exist before readFromParcel runs, because the parcel
                // data is read into it.
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        // endregion

        // region Native Methods
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native long nativeCopy(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native String familyNameNativeGet(long nativeContext);

        private static native String parentsGivenNamesNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);


        // endregion
    }

    // region Native Methods
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    /**
     * Takes this recognizer's context and the other recognizer's result context.
     */
    private static native void nativeConsumeResult(long nativeContext, long recognizerResultContext);


    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean val);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean val);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean val);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean val);


    /**
     * The extraction flags for the deprecated fields are still stored natively, like the other
     * flags.
     */
    private static native boolean extractFamilyNameNativeGet(long nativeContext);

    private static native void extractFamilyNameNativeSet(long nativeContext, boolean val);

    private static native boolean extractParentsGivenNamesNativeGet(long nativeContext);

    private static native void extractParentsGivenNamesNativeSet(long nativeContext, boolean val);

    private static native void detectGlareNativeSet(long nativeContext, boolean val);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean val);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int val);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean val);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean val);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int val);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean val);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorsArray);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    // endregion

    static
    {
        // ensure native library is loaded
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Construct the recognizer
     */
    public PolandIdFrontRecognizer() {
        // Allocates the native recognizer first; the private constructor then derives the result
        // from it.
        this(nativeConstruct());
    }

    private PolandIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context obtained from this recognizer's own context, so both
        // share one native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself would read and write the same native result, so it returns early
        // as a no-op.
        if (this == entity) {
            return;
        }

        // Only the same recognizer type is accepted; any other entity is rejected before the
        // native call.
        if (!(entity instanceof PolandIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be PolandIdFrontRecognizer");
        }

        // The other recognizer's result context is passed, so its current result is what gets
        // taken over.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final PolandIdFrontRecognizer clone() {
        // The copy gets its own native context, and its Result is derived from that new context.
        return new PolandIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    private PolandIdFrontRecognizer(Parcel in, long nativeContext) {
        // Used only by CREATOR: a new native context is built first, and the superclass reads the
        // parcel into it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<PolandIdFrontRecognizer> CREATOR = new Parcelable.Creator<PolandIdFrontRecognizer>() {
        @Override
        public PolandIdFrontRecognizer createFromParcel(Parcel in) {
            return new PolandIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public PolandIdFrontRecognizer[] newArray(int size) {
            return new PolandIdFrontRecognizer[size];
        }
    };

    /**
     * Get if date of birth should be extracted.
     *
     * @return true if date of birth should be extracted
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set if date of birth should be extracted.
     *
     * @param val true if date of birth should be extracted
     */
    public final void setExtractDateOfBirth(boolean val) {
        extractDateOfBirthNativeSet(getNativeContext(), val);
    }

    /**
     * Get if surname should be extracted.
     *
     * @return true if surname should be extracted
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Set if surname should be extracted.
     *
     * @param val true if surname should be extracted
     */
    public final void setExtractSurname(boolean val) {
        extractSurnameNativeSet(getNativeContext(), val);
    }

    /**
     * Get if sex should be extracted.
     *
     * @return true if sex should be extracted
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Set if sex should be extracted.
     *
     * @param val true if sex should be extracted
     */
    public final void setExtractSex(boolean val) {
        extractSexNativeSet(getNativeContext(), val);
    }

    /**
     * Get if given names should be extracted.
     *
     * @return true if given names should be extracted
     */
    public final boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Set if given names should be extracted.
     *
     * @param val true if given names should be extracted
     */
    public final void setExtractGivenNames(boolean val) {
        extractGivenNamesNativeSet(getNativeContext(), val);
    }


    /**
     * Get if family name should be extracted.
     *
     * @return true if family name should be extracted
     */
    public final boolean shouldExtractFamilyName() {
        // Controls the deprecated getFamilyName result field.
        return extractFamilyNameNativeGet(getNativeContext());
    }

    /**
     * Set if family name should be extracted.
     *
     * @param val true if family name should be extracted
     */
    public final void setExtractFamilyName(boolean val) {
        extractFamilyNameNativeSet(getNativeContext(), val);
    }


    /**
     * Get if parents' given names should be extracted.
     *
     * @return true if parents' given names should be extracted
     */
    public final boolean shouldExtractParentsGivenNames() {
        // Controls the deprecated getParentsGivenNames result field.
        return extractParentsGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Set if parents' given names should be extracted.
     *
     * @param val true if parents' given names should be extracted
     */
    public final void setExtractParentsGivenNames(boolean val) {
        extractParentsGivenNamesNativeSet(getNativeContext(), val);
    }

    @Override
    public final void setDetectGlare(boolean val) {
        detectGlareNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean val) {
        returnFaceImageNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int val) {
        // Face image DPI is range-checked before it reaches the native setter, like the full
        // document DPI.
        DpiOptionsUtils.checkDpiRange(val);
        faceImageDpiNativeSet(getNativeContext(), val);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean val) {
        encodeFaceImageNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }


    @Override
    public final void setReturnFullDocumentImage(boolean val) {
        returnFullDocumentImageNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int val) {
        // The value is range-checked before it reaches the native setter.
        DpiOptionsUtils.checkDpiRange(val);
        fullDocumentImageDpiNativeSet(getNativeContext(), val);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean val) {
        encodeFullDocumentImageNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors must not be null, since serializeToArray is called on them; they cross to
        // the native side as a flat float array.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // The array read back is turned into an ImageExtensionFactors with createFromArray, the
        // counterpart of serializeToArray.
        return ImageExtensionFactors.createFromArray(factors);
    }
}
