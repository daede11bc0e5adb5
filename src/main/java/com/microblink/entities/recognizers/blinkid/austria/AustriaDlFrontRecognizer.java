package com.microblink.entities.recognizers.blinkid.austria;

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

/**
 *
 * Recognizer for scanning front of Austrian private driver's license.
 *
 * @deprecated This recognizer has been deprecated.
 *
 */
@Deprecated
public final class AustriaDlFrontRecognizer extends Recognizer<AustriaDlFrontRecognizer.Result> 
         implements GlareDetectorOptions, 
                    FaceImageOptions,
                    FaceImageDpiOptions,
                    EncodeFaceImageOptions,
                    FullDocumentImageOptions,
                    FullDocumentImageDpiOptions,
                    FullDocumentImageExtensionOptions,
                    EncodeFullDocumentImagesOptions,
                    SignatureImageOptions,
                    SignatureImageDpiOptions,
                    EncodeSignatureImageOptions {

    /**
     * Result of the {@link AustriaDlFrontRecognizer}.
     *
     */
    public final static class Result extends Recognizer.Result  implements 
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult,
            SignatureImageResult,
            EncodedSignatureImageResult{
        /**
         * Creator for Result objects read from a parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            // Android calls this when unmarshalling, and each Result read from a parcel gets its
            // own freshly constructed native context.
            @Override
            public Result createFromParcel(Parcel in) {
                // The native context must exist before readFromParcel runs, because the parcel
                // data is restored into it.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // This follows the standard Parcelable contract: the array has the requested size
                // and all of its elements are null.
                return new Result[size];
            }
        };

        /**
         * Wraps a native handle that already exists. The handle may come from nativeConstruct,
         * nativeCopy or a recognizer's result context, depending on the caller.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            // Serialization happens entirely in native code, and the Java object holds no field
            // values of its own.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Returns date of birth result
         *
         * @return date of birth result
         */
        public final DateResult getDateOfBirth() {
            // Like every getter in this class, this one queries native state on each call. The
            // value therefore reflects the current native result, not a snapshot taken earlier.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns date of expiry result
         *
         * @return date of expiry result
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        
        /**
         * Returns date of issue result
         *
         * @return date of issue result
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded image of the driver's face.
         *
         * @return the encoded image of the driver's face.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // The byte array comes straight from native code, and Java does no decoding or copying
            // here.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * @return The encoded image of the scanned document.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return The encoded image of the scanned signature.
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle means there is no face image, so null is returned and no Image wrapper
            // is built.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // This result is passed along with the native handle, the same way the other image
                // getters do it.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * This is read separately from getName, and the two strings come from different native
         * getters.
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same rule as getFaceImage: a zero handle gives null.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * Returns issuing authority result
         *
         * @return issuing authority result
         */
        public final String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        /**
         * Returns licence number result
         *
         * @return licence number result
         */
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Returns holder name result
         *
         * @return holder name result
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Returns place of birth result
         *
         * @return place of birth result
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            // Same rule as getFaceImage: a zero handle gives null.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * Returns vehicle categories result
         *
         * @return vehicle categories result
         */
        public final String getVehicleCategories() {
            return vehicleCategoriesNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            // Replaces this result's native state in place, while the wrapped native context stays
            // the same.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the handle passed in as the argument, not the one from getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps the handle returned by nativeCopy and does not reuse this object's
            // getNativeContext() value.
            return new Result(Result.nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Fixed label that does not include any recognized field values.
            return "Austria Dl Front Recognizer";
        }

        /**
         * Only the parcel creator above uses this, to build a standalone result that is not tied
         * to a recognizer.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String issuingAuthorityNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String vehicleCategoriesNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    }

    public AustriaDlFrontRecognizer() {
        // A new native recognizer is created first, and the Java Result is then built on that
        // recognizer's result context.
        this(nativeConstruct());
    }

    private AustriaDlFrontRecognizer(long nativeContext) {
        // The Result wraps the context derived from this recognizer, not one from
        // Result.nativeConstruct. This keeps recognizer and result linked.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * On the parcel path, an empty native recognizer is created first, and the parcel is then
     * handed to the base constructor together with it.
     */
    private AustriaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext,
                new Result(
                        nativeGetNativeResultContext(nativeContext)),
                parcel);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing, because source and target would be the same native
        // result.
        if (this == entity) {
            return;
        }
        // Any other type is rejected with IllegalArgumentException. This includes null, since
        // instanceof is false for null.
        if (!(entity instanceof AustriaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be AustriaDlFrontRecognizer");
        }
        AustriaDlFrontRecognizer recognizerToConsumeResultFrom = (AustriaDlFrontRecognizer) entity;
        // The other recognizer's result context is passed here, not its recognizer context.
        nativeConsumeResult(getNativeContext(), recognizerToConsumeResultFrom.getResult().getNativeContext());
    }

    @Override
    public final AustriaDlFrontRecognizer clone() {
        // The copy gets a new Result built from the copied recognizer's own result context, not
        // from this recognizer's result.
        return new AustriaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final byte[] serialize() {
        // Recognizer serialization is handled only in native code, and no Java fields take part in
        // it.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the handle given as the argument, not the one from getNativeContext().
        nativeDestruct(nativeContext);
    }


    /**
     * Sets whether the recognizer should detect glare on ID images.
     *
     * @param detectGlare True if glare should be detected; otherwise, false.
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Settings are written straight into native state. There is no Java-side copy that would
        // need to be kept in sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Checks whether the recognizer should detect glare on ID images.
     *
     * @return True if glare should be detected; otherwise false.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Enables face image encoding in the result object.
     *
     * @param shouldEncode whether the face image should be encoded
     */
    @Override
    public final void setEncodeFaceImage(boolean shouldEncode) {
        // Encoding the face image is a separate switch from returning it, and each switch has its
        // own native setter.
        encodeFaceImageNativeSet(getNativeContext(), shouldEncode);
    }

    /**
     * Should the recognizer encode the face image in the
     * {@link EncodedFaceImageResult#getEncodedFaceImage()} field.
     *
     * @return whether the face image is encoded.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Enables signature image encoding in the result object.
     *
     * @param shouldEncode whether the signature image should be encoded
     */
    @Override
    public final void setEncodeSignatureImage(boolean shouldEncode) {
        encodeSignatureImageNativeSet(getNativeContext(), shouldEncode);
    }

    /**
     * Should the recognizer encode the signature image in the
     * {@link EncodedSignatureImageResult#getEncodedSignatureImage()} field.
     *
     * @return whether the signature image is encoded.
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Enables documentImage encoding in the result object.
     *
     * @param shouldEncode Should document frontImage should be encoded.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean shouldEncode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncode);
    }

    /**
     * Should the recognizer encode the document image in the
     * {@link EncodedFullDocumentImageResult#getEncodedFullDocumentImage()} field.
     *
     * @return whether the document image is encoded.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return date of birth.
     *
     * @param extractDateOfBirth extract date of birth or not
     */
    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        // Each extract flag maps one-to-one onto a native setter. The matching getter reads the
        // value back from native state, not from a cached field.
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return date of birth.
     *
     * @return extract date of birth or not
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return expiry date.
     *
     * @param extractDateOfExpiry extract expiry date or not
     */
    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return expiry date.
     *
     * @return extract expiry date or not
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return date of issue.
     *
     * @param extractDateOfIssue extract date of issue or not
     */
    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return date of issue.
     *
     * @return extract date of issue or not
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return first name.
     *
     * @param extractFirstName extract first name or not
     */
    public final void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return first name.
     *
     * @return extract first name or not
     */
    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return issuing authority.
     *
     * @param extractIssuingAuthority extract issuing authority or not
     */
    public final void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extractIssuingAuthority);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return issuing authority.
     *
     * @return extract issuing authority or not
     */
    public final boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return full name.
     *
     * @param extractName extract full name or not
     */
    public final void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return full name.
     *
     * @return extract full name or not
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return place of birth.
     *
     * @param extractPlaceOfBirth extract place of birth or not
     */
    public final void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return place of birth.
     *
     * @return extract place of birth or not
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return vehicle categories.
     *
     * @param extractVehicleCategories extract vehicle categories or not
     */
    public final void setExtractVehicleCategories(boolean extractVehicleCategories) {
        extractVehicleCategoriesNativeSet(getNativeContext(), extractVehicleCategories);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return vehicle categories.
     *
     * @return extract vehicle categories or not
     */
    public final boolean shouldExtractVehicleCategories() {
        return extractVehicleCategoriesNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return face image.
     *
     * @param returnFaceImage returnFaceImage or not
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Returning the face image is set independently of encoding it, and each is stored through
        // its own native call.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return face image.
     *
     * @return returnFaceImage face image or not
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return signature image.
     *
     * @param returnSignatureImage extract signature image or not
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return signature image.
     *
     * @return returnSignatureImage signature image or not
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return full document image.
     *
     * @param returnFullDocumentImage return full document image or not
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Returning the document image is separate from encoding it, and the extension factors are
        // also set separately.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * After scanning front side of Austrian driver's license, should recognizer return full document image.
     *
     * @return returnFullDocumentImage full document image or not
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI of the extracted full document image.
     *
     * @param dpi DPI for extracted full document image
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native call, so the DPI setting changes only if
        // checkDpiRange returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * @return DPI of the full document image.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI of the extracted face image.
     *
     * @param dpi DPI for extracted face image
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check comes before the store here too, just as for the full document DPI.
        DpiOptionsUtils.checkDpiRange(dpi);

        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * @return DPI of the face image.
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }


    /**
     * Sets the DPI of the extracted signature image.
     *
     * @param dpi DPI for extracted signature image
     */
    @Override
    public final void setSignatureImageDpi(int dpi) {
        // The range check comes before the store here too, just as for the full document DPI.
        DpiOptionsUtils.checkDpiRange(dpi);

        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * @return DPI of the signature image.
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the factors used for extending the full document image returned by this recognizer.
     *
     * @param factors extension factors for document image
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors reach native code as a float array. If factors is null, this line throws
        // NullPointerException.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Gets extension factors for full document image which is returned by this recognizer.
     *
     * @return extension factors for document image
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors object is built from the native array on every call.
        // Changing it does not affect the recognizer until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultToConsumeNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean exctractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean extractIssuinhAuthority);

    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractVehicleCategoriesNativeSet(long nativeContext, boolean extractVehicleCategories);

    private static native boolean extractVehicleCategoriesNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean  returnSignatureImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    static {
        // This runs when the class is initialized, before any native method can be called,
        // including nativeConstruct in the constructors and in CREATOR.
        NativeLibraryLoader.loadLibrary();
    }

    public static final Parcelable.Creator<AustriaDlFrontRecognizer> CREATOR = new Parcelable.Creator<AustriaDlFrontRecognizer>() {
        @Override
        public AustriaDlFrontRecognizer createFromParcel(Parcel in) {
            // Creates a native recognizer first, and then the parcel constructor restores the
            // parceled state into it.
            return new AustriaDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public AustriaDlFrontRecognizer[] newArray(int size) {
            // This follows the standard Parcelable contract: the array has the requested size and
            // all of its elements are null.
            return new AustriaDlFrontRecognizer[size];
        }
    };
}
