/*
 * Bridges a native recognizer for the front side of a German ID card into Java, keeping all state
 * on the native side. Every setting getter and setter passes the long handle from getNativeContext
 * to a static native method, so there is no Java-side copy of any option. Each instance is built
 * around a handle from nativeConstruct, nativeCopy or a Parcel. The nested Result wraps the result
 * context derived from that same handle and reads extracted text, dates and images through its own
 * natives. The static initializer loads the native library before any of these natives can be
 * reached through this class.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
 * German ID front side recognizer.
 */
@SuppressWarnings("WeakerAccess")
@Deprecated
public final class GermanyIdFrontRecognizer extends Recognizer<GermanyIdFrontRecognizer.Result>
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

    // this is called to ensure that native library is properly loaded
    static {
        // Runs once when the class is initialized, which happens before any constructor here can
        // call nativeConstruct, so no native method of the outer class is reached without the
        // library.
        NativeLibraryLoader.load();
    }

    /**
     * Creates new instance of GermanyIdFrontRecognizer.
     */
    public GermanyIdFrontRecognizer() {
        // A fresh native recognizer is allocated first; the private constructor then derives its
        // result context from that handle, so the recognizer and its Result always refer to the
        // same native object.
        this(nativeConstruct());
    }

    /**
     * Returns whether should surname be extracted
     * @return true if should surname be extracted
     */
    public final boolean shouldExtractSurname(){
        // Reads straight from native state on each call, so the value reflects the last setter
        // call on this native context, or whatever the native object carried over through
        // nativeCopy or deserialize.
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Sets whether should surname be extracted
     * @param extractSurname   Whether should surname be extracted.
     */
    public final void setExtractSurname(boolean extractSurname){
        // Writes straight into the native recognizer; nothing is stored in Java, so a clone made
        // earlier keeps its own copy and is not affected.
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Returns whether should given name be extracted
     * @return true if should given name be extracted
     */
    public final boolean shouldExtractGivenNames(){
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Sets whether should given name be extracted
     * @param extractGivenNames   Whether should given name be extracted.
     */
    public final void setExtractGivenNames(boolean extractGivenNames){
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    /**
     * Returns whether should document number be extracted
     * @return true if should document number be extracted
     */
    public final boolean shouldExtractDocumentNumber(){
        // Like the other extract flags, this only toggles whether the native side extracts the
        // field; the matching Result getter reads whatever the native result holds.
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    /**
     * Sets whether should document number be extracted
     * @param extractDocumentNumber   Whether should document number be extracted.
     */
    public final void setExtractDocumentNumber(boolean extractDocumentNumber){
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    /**
     * Returns whether should date of expiry be extracted
     * @return true if should date of expiry be extracted
     */
    public final boolean shouldExtractDateOfExpiry(){
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets whether should date of expiry be extracted
     * @param extractDateOfExpiry   Whether should date of expiry be extracted.
     */
    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry){
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Returns whether should CAN number be extracted
     * @return true if should CAN number be extracted
     */
    public final boolean shouldExtractCanNumber(){
        // Controls the field later read by Result.getCanNumber.
        return extractCanNumberNativeGet(getNativeContext());
    }

    /**
     * Sets whether should CAN number be extracted
     * @param extractCanNumber   Whether should CAN number be extracted.
     */
    public final void setExtractCanNumber(boolean extractCanNumber){
        extractCanNumberNativeSet(getNativeContext(), extractCanNumber);
    }

    /**
     * Returns whether should nationality be extracted
     * @return true if should nationality be extracted
     */
    public final boolean shouldExtractNationality(){
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Sets whether should nationality be extracted
     * @param extractNationality Whether should nationality be extracted.
     */
    public final void setExtractNationality(boolean extractNationality){
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    /**
     * Returns whether should place of birth be extracted
     * @return true if should place of birth be extracted
     */
    public final boolean shouldExtractPlaceOfBirth(){
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether should place of birth be extracted
     * @param extractPlaceOfBirth   Whether should place of birth be extracted.
     */
    public final void setExtractPlaceOfBirth(boolean extractPlaceOfBirth){
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions interface

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Setting this only affects the native result; Result.getFaceImage returns null whenever
        // the native side reports a zero image handle.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions interface

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter, so if it throws, the native DPI setting
        // keeps its previous value.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions interface

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions interface

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions interface

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as for the face image: validate first, then write to native state.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions interface

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions interface

    @Override
    public final void setFullDocumentImageExtensionFactors(
            ImageExtensionFactors dewarpedExtensionFactors
    ) {
        // The factors travel as a float array produced by serializeToArray; a null argument throws
        // NullPointerException at that call, before the native setter is reached.
        fullDocumentImageExtensionFactorsNativeSet(
                getNativeContext(),
                dewarpedExtensionFactors.serializeToArray()
        );
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt on each call from the float array the native side returns, the reverse of
        // serializeToArray in the setter above.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions interface

    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions interface

    @Override
    public final void setSignatureImageDpi(int signatureImageDpi) {
        // Validated the same way as the face and full document DPI before the native value
        // changes.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    // implementations of methods in
    // com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions interface

    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    // end of interface-specific methods

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Glare detection is a native setting like the others; this class keeps no Java field for
        // it.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /*
     * Methods from com.microblink.entities.Entity interface
     */
    @Override
    public final GermanyIdFrontRecognizer clone() {
        // nativeCopy duplicates the native recognizer, and the private constructor wraps the copy
        // with a new Result built from the copy's own result context, so the clone's result is
        // separate from this one's.
        return new GermanyIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity source) {
        // Consuming from itself is a no-op. A null source fails the instanceof test and so also
        // raises IllegalArgumentException, as does any other Entity type.
        if (this != source) {
            if (source instanceof GermanyIdFrontRecognizer) {
                // The source's result context, not its recognizer context, is passed, so the
                // native side merges the source's result into this recognizer.
                nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be GermanyIdFrontRecognizer");
            }
        }
    }

    @Override
    public final byte[] serialize() {
        // Serialization is handled entirely in native code; the byte layout is whatever
        // nativeSerialize produces and nativeDeserialize accepts.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        // Overwrites the settings of the current native context in place rather than creating a
        // new object.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the handle given as the argument, not necessarily the one from getNativeContext,
        // so the caller decides which native object is released.
        nativeDestruct(nativeContext);
    }

    /**
     * Rebuilding from a Parcel always allocates a new native recognizer first, then hands both the
     * handle and the parcel to the superclass constructor.
     */
    public static final Parcelable.Creator<GermanyIdFrontRecognizer> CREATOR = new Parcelable.Creator<GermanyIdFrontRecognizer>() {

        @Override
        public GermanyIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new GermanyIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public GermanyIdFrontRecognizer[] newArray(int size) {
            // The array holds only nulls; elements are filled by the caller.
            return new GermanyIdFrontRecognizer[size];
        }
    };

    /**
     * Shared by the public constructor and clone: the Result is created from the result context
     * derived from the given handle, so both objects point into the same native recognizer.
     */
    private GermanyIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same pairing as above, with the parcel passed to the superclass constructor for restoring
     * state.
     */
    private GermanyIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Lifecycle natives for the recognizer; each takes or returns the long handle that identifies
     * one native object.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long sourceNativeResultContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native void nativeDestruct(long nativeContext);

    // native setters/getters for every setting of germany ID front recognizer

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    private static native boolean extractDocumentNumberNativeGet(long nativeContext);

    private static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractCanNumberNativeGet(long nativeContext);

    private static native void extractCanNumberNativeSet(long nativeContext, boolean extractCanNumber);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    /**
     * Expects the array layout produced by ImageExtensionFactors.serializeToArray, and its getter
     * returns one in the layout createFromArray reads.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext,
                                        float[] dewarpedExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Backs setDetectGlare and shouldDetectGlare.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * The result of GermanyIdFrontRecognizer.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Result extends Recognizer.Result
            implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        /**
         * The handle is the result context taken from a recognizer, or a fresh one from
         * Result.nativeConstruct when rebuilt from a Parcel.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets surname
         *
         * @return surname
         */
        public final String getSurname() {
            // Each text getter asks the native result on every call, so values change after a new
            // recognition or after consumeResultFrom.
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Gets given names
         *
         * @return given names
         */
        public final String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        /**
         * Gets document number of the document.
         * 
         * @return document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Gets date of expiry of the document.
         * 
         * @return date of expiry
         */
        public final DateResult getDateOfExpiry() {
            // Dates come back as DateResult objects built on the native side, not as strings.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets Card Access Number from the document
         *
         * @return Card Access Number
         */
        public final String getCanNumber() {
            // Only populated when CAN extraction is enabled through setExtractCanNumber.
            return canNumberNativeGet(getNativeContext());
        }

        /**
         * Gets date of birth of the document.
         *
         * @return date of birth
         */
        public final DateResult getDateOfBirth() {
            // Unlike the other fields, there is no extract flag for date of birth in the
            // recognizer settings.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets nationality of document owner
         *
         * @return nationality
         */
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Gets place of birth
         *
         * @return place of birth
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        // implementations of methods in
        // com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult interface

        @Override
        public final Image getFaceImage() {
            // The native side returns an image handle; zero means no image is available, for
            // example when returning the face image is turned off.
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // The result itself is passed along with the handle, tying the built Image to this
                // result.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            }
            return null;
        }

        // implementation of methods in
        // com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult interface

        @Override
        public final byte[] getEncodedFaceImage() {
            // Encoded bytes are returned as the native side gives them, independently of whether
            // an Image is also available.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        // implementations of methods in
        // com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult interface

        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: no full document image gives null.
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            }
            return null;
        }

        // implementation of methods in
        // com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult interface

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        // implementations of methods in
        // com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult interface

        @Override
        public final Image getSignatureImage() {
            // Same zero-handle rule: a missing signature image gives null.
            long imageNativeContext = signatureImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            }
            return null;
        }

        // implementation of methods in
        // com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult interface

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        // end of interface-specific methods

        @Override
        public final String toString() {
            // Returns a fixed name regardless of what was recognized, so it cannot be used to
            // inspect field values.
            return "Germany Id Front Recognizer";
        }

        /*
         * Methods from com.microblink.entities.Entity interface
         */
        @Override
        public final Result clone() {
            // Inside Result, nativeCopy and the other lifecycle names resolve to Result's own
            // static natives, which shadow the recognizer's methods of the same name, so this
            // copies only the result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final byte[] serialize() {
            // Serializes the native result, not the recognizer settings.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the given handle through Result's own native destructor.
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>(){

            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result is allocated first so that readFromParcel has a native
                // object to fill.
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
         * Result's lifecycle natives share names with the recognizer's but operate on result
         * handles.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        /**
         * Field getters for the native result; each takes the result handle, not the recognizer
         * handle.
         */
        private static native String surnameNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String canNumberNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        // native getters for germany ID images

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Returns an image handle, with zero meaning no image, as checked in getFullDocumentImage.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        // native getters for germany ID encoded images

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Encoded image bytes for the full document, read directly from the native result.
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
    }
}
