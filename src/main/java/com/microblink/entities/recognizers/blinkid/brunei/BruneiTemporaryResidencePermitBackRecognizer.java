package com.microblink.entities.recognizers.blinkid.brunei;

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
import com.microblink.results.date.DateResult;

/**
 * Recognizer used for scanning the back side of the Brunei Temporary Residence Permit.
 */
public final class BruneiTemporaryResidencePermitBackRecognizer extends Recognizer<BruneiTemporaryResidencePermitBackRecognizer.Result> implements
        GlareDetectorOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Creates new recognizer object using native code pointer
     *
     * @param nativeContext pointer to native implementation of this recognizer
     */
    private BruneiTemporaryResidencePermitBackRecognizer(long nativeContext) {
        // The Result wraps the native result context that belongs to this recognizer's native
        // object. It is not a separately constructed result, so it reflects whatever this
        // recognizer last recognized or consumed.
        super(nativeContext, new BruneiTemporaryResidencePermitBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates new recognizer object using native code pointer and finishes reading from the
     * given parcel
     *
     * @param parcel        parcel to read from
     * @param nativeContext pointer to native implementation of this recognizer
     */
    private BruneiTemporaryResidencePermitBackRecognizer(Parcel parcel, long nativeContext) {
        // The native object must already exist when the superclass constructor runs, because it
        // finishes reading the parcel into that native context.
        super(nativeContext, new BruneiTemporaryResidencePermitBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creates new, default recognizer object
     */
    public BruneiTemporaryResidencePermitBackRecognizer() {
        // Every public instance starts from a freshly constructed native object with default
        // settings.
        this(nativeConstruct());
    }

    @Override
    public final BruneiTemporaryResidencePermitBackRecognizer clone() {
        // The native state, including settings, is copied into a new native object. The clone
        // therefore gets its own result context and does not share one with this recognizer.
        return new BruneiTemporaryResidencePermitBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] serializedSettings) {
        nativeDeserialize(getNativeContext(), serializedSettings);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op. Without this check, a result would be copied onto
        // itself.
        if (this == entity) {
            return;
        }
        // Only the same recognizer type is accepted, since native code expects a matching result
        // layout. Any other entity type throws IllegalArgumentException.
        if (!(entity instanceof BruneiTemporaryResidencePermitBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiTemporaryResidencePermitBackRecognizer");
        }
        BruneiTemporaryResidencePermitBackRecognizer that = (BruneiTemporaryResidencePermitBackRecognizer) entity;
        // The other recognizer's result context, not its recognizer context, is handed to native
        // code.
        nativeConsumeResult(getNativeContext(), that.getResult().getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // No settings are cached in Java. Each setter writes straight to the native object, and
        // each getter reads back from it.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFaceImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The DPI is validated first, so the native setting is changed only after the range check
        // returns.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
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
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException here, before native code is reached. The
        // factors cross the boundary as a flat float array.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is rebuilt from the native float array on each call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Enables/disables address extraction from the Brunei Temporary Residence Permit.
     * @param extractAddress whether to extract address
     */
    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * @return whether address extraction from the Brunei Temporary Residence Permit is enabled or not
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Enables/disables passport number extraction from the Brunei Temporary Residence Permit.
     * @param extractPassportNumber whether to extract passport number
     */
    public final void setExtractPassportNumber(boolean extractPassportNumber) {
        extractPassportNumberNativeSet(getNativeContext(), extractPassportNumber);
    }

    /**
     * @return whether passport number extraction from the Brunei Temporary Residence Permit is enabled or not
     */
    public final boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }

    /**
     * Enables/disables date of issue extraction from the Brunei Temporary Residence Permit.
     * @param extractDateOfIssue whether to extract date of issue
     */
    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * @return whether date of issue extraction from the Brunei Temporary Residence Permit is enabled or not
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }


    /**
     * Every native method takes the pointer from getNativeContext and holds no Java-side state.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] settings);

    /**
     * consumeResultFrom passes a result context as the second argument.
     */
    private static native void nativeConsumeResult(long currentRecognizer, long otherRecognizer);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractPassportNumberNativeGet(long nativeContext);

    private static native void extractPassportNumberNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);


    /**
     * Contains result of the Brunei Temporary Residence Permit Back Recognizer.
     */
    public static final class Result extends Recognizer.Result implements
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        /**
         * Creates new Result object using native code pointer
         *
         * @param nativeContext native code pointer
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // The text is fixed and never reflects the scanned values.
            return "Brunei Temporary Residence Permit Back Recognizer";
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] serializedResult) {
            nativeDeserialize(getNativeContext(), serializedResult);
        }

        @Override
        public final Image getFullDocumentImage() {
            // Zero means no full document image is present.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                // A missing image yields null here, so callers must null-check. Contrast this with
                // getMrzResult, which throws.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        /**
         * @return The passport number value scanned from the back side of the Brunei Temporary Residence Permit.
         */
        public final String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        /**
         * @return The address value scanned from the back side of the Brunei Temporary Residence Permit.
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * @return The date of issue value scanned from the back side of the Brunei Temporary Residence Permit.
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }



        /**
         * @return MrzResult object containing information obtained from MRZ
         * Will throw {@link RuntimeException} if there's not such data in the result
         */
        public final MrzResult getMrzResult() {
            // Unlike the image getter, a zero context is not mapped to null.
            long nativeContext = mrzResultNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return new MrzResult(nativeContext, this);
            } else {
                // Callers cannot null-check the MRZ result; a missing MRZ surfaces only as this
                // RuntimeException.
                throw new RuntimeException("Invalid native context for mrzResult");
            }
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String passportNumberNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);



        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native result must be constructed before readFromParcel, which fills the
                // existing native context. Reading into an unconstructed result has no target.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

    }

    static {
        // This runs at class initialization, before any constructor or CREATOR can call a native
        // method. Without it, native calls fail with UnsatisfiedLinkError.
        NativeLibraryLoader.loadLibraries();
    }

    /**
     * The recognizer creator object required by android to create new instances of this recognizer from
     * {@link Parcel}
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer> CREATOR = new Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer>() {

        @Override
        public BruneiTemporaryResidencePermitBackRecognizer createFromParcel(Parcel source) {
            // A fresh native object is created first. The parcel constructor then restores the
            // saved settings into it.
            BruneiTemporaryResidencePermitBackRecognizer recognizer = new BruneiTemporaryResidencePermitBackRecognizer(source, nativeConstruct());
            return recognizer;
        }

        @Override
        public BruneiTemporaryResidencePermitBackRecognizer[] newArray(int size) {
            return new BruneiTemporaryResidencePermitBackRecognizer[size];
        }
    };

}
