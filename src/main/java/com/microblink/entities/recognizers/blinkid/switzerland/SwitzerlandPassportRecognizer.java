/*
 * Wraps a native passport recognizer, held as a long handle, and exposes its settings and results
 * to Java. Every setting getter and setter holds no Java field and calls a static native function
 * with getNativeContext(). The nested Result wraps the native result. Its handle comes from the
 * recognizer's handle when the recognizer is built, and from its own nativeConstruct when it is
 * restored alone from a parcel. Settings are written on the recognizer, and extracted fields and
 * images are read from its Result. Parceling, cloning, serializing and consuming results all act
 * on the native contexts rather than on Java state.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Implements the shared option interfaces for glare, face image and full document image settings,
 * and adds toggles for each passport field that only this recognizer has.
 */
public final class SwitzerlandPassportRecognizer extends Recognizer<SwitzerlandPassportRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    static {
        // ensure native library is loaded
        NativeLibraryLoader.load();
    }

    /**
     * Used when restoring from a parcel. The Result handle is taken from this recognizer's fresh
     * handle, not built on its own, and the parcel goes to the superclass constructor together
     * with that handle.
     */
    private SwitzerlandPassportRecognizer(Parcel source, long nativeContext) {
        super(nativeContext, new SwitzerlandPassportRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    /**
     * Used by the public constructor and by clone. The given handle becomes this object's native
     * context, and the result handle is taken from it in the same way as in the parcel
     * constructor.
     */
    private SwitzerlandPassportRecognizer(long nativeContext) {
        super(nativeContext, new SwitzerlandPassportRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself returns early, so the same native result is never passed as both
        // source and target of nativeConsumeResult.
        if (this == entity) {
            return;
        }

        // Any other Entity type is rejected. A null argument also fails the instanceof test, so it
        // gets this IllegalArgumentException rather than a NullPointerException.
        if (!(entity instanceof SwitzerlandPassportRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandPassportRecognizer");
        }
        // Passes this recognizer's context and the other recognizer's result context, so the
        // native side merges the other result into this recognizer's state.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    /**
     * Values are read from the native context on every call and never cached in Java, so a
     * deserialize or a native change shows up at the next get.
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side stores the factors as a float array; createFromArray rebuilds the
        // object, and the setter below uses serializeToArray, so both must agree on the array
        // layout.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * The extract toggles below override no interface and each maps to one native get/set pair.
     * Each flag matches the Result getter of the same field name.
     */
    public final boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    public final boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());
    }

    public final boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }

    public final boolean shouldExtractPlaceOfOrigin() {
        return extractPlaceOfOriginNativeGet(getNativeContext());
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Setters write the flag straight into native state with no Java-side check, and a change is
     * visible at once through the matching should-getter.
     */
    public final void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public final void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }

    public final void setExtractHeight(boolean extractHeight) {
        extractHeightNativeSet(getNativeContext(), extractHeight);
    }

    public final void setExtractPassportNumber(boolean extractPassportNumber) {
        extractPassportNumberNativeSet(getNativeContext(), extractPassportNumber);
    }

    public final void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        extractPlaceOfOriginNativeSet(getNativeContext(), extractPlaceOfOrigin);
    }

    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The value is checked by DpiOptionsUtils.checkDpiRange first, so the native setter runs
        // only after that check returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same order as the face image setter: range check first, native write second.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException at serializeToArray, before any
        // native state is touched.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Parcel restoration first allocates a fresh native recognizer with default settings, then
     * hands the parcel to the private constructor and the superclass along with that handle.
     */
    public static final Parcelable.Creator<SwitzerlandPassportRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandPassportRecognizer>() {
        @Override
        public SwitzerlandPassportRecognizer createFromParcel(Parcel source) {
            return new SwitzerlandPassportRecognizer(source, SwitzerlandPassportRecognizer.nativeConstruct());
        }

        @Override
        public SwitzerlandPassportRecognizer[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new SwitzerlandPassportRecognizer[size];
        }
    };

    /**
     * Initializes the recognizer with default settings.
     */
    public SwitzerlandPassportRecognizer() {
        // Allocates a new native recognizer; the defaults are whatever nativeConstruct sets up.
        this(nativeConstruct());
    }

    /**
     * Serializes this {@link SwitzerlandPassportRecognizer} to byte array.
     *
     * @return Serialized {@link SwitzerlandPassportRecognizer} in byte array.
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Populates this {@link SwitzerlandPassportRecognizer} from given byte array.
     *
     * @param bytes Serialized {@link SwitzerlandPassportRecognizer}.
     */
    @Override
    public final void deserialize(byte[] bytes) {
        // Overwrites the state of the existing native context in place; no new handle is created,
        // so the Result built in the constructor stays attached.
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Returns a copy of this {@link SwitzerlandPassportRecognizer} backed by a copy of its native context.
     *
     * @return copy of this {@link SwitzerlandPassportRecognizer}
     */
    @Override
    public final SwitzerlandPassportRecognizer clone() {
        // The copy gets its own native handle through nativeCopy, so later setter calls on the
        // clone and the original do not affect each other.
        return new SwitzerlandPassportRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Deallocates native resources.
     *
     * @param nativeContext Native context that needs to be destroyed.
     */
    @Override
    public final void destruct(long nativeContext) {
        // Frees the handle passed in rather than the one from getNativeContext(), so the caller
        // decides which context is released.
        nativeDestruct(nativeContext);
    }

    /**
     * All native functions are static and take the handle as their first argument; the Java object
     * holds no pointer of its own beyond getNativeContext().
     */
    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);


    /**
     * The pairs below follow one pattern: the get returns the current native value, and the set
     * stores parameter i as the new value.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean i);


    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int i);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean i);


    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean i);


    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int i);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean i);

    /**
     * Extension factors cross the native boundary as a plain float array and are converted by
     * ImageExtensionFactors on the Java side.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] i);


    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean i);


    private static native boolean extractAuthorityNativeGet(long nativeContext);

    private static native void extractAuthorityNativeSet(long nativeContext, boolean i);


    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean i);


    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean i);


    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean i);


    private static native boolean extractGivenNameNativeGet(long nativeContext);

    private static native void extractGivenNameNativeSet(long nativeContext, boolean i);


    private static native boolean extractHeightNativeGet(long nativeContext);

    private static native void extractHeightNativeSet(long nativeContext, boolean i);


    private static native boolean extractPassportNumberNativeGet(long nativeContext);

    private static native void extractPassportNumberNativeSet(long nativeContext, boolean i);


    private static native boolean extractPlaceOfOriginNativeGet(long nativeContext);

    private static native void extractPlaceOfOriginNativeSet(long nativeContext, boolean i);


    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean i);


    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean i);

    /**
     * Holds no Java fields. Every extracted value, image and the MRZ are read from the native
     * result context on each call.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * The recognizer constructors pass the result handle derived from their own context, while
         * the parcel creator below passes a freshly constructed one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            return "Switzerland Passport Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Inside Result, the unqualified nativeConstruct resolves to Result's own
                // declaration, which shadows the recognizer's. The restored Result therefore owns
                // a standalone native result tied to no recognizer, and readFromParcel then runs
                // on it.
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
         * Separate from the recognizer's nativeConstruct; it creates only a result context.
         */
        private native static long nativeConstruct();

        @Override
        public final byte[] serialize() {
            // The calls in serialize, deserialize, clone and destruct resolve to Result's own
            // native declarations below, not to the recognizer's functions of the same names.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final Result clone() {
            // The copy has its own native result handle, independent of the recognizer that
            // produced the original.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);


        /**
         * The text and date getters return whatever the native call returns, with no null check or
         * conversion in Java.
         */
        public final String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded image bytes are passed through unchanged. Whether they are filled
            // depends on the encode flags set on the recognizer.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle means there is no face image, and it is mapped to null, so callers
            // must check for null.
            long p = faceImageNativeGet(getNativeContext());
            if (0 != p) {
                // This Result is passed along with the handle, so the Image is built against this
                // result object.
                return ImageBuilder.buildImageFromNativeContext(p, true, this);
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as getFaceImage: zero gives null, and a nonzero handle gives
            // an Image tied to this Result.
            long p = fullDocumentImageNativeGet(getNativeContext());
            if (0 != p) {
                return ImageBuilder.buildImageFromNativeContext(p, true, this);
            }
            return null;
        }

        public final String getGivenName() {
            return givenNameNativeGet(getNativeContext());
        }

        /**
         * Returns height of person.
         *
         * @return height of person.
         */
        @Deprecated()
        public final String getHeight() {
            // Still reads the native height value as text even though it is marked deprecated.
            return heightNativeGet(getNativeContext());
        }

        public final MrzResult getMrzResult() {
            // Unlike the images, a zero MRZ handle is treated as an error. Callers get either an
            // MrzResult or a RuntimeException, never null.
            long p = mrzResultNativeGet(getNativeContext());
            if (0 == p) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult receives this Result along with the handle, like the images built
            // above.
            return new MrzResult(p, this);
        }

        public final String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        public final String getPlaceOfOrigin() {
            return placeOfOriginNativeGet(getNativeContext());
        }

        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Native accessors for the result fields. Images come back as long handles and the MRZ as
         * a handle, while text, dates and encoded bytes come back as Java objects.
         */
        private static native String authorityNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String givenNameNativeGet(long nativeContext);

        private static native String heightNativeGet(long nativeContext);

        private static native String passportNumberNativeGet(long nativeContext);

        private static native String placeOfOriginNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

    }

}
