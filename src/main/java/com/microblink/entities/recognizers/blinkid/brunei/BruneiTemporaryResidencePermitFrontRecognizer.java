/*
 * Wraps a recognizer that runs in native code, exposing its settings and its result on the Java
 * side. Each setting and each result field is read or written by a static native call keyed by a
 * long native context handle; the class itself declares no instance fields. A recognizer is built
 * from a native context, and a native result context is taken from it and wrapped in the nested
 * Result. Both handles are then passed to the Recognizer base class. The parcel creators first
 * build a fresh native context and then restore state from the parcel. The outer class loads the
 * native library in its static initializer, before its creator is built.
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
 * Recognizer that can scan Brunei Temporary Residence Permit.
 */
public final class BruneiTemporaryResidencePermitFrontRecognizer extends
        Recognizer<BruneiTemporaryResidencePermitFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

	/**
	 * Result of {@link BruneiTemporaryResidencePermitFrontRecognizer}
     */
    public final static class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        /**
         * Rebuilds a Result from a parcel by first creating a new native result context with
         * nativeConstruct and then calling readFromParcel on the wrapper, so the parcel data has a
         * native object to go into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                Result res = new Result(nativeConstruct());
                res.readFromParcel(in);
                return res;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };


        /**
         * Wraps a native result handle that already exists; the recognizer's private constructors
         * pass the handle they obtain from the recognizer's own native context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            // Turns the native result into a byte array on the native side; deserialize below is
            // the matching call that loads such bytes back into this result's native context.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle given as the argument rather than the one from getNativeContext, so
            // the base class decides which handle is released.
            nativeDestruct(nativeContext);
        }


        @Override
        public final Result clone() {
            // The clone wraps the handle returned by nativeCopy, not this result's own handle, so
            // the two Java objects are backed by different native contexts.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Gets full name.
         * @return full name
         */
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Gets the date of birth
         * @return date of birth
         */
        public final DateResult getDateOfBirth() {
            // The date comes back as a DateResult object built by the native getter, not as a
            // string.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets sex
         * @return sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Gets place of birth
         * @return place of birth
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets address
         * @return address
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Gets document number.
         * @return document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero native image handle means there is nothing to wrap and null is returned; any
            // other handle is turned into an Image by ImageBuilder, with this result passed along.
            long imgNative = faceImageNativeGet(getNativeContext());
            if (imgNative != 0) {
                return ImageBuilder.buildImageFromNativeContext(imgNative, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns whatever byte array the native side holds for the encoded face image.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // Uses the same pattern as getFaceImage: a zero handle gives null, otherwise the
            // handle is wrapped in an Image that is linked to this result.
            long imgNative = fullDocumentImageNativeGet(getNativeContext());
            if (imgNative != 0) {
                return ImageBuilder.buildImageFromNativeContext(imgNative, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }




        /**
         * Native getters for the result fields; each takes the result's native context handle, not
         * the recognizer's.
         */
        private native static String fullNameNativeGet(long nativeContext);

        private native static DateResult dateOfBirthNativeGet(long nativeContext);

        private native static String sexNativeGet(long nativeContext);

        private native static String placeOfBirthNativeGet(long nativeContext);

        private native static String addressNativeGet(long nativeContext);

        private native static String documentNumberNativeGet(long nativeContext);

        private native static long faceImageNativeGet(long nativeContext);

        private native static byte[] encodedFaceImageNativeGet(long nativeContext);

        private native static long fullDocumentImageNativeGet(long nativeContext);

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Lifecycle calls for the native result object, used by serialize, clone, destruct,
         * deserialize and the parcel creator.
         */
        private native static byte[] nativeSerialize(long nativeContext);

        private native static long nativeCopy(long nativeContext);

        private native static void nativeDestruct(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] data);

        private native static long nativeConstruct();

        @Override
        public final String toString() {
            // Returns a fixed label; it does not include any of the scanned field values.
            return "Brunei Temporary Residence Permit Front Recognizer";
        }
    }

    /**
     * Assigned inside the static block so that NativeLibraryLoader.loadLibrary runs before the
     * creator exists, and so before any creator can call nativeConstruct.
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer> CREATOR;
    static {
        // load the native library before the creator object is constructed
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer>() {
            public BruneiTemporaryResidencePermitFrontRecognizer createFromParcel(Parcel in) {
                // Creates a new native recognizer and hands it, together with the parcel, to the
                // private constructor, which lets the base class restore the state stored in the
                // parcel.
                return new BruneiTemporaryResidencePermitFrontRecognizer(in, nativeConstruct());
            }

            public BruneiTemporaryResidencePermitFrontRecognizer[] newArray(int size) {
                return new BruneiTemporaryResidencePermitFrontRecognizer[size];
            }
        };
    }

    /**
     * Constructs Brunei Temporary Residence Permit Front Recognizer.
     */
    public BruneiTemporaryResidencePermitFrontRecognizer() {
        // Creates a new native recognizer and delegates to the private constructor, which also
        // sets up the matching Result wrapper.
        this(nativeConstruct());
    }

    /**
     * Enables or disables glare detection.
     *
     * @param detectGlare enable glare detection
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // The flag lives only in native state; shouldDetectGlare reads it back from there.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean s) {
        returnFaceImageNativeSet(getNativeContext(), s);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The value goes through DpiOptionsUtils.checkDpiRange before the native setter, so the
        // range check always runs ahead of storing the value.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean s) {
        encodeFaceImageNativeSet(getNativeContext(), s);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean s) {
        returnFullDocumentImageNativeSet(getNativeContext(), s);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Uses the same check-then-store order as setFaceImageDpi, this time for the full document
        // image.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean s) {
        encodeFullDocumentImageNativeSet(getNativeContext(), s);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened into a float array with serializeToArray before crossing to
        // native code; passing null fails here with a NullPointerException.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(),
                factors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The reverse of the setter: the native float array is turned back into a new
        // ImageExtensionFactors object with createFromArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }
    /**
     * The extract flags below are stored in native state, one getter and setter pair per result
     * text field or date field.
     */
    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public final void setExtractFullName(boolean e) {
        extractFullNameNativeSet(getNativeContext(), e);
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final void setExtractDateOfBirth(boolean e) {
        extractDateOfBirthNativeSet(getNativeContext(), e);
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public final void setExtractSex(boolean e) {
        extractSexNativeSet(getNativeContext(), e);
    }

    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    public final void setExtractPlaceOfBirth(boolean e) {
        extractPlaceOfBirthNativeSet(getNativeContext(), e);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public final void setExtractAddress(boolean e) {
        extractAddressNativeSet(getNativeContext(), e);
    }



    @Override
    public final void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself returns at once and changes nothing.
        if (otherEntity == this) {
            return;
        }
        // Only another recognizer of this same type is accepted; any other entity, null included,
        // raises IllegalArgumentException.
        if (!(otherEntity instanceof BruneiTemporaryResidencePermitFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiTemporaryResidencePermitFrontRecognizer");
        }
        // Passes this recognizer's handle together with the other recognizer's result handle to
        // the native call, which acts on the native result state.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    @Override
    public final byte[] serialize() {
        // Serializes the recognizer's native state, which is separate from the Result's own
        // serialize method.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the handle passed in by the caller, as in Result.destruct.
        nativeDestruct(nativeContext);
    }

    @Override
    public final BruneiTemporaryResidencePermitFrontRecognizer clone() {
        // Builds a new recognizer around the handle returned by nativeCopy; the private
        // constructor then takes a fresh result handle from that copy.
        return new BruneiTemporaryResidencePermitFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Native lifecycle entry points for the recognizer, each keyed by the recognizer's own handle.
     */
    private native static long nativeConstruct();
    private native static void nativeConsumeResult(long nativeContext, long otherNativeContext);
    private native static long nativeCopy(long nativeContext);
    private native static void nativeDestruct(long nativeContext);
    private native static void nativeDeserialize(long nativeContext, byte[] data);
    private native static byte[] nativeSerialize(long nativeContext);

    /**
     * Native getters and setters for the glare, image, DPI, encoding and extension settings
     * declared by the implemented option interfaces.
     */
    private native static boolean detectGlareNativeGet(long nativeContext);
    private native static void detectGlareNativeSet(long nativeContext, boolean detect);
    private native static boolean returnFaceImageNativeGet(long nativeContext);
    private native static void returnFaceImageNativeSet(long nativeContext, boolean s);
    private native static int faceImageDpiNativeGet(long nativeContext);
    private native static void faceImageDpiNativeSet(long nativeContext, int dpi);
    private native static boolean encodeFaceImageNativeGet(long nativeContext);
    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encode);
    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);
    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean s);
    private native static int fullDocumentImageDpiNativeGet(long nativeContext);
    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);
    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Native getters and setters for the per-field extraction flags.
     */
    private native static boolean extractFullNameNativeGet(long nativeContext);
    private native static void extractFullNameNativeSet(long nativeContext, boolean extract);
    private native static boolean extractDateOfBirthNativeGet(long nativeContext);
    private native static void extractDateOfBirthNativeSet(long nativeContext, boolean extract);
    private native static boolean extractSexNativeGet(long nativeContext);
    private native static void extractSexNativeSet(long nativeContext, boolean extract);
    private native static boolean extractPlaceOfBirthNativeGet(long nativeContext);
    private native static void extractPlaceOfBirthNativeSet(long nativeContext, boolean extract);
    private native static boolean extractAddressNativeGet(long nativeContext);
    private native static void extractAddressNativeSet(long nativeContext, boolean extract);


    /**
     * Gets the result handle that belongs to this native recognizer through
     * Entity.nativeGetNativeResultContext and wraps it in a Result, so the recognizer and its
     * result share one native object graph.
     */
    private BruneiTemporaryResidencePermitFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same as the constructor above, but it also gives the parcel to the base class so that the
     * stored state can be restored.
     */
    private BruneiTemporaryResidencePermitFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

}
