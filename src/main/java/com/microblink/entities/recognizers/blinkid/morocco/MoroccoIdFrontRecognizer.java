/*
 * Wraps a native recognizer for the front of a Moroccan ID card. Every setting and every extracted
 * field lives in native memory reached through a long handle, and the Java methods only forward
 * that handle to static native functions. The recognizer owns a Result built around the result
 * handle that the native side reports for the recognizer handle, so reading the result after a
 * scan reads that recognizer's own native output. Settings choose which text fields to extract and
 * whether to detect glare. For face, full-document and signature images they set whether to return
 * or encode the image and its dpi, plus extension factors for the full document. Recognizer and
 * Result can both be parceled and serialized, and the recognizer class loads the native library in
 * its static initializer.
 */
package com.microblink.entities.recognizers.blinkid.morocco;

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
 * Recognizer for scanning the front side of the Moroccan ID card.
 */
@Deprecated
public final class MoroccoIdFrontRecognizer extends Recognizer<MoroccoIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * Result of the Morocco ID front recognizer.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * CREATOR required for creating MoroccoIdFrontRecognizer.Result objects from parcels
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            // Allocates a fresh native result first and only then reads the parcel, so the parcel
            // data is read into an object that already holds a native handle.
            @Override
            public Result createFromParcel(Parcel source) {
                // Without nativeConstruct here, readFromParcel would have no native object to
                // write into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // A new reference array holds only nulls; the framework fills the slots.
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result handle. The recognizer passes its own result handle
         * here, while the creator and clone pass handles made by nativeConstruct and nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * The bytes come straight from native serialization of this result. Pair them with
         * deserialize on a Result of this same type to restore the fields.
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Writes into the native object already behind this result instead of creating a new one,
         * so the field getters afterwards return the deserialized values.
         */
        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Frees the native result for the handle given as the argument. Unlike the other methods,
         * it does not read the handle from this object.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Builds a new Result around the handle returned by nativeCopy, not around this
            // result's own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            // A fixed label that does not depend on any scanned field.
            return "Morocco Id Front Recognizer";
        }

        /**
         * Returns identified name information.
         *
         * @return identified name
         */
        public String getName() {
            // Nothing is cached on the Java side. Each call asks native code again, so the value
            // reflects the native state at that moment, for example right after deserialize.
            return nameNativeGet(getNativeContext());
        }

        /**
         * Returns identified surname information.
         *
         * @return identified surname
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Gets the date of birth.
         * @return the date of birth
         */
        public DateResult getDateOfBirth() {
            // The DateResult object itself is produced by native code; this method only forwards
            // the handle.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets the date of expiry.
         * @return the date of expiry
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns identified document number information.
         *
         * @return identified document number
         */
        public String getDocumentNumber() {
            // Like the other text getters, this returns the native string as is, with no trimming
            // or validation in Java.
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns captured sex information.
         *
         * @return captured sex information
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Gets identified place of birth.
         * @return the place of birth
         */
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A zero handle means the native side reported no face image, and the getter then
            // returns null instead of building an Image. Any other handle is turned into an Image,
            // with this result passed to the builder alongside it.
            long nativeContext = faceImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The encoded bytes are returned exactly as native code gives them. Whether they are
            // filled depends on the encode setting made on the recognizer before scanning.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // The same zero-means-null rule applies to the full-document image handle.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            // The same zero-means-null rule applies to the signature image handle.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * The natives are static and take the handle explicitly, so every instance method supplies
         * getNativeContext() itself.
         */
        private static native long nativeConstruct();
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long source);
        private static native long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native String documentNumberNativeGet(long nativeContext);
        private static native String sexNativeGet(long nativeContext);
        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
    }

//----------------------RECOGNIZER----------------------------

    static {
        // Runs when the class is initialized, which happens before any constructor body. The
        // library is therefore loaded before the default constructor calls nativeConstruct.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a new default constructed recognizer.
     */
    public MoroccoIdFrontRecognizer() {
        // Creates the native recognizer first, then hands its handle to the private constructor,
        // which also wires up the Result.
        this(nativeConstruct());
    }

    @Override
    public final byte[] serialize() {
        // The serialized bytes cover the recognizer's native settings. Restore them with
        // deserialize on another MoroccoIdFrontRecognizer.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] serializedRecognizer) {
        // Overwrites the settings of the existing native recognizer in place. The Java object and
        // its Result keep their handles.
        nativeDeserialize(getNativeContext(), serializedRecognizer);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the native recognizer for the handle passed in rather than the one read from
        // this object.
        nativeDestruct(nativeContext);
    }

    @Override
    public final MoroccoIdFrontRecognizer clone() {
        // The copy goes through the private constructor, so the clone gets its own Result wrapper
        // for the result handle of the copied native recognizer.
        return new MoroccoIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity recognizer) {
        // Consuming from itself returns early, because the source and target handles would be the
        // same native object.
        if (this == recognizer) {
            return;
        }
        // A null argument also ends here, because instanceof is false for null. For example,
        // passing any other recognizer type throws IllegalArgumentException.
        if (!(recognizer instanceof MoroccoIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MoroccoIdFrontRecognizer");
        }
        // Passes the other recognizer's result handle, not its recognizer handle, so only its
        // result is taken over into this recognizer.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, so whatever it does with an out-of-range
        // dpi happens before the native setting changes.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Controls whether getFaceImage can return an image. With it off, expect the zero-handle
        // path that yields null.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The same range check as for the face image guards the full-document dpi before it
        // reaches native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors cross into native code as a flat float array. A null argument fails with a
        // NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors object from the native float array on each call.
        // Changes to the returned object reach the recognizer only by passing it back to the
        // setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
    public void setDetectGlare(boolean detectGlare) {
        // A plain flag stored natively. The Java class keeps no copy of it, so shouldDetectGlare
        // always reads it back from native code.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int dpi) {
        // The same range check guards the signature dpi before the native setter runs.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether Name data should be extracted.
     * @param extractName should the name be extracted
     */
    public void setExtractName(boolean extractName) {
        // Each extraction setter below has a matching should-getter that reads back the same
        // native flag. Turning a flag off affects what the matching Result getter can report after
        // scanning.
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Sets whether Surname data should be extracted.
     * @param extractSurname should the surname be extracted
     */
    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Sets whether date of birth data should be extracted.
     * @param extractDob should the DOB be extracted
     */
    public void setExtractDateOfBirth(boolean extractDob) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDob);
    }

    /**
     * Sets whether date of expiry data should be extracted.
     * @param extractDoe should the DOE be extracted
     */
    public void setExtractDateOfExpiry(boolean extractDoe) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDoe);
    }

    /**
     * Sets whether sex data should be extracted.
     * @param extractSex should the sex be extracted
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Sets whether place of birth data should be extracted.
     * @param extractPlaceOfBirth should the place of birth be extracted
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Returns whether name data should be extracted.
     * @return should name be extracted
     */
    public boolean shouldExtractName() {
        // Reads the flag from native code each time rather than from a Java field.
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Returns whether surname data should be extracted or not.
     * @return should surname be extracted
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Returns whether date of birth data should be extracted.
     * @return should DOB be extracted
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Returns whether date of expiry data should be extracted.
     * @return should DOE be extracted
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Returns whether sex data should be extracted.
     * @return should sex be extracted
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Returns whether place of birth data should be extracted.
     * @return should place of birth be extracted
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * The lifecycle natives: construct returns a new handle, copy returns another, and destruct
     * and consume act on the handles they are given.
     */
    private static native long nativeConstruct();
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long consumedNativeContext);
    private static native long nativeCopy(long source);

    private MoroccoIdFrontRecognizer(long nativeContext) {
        // The Result is built around the result handle that native code reports for this
        // recognizer handle. Reading the result therefore shows this recognizer's output rather
        // than a separate object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    //---USED BY CREATOR-----
    private MoroccoIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Builds the Result the same way as the other constructor and also hands the parcel to the
        // base class, which restores the recognizer from it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Each pair below writes and reads one flag on the native recognizer named by the handle
     * argument.
     */
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);
    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractNameNativeGet(long nativeContext);
    private static native boolean extractSurnameNativeGet(long nativeContext);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    private static native boolean extractSexNativeGet(long nativeContext);
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * dpi values are passed as plain ints. Any range checking happens in the Java setters above,
     * not here.
     */
    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * The extension factors travel as a float array in both directions, matching serializeToArray
     * and createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] serializedFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);
    private static native int signatureImageDpiNativeGet(long nativeContext);
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * Rebuilding from a parcel always starts from a freshly constructed native recognizer. The
     * private parcel constructor then restores the rest from the parcel.
     */
    public static final Parcelable.Creator<MoroccoIdFrontRecognizer> CREATOR = new Parcelable.Creator<MoroccoIdFrontRecognizer>(){

        @Override
        public MoroccoIdFrontRecognizer createFromParcel(Parcel source) {
            return new MoroccoIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public MoroccoIdFrontRecognizer[] newArray(int size) {
            // Returns an array of nulls; the framework creates each element through
            // createFromParcel.
            return new MoroccoIdFrontRecognizer[size];
        }
    };
}
