/*
 * Wraps a native recognizer in a Java object. Each setting getter and setter passes the
 * recognizer's native context handle to a matching static native method, so every option value
 * lives on the native side rather than in Java fields. Both private constructors get a handle,
 * either from nativeConstruct or from nativeCopy. They pair it with a Result built from the
 * handle's result context and give both to the superclass. The nested Result reads extracted
 * fields the same way and wraps image handles into Image objects. The static block loads the
 * native library when the class is initialized, before any of its native methods can run, and the
 * two CREATOR fields rebuild objects from a Parcel.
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
 * Implements the glare, face image and full document image option interfaces by mapping each
 * option onto native state. No option value is cached in Java, so a getter reports whatever the
 * native side holds, including values restored by deserialize.
 */
@Deprecated
public final class MalaysiaMyPrFrontRecognizer extends Recognizer<MalaysiaMyPrFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    @Override
    public final boolean shouldDetectGlare() {
        // Reads the flag from native state on every call, so there is no Java copy that could
        // drift out of sync with a setter or with deserialize.
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    /**
     * These extraction toggles override no interface method. Like the other options, they only
     * change native settings, and the fields they cover are read back later through the Result
     * getters.
     */
    public final boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    public final void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
    }

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean extractFullNameAndAddress);

    public final boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    private static native boolean extractReligionNativeGet(long nativeContext);

    public final void setExtractReligion(boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    private static native void extractReligionNativeSet(long nativeContext, boolean extractReligion);

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native boolean extractSexNativeGet(long nativeContext);

    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // Validation runs before the native setter. Native state is written only after
        // checkDpiRange returns, and setFullDocumentImageDpi follows the same order.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native getter returns a float array, which createFromArray turns back into an
        // object. The setter below uses serializeToArray for the reverse direction, so both
        // directions rely on the same array layout.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // imageExtensionFactors is dereferenced before the native call, so a null argument throws
        // NullPointerException and leaves native state unchanged.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself returns early, so the native call is never made with this
        // recognizer as both source and target.
        if (this == other) {
            return;
        }
        // Any other recognizer type is rejected with IllegalArgumentException. A null argument
        // also fails the instanceof test and ends up here.
        if (!(other instanceof MalaysiaMyPrFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MalaysiaMyPrFrontRecognizer");
        }
        // Passes the other recognizer's result context, not its recognizer context, together with
        // this recognizer's own context.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /** Creates a new recognizer object */
    public MalaysiaMyPrFrontRecognizer() {
        // Delegates to the private handle constructor with a freshly constructed native object,
        // which also creates the matching Result.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    @Override
    public final void destruct(long nativeContext) {
        // Uses the handle passed in by the caller rather than reading getNativeContext(), and
        // forwards it unchanged to nativeDestruct.
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] state);

    @Override
    public final MalaysiaMyPrFrontRecognizer clone() {
        // nativeCopy yields a separate native handle, and the private constructor builds a new
        // Result from it. The clone therefore does not share its Result object with this
        // recognizer.
        return new MalaysiaMyPrFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final byte[] serialize() {
        // The byte array comes straight from native code; Java neither inspects it nor adds any
        // framing.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] state) {
        // The state bytes go to native code without any Java-side checks, so a wrong or foreign
        // array is handled only by the native side.
        nativeDeserialize(getNativeContext(), state);
    }

    private MalaysiaMyPrFrontRecognizer(long nativeContext) {
        // The Result's context is derived from this recognizer's handle through
        // nativeGetNativeResultContext, so the Result reads the results that belong to this native
        // recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaMyPrFrontRecognizer(Parcel in, long nativeContext) {
        // The Parcel form used by CREATOR gives the Parcel to the superclass constructor along
        // with the fresh handle and its Result.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Has no Java fields. Each getter queries the native result context at call time, so the
     * values reflect the latest native state rather than a snapshot.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * Protected: instances come from the recognizer constructors, clone, or CREATOR, each of
         * which supplies the native handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        @Override
        public final void destruct(long nativeContext) {
            // Like the recognizer's destruct, it forwards the handle it is given rather than its
            // own context.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] state);

        @Override
        public final Result clone() {
            // Wraps a native copy in a new Result, leaving this Result's handle untouched.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final byte[] serialize() {
            // Mirrors the recognizer's serialize, but for the result handle, so result state can
            // be saved separately from the settings.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] state) {
            nativeDeserialize(getNativeContext(), state);
        }

        /**
         * Returns day, month and year of owner's birth date
         * 
         * @return Birth date of owner
         */
        public final DateResult getBirthDate() {
            // The DateResult object is produced directly by native code; no date parsing happens
            // in Java.
            return birthDateNativeGet(getNativeContext());
        }

        private static native DateResult birthDateNativeGet(long nativeContext);

        /**
         * Returns city of owner's residence
         * 
         * @return City of residence
         */
        public final String getCity() {
            // The String getters return whatever native code produces; nothing in Java trims,
            // checks or caches these values.
            return cityNativeGet(getNativeContext());
        }

        private static native String cityNativeGet(long nativeContext);

        /**
         * Returns country code of owner's residence
         * 
         * @return Country code of residence
         */
        public final String getCountryCode() {
            return countryCodeNativeGet(getNativeContext());
        }

        private static native String countryCodeNativeGet(long nativeContext);

        /**
         * Gets an encoded owner's face image
         * 
         * @return Encoded image of owner's face
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the raw bytes from native code; no decoding happens in Java.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Returns the encoded image of the full document
         * 
         * @return Encoded full document image
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns owner's face image
         * 
         * @return Image of owner's face, or null if none is available
         */
        @Override
        public final Image getFaceImage() {
            // A zero handle means no face image is available and yields null. Any other handle is
            // wrapped by ImageBuilder, with this Result passed as the third argument.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Returns full address of owner's residence
         * 
         * @return Full address of residence
         */
        public final String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        private static native String fullAddressNativeGet(long nativeContext);

        /**
         * Gets the full document frame
         * 
         * @return Image of the full document frame, or null if none is available
         */
        @Override
        public final Image getFullDocumentImage() {
            // Uses the same zero-handle rule as getFaceImage: zero gives null, and anything else
            // becomes an Image tied to this Result.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns owner's full name
         * 
         * @return Full name of owner
         */
        public final String getFullName() {
            // The name comes back as a single string; any split into parts is done natively, if at
            // all.
            return fullNameNativeGet(getNativeContext());
        }

        private static native String fullNameNativeGet(long nativeContext);

        /**
         * Returns owner's nric
         * 
         * @return Nric of owner
         */
        public final String getNric() {
            return nricNativeGet(getNativeContext());
        }

        private static native String nricNativeGet(long nativeContext);

        /**
         * Returns state of owner's residence
         * 
         * @return State of residency
         */
        public final String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        private static native String ownerStateNativeGet(long nativeContext);

        /**
         * Returns owner's religion
         * 
         * @return Religion of owner
         */
        public final String getReligion() {
            // Reads the native value whatever the current setExtractReligion setting is; the
            // getter itself does not consult that toggle.
            return religionNativeGet(getNativeContext());
        }

        private static native String religionNativeGet(long nativeContext);

        /**
         * Returns owner's sex
         * 
         * @return Sex of the owner
         */
        public final String getSex() {
            // Like getReligion, this getter does not check the matching extraction toggle before
            // reading native state.
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        /**
         * Returns street of owner's residence
         * 
         * @return Street of residence
         */
        public final String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        private static native String streetNativeGet(long nativeContext);

        /**
         * Returns zipcode of owner's residence
         * 
         * @return Zipcode of residence
         */
        public final String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        private static native String zipcodeNativeGet(long nativeContext);

        @Override
        public final String toString() {
            // Returns a fixed label and never includes any extracted field values.
            return "Malaysia My Pr Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Unlike the recognizer's CREATOR, this creates the Result from its own
                // nativeConstruct handle first and then fills it through readFromParcel.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                // Only allocates the array; its elements stay null until filled.
                return new Result[size];
            }
        };
    }

    public static final Parcelable.Creator<MalaysiaMyPrFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyPrFrontRecognizer>() {
        @Override
        public MalaysiaMyPrFrontRecognizer createFromParcel(Parcel in) {
            // Builds a new native recognizer and passes the Parcel to the private constructor,
            // which forwards it to the superclass together with the new handle.
            MalaysiaMyPrFrontRecognizer r = new MalaysiaMyPrFrontRecognizer(in, nativeConstruct());
            return r;
        }

        @Override
        public MalaysiaMyPrFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyPrFrontRecognizer[size];
        }
    };

    static {
        // Loading happens once, at class initialization, so every native method declared above is
        // resolvable before first use.
        NativeLibraryLoader.load();
    }
}
