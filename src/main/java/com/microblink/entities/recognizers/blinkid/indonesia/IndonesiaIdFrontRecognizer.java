package com.microblink.entities.recognizers.blinkid.indonesia;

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
 * Recognizer for the front side of the Indonesian identity card. Every setting and result lives in
 * a native object addressed by a long context, so this Java class only forwards calls to it
 * through JNI.
 */
@Deprecated
public final class IndonesiaIdFrontRecognizer extends Recognizer<IndonesiaIdFrontRecognizer.Result>
        implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    static {
        // The native library has to be loaded before any native method of this class or of its
        // Result is called. Loading it in the static initializer makes the load happen on first
        // use of the class.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a fresh native recognizer with default settings and returns its context handle.
     */
    private static native long nativeConstruct();

    /**
     * Creates a separate native copy of the recognizer at the given context, so that clone gets
     * its own native state and the two objects do not share settings.
     */
    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    /**
     * Called with this recognizer's context to free the native object. The context must not be
     * used after this call.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Rebuilds a recognizer from a parcel. A fresh native object is constructed first, and the
     * superclass constructor then applies the parcelled state to it.
     */
    public static final Parcelable.Creator<IndonesiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<IndonesiaIdFrontRecognizer>() {
        @Override
        public IndonesiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // The Result is bound to the result context of this new native object, not to the one
            // that was parcelled.
            return new IndonesiaIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public IndonesiaIdFrontRecognizer[] newArray(int i) {
            return new IndonesiaIdFrontRecognizer[i];
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] serialize() {
        // The settings travel as an opaque native byte array. Only the matching deserialize call
        // can read it back.
        return nativeSerialize(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void deserialize(byte[] bytes) {
        // The bytes must come from serialize on a recognizer of this same type, because the native
        // side interprets them.
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Constructs a new instance with default settings
     */
    public IndonesiaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Copies the native result of another recognizer of the same type into this one. Passing this
     * recognizer itself does nothing.
     */
    @Override
    public final void consumeResultFrom(final Entity recognizer) {
        if (this != recognizer) {
            // Any other entity type is rejected before native code runs, because a foreign result
            // context would be read with the wrong layout.
            if (!(recognizer instanceof IndonesiaIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be IndonesiaIdFrontRecognizer");
            }

            // The native result of the source is merged into this recognizer. The source's Java
            // Result object is not changed.
            nativeConsumeResult(getNativeContext(),
                    recognizer.getResult().getNativeContext());
        }
    }

    @Override
    public final IndonesiaIdFrontRecognizer clone() {
        // The copy gets its own native context, and with it a new Result bound to that context.
        return new IndonesiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Every constructor routes through here, so the Result always wraps the result context that
     * belongs to this recognizer's native object.
     */
    private IndonesiaIdFrontRecognizer(long recContext) {
        super(recContext, new Result(nativeGetNativeResultContext(recContext)));
    }

    private IndonesiaIdFrontRecognizer(Parcel parcel, long recContext) {
        super(recContext, new Result(nativeGetNativeResultContext(recContext)), parcel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set face image extraction
     *
     * @param extractFace true if face image should be extracted, false otherwise
     */
    @Override
    public final void setReturnFaceImage(boolean extractFace) {
        returnFaceImageNativeSet(getNativeContext(), extractFace);
    }

    /**
     * Checks whether the recognizer should return a face image
     *
     * @return true when face image should be extracted, false otherwise
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range is checked before the value reaches native code, so an out-of-range DPI fails
        // here and the setting stays as it was. The full document and signature DPI setters check
        // the same way.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setReturnFullDocumentImage(boolean extractFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), extractFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(
            ImageExtensionFactors imageExtensionFactors) {
        // The factors are passed to native code as a flat float array. The getter rebuilds them
        // from an array in the same format, so both sides must keep the same order.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setReturnSignatureImage(boolean extractSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), extractSignatureImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setSignatureImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setEncodeSignatureImage(boolean encodeImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether Address will be extracted
     *
     * @param extractAddress true if address should be extracted, false otherwise
     */
    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Checks whether Address will be extracted
     *
     * @return true if address should be extracted, false otherwise
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Sets whether Blood type will be extracted
     *
     * @param extractBloodType true If blood type should be extracted, false otherwise
     */
    public final void setExtractBloodType(boolean extractBloodType) {
        extractBloodTypeNativeSet(getNativeContext(), extractBloodType);
    }

    /**
     * Checks whether Blood type will be extracted
     *
     * @return true if blood type should be extracted, false otherwise
     */
    public final boolean shouldExtractBloodType() {
        return extractBloodTypeNativeGet(getNativeContext());
    }

    /**
     * Sets whether Citizenship will be extracted
     *
     * @param extractCitizenship true if citizenship should be extracted, false otherwise
     */
    public final void setExtractCitizenship(boolean extractCitizenship) {
        // Like every extract flag, this only changes the native setting. It affects results from
        // the next recognition, not a Result that was already read.
        extractCitizenshipNativeSet(getNativeContext(), extractCitizenship);
    }

    /**
     * Sets whether City will be extracted
     *
     * @param extractCity true if city should be extracted, false otherwise
     */
    public final void setExtractCity(boolean extractCity) {
        extractCityNativeSet(getNativeContext(), extractCity);
    }

    /**
     * Checks whether City will be extracted
     *
     * @return true if city should be extracted, false otherwise
     */
    public final boolean shouldExtractCity() {
        return extractCityNativeGet(getNativeContext());
    }

    /**
     * Checks whether Citizenship will be extracted
     *
     * @return true if citizenship should be extracted, false otherwise
     */
    public final boolean shouldExtractCitizenship() {
        return extractCitizenshipNativeGet(getNativeContext());
    }

    /**
     * Sets whether Date of expiry will be extracted
     *
     * @param extractDateOfExpiry true Date of expiry should be extracted, false otherwise
     */
    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Checks whether Date of expiry will be extracted
     *
     * @return true if date of expiry should be extracted, false otherwise
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets whether District will be extracted
     *
     * @param extractDistrict true if district should be extracted, false otherwise
     */
    public final void setExtractDistrict(boolean extractDistrict) {
        extractDistrictNativeSet(getNativeContext(), extractDistrict);
    }

    /**
     * Checks whether District will be extracted
     *
     * @return true if district should be extracted, false otherwise
     */
    public final boolean shouldExtractDistrict() {
        return extractDistrictNativeGet(getNativeContext());
    }

    /**
     * Sets whether KelDesa will be extracted
     *
     * @param extractKelDesa true if KelDesa should be extracted, false otherwise
     */
    public final void setExtractKelDesa(boolean extractKelDesa) {
        extractKelDesaNativeSet(getNativeContext(), extractKelDesa);
    }

    /**
     * Checks whether KelDesa will be extracted
     *
     * @return true if KelDesa should be extracted, false otherwise
     */
    public final boolean shouldExtractKelDesa() {
        return extractKelDesaNativeGet(getNativeContext());
    }

    /**
     * Sets whether Marital status will be extracted
     *
     * @param extractMaritalStatus true if marital status should be extracted, false otherwise
     */
    public final void setExtractMaritalStatus(boolean extractMaritalStatus) {
        extractMaritalStatusNativeSet(getNativeContext(), extractMaritalStatus);
    }

    /**
     * Checks whether Marital status will be extracted
     *
     * @return true if marital status should be extracted, false otherwise
     */
    public final boolean shouldExtractMaritalStatus() {
        return extractMaritalStatusNativeGet(getNativeContext());
    }

    /**
     * Sets whether Name will be extracted
     *
     * @param extractName true if name should be extracted, false otherwise
     */
    public final void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Checks whether Name will be extracted
     *
     * @return true if name should be extracted, false otherwise
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Sets whether Occupation extracted
     *
     * @param extractOccupation true if occupation should be extracted, false otherwise
     */
    public final void setExtractOccupation(boolean extractOccupation) {
        extractOccupationNativeSet(getNativeContext(), extractOccupation);
    }

    /**
     * Checks whether Occupation will be extracted
     *
     * @return true if occupation should be extracted, false otherwise
     */
    public final boolean shouldExtractOccupation() {
        return extractOccupationNativeGet(getNativeContext());
    }

    /**
     * Sets whether Place of birth will be extracted
     *
     * @param extractPlaceOfBirth true if place of birth should be extracted, false otherwise
     */
    public final void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Checks whether Place of birth will be extracted
     *
     * @return true if place of birth should be extracted, false otherwise
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether Religion will be extracted
     *
     * @param extractReligion true if religion should be extracted, false otherwise
     */
    public final void setExtractReligion(boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    /**
     * Checks whether Religion will be extracted
     *
     * @return true if religion should be extracted, false otherwise
     */
    public final boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    /**
     * Sets whether RT will be extracted
     *
     * @param extractRt true if RT should be extracted, false otherwise
     */
    public final void setExtractRt(boolean extractRt) {
        extractRtNativeSet(getNativeContext(), extractRt);
    }

    /**
     * Checks whether RT will be extracted
     *
     * @return true if RT should be extracted, false otherwise
     */
    public final boolean shouldExtractRt() {
        return extractRtNativeGet(getNativeContext());
    }

    /**
     * Sets whether RW will be extracted
     *
     * @param extractRw true if RW should be extracted, false otherwise
     */
    public final void setExtractRw(boolean extractRw) {
        extractRwNativeSet(getNativeContext(), extractRw);
    }

    /**
     * Checks whether RW will be extracted
     *
     * @return true if RW should be extracted, false otherwise
     */
    public final boolean shouldExtractRw() {
        return extractRwNativeGet(getNativeContext());
    }

    /**
     * Result object for Indonesia Id Front side
     */
    public static final class Result extends Recognizer.Result
            implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        protected Result(long context) {
            super(context);
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        /**
         * Restores the native result from bytes produced by nativeSerialize on a result of the
         * same type.
         */
        private static native void nativeDeserialize(long context, byte[] b);

        private static native byte[] nativeSerialize(long context);

        private static native void nativeDestruct(long context);

        @Override
        public final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A Result read from a parcel owns a freshly constructed native result, not one
                // belonging to any recognizer. Its contents come entirely from the parcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        @Override
        public final Result clone() {
            // Cloning copies the native result, so later recognitions by the recognizer do not
            // change the clone.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            return "Indonesia Id Front Recognizer";
        }

        /**
         * @return Address
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * @return Blood type
         */
        @Deprecated
        public final String getBloodType() {
            return bloodTypeNativeGet(getNativeContext());
        }

        /**
         * @return Citizenship
         */
        public final String getCitizenship() {
            return citizenshipNativeGet(getNativeContext());
        }

        /**
         * @return City
         */
        public final String getCity() {
            return cityNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Shows whether the card states no fixed expiry date, separately from the value returned
         * by getDateOfExpiry.
         */
        public final boolean isDateOfExpiryPermanent() {
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /**
         * @return District
         */
        @Deprecated
        public final String getDistrict() {
            return districtNativeGet(getNativeContext());
        }

        /**
         * @return Document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * @return KelDesa
         */
        @Deprecated
        public final String getKelDesa() {
            return kelDesaNativeGet(getNativeContext());
        }

        /**
         * @return Marital status
         */
        public final String getMaritalStatus() {
            return maritalStatusNativeGet(getNativeContext());
        }

        /**
         * @return Name
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * @return Occupation
         */
        public final String getOccupation() {
            return occupationNativeGet(getNativeContext());
        }

        /**
         * @return Place of birth
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle means no image is available, for example when face image return is
            // disabled. In that case this returns null.
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0L) {
                // The image is built from the native image handle with this Result passed along.
                // The full document and signature getters below follow the same pattern.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Holds encoded bytes only when face image encoding was enabled on the recognizer.
            // Otherwise the native side decides what comes back.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            long imageContext = signatureImageNativeGet(getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        /**
         * @return Province
         */
        public final String getProvince() {
            return provinceNativeGet(getNativeContext());
        }

        /**
         * @return Religion
         */
        public final String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        /**
         * @return RT
         */
        @Deprecated
        public final String getRt() {
            return rtNativeGet(getNativeContext());
        }

        /**
         * @return RW
         */
        @Deprecated
        public final String getRw() {
            return rwNativeGet(getNativeContext());
        }

        /**
         * @return Sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native String addressNativeGet(long context);

        private static native String bloodTypeNativeGet(long context);

        private static native String citizenshipNativeGet(long context);

        private static native String cityNativeGet(long context);

        private static native DateResult dateOfBirthNativeGet(long context);

        private static native DateResult dateOfExpiryNativeGet(long context);

        private static native boolean dateOfExpiryPermanentNativeGet(long context);

        private static native String districtNativeGet(long context);

        private static native String documentNumberNativeGet(long context);

        private static native byte[] encodedFaceImageNativeGet(long context);

        private static native byte[] encodedFullDocumentImageNativeGet(long context);

        private static native byte[] encodedSignatureImageNativeGet(long context);

        private static native long faceImageNativeGet(long context);

        private static native long fullDocumentImageNativeGet(long context);

        private static native String kelDesaNativeGet(long context);

        private static native String maritalStatusNativeGet(long context);

        private static native String nameNativeGet(long context);

        private static native String occupationNativeGet(long context);

        private static native String placeOfBirthNativeGet(long context);

        private static native String provinceNativeGet(long context);

        private static native String religionNativeGet(long context);

        private static native String rtNativeGet(long context);

        private static native String rwNativeGet(long context);

        private static native String sexNativeGet(long context);

        private static native long signatureImageNativeGet(long context);
    }

    private static native void nativeConsumeResult(long context, long resultContext);

    private static native void nativeDeserialize(long context, byte[] b);

    private static native byte[] nativeSerialize(long context);

    private static native void detectGlareNativeSet(long context, boolean detect);

    private static native boolean detectGlareNativeGet(long context);

    private static native void returnFaceImageNativeSet(long context,
                                                        boolean extractFaceImage);

    private static native boolean returnFaceImageNativeGet(long context);

    private static native void faceImageDpiNativeSet(long context, int dpi);

    private static native int faceImageDpiNativeGet(long context);

    private static native void encodeFaceImageNativeSet(long context, boolean encodeImage);

    private static native boolean encodeFaceImageNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context, boolean extractFullDocument);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context,
                                                                          float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context,
                                                                boolean encodeImage);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void returnSignatureImageNativeSet(long context, boolean extractSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long context);

    private static native void signatureImageDpiNativeSet(long context, int dpi);

    private static native int signatureImageDpiNativeGet(long context);

    private static native void encodeSignatureImageNativeSet(long context, boolean encodeImage);

    private static native boolean encodeSignatureImageNativeGet(long context);

    private static native void extractAddressNativeSet(long context, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long context);

    private static native void extractBloodTypeNativeSet(long context, boolean extractBloodType);

    private static native boolean extractBloodTypeNativeGet(long context);

    private static native void extractCitizenshipNativeSet(long context, boolean extractCitizenship);

    private static native boolean extractCitizenshipNativeGet(long context);

    private static native void extractCityNativeSet(long context, boolean extractCity);

    private static native boolean extractCityNativeGet(long context);

    private static native void extractDateOfExpiryNativeSet(long context, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long context);

    private static native void extractDistrictNativeSet(long context, boolean extractDistrict);

    private static native boolean extractDistrictNativeGet(long context);

    private static native void extractKelDesaNativeSet(long context, boolean extractKelDesa);

    private static native boolean extractKelDesaNativeGet(long context);

    private static native void extractMaritalStatusNativeSet(long context, boolean extractMaritalStatus);

    private static native boolean extractMaritalStatusNativeGet(long context);

    private static native void extractNameNativeSet(long context, boolean extractName);

    private static native boolean extractNameNativeGet(long context);

    private static native void extractOccupationNativeSet(long context, boolean extractOccupation);

    private static native boolean extractOccupationNativeGet(long context);

    private static native void extractPlaceOfBirthNativeSet(long context, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long context);

    private static native void extractReligionNativeSet(long context, boolean extractReligion);

    private static native boolean extractReligionNativeGet(long context);

    private static native void extractRtNativeSet(long context, boolean extractRt);

    private static native boolean extractRtNativeGet(long context);

    private static native void extractRwNativeSet(long context, boolean extractRw);

    private static native boolean extractRwNativeGet(long context);
}
