package com.microblink.entities.recognizers.blinkid.slovenia;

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
 * <p>Recognizer used for scanning front side of Slovenia ID card. </p> <p>
 * Recognizer can produce following results: <ul> <li>owner's personal
 * information <ul> <li>given names</li> <li>surname</li> <li>sex</li>
 * <li>date of birth</li> <li>nationality</li> </ul>
 * </li> <li>document information <ul> <li>document
 * expiry date</li> </ul> </li> <li>face image extracted from the document (if
 * configured)</li> <li>signature image (if configured)</li> <li>full document
 * image (if configured)</li> </ul> </p>
 */
@Deprecated
public final class SloveniaIdFrontRecognizer extends Recognizer< SloveniaIdFrontRecognizer.Result > implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions,
        FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // The native library has to be loaded before any native method of this class runs,
        // including nativeConstruct in the constructors.
        NativeLibraryLoader.load();
    }

    /**
     * Creates a new instance of this recognizer with default settings.
     */
    public SloveniaIdFrontRecognizer() {
        // Each instance owns one native context, created here and handed to the private
        // constructor, which wraps it together with its result.
        this( nativeConstruct() );
    }

    private SloveniaIdFrontRecognizer( long nativeContext ) {
        // The result does not get its own native object. It wraps the result context owned by this
        // recognizer's native context, so it is valid only while that context exists.
        super(nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
    }

    private SloveniaIdFrontRecognizer( Parcel parcel, long nativeContext ) {
        // A fresh native context is built first and then filled from the parcel by the superclass,
        // so the unparcelled recognizer never shares native state with the one that wrote the
        // parcel.
        super(nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ), parcel );
    }

    private static native long nativeConstruct();

    public static final Parcelable.Creator< SloveniaIdFrontRecognizer > CREATOR = new Parcelable.Creator< SloveniaIdFrontRecognizer >() {
        @Override
        public SloveniaIdFrontRecognizer createFromParcel( Parcel in ) {
            // A new native context is constructed for every parcel read, so two reads of one
            // parcel give two independent recognizers.
            return new SloveniaIdFrontRecognizer( in, nativeConstruct() );
        }

        @Override
        public SloveniaIdFrontRecognizer[] newArray( int size ) {
            // The array slots are null until filled by the caller.
            return new SloveniaIdFrontRecognizer[ size ];
        }
    };

    private static native void nativeDeserialize( long nativeContext, byte[] data );

    @Override
    public final void deserialize( byte[] data ) {
        // The bytes are applied to this recognizer's existing native context. It has to have been
        // constructed already, which every constructor path ensures.
        nativeDeserialize( getNativeContext(), data );
    }

    private static native byte[] nativeSerialize( long nativeContext );

    @Override
    public final byte[] serialize() {
        // The settings are produced by the native side from the current context, so the returned
        // bytes reflect every setter called so far.
        return nativeSerialize( getNativeContext() );
    }

    private static native long nativeCopy( long nativeContext );

    @Override
    public final SloveniaIdFrontRecognizer clone() {
        // nativeCopy yields a separate native context, so the clone and this recognizer can be
        // configured and destroyed independently. The clone also gets its own result wrapper.
        return new SloveniaIdFrontRecognizer( nativeCopy( getNativeContext() ) );
    }

    private static native void nativeDestruct( long nativeContext );

    @Override
    public final void destruct( long nativeContext ) {
        // This takes the context as a parameter instead of reading getNativeContext(), so the
        // superclass decides which context to release and when.
        nativeDestruct( nativeContext );
    }

    private static native void nativeConsumeResult( long nativeContext, long resultNativeContext );

    @Override
    public final void consumeResultFrom( Entity entity ) {

        // Consuming its own result is a no-op. Without this check the native call would receive
        // the same context as source and destination.
        if ( this == entity ) return;

        // Only another instance of this recognizer has a result layout the native consume call can
        // read. Any other entity type is rejected before reaching native code.
        if ( ! ( entity instanceof SloveniaIdFrontRecognizer ) ) {
            throw new IllegalArgumentException( "Parameter type has to be SloveniaIdFrontRecognizer" );
        }

        // The source is addressed through its result's native context, not its recognizer context.
        nativeConsumeResult( getNativeContext(), entity.getResult().getNativeContext() );
    }

    private static native boolean extractNationalityNativeGet( long nativeContext );

    private static native void extractNationalityNativeSet( long nativeContext, boolean enabled );

    /**
     * <p>Returns whether the recognizer will try to extract nationality information.</p>
     * @return whether the recognizer will try to extract nationality information
     */
    public final boolean shouldExtractNationality() {
        // Every setting lives only in native memory. Getters read it back on each call and keep no
        // Java-side copy.
        return extractNationalityNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer will try to extract nationality information.</p>
     * @param enabled whether the recognizer will try to extract nationality information
     */
    public final void setExtractNationality( boolean enabled ) {
        extractNationalityNativeSet( getNativeContext(), enabled );
    }

    private static native boolean extractGivenNamesNativeGet( long nativeContext );

    private static native void extractGivenNamesNativeSet( long nativeContext, boolean enabled );

    /**
     * <p>Returns whether the recognizer will try to extract given name (first name) information.</p>
     * @return whether the recognizer will try to extract given name (first name) information
     */
    public final boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer will try to extract given name (first name) information.</p>
     * @param enabled whether the recognizer will try to extract given name (first name) information
     */
    public final void setExtractGivenNames( boolean enabled ) {
        extractGivenNamesNativeSet( getNativeContext(), enabled );
    }

    private static native boolean extractSurnameNativeGet( long nativeContext );

    private static native void extractSurnameNativeSet( long nativeContext, boolean enabled );

    /**
     * <p>Returns whether the recognizer will try to extract surname information.</p>
     * @return whether the recognizer will try to extract surname information
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer will try to extract surname information.</p>
     * @param enabled whether the recognizer will try to extract surname information
     */
    public final void setExtractSurname( boolean enabled ) {
        extractSurnameNativeSet( getNativeContext(), enabled );
    }

    private static native boolean extractDateOfExpiryNativeGet( long nativeContext );

    private static native void extractDateOfExpiryNativeSet( long nativeContext, boolean enabled );

    /**
     * <p>Returns whether the recognizer will try to extract date of expiry information.</p>
     * @return whether the recognizer will try to extract date of expiry information
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer will try to extract date of expiry information.</p>
     * @param enabled whether the recognizer will try to extract date of expiry information
     */
    public final void setExtractDateOfExpiry( boolean enabled ) {
        extractDateOfExpiryNativeSet( getNativeContext(), enabled );
    }

    private static native boolean extractSexNativeGet( long nativeContext );

    private static native void extractSexNativeSet( long nativeContext, boolean enabled );

    /**
     * <p>Returns whether the recognizer will try to extract sex information.</p>
     * @return whether the recognizer will try to extract sex information
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer will try to extract sex information.</p>
     * @param enabled whether the recognizer will try to extract sex information
     */
    public final void setExtractSex( boolean enabled ) {
        extractSexNativeSet( getNativeContext(), enabled );
    }

    private static native boolean detectGlareNativeGet( long nativeContext );

    private static native void detectGlareNativeSet( long nativeContext, boolean detectGlare );

    /**
     * <p>Determines whether the recognizer should try to detect glare.</p>
     *
     * @return <code>true</code> if the recognizer tries to detect
     *         glare, <code>false</code> otherwise
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer should try to detect glare.</p>
     *
     * @param detectGlare whether to detect glare
     */
    @Override
    public final void setDetectGlare( boolean detectGlare ) {
        detectGlareNativeSet( getNativeContext(), detectGlare );
    }

    private static native boolean returnFaceImageNativeGet( long nativeContext );

    private static native void returnFaceImageNativeSet( long nativeContext, boolean returnFaceImage );

    /**
     * <p>Returns whether the recognizer will return face image of the owner obtained from
     * the front side of the document.</p>
     *
     * @return <code>true</code> if the face image will be returned, <code>false</code>
     *         otherwise.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer should return face image of the owner obtained from
     * the front side of the document.</p>
     *
     * @param returnFaceImage <code>true</code> if the face image should be returned, <code>false</code> otherwise.
     */
    @Override
    public final void setReturnFaceImage( boolean returnFaceImage ) {
        returnFaceImageNativeSet( getNativeContext(), returnFaceImage );
    }

    private static native boolean encodeFaceImageNativeGet( long nativeContext );

    private static native void encodeFaceImageNativeSet( long nativeContext, boolean encodeFaceImage );

    /**
     * <p>Returns whether the recognizer should <strong>encode</strong> face image of the owner obtained from
     * the document.</p>
     *
     * @return <code>true</code> if the face image will be encoded, <code>false</code> otherwise
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer should <strong>encode</strong> face image of the owner obtained from
     * the document.</p>
     *
     * @param encodeFaceImage <code>true</code> if the face image should be encoded, <code>false</code>
     *                        otherwise.
     */
    @Override
    public final void setEncodeFaceImage( boolean encodeFaceImage ) {
        encodeFaceImageNativeSet( getNativeContext(), encodeFaceImage );
    }

    private static native int faceImageDpiNativeGet( long nativeContext );

    private static native void faceImageDpiNativeSet( long nativeContext, int dpi );

    /**
     * <p>Returns the DPI to which to rescale the face image.</p>
     *
     * @return Face image DPI
     * @see #setFaceImageDpi(int)
     */
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets the DPI to which to rescale the face image.</p>
     *
     * @param dpi face image DPI
     * @see #setReturnFaceImage(boolean)
     */
    @Override
    public final void setFaceImageDpi( int dpi ) {
        // The DPI is validated before it reaches native code, so an out-of-range value throws and
        // leaves the stored DPI unchanged.
        DpiOptionsUtils.checkDpiRange( dpi );
        faceImageDpiNativeSet( getNativeContext(), dpi );
    }

    private static native boolean returnFullDocumentImageNativeGet( long nativeContext );

    private static native void returnFullDocumentImageNativeSet( long nativeContext, boolean returnFullDocumentImage );

    /**
     * <p>Returns whether the recognizer should return full document image obtained from
     * the document.</p>
     *
     * @return <code>true</code> if the full document image will be returned, <code>false</code> otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer should return full document image, obtained from the document.</p>
     *
     * @param returnFullDocumentImage <code>true</code> if the full document image should be returned, <code>false</code> otherwise.
     */
    @Override
    public final void setReturnFullDocumentImage( boolean returnFullDocumentImage ) {
        returnFullDocumentImageNativeSet( getNativeContext(), returnFullDocumentImage );
    }

    private static native boolean encodeFullDocumentImageNativeGet( long nativeContext );

    private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean encodeFullDocumentImage );

    /**
     * <p>Returns whether the recognizer should <strong>encode</strong> full document image obtained from
     * the document.</p>
     *
     * @return <code>true</code> if the full document image will be encoded, <code>false</code> otherwise.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer should <strong>encode</strong> full document image obtained from
     * the document.</p>
     *
     * @param encodeFullDocumentImage <code>true</code> if the full document image should be encoded, <code>false</code>
     *                                otherwise.
     */
    @Override
    public final void setEncodeFullDocumentImage( boolean encodeFullDocumentImage ) {
        encodeFullDocumentImageNativeSet( getNativeContext(), encodeFullDocumentImage );
    }

    private static native int fullDocumentImageDpiNativeGet( long nativeContext );

    private static native void fullDocumentImageDpiNativeSet( long nativeContext, int dpi );

    /**
     * <p>Returns the DPI to which to rescale the full document image.</p>
     *
     * @return Full document image DPI
     * @see #setFullDocumentImageDpi(int)
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets the DPI to which to rescale the full document image.</p>
     *
     * @param dpi full document image DPI
     * @see #setReturnFullDocumentImage(boolean)
     */
    @Override
    public final void setFullDocumentImageDpi( int dpi ) {
        // The same range check applies as for the face image. An invalid value throws before the
        // native setting is touched.
        DpiOptionsUtils.checkDpiRange( dpi );
        fullDocumentImageDpiNativeSet( getNativeContext(), dpi );
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet( long nativeContext );

    private static native void fullDocumentImageExtensionFactorsNativeSet( long nativeContext, float[] factors );

    /**
     * <p>Returns the extension factors of the full document image. </p>
     *
     * @return extension factors of the full document image
     * @see FullDocumentImageExtensionOptions
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side stores the factors as a plain float array, and createFromArray rebuilds
        // the object from it on every call.
        return ImageExtensionFactors.createFromArray( fullDocumentImageExtensionFactorsNativeGet( getNativeContext() ) );
    }

    /**
     * <p>Sets the extension factors of the full document image, which extend its borders
     * in each direction (top, left, right, bottom).</p>
     *
     * @param factors extension factors of the full document image
     * @see FullDocumentImageExtensionOptions
     */
    @Override
    public final void setFullDocumentImageExtensionFactors( ImageExtensionFactors factors ) {
        // factors is dereferenced here, so passing null throws a NullPointerException before any
        // native call.
        fullDocumentImageExtensionFactorsNativeSet( getNativeContext(), factors.serializeToArray() );
    }

    private static native boolean returnSignatureImageNativeGet( long nativeContext );

    private static native void returnSignatureImageNativeSet( long nativeContext, boolean returnSignatureImage );

    /**
     * <p>Returns whether the recognizer should return signature image of the owner obtained from
     * the front side of the document.</p>
     *
     * @return <code>true</code> if the signature image will be returned, <code>false</code> otherwise
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer should return signature image obtained from
     * the front side of document.</p>
     *
     * @param returnSignatureImage <code>true</code> if the signature image should be returned, <code>false</code> otherwise.
     */
    @Override
    public final void setReturnSignatureImage( boolean returnSignatureImage ) {
        returnSignatureImageNativeSet( getNativeContext(), returnSignatureImage );
    }

    private static native boolean encodeSignatureImageNativeGet( long nativeContext );

    private static native void encodeSignatureImageNativeSet( long nativeContext, boolean encodeSignatureImage );

    /**
     * <p>Returns whether the recognizer should <strong>encode</strong> signature image of the owner obtained from
     * the front side of the document.</p>
     *
     * @return <code>true</code> if the signature image will be encoded, <code>false</code> otherwise
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets whether the recognizer should <strong>encode</strong> signature image obtained from
     * the front side of document.</p>
     *
     * @param encodeSignatureImage <code>true</code> if the signature image should be encoded, <code>false</code>
     *                             otherwise.
     */
    @Override
    public final void setEncodeSignatureImage( boolean encodeSignatureImage ) {
        encodeSignatureImageNativeSet( getNativeContext(), encodeSignatureImage );
    }

    private static native int signatureImageDpiNativeGet( long nativeContext );

    private static native void signatureImageDpiNativeSet( long nativeContext, int dpi );

    /**
     * <p>Returns the DPI to which to rescale the signature image.</p>
     *
     * @return Signature image DPI
     * @see #setSignatureImageDpi(int)
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet( getNativeContext() );
    }

    /**
     * <p>Sets the DPI to which to rescale the signature image.</p>
     *
     * @param dpi signature image DPI
     * @see #setReturnSignatureImage(boolean)
     */
    @Override
    public final void setSignatureImageDpi( int dpi ) {
        // The same range check applies as for the other images. An invalid value throws before the
        // native setting is touched.
        DpiOptionsUtils.checkDpiRange( dpi );
        signatureImageDpiNativeSet( getNativeContext(), dpi );
    }

    /**
     * Every getter reads straight from the native result context, so values change when the owning
     * recognizer processes new input or consumes another result.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        protected Result( long nativeContext ) {
            super( nativeContext );
        }

        public final static Parcelable.Creator< Result > CREATOR = new Parcelable.Creator< Result >() {
            @Override
            public Result createFromParcel( Parcel in ) {
                // A result read from a parcel is not tied to any recognizer. It gets its own
                // native context before the parcel data is read into it.
                Result res = new Result( nativeConstruct() );
                res.readFromParcel( in );
                return res;
            }

            @Override
            public Result[] newArray( int size ) {
                return new Result[ size ];
            }
        };

        private static native void nativeDeserialize( long nativeContext, byte[] data );

        @Override
        public final void deserialize( byte[] data ) {
            nativeDeserialize( getNativeContext(), data );
        }

        private static native byte[] nativeSerialize( long nativeContext );

        @Override
        public final byte[] serialize() {
            return nativeSerialize( getNativeContext() );
        }

        private static native long nativeCopy( long nativeContext );

        @Override
        public final Result clone() {
            // The copy gets its own native context, so it keeps its values after this result
            // changes.
            return new Result( nativeCopy( getNativeContext() ) );
        }

        private static native void nativeDestruct( long nativeContext );

        @Override
        public final void destruct( long nativeContext ) {
            nativeDestruct( nativeContext );
        }

        private static native long nativeConstruct();

        private static native String surnameNativeGet( long nativeContext );

        /**
         * <p>Returns surname of the document owner.</p>
         *
         * @return surname of the document owner
         */
        public final String getSurname() {
            return surnameNativeGet( getNativeContext() );
        }

        private static native String givenNamesNativeGet( long nativeContext );

        /**
         * <p>Returns given name (first name) of the document owner.</p>
         *
         * @return given name (first name) of the document owner
         */
        public final String getGivenNames() {
            return givenNamesNativeGet( getNativeContext() );
        }

        private static native String sexNativeGet( long nativeContext );

        /**
         * <p>Returns the sex of the document's owner.</p>
         *
         * @return the sex of the document's owner
         */
        public final String getSex() {
            return sexNativeGet( getNativeContext() );
        }

        private static native DateResult dateOfExpiryNativeGet( long nativeContext );

        /**
         * <p>Returns date of expiry of owner's document.</p>
         *
         * @return date of expiry of owner's document
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet( getNativeContext() );
        }

        private static native boolean dateOfExpiryPermanentNativeGet( long nativeContext );

        /**
         * <p>Returns whether the document expiration date is permanent.</p>
         *
         * @return whether the document expiration date is permanent
         */
        public final boolean isDateOfExpiryPermanent() {
            // Read this together with getDateOfExpiry when interpreting the expiry date.
            return dateOfExpiryPermanentNativeGet( getNativeContext() );
        }

        private static native DateResult dateOfBirthNativeGet( long nativeContext );

        /**
         * <p>Returns date of birth of document's owner.</p>
         *
         * @return date of birth of document's owner
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet( getNativeContext() );
        }

        private static native String nationalityNativeGet( long nativeContext );

        /**
         * <p>Returns nationality of document owner.</p>
         *
         * @return nationality of document owner
         */
        public final String getNationality() {
            return nationalityNativeGet( getNativeContext() );
        }

        private static native long faceImageNativeGet( long nativeContext );

        /**
         * <p>Returns face image extracted from the document, or null if there is none.</p>
         *
         * @return face image extracted from the face image on the document
         */
        @Override
        public final Image getFaceImage() {
            // A native context of 0 means no face image was produced, for example when returning
            // it is disabled. That case maps to null.
            long faceImgNativeCtx = faceImageNativeGet( getNativeContext() );
            // The image is built over the native image context and is passed this result as an
            // argument.
            return faceImgNativeCtx != 0L ? ImageBuilder.buildImageFromNativeContext( faceImgNativeCtx, true, this ) : null;
        }

        private static native byte[] encodedFaceImageNativeGet( long nativeContext );

        /**
         * <p>Returns encoded face image of document's owner.</p>
         *
         * @return encoded face image
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet( getNativeContext() );
        }

        private static native long fullDocumentImageNativeGet( long nativeContext );

        /**
         * <p>Returns extracted full document image, or null if there is none.</p>
         *
         * @return extracted full document image
         */
        @Override
        public final Image getFullDocumentImage() {
            long fullDocImgNativeCtx = fullDocumentImageNativeGet( getNativeContext() );
            // Zero means no full document image is available, and the caller gets null instead of
            // an image over an empty context.
            return fullDocImgNativeCtx != 0L ? ImageBuilder.buildImageFromNativeContext( fullDocImgNativeCtx, true, this ) : null;
        }

        private static native byte[] encodedFullDocumentImageNativeGet( long nativeContext );

        /**
         * <p>Returns encoded full document image.</p>
         *
         * @return encoded full document image
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet( getNativeContext() );
        }

        private static native long signatureImageNativeGet( long nativeContext );

        /**
         * <p>Returns extracted signature image of the document owner, or null if there is none.</p>
         *
         * @return extracted signature image of the document owner.
         */
        @Override
        public final Image getSignatureImage() {
            long sigImgNativeCtx = signatureImageNativeGet( getNativeContext() );
            // Zero means no signature image is available, and null is returned in that case.
            return sigImgNativeCtx != 0L ? ImageBuilder.buildImageFromNativeContext( sigImgNativeCtx, true, this ) : null;
        }

        private static native byte[] encodedSignatureImageNativeGet( long nativeContext );

        /**
         * <p>Returns encoded signature image extracted from the document.</p>
         *
         * @return encoded signature image
         */
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet( getNativeContext() );
        }

        /**
         * Returns a representative string for this result.
         *
         * @return a representative string for this result.
         */
        @Override
        public final String toString() {
            // This is a fixed label, not a dump of the extracted fields, so it never exposes
            // personal data in logs.
            return "Slovenia Id Front Recognizer";
        }

    }
}
