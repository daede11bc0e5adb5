/*
 * Wraps a native passport recognizer in a Java object that holds only a long handle: every setting
 * getter and setter, and every Result field getter, passes that handle to a static native method.
 * The static initializer loads the native library when the class initializes, before any of these
 * natives can run. The recognizer's Result is built over the result handle that
 * nativeGetNativeResultContext takes from the recognizer's own handle, so reading it after
 * recognition reads the recognizer's native state. Copies, parcel restores and serialization each
 * go through native calls that create or fill a native instance rather than Java fields.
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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Each option interface listed here is met by methods that read or write one native setting; no
 * setting is stored in a Java field, so the native instance is the only place these values live.
 */
@SuppressWarnings("unused")
public final class GermanyPassportRecognizer extends Recognizer<GermanyPassportRecognizer.Result>
        implements GlareDetectorOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        //load api library
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Restoring from a parcel first creates a fresh native instance with nativeConstruct, then
     * passes the parcel and that handle to the private constructor, which hands the parcel to the
     * superclass to read.
     */
    public static final Creator<GermanyPassportRecognizer> CREATOR = new Creator<GermanyPassportRecognizer>() {
        @Override
        public GermanyPassportRecognizer createFromParcel(Parcel in) {
            return new GermanyPassportRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyPassportRecognizer[] newArray(int size) {
            return new GermanyPassportRecognizer[size];
        }
    };

    /**
     * <p>
     *     Returns the result of GermanyPassportRecognizer
     * </p>
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Unlike the recognizer's own Result, a parceled Result gets its own fresh native instance
         * from nativeConstruct rather than a handle taken from a recognizer; readFromParcel then
         * fills it, so it has to run after construction.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel( Parcel in ) {
                GermanyPassportRecognizer.Result result = new GermanyPassportRecognizer.Result(nativeConstruct());
                result.readFromParcel( in );
                return result;
            }

            @Override
            public Result[] newArray( int size ) {
                return new GermanyPassportRecognizer.Result[size];
            }
        };

        /**
         * Keeps the given handle in the superclass; every getter below reads through
         * getNativeContext(), so the result only shows what the native instance behind that handle
         * holds.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the issuing authority.
         *
         * @return issuing authority string.
         */
        public final String getAuthority() {
            // Text fields like this one are returned as the native String, with no processing on
            // the Java side.
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Get the date of issue.
         *
         * @return the date of issue.
         */
        public final DateResult getDateOfIssue() {
            // The date comes back from native code already as a DateResult.
            return dateOfIssueNativeGet(getNativeContext());
        }



        /**
         * Get the encoded image of the person face detected on the document (if any).
         *
         * @return encoded image of the person face.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // Encoded images come back from native code directly as byte arrays, while the plain
            // image getters below receive a long handle and wrap it.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded image of the detected document.
         *
         * @return encoded image of the detected document.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded image of the person's signature detected on the document (if any).
         *
         * @return encoded image of the person signature.
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Get the face image of the person (if any).
         * Returns null if the image was not returned.
         *
         * @return the face image of the person or null if not available.
         */
        @Override
        public final Image getFaceImage() {
            long nativeContext = faceImageNativeGet(getNativeContext());
            // A zero handle means no face image is present, so the method returns null instead of
            // building an Image; callers must check for null.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * Get the full document image (if any).
         * Returns null if the image was not returned.
         *
         * @return the full document image or null if not available.
         */
        @Override
        public final Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // Same zero-means-absent rule as getFaceImage: if the native side reports handle 0 for
            // the full document image, null is returned.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * Get the given name.
         *
         * @return given name string.
         */
        public final String getGivenName() {
            return givenNameNativeGet(getNativeContext());
        }

        /**
         * Get the MRZ result.
         *
         * @return MRZ result.
         */
        public final MrzResult getMrzResult() {
            long nativeContext = mrzResultNativeGet(getNativeContext());
            // Unlike the image getters, a zero handle here is not treated as an absent value but
            // throws a RuntimeException, so this method never returns null.
            if (nativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            return new MrzResult(nativeContext, this);
        }

        /**
         * Get the nationality.
         *
         * @return nationality string.
         */
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Get the place of birth.
         *
         * @return place of birth string.
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get the image of the person's signature detected on the document (if any).
         * Returns null if the image was not returned.
         *
         * @return the image of person's signature or null if not available.
         */
        @Override
        public final Image getSignatureImage() {
            long nativeContext = signatureImageNativeGet(getNativeContext());
            // Zero again means the signature image is absent and yields null.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * Get the surname.
         *
         * @return surname string.
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Serialized bytes come straight from the native instance; deserialize writes such bytes
         * into the native instance behind the current handle rather than creating a new Result.
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(),  bytes);
        }

        /**
         * The handle to release arrives as a parameter instead of coming from getNativeContext(),
         * so the caller decides which native instance is destroyed.
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // nativeCopy returns a new handle, and the clone wraps that handle instead of sharing
            // this result's handle.
            return new GermanyPassportRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Returns a fixed name, the same text as the template class's Result, not any field
         * values.
         */
        @Override
        public final String toString() {
            return "Germany Passport Recognizer";
        }

        /**
         * Lifecycle natives for the Result's own instance; within Result, nativeConstruct is
         * called only when a Result is restored from a parcel.
         */
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native long nativeCopy(long nativeContext);


        /**
         * Field getters: text fields return String, the date returns a DateResult, images and the
         * MRZ return a long handle that the Java getters check for zero, and encoded images return
         * byte arrays.
         */
        private static native String authorityNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native String givenNameNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native long mrzResultNativeGet(long nativeContext);
        private static native String nationalityNativeGet(long nativeContext);
        private static native String placeOfBirthNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);
    }

    /**
     * Creates a new native recognizer and lets the private constructor attach a Result to it.
     */
    public GermanyPassportRecognizer() {
        this(nativeConstruct());
    }

    private GermanyPassportRecognizer(long nativeContext) {
        // The Result is not given a handle of its own: it wraps the result handle obtained from
        // this recognizer's native context, so it reflects the native recognizer's result state.
        super(nativeContext, new GermanyPassportRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private GermanyPassportRecognizer(Parcel parcel, long nativeContext) {
        // Same as the constructor above, but the superclass also receives the parcel; the native
        // instance must already exist, which is why CREATOR creates the handle first.
        super(nativeContext, new GermanyPassportRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself is skipped, so passing this makes neither the type check nor the
        // native call.
        if (this != other) {
            // Any other entity type is rejected with IllegalArgumentException before anything
            // reaches native code.
            if (!(other instanceof GermanyPassportRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be GermanyPassportRecognizer");
            }
            // Only the other recognizer's result handle is passed, not its recognizer handle.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Serializes and deserializes the recognizer's native state, separate from the Result's own
     * serialize and deserialize pair.
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize( byte[] bytes ) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * The copy gets its own native handle from nativeCopy, and the private constructor then
     * fetches that copy's result handle, so the clone's Result is tied to the new instance.
     */
    @Override
    public final GermanyPassportRecognizer clone() {
        return new GermanyPassportRecognizer(nativeCopy( getNativeContext() ));
    }

    // GermanyPassportRecognizer class native methods
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    /**
     * Takes this recognizer's handle and the other entity's result handle, as passed by
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherResultContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] nativeContext1);
    private static native long nativeCopy(long nativeContext);

    // settings native methods
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    /**
     * Settings natives come in set and get pairs per option; each public option method below calls
     * exactly one of them with getNativeContext().
     */
    private static native boolean returnSignatureImageNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);
    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    /**
     * Extension factors cross into native code as a float array, produced by
     * ImageExtensionFactors.serializeToArray and read back with createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * The boolean passed here is the value given to setExtractAuthority; the same holds for each
     * extract setter below and its matching public method.
     */
    private static native void extractAuthorityNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean extractAuthorityNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractGivenNameNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean extractGivenNameNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean extractSurnameNativeGet(long nativeContext);

    /**
     * Glare detection is a single native flag; nothing is checked on the Java side before it is
     * written.
     */
    @Override
    public final void setDetectGlare( boolean detectGlare ) {
        detectGlareNativeSet( getNativeContext(), detectGlare );
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet( getNativeContext() );
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // The static native setter is called through this, which Java resolves the same as a plain
        // static call.
        this.returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return this.returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        this.encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return this.encodeFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The DPI is passed to checkDpiRange before being written; the signature and full document
        // DPI setters use the same check, while the DPI getters return whatever the native
        // instance holds.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        this.faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return this.faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setSignatureImageDpi(int signatureImageDpi) {
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException at serializeToArray before anything reaches
        // native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The returned factors are rebuilt from the native array on each call; to change the
        // setting, pass factors back through the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public final void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    public final boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }

    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    public final void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    public final boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    public final void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Last of the extract pairs; like the others it is a direct native write with no check on the
     * Java side.
     */
    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

}
