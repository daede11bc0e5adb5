package com.microblink.entities.recognizers.blinkid.brunei;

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
 * Class used for performing recognition of the front side of Brunei ID.
 */
@Deprecated
public final class BruneiIdFrontRecognizer extends Recognizer<BruneiIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions{

    /**
     * The instances of this class represent the result of Brunei ID front side recognition.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * This is private to the class and only CREATOR calls it, to get an empty native result
         * that a parcel can fill.
         */
        private static native long nativeConstruct();

        /**
         * This wraps an existing native handle and allocates nothing itself.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            // This fixed label does not depend on any recognized data.
            return "Brunei Id Front Recognizer";
        }

        @Override
        public final byte[] serialize() {
            // The byte layout is produced and read only by native code, and deserialize expects
            // bytes from this method.
            return nativeSerialize(getNativeContext());
        }

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        public final void deserialize(byte[] data) {
            // The data is applied to the existing native result, so no new Java object is created.
            nativeDeserialize(getNativeContext(), data);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        public final void destruct(long nativeContext) {
            // This frees the handle passed in rather than getNativeContext(), so the caller
            // chooses which native context is released.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        @Override
        public final Result clone() {
            // The clone gets its own copied native handle, so it stays independent of this
            // result's native state.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        /*
         * Get the Date of Birth of ID holder
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Get the document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }
        private static native String documentNumberNativeGet(long nativeContext);

        /**
         * Get a byte array containing encoded representation of face image on the ID.
         *
         * @return encoded representation of face image on the ID.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Get a byte array containing encoded representation of the full document image.
         * @return encoded representation of full document image.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Get the image of the face extracted from the document.
         * @return the face image or null if it is not available
         */
        @Override
        public final Image getFaceImage() {
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            // A zero handle means no face image is available, so null is returned instead of
            // wrapping an empty native context. The result itself is passed to the builder
            // alongside the handle.
            return faceImageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this) : null;
        }
        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Get the image of the full document.
         * @return the full document image or null if it is not available
         */
        @Override
        public final Image getFullDocumentImage() {
            long fullDocImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            // Same rule as the face image: a zero handle yields null, and any other handle is
            // wrapped together with this result.
            return fullDocImageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(fullDocImageNativeContext, true, this) : null;
        }
        private static native long fullDocumentImageNativeGet(long nativeContext);

        /*
         * Get Sex of ID holder
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }
        private static native String sexNativeGet(long nativeContext);

        /*
         * Get the place of birth of ID holder
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }
        private static native String placeOfBirthNativeGet(long nativeContext);

        /**
         * Get the full name
         */
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }
        private static native String fullNameNativeGet(long nativeContext);

        /**
         * Results restored from a parcel get their own native context, which is not shared with a
         * recognizer.
         */
        public static final Parcelable.Creator<BruneiIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<BruneiIdFrontRecognizer.Result>() {
            @Override
            public BruneiIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel runs, because the parcel data
                // is read into that native context. Reversing these two steps would leave nothing
                // to fill.
                BruneiIdFrontRecognizer.Result result = new BruneiIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public BruneiIdFrontRecognizer.Result[] newArray(int size) {
                // Parcelable contract: this returns an array of nulls of the requested size.
                return new BruneiIdFrontRecognizer.Result[size];
            }
        };
    }

    static {
        // ensure native library is loaded before continuing
        NativeLibraryLoader.load();
    }

    private static native long nativeConstruct();

    public BruneiIdFrontRecognizer() {
        // Each public instance starts from a newly constructed native recognizer with its own
        // result context.
        this(nativeConstruct());
    }

    @Override
    public final byte[] serialize() {
        // This serializes the recognizer's native settings, which are kept in native memory.
        return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);
    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    @Override
    public final void destruct(long nativeContext) {
        // As with the result, this destroys the handle given by the caller, not necessarily the
        // current one.
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final BruneiIdFrontRecognizer clone() {
        // The clone wraps a native copy rather than this handle, so later settings changes on
        // either recognizer do not reach the other. Its Result comes from the copied context.
        return new BruneiIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);
    @Override
    public final void consumeResultFrom(Entity recognizer) {
        // Consuming from itself is a no-op. This check comes before the type check, so passing
        // this recognizer never throws.
        if (this == recognizer) {
            return;
        }
        // Only another BruneiIdFrontRecognizer is accepted. Any other entity, including null,
        // fails instanceof and raises IllegalArgumentException.
        if (!(recognizer instanceof BruneiIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiIdFrontRecognizer");
        }
        // The other recognizer's result is copied into this recognizer's native state, and the
        // argument is left as passed.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Specify whether the recognizer should extract the date of birth information.
     * @param extract pass true if recognizer should extract that field otherwise false
     */
    public final void setExtractDateOfBirth(boolean extract){
        // Each extraction flag is stored only in this recognizer's native context. Clones made
        // earlier keep their own value.
        extractDateOfBirthNativeSet(getNativeContext(), extract);
    }
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extract);

    /**
     * Get whether the date of birth field will be extracted from the document.
     * @return whether the recognizer will extract that field from the document
     */
    public final boolean shouldExtractDateOfBirth(){
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    /**
     * Specify whether the recognizer should extract the full name information from the document.
     * @param extract pass true if recognizer should extract that field otherwise false
     */
    public final void setExtractFullName(boolean extract){
        extractFullNameNativeSet(getNativeContext(), extract);
    }
    private static native void extractFullNameNativeSet(long nativeContext, boolean extract);

    /**
     * Get whether the full name information will be extracted from the document.
     * @return whether the recognizer will extract that field from the document
     */
    public final boolean shouldExtractFullName(){
        return extractFullNameNativeGet(getNativeContext());
    }
    private static native boolean extractFullNameNativeGet(long nativeContext);

    /**
     * Specify whether the recognizer should extract the sex information from the document.
     * @param extract pass true if recognizer should extract that field otherwise false
     */
    public final void setExtractSex(boolean extract){
        extractSexNativeSet(getNativeContext(), extract);
    }
    private static native void extractSexNativeSet(long nativeContext, boolean extract);

    /**
     * Get whether the sex information will be extracted from the document.
     * @return whether the recognizer will extract that field from the document
     */
    public final boolean shouldExtractSex(){
        return extractSexNativeGet(getNativeContext());
    }
    private static native boolean extractSexNativeGet(long nativeContext);

    /**
     * Specify whether the recognizer should extract the place of birth information from the document.
     * @param extract pass true if recognizer should extract that field otherwise false
     */
    public final void setExtractPlaceOfBirth(boolean extract){
        extractPlaceOfBirthNativeSet(getNativeContext(), extract);
    }
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extract);

    /**
     * Get whether the place of birth information will be extracted from the document.
     * @return whether the recognizer will extract that field from the document
     */
    public final boolean shouldExtractPlaceOfBirth(){
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);



    private BruneiIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to the recognizer's native context, so
        // both Java objects share that native state.
        super(nativeContext, new BruneiIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BruneiIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // The native context is built before this constructor runs, so the superclass can restore
        // the parcelled state into it.
        super(nativeContext, new BruneiIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Get whether the recognizer should detect and notify about glare in image.
     * @return true if recognizer should detect glare, false otherwise
     */
    @Override
    public final boolean shouldDetectGlare(){
        return detectGlareNativeGet(getNativeContext());
    }
    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Specify whether the recognizer should detect and notify about glare in image.
     * @param detectGlare true if recognizer should detect glare, false otherwise
     */
    @Override
    public final void setDetectGlare(boolean detectGlare){
        // The glare setting is stored natively, like the extraction flags, and is read back by
        // shouldDetectGlare.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Get whether the recognizer should extract image of the face.
     * @return true if image should be extracted, otherwise false
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Specify whether the recognizer should extract image of the face.
     * @param shouldExtract true if image of the face should be extracted, otherwise false
     */
    @Override
    public final void setReturnFaceImage(boolean shouldExtract) {
        returnFaceImageNativeSet(getNativeContext(), shouldExtract);
    }
    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldExtract);

    /**
     * Get whether the recognizer should return an encoded image of the face.
     * @return true if image should be returned, otherwise false
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Specify whether the recognizer should return an encoded image of the face.
     * @param encodeFaceImage true if image of the face should be returned, otherwise false
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // This controls the encoded face bytes separately from setReturnFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    /**
     * Set the DPI of image extraction of the face image.
     * @param faceImageDpi the DPI of extracted face image.
     */
    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The DPI range check runs before the native setter, so the native value is only written
        // after the check has been called.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    /**
     * Get the DPI of image extraction of the face image.
     * @return the DPI value that is currently set.
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }
    private static native int faceImageDpiNativeGet(long nativeContext);

    /**
     * Get whether the recognizer should extract image of the document front side.
     * @return true if image should be extracted, otherwise false
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Specify whether the recognizer should extract image of the document front side.
     * @param shouldExtract true if image of document front side should be extracted, otherwise false
     */
    @Override
    public final void setReturnFullDocumentImage(boolean shouldExtract) {
        // This affects only whether the image is extracted. Encoding is switched separately with
        // setEncodeFullDocumentImage.
        returnFullDocumentImageNativeSet(getNativeContext(), shouldExtract);
    }
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldExtract);

    /**
     * Set the DPI of full document image that is extracted.
     * @param fullDocumentImageDpi the DPI of extracted full document image.
     */
    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The same ordering as the face DPI applies: validate first, then store natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Get the DPI of full document image that is extracted.
     * @return the DPI value that is currently set.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Specify whether the full document image should be encoded and returned by the
     * {@link Result#getEncodedFullDocumentImage()} method.
     * @param encodeFullDocumentImage true if encoded full document image should be returned, otherwise false
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // This controls what getEncodedFullDocumentImage on the Result returns, independently of
        // setReturnFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Get whether the recognizer should return an encoded image of the full document image side.
     * @return true if encoded image should be returned, otherwise false
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Set the factors by which the dewarped document image will be extended on each side.
     *
     * @param factors the factors by which the dewarped document should be extended.
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // Null factors cause a NullPointerException here, before any native call is made. The
        // factors cross to native code as a flat float array.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Get the factors by which the dewarped document image will be extended on each side.
     *
     * @return object that holds the currently set extension factors.
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // This builds a new ImageExtensionFactors from the native array on every call. Changing
        // the returned object does not alter the recognizer; call the setter to apply changes.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static final Parcelable.Creator<BruneiIdFrontRecognizer> CREATOR = new Parcelable.Creator<BruneiIdFrontRecognizer>() {
        @Override
        public BruneiIdFrontRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is created first, and the parcel contents are then applied
            // to it by the private constructor.
            return new BruneiIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BruneiIdFrontRecognizer[] newArray(int size) {
            // This returns an array of nulls of the requested size, as Parcelable requires.
            return new BruneiIdFrontRecognizer[size];
        }
    };
}
