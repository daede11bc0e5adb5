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

/**
 * @class SwitzerlandIdFrontRecognizer
 *
 * @brief Recognizer for scanning the front side of a Switzerland ID card
 * Supports extraction of the face image, document image and the signature image.
 *
 * @deprecated This recognizer is deprecated.
 */
@Deprecated
public final class SwitzerlandIdFrontRecognizer extends Recognizer<SwitzerlandIdFrontRecognizer.Result> implements
        GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * All settings live in the native context created here; this class keeps no Java fields for
     * them, so every getter reads the value back from native code and a setter's effect is visible
     * only through that context.
     */
    public SwitzerlandIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private SwitzerlandIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result handle derived from this recognizer's own context, so
        // recognizer and result refer to the same native object rather than two separate
        // allocations.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // nativeConstruct runs before the superclass constructor reads the parcel, because the
        // parcel's state needs an existing native context to be written into.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    static {
        // native library must be ready before any native method is called
        NativeLibraryLoader.loadLibrary();
    }

    @Override
    public final SwitzerlandIdFrontRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy and never shares this recognizer's
        // handle, so destroying one does not pass the other's context to nativeDestruct.
        return new SwitzerlandIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Set whether glare detection should be performed.
     */
    @Override
    public final void setDetectGlare( boolean detectGlare ) { detectGlareNativeSet(getNativeContext(), detectGlare); }

    /**
     * Get whether glare detection should be performed.
     */
    @Override
    public final boolean shouldDetectGlare() { return detectGlareNativeGet(getNativeContext()); }

    /**
     *
     * Set if face image should be extracted from the document
     */
    @Override
    public final void setReturnFaceImage( boolean returnFaceImage ) { returnFaceImageNativeSet(getNativeContext(), returnFaceImage); }

    /**
     * Get if face image should be extracted from the document
     *
     * @return {@code true} if the face image will be extracted, {@code false} otherwise
     */
    @Override
    public final boolean shouldReturnFaceImage() { return returnFaceImageNativeGet(getNativeContext()); }

    /**
     * Set whether the returned face image will be encoded
     *
     * @param shouldEncode {@code true} to request face image encoding {@code false} otherwise
     */
    @Override
    public final void setEncodeFaceImage( boolean shouldEncode ) { encodeFaceImageNativeSet(getNativeContext(), shouldEncode); }

    /**
     * Get whether the returned face image will be encoded
     *
     * @return {@code true} if face image should be encoded {@code false} otherwise
     */
    @Override
    public final boolean shouldEncodeFaceImage() { return encodeFaceImageNativeGet(getNativeContext()); }

    /**
     * Set the DPI of the returned face image
     * @param dpi the DPI of the returned face image
     */
    @Override
    public final void setFaceImageDpi( int dpi ) {
        // The range check runs before the native setter, so the native face DPI is only ever set
        // with a value that has gone through DpiOptionsUtils.checkDpiRange.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the DPI of the returned face image
     * @return the DPI of the returned face image
     */
    @Override
    public final int getFaceImageDpi() { return faceImageDpiNativeGet(getNativeContext()); }

    /**
     * Set whether the returned document image will be encoded
     *
     * @param shouldEncode {@code true} to request document image encoding {@code false} otherwise
     */
    @Override
    public final void setEncodeFullDocumentImage( boolean shouldEncode ) { encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncode); }

    /**
     * Get whether the returned document image will be encoded
     *
     * @return {@code true} if document image should be encoded {@code false} otherwise
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() { return encodeFullDocumentImageNativeGet(getNativeContext()); }

    /**
     * Set the DPI of the returned full document image
     * @param dpi the DPI of the returned full document image
     */
    @Override
    public final void setFullDocumentImageDpi( int dpi ) {
        // The check comes first for the same reason as the face DPI: native code only receives
        // values that have been range-checked.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the DPI of the returned full document image
     * @return the DPI of the returned full document image
     */
    @Override
    public final int getFullDocumentImageDpi() { return fullDocumentImageDpiNativeGet(getNativeContext()); }

    /**
     * Set if full document image should be extracted from the document
     */
    @Override
    public final void setReturnFullDocumentImage( boolean returnFullDocumentImage ) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Get if full document image should be extracted from the document
     *
     * @return {@code true} if the full document image will be extracted, {@code false} otherwise
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() { return returnFullDocumentImageNativeGet(getNativeContext()); }

    /**
     * Set the factors by which the extension of the returned full document image
     * is performed.
     *
     * @param extensionFactorsRef reference to object describing the image extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(
            ImageExtensionFactors extensionFactorsRef ) {
        // A null argument fails here with NullPointerException. Only the flattened float array
        // crosses into native code; no reference to the passed object is kept.
        final float[] serializedFactors = extensionFactorsRef.serializeToArray();
        fullDocumentImageExtensionFactorsNativeSet( getNativeContext(), serializedFactors );
    }

    /**
     * Get the factors by which the extension of the returned full document image is performed
     *
     * @return {@link ImageExtensionFactors} object describing the image extension factors
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The result is rebuilt from the native float array on each call, so it reflects the
        // stored factors and is not the object given to the setter.
        final float[] result = fullDocumentImageExtensionFactorsNativeGet( getNativeContext() );
        return ImageExtensionFactors.createFromArray( result );
    }

    /**
     * Set if signature image should be extracted from the document
     */
    @Override
    public final void setReturnSignatureImage( boolean returnSignatureImage ) { returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage); }

    /**
     * Get if signature image should be extracted from the document
     *
     * @return {@code true} if the signature image will be extracted, {@code false} otherwise
     */
    @Override
    public final boolean shouldReturnSignatureImage() { return returnSignatureImageNativeGet(getNativeContext()); }

    /**
     * Set whether the returned signature image will be encoded
     *
     * @param shouldEncode {@code true} to request signature image encoding {@code false} otherwise
     */
    @Override
    public final void setEncodeSignatureImage( boolean shouldEncode ) { encodeSignatureImageNativeSet(getNativeContext(), shouldEncode); }

    /**
     * Get whether the returned signature image will be encoded
     *
     * @return {@code true} if signature image should be encoded {@code false} otherwise
     */
    @Override
    public final boolean shouldEncodeSignatureImage() { return encodeSignatureImageNativeGet(getNativeContext()); }

    /**
     * Set the DPI of the returned signature image
     * @param dpi the DPI of the returned signature image
     */
    @Override
    public final void setSignatureImageDpi( int dpi ) {
        // The signature DPI is range-checked before it reaches native code, like the face and
        // document DPI.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the DPI of the returned signature image
     * @return the DPI of the returned signature image
     */
    @Override
    public final int getSignatureImageDpi() { return signatureImageDpiNativeGet(getNativeContext()); }

    /**
     * If set to false the given name of the cardholder will not be extracted.
     * @param extractGivenName extract or not extract given name
     */
    public final void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }

    /**
     * Return whether given name is extracted by recognizer.
     * @return result of predicate "Should recognizer extract given name"
     */
    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    /**
     * If set to false the surname of the cardholder will not be extracted.
     * @param extractSurname extract or not extract surname
     */
    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Return whether surname is extracted by recognizer.
     * @return result of predicate "Should recognizer extract surname"
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public final void consumeResultFrom( Entity otherRecognizer ) {
        // Consuming from itself returns early, so a recognizer's result is never merged into
        // itself.
        if (this == otherRecognizer) {
            return;
        }
        // This also covers null: `null instanceof` is false, so a null argument throws
        // IllegalArgumentException instead of NullPointerException.
        if (!(otherRecognizer instanceof SwitzerlandIdFrontRecognizer)) {
            throw new IllegalArgumentException( "Parameter type has to be SwitzerlandIdFrontRecognizer" );
        }

        // The other recognizer's result context is passed, not its recognizer context;
        // nativeConsumeResult merges result data only.
        nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
    }

    // region: Serialization
    @Override
    public final byte[] serialize() {
        // This serializes recognizer settings through the outer class's natives; Result.serialize
        // uses Result's own natives on the result context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void destruct(long nativeContext) {
        // The handle arrives as a parameter rather than through getNativeContext, so this works on
        // whatever handle the caller hands over.
        nativeDestruct(nativeContext);
    }
    // endregion

    /**
     * @class Result
     *
     * @brief Class containing data extracted from front side of a Switzerland ID card
     *
     * @deprecated This recognizer is deprecated.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Only a native result handle is taken; this class does not create or own any settings.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Extracted given name
         *
         * @return given name
         */
        public final String getGivenName() {
            return givenNameNativeGet(getNativeContext());
        }

        /**
         * Extracted surname
         *
         * @return surname
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Date of birth of the cardholder
         *
         * @return {@link DateResult} object containing date of birth
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle is mapped to null instead of being wrapped, so callers must handle a
            // null image.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded bytes come straight from native code; unlike the Image getters, this
            // method does no null mapping of its own.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // Zero means there is no document image, and the method returns null, as getFaceImage
            // does.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            // Zero means there is no signature image and yields null, matching the other image
            // getters.
            long nativeImage = signatureImageNativeGet( getNativeContext() );
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet( getNativeContext() );
        }

        @Override
        public final Result clone() {
            // Result's own nativeCopy is used, not the recognizer's, because these natives act on
            // result contexts.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // This fixed text matches SwitzerlandIdFrontRecognizerTemplate.Result.toString and
            // does not include any extracted data.
            return "Switzerland Id Front Recognizer";
        }

        // region: JNI
        private static native long nativeConstruct();
        /**
         * Result's natives have the same names as the outer class's but bind to different JNI
         * symbols, because the nested class has its own binary name.
         */
        private static native void nativeDeserialize( long nativeContext, byte[] inputArray );
        private static native long nativeCopy( long nativeContext );
        private static native byte[] nativeSerialize( long nativeContext );
        private static native void nativeDestruct( long nativeContext );

        private static native String givenNameNativeGet( long nativeContext );
        private static native String surnameNativeGet( long nativeContext );
        private static native DateResult dateOfBirthNativeGet( long nativeContext );
        private static native long faceImageNativeGet( long nativeContext );
        private static native byte[] encodedFaceImageNativeGet( long nativeContext );
        private static native long fullDocumentImageNativeGet( long nativeContext );
        private static native byte[] encodedFullDocumentImageNativeGet( long nativeContext );
        private static native long signatureImageNativeGet( long nativeContext );
        private static native byte[] encodedSignatureImageNativeGet( long nativeContext );
        // endregion

        // region: Serialization
        @Override
        public final byte[] serialize() {
            // Result data is serialized from the result context, separately from the recognizer's
            // serializeSettings.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            // The handle arrives as a parameter, so this destroys exactly the handle the caller
            // passes in.
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel in) {
                // A standalone result context is created first, because readFromParcel needs an
                // existing native context to restore into. Unlike a Result built by the recognizer
                // constructor, this one has no recognizer behind it.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Per the Parcelable.Creator contract, the array only has to be allocated; its
                // elements stay null.
                return new Result[size];
            }
        };
        // endregion
    }

    // region: JNI
    private static native long nativeConstruct();
    private static native void nativeDeserialize( long nativeContext, byte[] inputArray );
    private static native long nativeCopy( long nativeContext );
    private static native byte[] nativeSerialize( long nativeContext );
    private static native void nativeDestruct( long nativeContext );
    /**
     * The second handle must be a result context, as consumeResultFrom passes; the first is this
     * recognizer's context.
     */
    private static native void nativeConsumeResult( long nativeContext, long otherNativeContext );

    private static native void detectGlareNativeSet( long nativeContext, boolean detectGlare );
    private static native boolean detectGlareNativeGet( long nativeContext );

    private static native void returnFaceImageNativeSet( long nativeContext, boolean returnFaceImage );
    private static native boolean returnFaceImageNativeGet( long nativeContext );
    private static native void encodeFaceImageNativeSet( long nativeContext, boolean shouldEncode );
    private static native boolean encodeFaceImageNativeGet( long nativeContext );
    private static native void faceImageDpiNativeSet( long nativeContext, int dpi );
    private static native int faceImageDpiNativeGet( long nativeContext );

    private static native void returnFullDocumentImageNativeSet( long nativeContext, boolean returnFullDocumentImage );
    private static native boolean returnFullDocumentImageNativeGet( long nativeContext );
    private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean shouldEncode );
    private static native boolean encodeFullDocumentImageNativeGet( long nativeContext );
    private static native void fullDocumentImageDpiNativeSet( long nativeContext, int dpi );
    private static native int fullDocumentImageDpiNativeGet( long nativeContext );
    /**
     * The factors travel as a flat float array; its layout comes from
     * ImageExtensionFactors.serializeToArray and createFromArray, and both must agree.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet( long nativeContext,
                                                                          float[] serializedFactors );
    private static native float[] fullDocumentImageExtensionFactorsNativeGet( long nativeContext );

    private static native void returnSignatureImageNativeSet( long nativeContext, boolean shouldReturn );
    private static native boolean returnSignatureImageNativeGet( long nativeContext );
    private static native void encodeSignatureImageNativeSet( long nativeContext, boolean shouldEncode );
    private static native boolean encodeSignatureImageNativeGet( long nativeContext );
    private static native void signatureImageDpiNativeSet( long nativeContext, int dpi );
    private static native int signatureImageDpiNativeGet( long nativeContext );

    private static native void extractGivenNameNativeSet( long nativeContext, boolean shouldExtract );
    private static native boolean extractGivenNameNativeGet( long nativeContext );
    private static native void extractSurnameNativeSet( long nativeContext, boolean shouldExtract );
    private static native boolean extractSurnameNativeGet( long nativeContext );
    // endregion

    public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer>() {

        @Override
        public SwitzerlandIdFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native context is created for every unparcelled recognizer; the private
            // constructor then fills it from the parcel.
            return new SwitzerlandIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public SwitzerlandIdFrontRecognizer[] newArray(int size) {
            // Only the array is allocated; its elements are null until they are filled.
            return new SwitzerlandIdFrontRecognizer[size];
        }
    };
}
