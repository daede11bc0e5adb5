/*
 * Exposes a native recognizer for the front of a Colombian driver's license to Java. The
 * recognizer holds the scan options and its nested Result holds the fields read from a scan.
 * Neither keeps state in Java fields: each call passes a long native context to a static native
 * method. Construction first creates the native recognizer and then binds a Result to the result
 * context taken from it, so the two always describe one native object. Options, cloning,
 * serialization, parceling and freeing are all handed to native methods with the matching context.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Recognizer used to process Colombian Driver's License.
 */
@Deprecated
public final class ColombiaDlFrontRecognizer extends Recognizer<ColombiaDlFrontRecognizer.Result> 
                                             implements GlareDetectorOptions, 
                                                        FaceImageOptions, FaceImageDpiOptions,
                                                        EncodeFaceImageOptions,
                                                        FullDocumentImageOptions, FullDocumentImageDpiOptions,
                                                        FullDocumentImageExtensionOptions,
                                                        EncodeFullDocumentImagesOptions {

    /**
     * Creator used to unparcel this object.
     */
    public static final Parcelable.Creator<ColombiaDlFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer>() {
        @Override
        public ColombiaDlFrontRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is created before the base constructor runs, so the base
            // class receives the parcel together with a live context and a Result already bound to
            // that context's result.
            return new ColombiaDlFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public ColombiaDlFrontRecognizer[] newArray(int size) {
            // Only allocates the array; every slot starts as null until the caller fills it.
            return new ColombiaDlFrontRecognizer[size];
        }
    };


    /**
     * Result object holding all the information about all recognition process results.
     */
    public static final class Result extends Recognizer.Result 
            implements FaceImageResult, EncodedFaceImageResult, 
                       FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Creator used to unparcel this object.
         */
        public static final Parcelable.Creator<ColombiaDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer.Result>() {
            @Override
            public ColombiaDlFrontRecognizer.Result createFromParcel(Parcel source) {
                // Inside Result, an unqualified nativeConstruct resolves to Result's own native
                // method, not the recognizer's, so this makes a standalone result context that no
                // recognizer owns.
                ColombiaDlFrontRecognizer.Result result = new ColombiaDlFrontRecognizer.Result(nativeConstruct());
                // The context must exist before the parcel is read into this object, which is why
                // construction comes first here.
                result.readFromParcel(source);
                return result;
            }

            @Override
            public ColombiaDlFrontRecognizer.Result[] newArray(int size) {
                return new ColombiaDlFrontRecognizer.Result[size];
            }
        };

        /**
         * Constructor used internally to create JNI backend.
         *
         * @param nativeContext
         *         pointer to native result context
         */
        protected Result(long nativeContext) {
            // The long goes to the base class and comes back through getNativeContext(); this
            // class never reads or changes the value itself.
            super(nativeContext);
        }

        @Override
        public String toString() {
            // A fixed label that does not depend on any recognized data.
            return "Colombia Dl Front Recognizer";
        }

        /**
         * Returns date of birth in {@link DateResult} object
         */
        public DateResult getDateOfBirth() {
            // Each field getter asks the native result again on every call, because the Result
            // stores no Java copies of its fields.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns date of issue in {@link DateResult} object
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns driver's restriction if present.
         */
        public String getDriverRestrictions() {
            return driverRestrictionsNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The bytes come straight from the native result, with no copying or checks on the
            // Java side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // The native call returns an image handle rather than an object, and 0 means there is
            // no face image.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                // Wraps the non-zero handle in an Image, passing this Result along with it.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                // A zero handle yields null, so callers must check for null before using the
                // image.
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            // Same pattern as getFaceImage: a zero handle gives null, and any other value is
            // wrapped as an Image.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /*
            Returns issuing agency if present.
         */
        public String getIssuingAgency() {
            return issuingAgencyNativeGet(getNativeContext());
        }

        /*
            Returns licence number
         */
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /*
            Returns name
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            // Loads the bytes into the existing native context, so the wrapper object and its
            // context value stay the same.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public void destruct(long nativeContext) {
            // The context to free arrives as an argument instead of coming from
            // getNativeContext(), so the caller decides which context is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps the context returned by nativeCopy, not this Result's own context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Every native accessor takes the context explicitly, so the same static method serves
         * every Result instance.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native String driverRestrictionsNativeGet(long nativeContext);
        private static native String issuingAgencyNativeGet(long nativeContext);
        private static native String licenceNumberNativeGet(long nativeContext);
        private static native String nameNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * These return image handles, not Image objects; the getters above read 0 as no image.
         */
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native void nativeDestruct(long nativeContext);
        /**
         * Within this class it is called only from Result.CREATOR; recognizer-bound Results get
         * their context from the recognizer instead.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
    }

    public ColombiaDlFrontRecognizer() {
        // Creates the native recognizer and hands its context to the private constructor, which
        // binds the Result.
        this(nativeConstruct());
    }

    private ColombiaDlFrontRecognizer(long ptr) {
        // The Result wraps the result context obtained from the recognizer context ptr; it does
        // not call Result.nativeConstruct, so recognizer and result stay tied to one native
        // object.
        super(ptr, new Result(nativeGetNativeResultContext(ptr)));
    }

    private ColombiaDlFrontRecognizer(Parcel parcel, long ptr) {
        // Same binding as the plain constructor, with the parcel passed on to the base class as a
        // third argument.
        super(ptr, new Result(nativeGetNativeResultContext(ptr)), parcel);
    }

    static {
        // The static initializer runs when the class is initialized, before any constructor or
        // CREATOR call can reach nativeConstruct, so the library is loaded before this class's
        // first native call.
        NativeLibraryLoader.ensureLoaded();
    }

    @Override
    public ColombiaDlFrontRecognizer clone() {
        // The copy gets its Result through the same private constructor, so its Result is bound to
        // the copied recognizer's result context.
        return new ColombiaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity source) {
        // Consuming from itself does nothing; this check comes before the type check so that case
        // returns quietly.
        if (this == source) {
            return;
        }
        // A null source also fails here, because instanceof is false for null, so it ends in an
        // IllegalArgumentException rather than a NullPointerException.
        if (!(source instanceof ColombiaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ColombiaDlFrontRecognizer");
        }
        // The source's result context is passed, not the source recognizer's own context; the
        // receiving side uses its recognizer context.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    @Override
    public byte[] serialize() {
        // The recognizer's settings round-trip through native bytes; deserialize below loads them
        // into the existing context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the given context, which the base class supplies.
        nativeDestruct(nativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Writes the flag directly to the native recognizer; nothing is stored in Java.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The value goes through DpiOptionsUtils.checkDpiRange before the native setter, so any
        // check there happens before anything is stored.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        // Reads back what the native side holds, which after a successful set is the value that
        // passed the range check.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The return, encode and dpi options for the face image are separate native flags and are
        // set independently of each other.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Uses the same range check as the face image dpi, so both dpi options accept the same
        // values.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Full-document options mirror the face-image ones, each a separate native flag or value.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened to a float array for the native side, so a null argument
        // throws a NullPointerException before anything is stored.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the float array the native getter returns, on
        // every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    public void setExtractDateOfBirth(boolean enable) {
        // The per-field extraction switches come in pairs: each setter and getter writes and reads
        // one native flag, with no Java copy.
        extractDateOfBirthNativeSet(getNativeContext(), enable);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public void setExtractDriverRestrictions(boolean enable) {
        // Like the other switches, this accepts any boolean without validation.
        extractDriverRestrictionsNativeSet(getNativeContext(), enable);
    }

    public boolean shouldExtractDriverRestrictions() {
        return extractDriverRestrictionsNativeGet(getNativeContext());
    }

    public void setExtractIssuingAgency(boolean enable) {
        extractIssuingAgencyNativeSet(getNativeContext(), enable);
    }

    public boolean shouldExtractIssuingAgency() {
        return extractIssuingAgencyNativeGet(getNativeContext());
    }

    public void setExtractName(boolean enable) {
        extractNameNativeSet(getNativeContext(), enable);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * These are separate from the Result's methods of the same names; inside Result the Result
     * versions take precedence, and here the recognizer versions are used.
     */
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    /**
     * Takes two contexts: this recognizer's and the source's result.
     */
    private static native void nativeConsumeResult(long nativeContext, long sourceResultContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * The extension factors cross the native boundary as the float array made by serializeToArray
     * and read back through createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean enable);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDriverRestrictionsNativeSet(long nativeContext, boolean enable);
    private static native boolean extractDriverRestrictionsNativeGet(long nativeContext);

    private static native void extractIssuingAgencyNativeSet(long nativeContext, boolean enable);
    private static native boolean extractIssuingAgencyNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean enable);
    private static native boolean extractNameNativeGet(long nativeContext);
}
