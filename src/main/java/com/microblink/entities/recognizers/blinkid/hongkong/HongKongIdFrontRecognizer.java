/*
 * Wraps a native document recognizer: all settings and all result fields live in native memory and
 * are reached through static native methods keyed by a long handle from getNativeContext(). The
 * static block loads the native library, and only then builds CREATOR, which also allocates native
 * objects. Each recognizer builds its Result from the result context that
 * Entity.nativeGetNativeResultContext returns for the recognizer's own handle, so the Result reads
 * what that recognizer produced. Copies made by clone, consumeResultFrom and parceling all create
 * or fill native objects rather than sharing Java state.
 */
package com.microblink.entities.recognizers.blinkid.hongkong;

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
 * Every option getter and setter here reads or writes the native recognizer straight away; no
 * setting is cached in Java, so a getter always returns what native code currently holds.
 */
@Deprecated
public final class HongKongIdFrontRecognizer extends Recognizer<HongKongIdFrontRecognizer.Result> implements
        GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Holds no Java fields of its own: each getter asks native code for the value at the moment of
     * the call, so repeated calls can return different data after the recognizer processes more
     * input.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Unparcelling first allocates a fresh native result with nativeConstruct, then wraps it
         * and lets the inherited readFromParcel restore the saved state into that wrapper.
         */
        public static final Parcelable.Creator<HongKongIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer.Result>() {
            @Override
            public HongKongIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // The handle must exist before the wrapper is built, because the constructor only
                // stores a handle and never allocates one.
                long nativeContext = HongKongIdFrontRecognizer.Result.nativeConstruct();
                HongKongIdFrontRecognizer.Result result = new HongKongIdFrontRecognizer.Result(nativeContext);
                result.readFromParcel(source);
                return result;
            }

            @Override
            public HongKongIdFrontRecognizer.Result[] newArray(int size) {
                return new HongKongIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Wraps a native handle that already exists; callers are the recognizer constructors,
         * CREATOR and clone, each of which obtains the handle first.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Frees the native result for the handle that the base class passes in; the handle must
         * not be used afterwards.
         */
        @Override
        public final void destruct(long nativeContext) {
            HongKongIdFrontRecognizer.Result.nativeDestruct(nativeContext);
        }

        @Override
        public final String toString() {
            return "Hong Kong Id Front Recognizer";
        }

        /**
         * Native code produces the byte form of the result, and deserialize takes the same bytes
         * back into this object's native result.
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        public final HongKongIdFrontRecognizer.Result clone() {
            // nativeCopy returns a new native handle, so the clone gets its own native result
            // instead of pointing at the original's.
            long nativeResult = nativeCopy(this.getNativeContext());
            HongKongIdFrontRecognizer.Result result = new HongKongIdFrontRecognizer.Result(nativeResult);
            return result;
        }

        /**
         * The string getters below each forward to one native getter using this result's handle.
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(this.getNativeContext());
        }

        public final String getCommercialCode() {
            return commercialCodeNativeGet(this.getNativeContext());
        }

        /**
         * Dates come back from native code already built as DateResult objects.
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(this.getNativeContext());
        }

        public final String getFullName() {
            return fullNameNativeGet(this.getNativeContext());
        }

        public final String getLocalizedName() {
            return localizedNameNativeGet(this.getNativeContext());
        }

        public final String getResidentialStatus() {
            return residentialStatusNativeGet(this.getNativeContext());
        }

        public final String getSex() {
            return sexNativeGet(this.getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A native handle of 0 means no face image is present, so the method returns null;
            // otherwise the handle is wrapped with ImageBuilder, passing this result along with
            // it.
            long nativeImage = faceImageNativeGet(this.getNativeContext());
            return nativeImage != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImage, true, this) : null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns whatever byte array native code gives back; no null check or copy is made on
            // the Java side.
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same pattern as getFaceImage: 0 gives null, any other handle becomes an Image tied
            // to this result.
            long nativeImage = fullDocumentImageNativeGet(this.getNativeContext());
            return nativeImage != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImage, true, this) : null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        /**
         * Each native method below takes the result handle as its first argument.
         */
        private static native byte[] nativeSerialize(long nativeRecognizerResult);

        private static native void nativeDeserialize(long nativeRecognizerResult, byte[] data);

        private static native long nativeCopy(long nativeRecognizerResult);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String commercialCodeNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String localizedNameNativeGet(long nativeContext);

        private static native String residentialStatusNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native long nativeConstruct();
    }

    /**
     * Declared without an initializer so it can be assigned in the static block after the native
     * library has loaded.
     */
    public static final Parcelable.Creator<HongKongIdFrontRecognizer> CREATOR;

    static {
        // Must run before any native method of this class is called, including nativeConstruct in
        // the constructors and in CREATOR.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer>() {
            @Override
            public HongKongIdFrontRecognizer createFromParcel(Parcel source) {
                // Unparcelling allocates a new native recognizer first; the private parcel
                // constructor then wraps it and hands the parcel to the superclass.
                long nativeContext = HongKongIdFrontRecognizer.nativeConstruct();
                return new HongKongIdFrontRecognizer(source, nativeContext);
            }

            @Override
            public HongKongIdFrontRecognizer[] newArray(int size) {
                return new HongKongIdFrontRecognizer[size];
            }
        };
    }

    /**
     * Allocates a new native recognizer with default settings and wraps it.
     */
    public HongKongIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private HongKongIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to this native recognizer, so reading
        // the Result shows what this recognizer recognized.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private HongKongIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wrapping as the handle constructor, with the parcel also passed to the superclass.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void destruct(long nativeContext) {
        HongKongIdFrontRecognizer.nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public final void consumeResultFrom(Entity baseSource) {
        // Consuming from itself is a no-op, so native code never receives the same context as both
        // source and target.
        if (this == baseSource) {
            return;
        }
        // Any other type is rejected with IllegalArgumentException; a null source also fails the
        // instanceof test and throws that exception.
        if (baseSource instanceof HongKongIdFrontRecognizer) {
            HongKongIdFrontRecognizer source = (HongKongIdFrontRecognizer) baseSource;
            // The source's result handle, not its recognizer handle, is passed, so native code
            // copies the recognized data into this recognizer.
            long sourceNativeResultContext = source.getResult().getNativeContext();
            nativeConsumeResult(this.getNativeContext(), sourceNativeResultContext);
        } else {
            throw new IllegalArgumentException("Parameter type has to be HongKongIdFrontRecognizer");
        }
    }

    @Override
    public final HongKongIdFrontRecognizer clone() {
        // The copied native recognizer goes through the handle constructor, so the clone also gets
        // a new Result bound to the copy's own result context.
        long nativeNewRecognizer = nativeCopy(this.getNativeContext());
        return new HongKongIdFrontRecognizer(nativeNewRecognizer);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(this.getNativeContext(), shouldDetectGlare);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * The value is checked by DpiOptionsUtils.checkDpiRange before it is passed to native code.
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same range check as the face image DPI setter, applied before the native set.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns the factors as a float array, which
        // ImageExtensionFactors.createFromArray turns back into an object.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened with serializeToArray before the native call; passing null
        // throws NullPointerException here.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    /**
     * The shouldExtract and setExtract pairs below each read or write one native flag that says
     * whether the matching field is extracted.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(this.getNativeContext());
    }

    public final void setExtractDateOfBirth(boolean shouldExtract) {
        extractDateOfBirthNativeSet(this.getNativeContext(), shouldExtract);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(this.getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean shouldExtract) {
        extractDateOfIssueNativeSet(this.getNativeContext(), shouldExtract);
    }

    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(this.getNativeContext());
    }

    public final void setExtractFullName(boolean shouldExtract) {
        extractFullNameNativeSet(this.getNativeContext(), shouldExtract);
    }

    public final boolean shouldExtractResidentialStatus() {
        return extractResidentialStatusNativeGet(this.getNativeContext());
    }

    public final void setExtractResidentialStatus(boolean shouldExtract) {
        extractResidentialStatusNativeSet(this.getNativeContext(), shouldExtract);
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(this.getNativeContext());
    }

    public final void setExtractSex(boolean shouldExtract) {
        extractSexNativeSet(this.getNativeContext(), shouldExtract);
    }

    public final boolean shouldExtractCommercialCode() {
        return extractCommercialCodeNativeGet(this.getNativeContext());
    }

    public final void setExtractCommercialCode(boolean shouldExtract) {
        extractCommercialCodeNativeSet(this.getNativeContext(), shouldExtract);
    }

    /**
     * Returns the handle of a newly allocated native recognizer; both public construction and
     * unparcelling start here.
     */
    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long nativeRecognizer);

    private static native void nativeDeserialize(long nativeRecognizer, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the target recognizer handle and the source result handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /**
     * The remaining native pairs get and set single option values on the recognizer handle given
     * as their first argument.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Extension factors cross the native boundary as a float array in the layout that
     * createFromArray and serializeToArray use.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractResidentialStatusNativeGet(long nativeContext);

    private static native void extractResidentialStatusNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native boolean extractCommercialCodeNativeGet(long nativeContext);

    private static native void extractCommercialCodeNativeSet(long nativeContext, boolean value);
}
