package com.microblink.entities.recognizers.blinkid.italy;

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
 * This class can be used for scanning the front side of an Italian drivers license. </br>
 * </br>
 * Options for this recognizer are:</br>
 * extractAddress, </br>
 * extractDateOfBirth, extractDateOfExpiry, extractDateOfIssue, </br>
 * extractGivenName, </br>
 * extractIssuingAuthority, </br>
 * extractLicenceCategories, </br>
 * extractPlaceOfBirth, </br>
 * extractSurname.
 */
@Deprecated
public final class ItalyDlFrontRecognizer extends Recognizer<ItalyDlFrontRecognizer.Result> implements
        GlareDetectorOptions,
        // face
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        // full doc
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions,
        // signature
        SignatureImageOptions,
        SignatureImageDpiOptions,
        EncodeSignatureImageOptions {

    static {
        // Loads the native library when the class is initialized. Every method below ends in a
        // native call, and without this block the first one would fail with UnsatisfiedLinkError.
        NativeLibraryLoader.load();
    }

    /**
     * If set to true, the recognizer will try to detect the glare on document face. Otherwise, no
     * glare detection will be performed.
     *
     * @param detectGlare true if glare detection is enabled, false otherwise.
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // No Java field holds this flag. The native context is the only copy, so serialize, clone
        // and parcelling carry it along.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns true if glare detection is enabled, false otherwise.
     * @see #setDetectGlare(boolean)
     * @return true if glare detection is enabled, false otherwise.
     */
    @Override
    public final boolean shouldDetectGlare() {
        // Reads the flag back from native state, so it reflects deserialize or clone as well as
        // the setter.
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract the address on the document or not.
     * @param extractAddress true if address should be extracted, false otherwise.
     */
    public final void setExtractAddress(boolean extractAddress) {
        // Each extraction option below is stored only in the native context, like the glare flag.
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Return whether address should be extracted.
     * @return true if address should be extracted, false otherwise.
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Set whether date of birth should be extracted.
     * @param extractDateOfBirth true if date of birth should be extracted, false otherwise.
     */
    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Return whether date of birth should be extracted.
     * @return true if date of birth should be extracted, false otherwise.
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set whether date of expiry should be extracted.
     * @param extractDateOfExpiry true if date of expiry should be extracted, false otherwise
     */
    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Returns whether date of expiry should be extracted.
     * @return true if date of expiry should be extracted, false otherwise
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Set whether date of issue should be extracted.
     * @param extractDateOfIssue true if date of issue should be extracted, false otherwise
     */
    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Returns whether date of issue should be extracted.
     * @return true if date of issue should be extracted, false otherwise
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract given name.
     * @param extractGivenName true if given name should be extracted, false otherwise.
     */
    public final void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }

    /**
     * Returns whether to extract given name.
     * @return true if given name should be extracted, false otherwise.
     */
    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract issuing authority.
     * @param extractIssuingAuthority true if issuing authority should be extracted, false otherwise.
     */
    public final void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extractIssuingAuthority);
    }

    /**
     * Returns whether to extract issuing authority.
     * @return true if issuing authority should be extracted, false otherwise.
     */
    public final boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract licence categories.
     * @param extractLicenceCategories true if licence categories should be extracted, false otherwise.
     */
    public final void setExtractLicenceCategories(boolean extractLicenceCategories) {
        extractLicenceCategoriesNativeSet(getNativeContext(), extractLicenceCategories);
    }

    /**
     * Returns whether to extract licence categories.
     * @return true if licence categories should be extracted, false otherwise.
     */
    public final boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract place of birth.
     * @param extractPlaceOfBirth true if place of birth should be extracted, false otherwise.
     */
    public final void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Returns whether to extract place of birth.
     * @return true if place of birth should be extracted, false otherwise.
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set whether to extract surname.
     * @param extractSurname true if surname should be extracted, false otherwise.
     */
    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Returns whether to extract surname.
     * @return true if surname should be extracted, false otherwise.
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * If set to true, the recognizer will return a cropped image of the face
     * from the document.
     *
     * @param returnFaceImage true if face image should be returned, false otherwise.
     * @see Result#getFaceImage()
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Returns true if face image should be returned, false otherwise.
     *
     * @return true if face image should be returned, false otherwise.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, the recognizer will return the full image of the document
     *
     * @param returnFullDocumentImage true if full document image should be returned, false otherwise.
     * @see Result#getFullDocumentImage()
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Returns true if full document image should be returned, false otherwise.
     *
     * @return true if full document image should be returned, false otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, the recognizer will return a cropped image of the signature
     * from the document.
     *
     * @param returnSignatureImage true if signature image should be returned, false otherwise.
     * @see Result#getSignatureImage()
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Returns true if signature image should be returned, false otherwise.
     *
     * @return true if signature image should be returned, false otherwise.
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, the recognizer will return encoded image of the face
     * from the document.
     *
     * @param encodeFaceImage true if face image should be returned encoded, false otherwise.
     * @see Result#getEncodedFaceImage()
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Returns true if face image should be encoded, false otherwise.
     *
     * @return true if face image should be encoded, false otherwise.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, the recognizer will return the encoded full image of the document
     *
     * @param encodeFullDocumentImage true if full document image should be returned encoded, false otherwise.
     * @see Result#getEncodedFullDocumentImage()
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns true if full document image should be encoded, false otherwise.
     *
     * @return true if full document image should be encoded, false otherwise.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, the recognizer will return encoded image of the signature
     * from the document.
     *
     * @param encodeSignatureImage true if signature image should be returned encoded, false otherwise.
     * @see Result#getEncodedSignatureImage()
     */
    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Returns true if signature image should be encoded, false otherwise.
     *
     * @return true if signature image should be encoded, false otherwise.
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Constructs new ItalyDlFrontRecognizer with default settings.
     */
    public ItalyDlFrontRecognizer() {
        // The native recognizer is created before the Java wrapper, so getNativeContext is valid
        // from the first setter call on.
        this(nativeConstruct());
    }

    /**
     * Returns the handle of a new native recognizer with default settings.
     */
    private static native long nativeConstruct();

    /**
     * Set the DPI that is used when extracting the signature image from the document.
     *
     * @param signatureDpi DPI at which signature image will be extracted
     */
    @Override
    public final void setSignatureImageDpi(int signatureDpi) {
        // The range check runs before the native write. Keep this order so a rejected DPI never
        // reaches the native settings.
        DpiOptionsUtils.checkDpiRange(signatureDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureDpi);
    }

    /**
     * Get the DPI that is used when extracting the signature image from the document.
     *
     * @return DPI at which signature image will be extracted
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the DPI that is used when extracting the face image from the document.
     *
     * @param dpi DPI at which face image will be extracted
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // Same order as the signature DPI setter: validate first, then store natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the DPI that is used when extracting the face image from the document.
     *
     * @return DPI at which face image will be extracted
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the DPI that is used when extracting full document image from the document.
     *
     * @param fullDocumentImageDpi DPI at which full document image will be extracted
     */
    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as the other DPI setters: validate first, then store natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Get the DPI that is used when extracting the full document image from the document.
     *
     * @return DPI at which full document image will be extracted
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the relative extension of the full document image around the edges of the document.
     * This property can be used to extend the full document image around the document edges, as a percentage of document size.
     *
     * @param fullDocumentExtensionFactor relative full document image extension
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentExtensionFactor) {
        // The factors cross to native code as a float array. A null argument throws
        // NullPointerException here before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentExtensionFactor.serializeToArray());
    }

    /**
     * Gets the relative extension of the full document image around the edges of the document.
     * This property can be used to extend the full document image around the document edges, as a percentage of document size.
     *
     * @return relative full document image extension
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on each call. Changing the
        // returned object has no effect until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * This method consumes native result context from given {@code entity} and
     * loads it into result object owned by this recognizer.
     *
     * @param entity an entity whose native result context will be consumed
     */
    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op. Without this return, the native side would read from
        // and write into the same result context.
        if (this == entity) {
            return;
        }
        // Only a recognizer of this exact type has a matching native result layout. A null entity
        // also fails instanceof, so null gets IllegalArgumentException rather than
        // NullPointerException.
        if (!(entity instanceof ItalyDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ItalyDlFrontRecognizer");
        }
        // The other recognizer's result context is read natively into this recognizer's result.
        // The Java Result object of this recognizer stays the same instance.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    /**
     * All native helpers are static and take the raw context handle. No Java object reference
     * crosses into native code.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractGivenNameNativeGet(long nativeContext);

    private static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);

    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean extractIssuingAuthority);

    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extractLicenceCategories);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorsArray);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    /**
     * {@inheritDoc}
     */
    @Override
    public final void destruct(long nativeContext) {
        // Uses the context given by the caller instead of getNativeContext, so it still works
        // while the wrapper is being torn down.
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] serialize() {
        // Settings are serialized natively. The byte layout is defined entirely by the native
        // side.
        return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * {@inheritDoc}
     */
    @Override
    public final void deserialize(byte[] byteArray) {
        // Overwrites the current native settings with the decoded bytes.
        nativeDeserialize(getNativeContext(), byteArray);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] byteArray);

    /**
     * {@inheritDoc}
     */
    @Override
    public final ItalyDlFrontRecognizer clone() {
        // Copies the native recognizer and wraps the copy with its own Result. Settings changed on
        // the clone do not touch this recognizer, and the reverse also holds.
        return new ItalyDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * The Result wraps the result context that belongs to the given recognizer context. Every
     * constructor and clone must build a new Result this way so getters read the result of this
     * native object.
     */
    private ItalyDlFrontRecognizer(long nativeContext) {
        super(nativeContext,
                new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used only when unparcelling. The native object is created first, so the parcel data is
     * applied to a live context instead of a zero handle.
     */
    private ItalyDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext,
                new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)),
                parcel);
    }

    /**
     * Describes recognition result for {@link ItalyDlFrontRecognizer}.
     * This class can be used to obtain results of the recognition.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult,
            SignatureImageResult,
            EncodedSignatureImageResult {

        /**
         * Wraps an existing native result handle. Ownership rules for that handle come from the
         * superclass.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void destruct(long nativeContext) {
            // Frees only the result context it is given. The recognizer context is freed by the
            // outer destruct.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final byte[] serialize() {
            // Serializes the native result, including fields that the getters expose.
            return nativeSerialize(getNativeContext());
        }

        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final void deserialize(byte[] byteArray) {
            // Replaces the native result contents with the decoded bytes.
            nativeDeserialize(getNativeContext(), byteArray);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] byteArray);

        /**
         * Returns address. To be able to return this result,
         * {@link ItalyDlFrontRecognizer#setExtractAddress(boolean)} has to be set to true.
         * @return address
         */
        public final String getAddress() {
            // Every getter reads the native result on each call. Values change after a new
            // recognition or after consumeResultFrom, with no caching on the Java side.
            return addressNativeGet(getNativeContext());
        }
        private static native String addressNativeGet(long nativeContext);

        /**
         * Returns date of birth result.
         *
         * <p>
         * To be able to return this result, {@link ItalyDlFrontRecognizer#setExtractDateOfBirth(boolean)} has to be set to true.
         *
         * @return date of birth result
         */
        public final DateResult getDateOfBirth() {
            // Date fields come back as DateResult objects built by the native side, not as
            // strings.
            return dateOfBirthNativeGet(getNativeContext());
        }
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Returns date of expiry result.
         *
         * <p>
         * To be able to return this result, {@link ItalyDlFrontRecognizer#setExtractDateOfExpiry(boolean)} has to be set to true.
         *
         * @return date of expiry result
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Returns date of issue result.
         *
         * <p>
         * To be able to return this result, {@link ItalyDlFrontRecognizer#setExtractDateOfIssue(boolean)} has to be set to true.
         *
         * @return date of issue result
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }
        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Returns given name result.
         *
         * <p>
         * To be able to return this result {@link ItalyDlFrontRecognizer#setExtractGivenName(boolean)} has to be set to true.
         *
         * @return givenName result
         */
        public final String getGivenName() {
            return givenNameNativeGet(getNativeContext());
        }
        private static native String givenNameNativeGet(long nativeContext);

        /**
         * Returns issuing authority.
         *
         * <p>
         * To be able to return this result {@link ItalyDlFrontRecognizer#setExtractIssuingAuthority(boolean)} has to be set to true.
         *
         * @return issuing authority
         */
        public final String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }
        private static native String issuingAuthorityNativeGet(long nativeContext);

        /**
         * Returns licence categories.
         *
         * <p>
         * To be able to return this result {@link ItalyDlFrontRecognizer#setExtractLicenceCategories(boolean)} has to be set to true.
         *
         * @return licence categories
         */
        public final String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }
        private static native String licenceCategoriesNativeGet(long nativeContext);

        /**
         * Returns licence number.
         *
         * @return licence number
         */
        public final String getLicenceNumber() {
            // Unlike the other text fields, this class has no extraction switch for the licence
            // number.
            return licenceNumberNativeGet(getNativeContext());
        }
        private static native String licenceNumberNativeGet(long nativeContext);

        /**
         * Returns place of birth.
         *
         * <p>
         * To be able to return this result {@link ItalyDlFrontRecognizer#setExtractPlaceOfBirth(boolean)} has to be set to true.
         *
         * @return place of birth
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }
        private static native String placeOfBirthNativeGet(long nativeContext);

        /**
         * Returns surname.
         *
         * <p>
         * To be able to return this result {@link ItalyDlFrontRecognizer#setExtractSurname(boolean)} has to be set to true.
         *
         * @return surname
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }
        private static native String surnameNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final Image getFaceImage() {
            // A zero handle means the native result holds no face image. Callers get null instead
            // of an Image over an empty handle.
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            if (nativeImageContext == 0) {
                return null;
            } else {
                // The Result is passed along with the image handle, since the image is built from
                // a context owned by this result.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
        }
        private static native long faceImageNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded bytes are returned as the native call gives them. This getter has no
            // zero-handle check like the Image getters.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means no full document image, and the method returns null.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImageContext == 0) {
                return null;
            } else {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
        }
        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final Image getSignatureImage() {
            // A zero handle means no signature image, and the method returns null.
            long nativeImageContext = signatureImageNativeGet(getNativeContext());
            if (nativeImageContext == 0) {
                return null;
            } else {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
        }
        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Returns nicely formatted string for this result.
         * @return string representation of this object.
         */
        @Override
        public final String toString() {
            // Only a fixed label is printed, with no field values. The 128-character capacity is
            // more than this label needs.
            StringBuilder str = new StringBuilder(128);
            str.append("Italy Dl Front Recognizer");
            return str.toString();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final Result clone() {
            // Copies the native result, so the clone is unaffected by later recognitions on the
            // original.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        /**
         * Used only by CREATOR to get an empty native result for unparcelling.
         */
        private static native long nativeConstruct();

        /**
         * Rebuilds a Result from a parcel. The native state goes through serialization, not
         * through Java fields.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native result is created before deserializing, because deserialize
                // writes into an existing context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // The array holds nulls, as Parcelable.Creator expects.
                return new Result[size];
            }
        };
    }

    /**
     * Rebuilds a recognizer from a parcel. The settings live natively, so nothing is read into
     * Java fields here.
     */
    public static final Parcelable.Creator<ItalyDlFrontRecognizer> CREATOR =
            new Parcelable.Creator<ItalyDlFrontRecognizer>() {
                @Override
                public ItalyDlFrontRecognizer createFromParcel(Parcel in) {
                    // nativeConstruct must run before the constructor reads the parcel, because
                    // the parcel contents are loaded into that new native context.
                    return new ItalyDlFrontRecognizer(in, nativeConstruct());
                }

                @Override
                public ItalyDlFrontRecognizer[] newArray(int size) {
                    // The array holds nulls, as Parcelable.Creator expects.
                    return new ItalyDlFrontRecognizer[size];
                }
            };

}
