/*
 * Configures and reads a native recognizer for the front of a Swiss driver's license, marked
 * deprecated. All settings and results live in native memory, addressed by a long handle. Each
 * Java getter and setter forwards that handle to a static native function. The static block loads
 * the native libraries before any native call can run. Construction, cloning and unparceling all
 * first obtain a native handle and then wrap it, and the nested Result wraps the result context
 * taken from the recognizer's handle. The result exposes extracted fields and images, with
 * optional encoded byte forms of the images.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

@Deprecated
public final class SwitzerlandDlFrontRecognizer extends Recognizer<SwitzerlandDlFrontRecognizer.Result>
                                                implements GlareDetectorOptions, FaceImageOptions,
                                                FaceImageDpiOptions, EncodeFaceImageOptions,
                                                FullDocumentImageOptions, FullDocumentImageDpiOptions,
                                                FullDocumentImageExtensionOptions,
                                                EncodeFullDocumentImagesOptions,
                                                SignatureImageOptions, SignatureImageDpiOptions,
                                                EncodeSignatureImageOptions {

    static {
        // Runs once when the class is initialized, so the libraries are loaded before
        // nativeConstruct runs in the public constructor or in either CREATOR.
        NativeLibraryLoader.loadLibraries();
    }

    /**
     * Allocates a fresh native recognizer and hands its handle to the private constructor, which
     * binds the result.
     */
    public SwitzerlandDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private SwitzerlandDlFrontRecognizer(long nativeContext) {
        // The Result is built from the result context derived from this recognizer's native
        // context, so the result reads from the recognizer's own native result and not from a
        // separately constructed one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same binding as the handle-only constructor, but the parcel is also passed to the base
        // constructor; this path is used only by CREATOR below.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SwitzerlandDlFrontRecognizer clone() {
        // nativeCopy gives a new native handle, so the clone has its own context and its own
        // Result bound to that copy's result context.
        return new SwitzerlandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself is a no-op, which avoids passing the same context as both source
        // and target.
        if (this == other) return;
        // A null argument also fails this instanceof test, so null raises IllegalArgumentException
        // rather than NullPointerException.
        if (!(other instanceof SwitzerlandDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandDlFrontRecognizer");
        }
        // Passes the other recognizer's result context, not its recognizer context, so only the
        // result state is taken over.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Uses the handle given by the caller instead of getNativeContext, so the caller decides
        // which context is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public byte[] serialize() {
        // The byte array is produced entirely by native code; deserialize below expects bytes from
        // this same method.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        // Overwrites the state of this recognizer's existing native context rather than creating a
        // new one.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public void setEncodeFaceImage(boolean encode) {
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The value is checked by DpiOptionsUtils.checkDpiRange first, so the native setter is
        // reached only after that check returns normally; the same order is used for the full
        // document and signature DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        // Returns whatever the native side holds, which is the last value that passed the range
        // check or the native default.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        // The encode flag is stored separately from the return flag;
        // Result.getEncodedFullDocumentImage exposes the encoded bytes and getFullDocumentImage
        // the image.
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened to a float array before crossing to native code; a null
        // argument fails here with NullPointerException when serializeToArray is called on it.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native float array on every call, so
        // changing the returned object does not change the recognizer until it is passed back to
        // the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Stores only the flag; whatever glare handling it enables happens on the native side.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Each of the following set/should pairs stores one extraction flag natively and matches one
     * getter in Result. There is no such pair for the license number or the expiry-permanent flag,
     * which Result reads without a matching toggle here.
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public void setExtractVehicleCategories(boolean extractVehicleCategories) {
        // Controls the value that Result.getVehicleCategories returns as a single String.
        extractVehicleCategoriesNativeSet(getNativeContext(), extractVehicleCategories);
    }

    public boolean shouldExtractVehicleCategories() {
        return extractVehicleCategoriesNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        // Controls extraction of the date read by Result.getDateOfExpiry;
        // Result.isExpiryDatePermanent is a separate native read.
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extractIssuingAuthority);
    }

    public boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Rebuilds a recognizer from a parcel by first allocating an empty native context and then
     * handing both the parcel and the handle to the parcel constructor.
     */
    public static final Parcelable.Creator<SwitzerlandDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandDlFrontRecognizer>() {
        @Override
        public SwitzerlandDlFrontRecognizer createFromParcel(Parcel source) {
            // The native allocation must happen before the object exists, because the base
            // constructor needs a valid handle to derive the result context from.
            long nativeContext = nativeConstruct();
            return new SwitzerlandDlFrontRecognizer(source, nativeContext);
        }

        @Override
        public SwitzerlandDlFrontRecognizer[] newArray(int size) {
            // Only allocates the array; its elements stay null until filled by the caller.
            return new SwitzerlandDlFrontRecognizer[size];
        }
    };

    /**
     * Wraps a native result handle and reads every field and image from it on demand, returning
     * whatever the native side currently holds. Inside this class the unqualified names
     * nativeDestruct, nativeSerialize, nativeDeserialize, nativeCopy and nativeConstruct resolve
     * to the Result's own declarations below, which hide the recognizer's methods of the same
     * names.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult,
            EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Unlike the recognizer's CREATOR, a result from a parcel gets its own native
                // context from Result.nativeConstruct and is not tied to any recognizer.
                Result result = new Result(nativeConstruct());
                // Reading the parcel happens only after the native context exists, since restoring
                // state needs a handle to write into.
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Protected, so results are created here through the recognizer constructors, clone or
         * CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Calls the Result's native destructor, not the recognizer's, because of the name
            // hiding inside this class.
            nativeDestruct(nativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The copy gets its own native handle from Result.nativeCopy and is independent of the
            // recognizer that produced the original.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Returns the bytes exactly as the native side gives them.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A zero handle means there is no image and yields null; otherwise a new Image is
            // built around the handle, with this result passed along to ImageBuilder. The full
            // document and signature getters below follow the same rule.
            long nativePtr = faceImageNativeGet(getNativeContext());
            return nativePtr != 0 ? ImageBuilder.buildImageFromNativeContext(nativePtr, true, this) : null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Like the face variant, the encoded bytes come straight from native code without any
            // Java-side conversion.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            long nativePtr = fullDocumentImageNativeGet(getNativeContext());
            return nativePtr != 0 ? ImageBuilder.buildImageFromNativeContext(nativePtr, true, this) : null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            long nativePtr = signatureImageNativeGet(getNativeContext());
            return nativePtr != 0 ? ImageBuilder.buildImageFromNativeContext(nativePtr, true, this) : null;
        }

        // Gets the date of birth.
        public DateResult getDateOfBirth() {
            // The DateResult object is created by native code; this method adds no processing.
            return dateOfBirthNativeGet(getNativeContext());
        }

        // Gets the driver's license categories of vehicles.
        public String getVehicleCategories() {
            return vehicleCategoriesNativeGet(getNativeContext());
        }

        // Gets the driver's license expiry date.
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        // Returns true if the driver's license expiration date is permanent,
        // otherwise returns false.
        public boolean isExpiryDatePermanent() {
            return expiryDatePermanentNativeGet(getNativeContext());
        }

        // Gets the driver's license issue date.
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        // Gets the name of the driver's license issuer.
        public String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        // Gets the license number.
        public String getLicenseNumber() {
            // Readable even though the recognizer has no extract toggle for this field.
            return licenseNumberNativeGet(getNativeContext());
        }

        // Gets the last name.
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        // Gets the first name.
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        // Gets the place of birth.
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label, the same for every result regardless of what was extracted,
            // so it is not useful for inspecting field values.
            return "Switzerland Dl Front Recognizer";
        }

        /**
         * Result-level natives that operate on result handles; they are separate from the
         * recognizer-level natives at the end of the file even where the names match.
         */
        private static native long nativeCopy(long resultPtr);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long resultPtr);

        private static native void nativeDeserialize(long resultPtr, byte[] bytes);

        private static native long nativeConstruct();

        private static native byte[] encodedFaceImageNativeGet(long instance);

        /**
         * Returns an image handle rather than an object, with zero meaning no image; the Java
         * getters depend on that convention.
         */
        private static native long faceImageNativeGet(long instance);

        private static native byte[] encodedFullDocumentImageNativeGet(long instance);

        private static native long fullDocumentImageNativeGet(long instance);

        private static native byte[] encodedSignatureImageNativeGet(long instance);

        private static native long signatureImageNativeGet(long instance);

        private static native DateResult dateOfBirthNativeGet(long instance);

        private static native String vehicleCategoriesNativeGet(long instance);

        private static native DateResult dateOfExpiryNativeGet(long instance);

        private static native boolean expiryDatePermanentNativeGet(long instance);

        private static native DateResult dateOfIssueNativeGet(long instance);

        private static native String issuingAuthorityNativeGet(long instance);

        private static native String licenseNumberNativeGet(long instance);

        private static native String lastNameNativeGet(long instance);

        private static native String firstNameNativeGet(long instance);

        private static native String placeOfBirthNativeGet(long instance);
    }

    /**
     * Recognizer-level natives; every one except nativeConstruct takes the recognizer handle as
     * its first argument.
     */
    private static native void nativeDestruct(long nativeContext);

    private static native long nativeConstruct();

    private static native long nativeCopy(long recognizerPtr);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    /**
     * The first argument is this recognizer's handle and the second is the source result's
     * context, matching the call in consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void encodeFaceImageNativeSet(long instance, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long instance);

    /**
     * Receives only values that have already passed DpiOptionsUtils.checkDpiRange in
     * setFaceImageDpi.
     */
    private static native void faceImageDpiNativeSet(long instance, int faceImageDpi);

    private static native int faceImageDpiNativeGet(long instance);

    private static native void returnFaceImageNativeSet(long instance, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long instance);

    private static native void encodeFullDocumentImageNativeSet(long instance, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long instance);

    private static native void fullDocumentImageDpiNativeSet(long instance, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long instance);

    private static native void returnFullDocumentImageNativeSet(long instance, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long instance);

    private static native void signatureImageDpiNativeSet(long instance, int signatureImageDpi);

    private static native int signatureImageDpiNativeGet(long instance);

    private static native void encodeSignatureImageNativeSet(long instance, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long instance);

    private static native void returnSignatureImageNativeSet(long instance, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long instance);

    /**
     * Takes the flattened array produced by ImageExtensionFactors.serializeToArray; the getter
     * returns the same layout for ImageExtensionFactors.createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long instance, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long instance);

    private static native void detectGlareNativeSet(long instance, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long instance);

    /**
     * From here on each native setter/getter pair backs one extraction flag, addressed by the
     * recognizer handle.
     */
    private static native void extractDateOfBirthNativeSet(long instance, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long instance);

    private static native void extractVehicleCategoriesNativeSet(long instance, boolean extractVehicleCategories);

    private static native boolean extractVehicleCategoriesNativeGet(long instance);

    private static native void extractDateOfExpiryNativeSet(long instance, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long instance);

    private static native void extractDateOfIssueNativeSet(long instance, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long instance);

    private static native void extractIssuingAuthorityNativeSet(long instance, boolean extractIssuingAuthority);

    private static native boolean extractIssuingAuthorityNativeGet(long instance);

    private static native void extractLastNameNativeSet(long instance, boolean extractLastName);

    private static native boolean extractLastNameNativeGet(long instance);

    private static native void extractFirstNameNativeSet(long instance, boolean extractFirstName);

    private static native boolean extractFirstNameNativeGet(long instance);

    private static native void extractPlaceOfBirthNativeSet(long instance, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long instance);
}
