/*
 * Exposes a document recognizer whose options and results live in a native object reached through
 * a long handle. Each Java setter and getter passes the handle from getNativeContext() to a
 * matching static native method, so no option value is kept on the Java side. The static
 * initializer loads the native library before any of those methods can run. The public
 * constructor, clone and parcel restoration each get a fresh handle from nativeConstruct or
 * nativeCopy. Each pairs that handle with a Result built on the result handle derived from it. The
 * nested Result reads text fields, dates and images back from its own handle in the same way.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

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
 * The options interfaces listed here are all met by thin native forwarders below. The two dpi
 * setters are the only ones that check their input in Java before forwarding it.
 */
@Deprecated
public final class MalaysiaDlFrontRecognizer extends Recognizer<MalaysiaDlFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions, 
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Assigned inside the static block rather than at its declaration, so the library load above
     * it runs first.
     */
    public static final Parcelable.Creator<MalaysiaDlFrontRecognizer> CREATOR;

    static {
        // Must come before any native call, including nativeConstruct in createFromParcel; a
        // native method invoked before its library is loaded fails with UnsatisfiedLinkError.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<MalaysiaDlFrontRecognizer>() {
            @Override
            public MalaysiaDlFrontRecognizer createFromParcel(Parcel in) {
                // A new native recognizer is created first, and the parcel is then handed to the
                // superclass constructor together with that new handle.
                return new MalaysiaDlFrontRecognizer(in, MalaysiaDlFrontRecognizer.nativeConstruct());
            }

            @Override
            public MalaysiaDlFrontRecognizer[] newArray(int size) {
                return new MalaysiaDlFrontRecognizer[size];
            }
        };
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean enabled);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContextm, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Extension factors cross the native boundary as a plain float array, produced by
     * ImageExtensionFactors.serializeToArray and turned back by createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractClassNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractClassNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractValidFromNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractValidFromNativeGet(long nativeContext);

    private static native void extractValidUntilNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractValidUntilNativeGet(long nativeContext);

    /**
     * Returns the handle of a newly created native recognizer; every Java instance starts from one
     * of these or from nativeCopy.
     */
    private static native long nativeConstruct();

    /**
     * Returns a handle to a copy of the native object, used by clone so that the new Java instance
     * does not share this handle.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Receives the handle as an argument instead of reading getNativeContext(), so the caller
     * decides which native object is released.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * The bytes come straight from the native side and are meant to be fed back through
     * deserialize.
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    @Override
    public final void deserialize(byte[] data) {
        // Overwrites the native object's state in place from bytes produced by serialize; nothing
        // is validated in Java.
        nativeDeserialize(getNativeContext(), data);
    }

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    @Override
    public final void consumeResultFrom(Entity r) {
        // Passing the recognizer itself returns at once, so a result is never consumed into its
        // own source.
        if (this == r) {
            return;
        }
        // Any other Entity type, and also null (instanceof is false for null), is rejected with
        // IllegalArgumentException before any native call is made.
        if (!(r instanceof MalaysiaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MalaysiaDlFrontRecognizer");
        }
        // Pairs this recognizer's own handle with the other entity's result handle; the transfer
        // itself happens natively.
        nativeConsumeResult(getNativeContext(), r.getResult().getNativeContext());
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
    public final void setFaceImageDpi(int dpi) {
        // The native setter is reached only after DpiOptionsUtils.checkDpiRange returns; the same
        // order holds for the full document dpi setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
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
    public final void setEncodeFaceImage(boolean encodeImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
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
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are serialized before the native call, so passing null throws
        // NullPointerException here.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is rebuilt from the native array on each call, not cached.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public final void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public final void setExtractClass(boolean extractClass) {
        extractClassNativeSet(getNativeContext(), extractClass);
    }

    public final boolean shouldExtractClass() {
        return extractClassNativeGet(getNativeContext());
    }

    public final void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    public final boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    public final void setExtractValidFrom(boolean extractValidFrom) {
        extractValidFromNativeSet(getNativeContext(), extractValidFrom);
    }

    public final boolean shouldExtractValidFrom() {
        return extractValidFromNativeGet(getNativeContext());
    }

    public final void setExtractValidUntil(boolean extractValidUntil) {
        extractValidUntilNativeSet(getNativeContext(), extractValidUntil);
    }

    public final boolean shouldExtractValidUntil() {
        return extractValidUntilNativeGet(getNativeContext());
    }

    @Override
    public final MalaysiaDlFrontRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy and gets its own Result through the
        // private constructor below.
        return new MalaysiaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    public MalaysiaDlFrontRecognizer() {
        // The no-argument constructor is the only public way to build a new recognizer from
        // scratch.
        this(nativeConstruct());
    }

    private MalaysiaDlFrontRecognizer(Parcel in, long nativeContext) {
        // The Result wraps the result handle that Entity.nativeGetNativeResultContext derives from
        // the recognizer's handle, so recognizer and result stay tied to the same native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    private MalaysiaDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Holds no Java fields of its own; every getter asks the native result for its current value
     * on each call.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<MalaysiaDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<MalaysiaDlFrontRecognizer.Result>() {
            @Override
            public MalaysiaDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // A new native result is built first, and readFromParcel then restores its
                // contents from the parcel.
                MalaysiaDlFrontRecognizer.Result result = new MalaysiaDlFrontRecognizer.Result(MalaysiaDlFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public MalaysiaDlFrontRecognizer.Result[] newArray(int size) {
                return new MalaysiaDlFrontRecognizer.Result[size];
            }
        };

        /**
         * Used only by the parcel creator above; clone uses nativeCopy instead.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        public final byte[] serialize() {
            // The bytes come straight from the native result, and deserialize below takes them
            // back in the same form.
            return nativeSerialize(getNativeContext());
        }

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final Image getFaceImage() {
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            // A zero handle means the native side holds no face image, and then null is returned.
            // Otherwise a new Image is built over that handle, with this result passed along, on
            // every call.
            return imageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this) : null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns whatever array the native side yields; no copy or null check is made here.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            // Follows the same zero-handle-to-null rule as getFaceImage.
            return imageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this) : null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public final String getIdentityNumber() {
            // Like the other text getters below, it returns the native string as is, read fresh on
            // each call.
            return identityNumberNativeGet(getNativeContext());
        }

        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * The full address is a separate native field from street, city, zipcode and owner state,
         * which are exposed by their own getters.
         */
        public final String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        public final String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        public final String getCity() {
            return cityNativeGet(getNativeContext());
        }

        public final String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        public final String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        public final String getDlClass() {
            return dlClassNativeGet(getNativeContext());
        }

        public final DateResult getValidFrom() {
            // The DateResult object is built by native code, not assembled in Java.
            return validFromNativeGet(getNativeContext());
        }

        public final DateResult getValidUntil() {
            return validUntilNativeGet(getNativeContext());
        }

        private static native String identityNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String fullAddressNativeGet(long nativeContext);

        private static native String streetNativeGet(long nativeContext);

        private static native String cityNativeGet(long nativeContext);

        private static native String zipcodeNativeGet(long nativeContext);

        private static native String ownerStateNativeGet(long nativeContext);

        private static native String dlClassNativeGet(long nativeContext);

        private static native DateResult validFromNativeGet(long nativeContext);

        private static native DateResult validUntilNativeGet(long nativeContext);

        @Override
        public final Result clone() {
            // Builds the copy from a nativeCopy handle, the same way the recognizer clones itself.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // A fixed label with no field values, so it never reads native state.
            return "Malaysia Dl Front Recognizer";
        }

        /**
         * Protected so that only the creator, clone and the outer recognizer's constructors create
         * Results, each from an existing native handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
