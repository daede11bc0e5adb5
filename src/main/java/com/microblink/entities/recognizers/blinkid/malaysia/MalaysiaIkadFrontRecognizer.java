/*
 * Exposes a native document recognizer to Java. Every setting and every extracted field lives in
 * native memory, addressed by a long context handle, and each getter or setter passes that handle
 * to a static native method. The recognizer gets its Result from the native result context that
 * belongs to its own handle, so reading the Result after a recognition run shows what the native
 * side filled in. Construction, parceling, cloning and serialization all go through the native
 * construct, copy, serialize and deserialize calls. The static block loads the native library
 * before any of these calls can run.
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
 * Recognizer configured through the option interfaces it implements plus its own extract switches.
 * Set it up first, then read its Result; consumeResultFrom moves a result in from another instance
 * of this class.
 */
@Deprecated
public final class MalaysiaIkadFrontRecognizer extends Recognizer<MalaysiaIkadFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Restores a recognizer from a Parcel. It allocates a fresh native object with default
     * settings and lets the Recognizer constructor apply what the parcel carries.
     */
    public static final Parcelable.Creator<MalaysiaIkadFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaIkadFrontRecognizer>() {
        @Override
        public MalaysiaIkadFrontRecognizer createFromParcel(Parcel parcel) {
            // The native object must exist before the parcel is read, so nativeConstruct is
            // evaluated as an argument ahead of the constructor body.
            return new MalaysiaIkadFrontRecognizer(parcel, MalaysiaIkadFrontRecognizer.nativeConstruct());
        }

        @Override
        public MalaysiaIkadFrontRecognizer[] newArray(int size) {
            return new MalaysiaIkadFrontRecognizer[size];
        }
    };

    /**
     * Live view over a native result. Every getter queries native memory on each call, so values
     * change when the native side does, and nothing is cached in Java fields.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Allocate a native result first, so that readFromParcel has a handle to restore
                // into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result handle; the handle comes either from the recognizer or
         * from nativeConstruct or nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native String addressNativeGet(long context);

        private static native DateResult dateOfBirthNativeGet(long context);

        private static native DateResult dateOfExpiryNativeGet(long context);

        private static native String employerNativeGet(long context);

        private static native byte[] encodedFaceImageNativeGet(long context);

        private static native byte[] encodedFullDocumentImageNativeGet(long context);

        /**
         * Returns a native image handle, where 0 means no image; the public getter maps 0 to null.
         */
        private static native long faceImageNativeGet(long context);

        private static native String facultyAddressNativeGet(long context);

        private static native long fullDocumentImageNativeGet(long context);

        private static native String genderNativeGet(long context);

        private static native String nameNativeGet(long context);

        private static native String nationalityNativeGet(long context);

        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDeserialize(long context, byte[] data);

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long context);

        private static native String passportNumberNativeGet(long context);

        private static native String sectorNativeGet(long context);

        @Override
        public final String toString() {
            // Fixed label that does not depend on the extracted contents.
            return "Malaysia I Kad Front Recognizer";
        }

        public final String getName() {
            // Each field getter uses the same pattern: read the current handle, then ask the
            // native side for that one value.
            return nameNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final String getGender() {
            return genderNativeGet(getNativeContext());
        }

        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        public final String getEmployer() {
            return employerNativeGet(getNativeContext());
        }

        public final String getFacultyAddress() {
            return facultyAddressNativeGet(getNativeContext());
        }

        public final String getSector() {
            return sectorNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            long faceImageNativeGet = faceImageNativeGet(getNativeContext());
            // A zero handle means there is no face image, so null is returned instead of wrapping
            // an invalid handle.
            if (faceImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            // Same zero check as the face image: handle 0 yields null, any other value is wrapped
            // as an Image.
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Result clone() {
            // The clone wraps the handle returned by nativeCopy instead of sharing this result's
            // handle, so destroying one does not pass the other's handle to nativeDestruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the native object at the handle given as an argument, not at getNativeContext,
            // so the caller decides which handle is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(byte[] data) {
            // Writes bytes, such as those produced by serialize, into the native result already
            // held by this wrapper; no new handle is created.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }
    }

    /**
     * Native accessors for recognizer settings. Each get and set pair reads or writes one flag,
     * dpi value or factor array in the native object at the given context.
     */
    private static native boolean detectGlareNativeGet(long context);

    private static native void detectGlareNativeSet(long context, boolean value);

    private static native boolean encodeFaceImageNativeGet(long context);

    private static native void encodeFaceImageNativeSet(long context, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context, boolean value);

    private static native boolean extractAddressNativeGet(long context);

    private static native void extractAddressNativeSet(long context, boolean value);

    private static native boolean extractDateOfExpiryNativeGet(long context);

    private static native void extractDateOfExpiryNativeSet(long context, boolean value);

    private static native boolean extractEmployerNativeGet(long context);

    private static native void extractEmployerNativeSet(long context, boolean value);

    private static native boolean extractFacultyAddressNativeGet(long context);

    private static native void extractFacultyAddressNativeSet(long context, boolean value);

    private static native boolean extractGenderNativeGet(long context);

    private static native void extractGenderNativeSet(long context, boolean value);

    private static native boolean extractNameNativeGet(long context);

    private static native void extractNameNativeSet(long context, boolean value);

    private static native boolean extractNationalityNativeGet(long context);

    private static native void extractNationalityNativeSet(long context, boolean value);

    private static native boolean extractPassportNumberNativeGet(long context);

    private static native void extractPassportNumberNativeSet(long context, boolean value);

    private static native boolean extractSectorNativeGet(long context);

    private static native void extractSectorNativeSet(long context, boolean value);

    private static native int faceImageDpiNativeGet(long context);

    private static native void faceImageDpiNativeSet(long context, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    /**
     * Allocates a native recognizer with default settings and returns its handle.
     */
    private static native long nativeConstruct();

    /**
     * Hands the result at resultContext to the recognizer at context; consumeResultFrom is the
     * only caller.
     */
    private static native void nativeConsumeResult(long context, long resultContext);

    private static native long nativeCopy(long context);

    private static native void nativeDeserialize(long context, byte[] data);

    private static native void nativeDestruct(long context);

    private static native byte[] nativeSerialize(long context);

    private static native boolean returnFaceImageNativeGet(long context);

    private static native void returnFaceImageNativeSet(long context, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context, boolean value);

    // Makes sure the native library is ready before any native method is called.
    static {
        NativeLibraryLoader.load();
    }


    public MalaysiaIkadFrontRecognizer() {
        // The public constructor allocates the native object, then delegates so that the Result is
        // wired up in one place.
        this(nativeConstruct());
    }

    private MalaysiaIkadFrontRecognizer(long nativeContext) {
        // The Result is not constructed separately. It wraps the result context taken from this
        // recognizer's own native handle, so the recognizer and its Result always refer to the
        // same native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaIkadFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the plain constructor; the parcel is passed along so the parent can
        // restore settings after the handles are linked.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }


    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op, which avoids handing a native result to the very
        // object that owns it.
        if (this != entity) {
            // Only another instance of this class has a compatible native result; its Result
            // handle is passed along with this recognizer's handle.
            if (entity instanceof MalaysiaIkadFrontRecognizer) {
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
            } else {
                // Any other Entity type lands here, and so does null, because null instanceof is
                // false while null != this is true.
                throw new IllegalArgumentException("Parameter type has to be MalaysiaIkadFrontRecognizer");
            }
        }
    }

    @Override
    public final boolean shouldDetectGlare() {
        // Glare setting read straight from native memory, so it reflects changes made through a
        // parcel or deserialize.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final MalaysiaIkadFrontRecognizer clone() {
        // The copy gets its own native handle from nativeCopy, and the private constructor builds
        // a new Result from that handle's result context.
        return new MalaysiaIkadFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(byte[] data) {
        // Replaces this recognizer's native settings in place; the Result wrapper stays linked to
        // the same handle.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a factors object from the native float array on each call. Changing it has no
        // native effect until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened to a float array for the native side; a null argument throws
        // NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean enabled) {
        returnFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native write, so if it throws, the stored full document
        // dpi keeps its previous value.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean enabled) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean enabled) {
        returnFaceImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        // As with the document image, the dpi is written only after checkDpiRange returns
        // normally.
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean enabled) {
        encodeFaceImageNativeSet(getNativeContext(), enabled);
    }

    /**
     * Each extract switch below pairs a native getter with a native setter for one field flag.
     * Nothing is stored in Java, so clones and parcels carry the flags through the native copy.
     */
    public final boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    public final void setExtractNationality(boolean enabled) {
        extractNationalityNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractEmployer() {
        return extractEmployerNativeGet(getNativeContext());
    }

    public final void setExtractEmployer(boolean enabled) {
        extractEmployerNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public final void setExtractName(boolean enabled) {
        extractNameNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractGender() {
        return extractGenderNativeGet(getNativeContext());
    }

    public final void setExtractGender(boolean enabled) {
        extractGenderNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractSector() {
        return extractSectorNativeGet(getNativeContext());
    }

    public final void setExtractSector(boolean enabled) {
        extractSectorNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }

    public final void setExtractPassportNumber(boolean enabled) {
        extractPassportNumberNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final void setExtractDateOfExpiry(boolean enabled) {
        extractDateOfExpiryNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public final void setExtractAddress(boolean enabled) {
        extractAddressNativeSet(getNativeContext(), enabled);
    }

    /**
     * The faculty address switch is separate from the plain address switch, so each one can be
     * enabled on its own.
     */
    public final boolean shouldExtractFacultyAddress() {
        return extractFacultyAddressNativeGet(getNativeContext());
    }

    public final void setExtractFacultyAddress(boolean enabled) {
        extractFacultyAddressNativeSet(getNativeContext(), enabled);
    }
}
