/*
 * Exposes a native recognizer for Singapore Changi employee ID cards to Java. The outer class
 * holds a native context with the recognition settings, and each getter and setter forwards to a
 * static native method keyed by that handle. The nested Result wraps a second native handle
 * obtained from the recognizer's context, and reads company name, date of expiry, document number,
 * name and the optional face and full-document images from native code on each call. The static
 * initializer loads the native library before any native method can run. Both classes support
 * Parcel transport, byte serialization and cloning, each time creating or copying a native context
 * first and then filling or wrapping it.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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
 * Recognizer for Singapore Changi employee ID documents. It can extract company name, date of
 * expiry, document number and name.
 * <p>
 * Apart from its primary function, this Recognizer can return face image, as well as full document
 * image. Both can be returned encoded.
 */
public final class SingaporeChangiEmployeeIdRecognizer extends Recognizer<SingaporeChangiEmployeeIdRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Runs once when the class is initialized, so the native library is loaded before
        // nativeConstruct or any other native method declared here or in Result is invoked; a
        // native call without a loaded library fails with UnsatisfiedLinkError.
        NativeLibraryLoader.loadLibrary();
    } //static

    /**
     * Recreates a recognizer from a Parcel. A fresh native context is constructed first, and then
     * the handle and the parcel are both handed to the private constructor, which passes them to
     * the superclass together with a Result bound to that context.
     */
    public static final Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer> CREATOR = new Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer>() {
        @Override
        public SingaporeChangiEmployeeIdRecognizer createFromParcel(Parcel in) {
            return new SingaporeChangiEmployeeIdRecognizer(in, nativeConstruct());
        }

        @Override
        public SingaporeChangiEmployeeIdRecognizer[] newArray(int size) {
            // Only allocates the array; every element starts as null until the parcel machinery
            // fills it.
            return new SingaporeChangiEmployeeIdRecognizer[size];
        }
    };

    /**
     * Moves a result from another recognizer of this same type into this one by passing this
     * recognizer's native context and the other's result context to native code. Calling it with
     * itself does nothing, and any other Entity type is rejected with IllegalArgumentException
     * before native code is reached.
     */
    @Override
    public final void consumeResultFrom(Entity anotherRecognizer) {
        // The self check comes before the type check, so passing this returns without touching
        // native state.
        if (this == anotherRecognizer) {
            return;
        }
        if (!(anotherRecognizer instanceof SingaporeChangiEmployeeIdRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeChangiEmployeeIdRecognizer");
        }
        // The second argument is the handle of the other recognizer's Result, taken through
        // getResult(), not the handle of its settings.
        nativeConsumeResult(getNativeContext(), anotherRecognizer.getResult().getNativeContext());
    }

    /**
     * Holds no Java fields for the extracted data. Each accessor asks native code for the value at
     * the moment of the call, so what it returns reflects the current native result rather than a
     * snapshot.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Builds an empty native result with nativeConstruct and only then calls readFromParcel,
         * because the parcel data has to be loaded into a context that already exists.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Takes an existing native handle instead of allocating one. In this file it receives
         * handles from the recognizer constructors, from nativeCopy in clone and from
         * nativeConstruct in the CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            // Returns bytes produced natively from this result's context; deserialize loads such
            // bytes back into an existing context rather than creating a new one.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Retrieves company name from document.
         *
         * @return Company name from document.
         */
        public final String getCompanyName() {
            return companyNameNativeGet(getNativeContext());
        }

        /**
         * Retrieves document date of expiry.
         * @return document date of expiry
         */
        public final DateResult getDateOfExpiry() {
            // The DateResult object comes back from the native getter as is, with no conversion in
            // Java.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Retrieves document number from document.
         *
         * @return Document number from document.
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public final Image getFaceImage() {
            // The native getter returns an image handle, and 0 stands for no face image; in that
            // case null is returned instead of an Image, so callers must check for null.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // A nonzero handle is wrapped by ImageBuilder, with this result and the flag true
                // passed alongside it.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public final Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // Same handling as the face image: a 0 handle becomes null, any other handle is
                // wrapped together with this result.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Retrieves staff's name from document.
         *
         * @return staff's name from document.
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return "Singapore Changi Employee Id Recognizer";
        } //toString

        @Override
        public final Result clone() {
            // The clone wraps a new handle from nativeCopy, so it does not share the original's
            // native context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the native result named by the handle argument, which is not required to
            // equal getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(byte[] serializedResult) {
            // Loads the bytes into the context this Result already wraps, replacing what native
            // code held there.
            nativeDeserialize(getNativeContext(), serializedResult);
        }


        /* __________  JNI INTERFACE - natives for managing native context ________________________________ */

        private static native long nativeConstruct();

        /**
         * Each native method here takes the raw handle as its first argument, and nothing on the
         * Java side checks that it is nonzero.
         */
        private static native void nativeDestruct(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedResultBytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        /* ---------------- JNI Getters and Setters for this recognizer Results -------------------- */

        private static native String companyNameNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * The two image getters return raw long handles rather than Image objects; getFaceImage
         * and getFullDocumentImage turn 0 into null.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);
    }

    @Override
    public final void setDetectGlare(boolean shouldDetectGlare) {
        // The glare detection flag is kept only in native state; shouldDetectGlare reads it back
        // from there instead of from a Java field.
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Create a recognizer instance which can be attached to recognizer bundle or used for
     * single image recognition.
     */
    public SingaporeChangiEmployeeIdRecognizer() {
        // Allocates a new native recognizer and delegates to the private constructor, which links
        // a Result to it.
        this(nativeConstruct());
    }

    private SingaporeChangiEmployeeIdRecognizer(long nativeContext) {
        // The Result is built around the result context that native code derives from this
        // recognizer's context, so reading the Result reads the result held by this recognizer's
        // native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeChangiEmployeeIdRecognizer(Parcel in, long nativeContext) {
        // Same pairing of recognizer and Result as the other private constructor, with the Parcel
        // also passed to the superclass constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final SingaporeChangiEmployeeIdRecognizer clone() {
        // Copies the native recognizer and wraps the copy through the private constructor, so the
        // clone also gets a new Result bound to the copy's result context.
        return new SingaporeChangiEmployeeIdRecognizer(nativeCopy(getNativeContext()));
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
    public final void deserialize(byte[] serializedRecognizer) {
        // Loads the bytes into the existing native context, so a recognizer has to be constructed
        // before it can be deserialized.
        nativeDeserialize(getNativeContext(), serializedRecognizer);
    }

    @Override
    public final void setEncodeFaceImage(boolean shouldEncode) {
        // The encoding flags live only in native state and are read back through
        // shouldEncodeFaceImage and shouldEncodeFullDocumentImage.
        encodeFaceImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean shouldEncode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /** Configures whether this recognizer should extract company name, depending on <code>doExtract</code> parameter.
     * @param doExtract If true, this recognizer will really extract company name. Otherwise, it will not.
     */
    public final void setExtractCompanyName(boolean doExtract) {
        // Company name, date of expiry and name each have one native setter and a matching native
        // getter; document number has no extraction toggle in this class.
        extractCompanyNameNativeSet(getNativeContext(), doExtract);
    }

    /** Configures whether this recognizer should extract document's date of expiry, depending on <code>doExtract</code> parameter.
     * @param doExtract If true, this recognizer will really extract document's date of expiry. Otherwise, it will not.
     */
    public final void setExtractDateOfExpiry(boolean doExtract) {
        extractDateOfExpiryNativeSet(getNativeContext(), doExtract);
    }

    /**
     * Configures whether this recognizer should extract staff's name, depending on <code>doExtract</code> parameter.
     *
     * @param doExtract If true, this recognizer will really extract staff's name. Otherwise, it will not.
     */
    public final void setExtractName(boolean doExtract) {
        extractNameNativeSet(getNativeContext(), doExtract);
    }

    /** Returns if this recognizer is configured to extract company name.
     * @return true if the recognizer is configured to extract company name, otherwise false.
     */
    public final boolean shouldExtractCompanyName() {
        return extractCompanyNameNativeGet(getNativeContext());
    }

    /** Returns if this recognizer is configured to extract date of expiry.
     * @return true if the recognizer is configured to extract date of expiry, otherwise false.
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Returns if this recognizer is configured to extract staff's name.
     * @return true if the recognizer is configured to extract staff's name, otherwise false.
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean shouldReturn) {
        // Whether the face image is returned is stored natively; the DPI for it is a separate
        // native setting with its own range check.
        returnFaceImageNativeSet(getNativeContext(), shouldReturn);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(final int faceImageDpi) {
        // checkDpiRange runs before the native setter, so a value is validated before it is
        // stored; the accepted range is defined in DpiOptionsUtils, not here.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean shouldReturn) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturn);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(final int fullDocumentImageDpi) {
        // Same order as the face image DPI: validate first, then store natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns the factors as a float array, and
        // ImageExtensionFactors.createFromArray converts it into the object handed to the caller.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors cross JNI as the float array from serializeToArray; a null argument throws
        // NullPointerException there, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /* __________  JNI INTERFACE - natives for managing native context ________________________________ */

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * The second handle is the other recognizer's result context, as supplied by
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeContextOfRecognizerWhichWeWantToStealResultFrom);

    /* ---------------- JNI Getters and Setters for this recognizer ------------------------------ */

    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean shouldEncodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean shouldEncodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractCompanyNameNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractCompanyNameNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean shouldExtract);

    private static native boolean extractNameNativeGet(long nativeContext);

    /**
     * DPI values cross JNI as plain ints; the range check happens only in the Java setters.
     */
    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldReturnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Extension factors are exchanged only as float arrays; conversion to and from
     * ImageExtensionFactors happens in the two Java methods that call these.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorsArray);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
}
