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
 *           <p><i>
 * This is a deprecated API.
 *         </i></p>
* This recognizer can be used for scanning the front side of Austria ID documents.
 */
@Deprecated
public final class AustriaIdFrontRecognizer extends Recognizer<AustriaIdFrontRecognizer.Result>
        implements GlareDetectorOptions, FaceImageOptions,
        FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    static {
        // Runs once when the class is initialised, before any constructor or static native method
        // can run, so every native call below finds its library loaded.
        NativeLibraryLoader.loadLibraries();
    }

    /**
     * Creates a new Austria ID front recognizer.
     */
    
    public AustriaIdFrontRecognizer() {
        // The native recognizer is created first and its handle is passed on; the Java object
        // wraps that handle and keeps no settings of its own.
        this(nativeConstruct());
    }

    /**
     * Returns the handle of a new native recognizer. The handle must later be released through
     * destroyNativeContext.
     */
    private static native long nativeConstruct();

    // Releases the native recognizer with the given context.
    @Override
    public final void destruct(long recognizerContext) {
        // The context must not be used after this call, because every getter and setter passes it
        // straight to native code.
        nativeDestruct(recognizerContext);
    }

    private static native void nativeDestruct(long recognizerContext);

    private AustriaIdFrontRecognizer(long nativeContext) {
        // The result wraps the result context taken from this recognizer's native context rather
        // than a new one, so recognizer and result refer to the same native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    
    public final AustriaIdFrontRecognizer clone() {
        // The clone gets its own handle from nativeCopy instead of sharing this one, so each
        // object has a separate context to release.
        return new AustriaIdFrontRecognizer(nativeCopy(super.getNativeContext()));
    }

    @Override
    
    public final void consumeResultFrom(Entity consumeFrom) {
        // Consuming from itself is a no-op and never reaches native code.
        if (this == consumeFrom) {
            return;
        } else if (!(consumeFrom instanceof AustriaIdFrontRecognizer)) {
            // A null argument also lands here, since instanceof is false for null. The check runs
            // before the native call, so native code only receives a result context from this
            // recognizer type.
            throw new IllegalArgumentException("Parameter type has to be AustriaIdFrontRecognizer");
        }
        // Passes the other entity's result context, not its recognizer context.
        nativeConsumeResult(super.getNativeContext(), consumeFrom.getResult().getNativeContext());
    }

    private static native void nativeConsumeResult(long recognizerContext, long parameterRecognizer);

    @Override
    
    public final byte[] serialize() {
        // The byte layout is produced by native code; this class never inspects it.
        return nativeSerialize(super.getNativeContext());
    }

    @Override
    
    public final void deserialize(byte[] serializedData) {
        // The bytes go to native code unchecked, so they should come from serialize.
        nativeDeserialize(super.getNativeContext(), serializedData);
    }

    private static native byte[] nativeSerialize(long recognizerContext);
    private static native void nativeDeserialize(long recognizerContext, byte[] serializedData);
    private static native long nativeCopy(long recognizerContext);

    private AustriaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // The parcel goes to the superclass together with a context that already exists, so the
        // parcel state has a native object to be applied to.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creator object needed for Parcelable interface.
     */
    
    public static final Parcelable.Creator<AustriaIdFrontRecognizer> CREATOR = new Parcelable.Creator<AustriaIdFrontRecognizer>() {
        @Override
        public AustriaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // Each unparcelled recognizer gets a new native context instead of reusing a handle
            // taken from the parcel.
            return new AustriaIdFrontRecognizer(parcel, AustriaIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public AustriaIdFrontRecognizer[] newArray(int size) {
            // Per the Parcelable contract, the array holds only nulls.
            return new AustriaIdFrontRecognizer[size];
        }
    };

    /**
     * Check whether this recognizer should extract date of birth.
     * @return true if date of birth extraction is enabled.
     */
    
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(super.getNativeContext());
    }

    /**
     * Set whether this recognizer should extract date of birth.
     * @param shouldExtractDateOfBirth set to true to enable extraction of document's date of birth.
     */
    
    public final void setExtractDateOfBirth(boolean shouldExtractDateOfBirth) {
        // Stored only in the native context; no Java field holds the flag, and the getter reads it
        // back from there.
        extractDateOfBirthNativeSet(super.getNativeContext(), shouldExtractDateOfBirth);
    }

    private static native boolean extractDateOfBirthNativeGet(long recognizerContext);
    private static native void extractDateOfBirthNativeSet(long recognizerContext, boolean value);

    /**
     * Check whether this recognizer should extract given name.
     * @return true if given name extraction is enabled.
     */
    
    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(super.getNativeContext());
    }

    /**
     * Set whether this recognizer should extract given name.
     * @param shouldExtractGivenName set to true to enable extraction of document's given name.
     */
    
    public final void setExtractGivenName(boolean shouldExtractGivenName) {
        // Same storage rule as the date-of-birth flag: the flag lives only in the native context.
        extractGivenNameNativeSet(super.getNativeContext(), shouldExtractGivenName);
    }

    private static native boolean extractGivenNameNativeGet(long recognizerContext);
    private static native void extractGivenNameNativeSet(long recognizerContext, boolean value);

    /**
     * Check whether this recognizer should extract sex.
     * @return true if sex extraction is enabled.
     */
    
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(super.getNativeContext());
    }

    /**
     * Set whether this recognizer should extract sex.
     * @param shouldExtractSex set to true to enable extraction of document's sex.
     */
    
    public final void setExtractSex(boolean shouldExtractSex) {
        // Same storage rule: the native context holds the only copy of this flag.
        extractSexNativeSet(super.getNativeContext(), shouldExtractSex);
    }

    private static native boolean extractSexNativeGet(long recognizerContext);
    private static native void extractSexNativeSet(long recognizerContext, boolean value);

    /**
     * Check whether this recognizer should extract surname.
     * @return true if surname extraction is enabled.
     */
    
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(super.getNativeContext());
    }

    /**
     * Set whether this recognizer should extract surname.
     * @param shouldExtractSurname set to true to enable extraction of document's surname.
     */
    
    public final void setExtractSurname(boolean shouldExtractSurname) {
        // Same storage rule: the native context holds the only copy of this flag.
        extractSurnameNativeSet(super.getNativeContext(), shouldExtractSurname);
    }

    private static native boolean extractSurnameNativeGet(long recognizerContext);
    private static native void extractSurnameNativeSet(long recognizerContext, boolean value);

    /**
     * Should the glare detection be performed on the input image.
     * @return <code>true</code> if glare detection will be performed on input image, <code>false</code> otherwise.
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(super.getNativeContext());
    }

    /**
     * Set whether glare detection should be performed on the input image.
     * @param shouldDetectGlare <code>true</code> if glare detection should be performed on the input image, <code>false</code> otherwise.
     */
    @Override
    public final void setDetectGlare(boolean shouldDetectGlare) {
        // The interface method is backed by the same native context as the extraction flags.
        detectGlareNativeSet(super.getNativeContext(), shouldDetectGlare);
    }

    private static native boolean detectGlareNativeGet(long glareDetectorNativeContext);
    private static native void detectGlareNativeSet(long glareDetectorNativeContext, boolean detectGlare);

    /**
     * Checks if extracting face image is enabled.
     *
     * @return true if recognizer will extract face image, false otherwise.
     */
    @Override
    
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(super.getNativeContext());
    }

    /**
     * Allows to set the extraction of face image.
     *
     * @param returnFaceImage - whether to extract face image.
     */
    @Override
    
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Controls whether an image is produced at all. The encode flag below is a separate
        // setting.
        returnFaceImageNativeSet(super.getNativeContext(), returnFaceImage);
    }

    private static native boolean returnFaceImageNativeGet(long recognizerNativeContext);
    private static native void returnFaceImageNativeSet(long recognizerNativeContext, boolean returnFaceImage);

    /**
     * Checks if face image should be encoded.
     *
     * @return true if the face image should be encoded, false otherwise.
     */
    @Override
    
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(super.getNativeContext());
    }

    /**
     * Allows to set the encoding of face image.
     *
     * @param encodeFaceImage whether the face image should be encoded.
     */
    @Override
    
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // Independent of setReturnFaceImage; both are stored separately in native code.
        encodeFaceImageNativeSet(super.getNativeContext(), encodeFaceImage);
    }

    private static native boolean encodeFaceImageNativeGet(long recognizerNativeContext);
    private static native void encodeFaceImageNativeSet(long recognizerNativeContext, boolean encodeFaceImage);

    /**
     * Returns the currently set value for face image DPI.
     */
    @Override
    
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(super.getNativeContext());
    }

    /**
     * Set the value for face image DPI.
     * @param faceImageDpi desired dpi of extracted face image.
     */
    @Override
    
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native write. If it throws, the stored DPI keeps its
        // previous value.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(super.getNativeContext(), faceImageDpi);
    }

    private static native int faceImageDpiNativeGet(long recognizerNativeContext);
    private static native void faceImageDpiNativeSet(long recognizerNativeContext, int faceDpi);

    /**
     * Checks if extracting full document images is enabled.
     *
     * @return true if recognizer will extract full document images, false otherwise.
     */
    @Override
    
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(super.getNativeContext());
    }

    /**
     * Allows to set the extraction of full document images.
     *
     * @param returnFullDocumentImage - whether to extract full document images.
     */
    @Override
    
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(super.getNativeContext(), returnFullDocumentImage);
    }

    private static native boolean returnFullDocumentImageNativeGet(long recognizerNativeContext);
    private static native void returnFullDocumentImageNativeSet(long recognizerNativeContext, boolean encodeFullDocumentIamge);

    /**
     * Checks if full document image should be encoded.
     *
     * @return true if full document image should be encoded, false otherwise.
     */
    @Override
    
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(super.getNativeContext());
    }

    /**
     * Allows to set the encoding of full document images.
     *
     * @param encodeFullDocumentImage whether full document images should be encoded.
     */
    @Override
    
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(super.getNativeContext(), encodeFullDocumentImage);
    }

    private static native boolean encodeFullDocumentImageNativeGet(long recognizerNativeContext);
    private static native void encodeFullDocumentImageNativeSet(long recognizerNativeContext, boolean encodeFullDocumentIamge);

    /**
     * Returns the currently set value for full document image DPI.
     */
    @Override
    
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(super.getNativeContext());
    }

    /**
     * Set the value for full document image DPI.
     * @param fullDocumentImageDpi desired dpi of extracted full document image.
     */
    @Override
    
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as for the face DPI: validate first, then write to native code.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(super.getNativeContext(), fullDocumentImageDpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long recognizerNativeContext);
    private static native void fullDocumentImageDpiNativeSet(long recognizerNativeContext, int fullDocumentImageDpi);

    /**
     * Returns the currently set full document image extension factors.
     * @return {@link ImageExtensionFactors}.
     */
    @Override
    
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native float array on every call. Changing
        // the returned object does not affect the recognizer until it is passed back to the
        // setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(super.getNativeContext()));
    }

    /**
     * Set the full document image extension factors.
     * @param fullDocumentImageExtensionFactors full document image extension options to use
     */
    @Override
    
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // A null argument throws NullPointerException here, before anything reaches native code.
        fullDocumentImageExtensionFactorsNativeSet(super.getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long recognizerNativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long recognizerNativeContext, float[] serializedExtensionFactors);

    /**
     * Checks if extracting signature image is enabled.
     *
     * @return true if recognizer will extract signature image, false otherwise.
     */
    @Override
    
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(super.getNativeContext());
    }

    /**
     * Allows to set the extraction of signature image.
     *
     * @param returnSignatureImage - whether to extract signature image.
     */
    @Override
    
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(super.getNativeContext(), returnSignatureImage);
    }

    private static native boolean returnSignatureImageNativeGet(long recognizerNativeContext);
    private static native void returnSignatureImageNativeSet(long recognizerNativeContext, boolean encodeSignatureIamge);

    /**
     * Checks if signature image should be encoded.
     *
     * @return true if signature image should be encoded, false otherwise.
     */
    @Override
    
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(super.getNativeContext());
    }

    /**
     * Allows to set the encoding of signature images.
     *
     * @param encodeSignatureImage whether signature images should be encoded.
     */
    @Override
    
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(super.getNativeContext(), encodeSignatureImage);
    }

    private static native boolean encodeSignatureImageNativeGet(long recognizerNativeContext);
    private static native void encodeSignatureImageNativeSet(long recognizerNativeContext, boolean encodeSignatureImage);

    /**
     * Returns the currently set value for signature image DPI.
     */
    @Override
    
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(super.getNativeContext());
    }

    /**
     * Set the value for signature image DPI.
     * @param signatureImageDpi desired dpi of extracted signature image.
     */
    @Override
    
    public final void setSignatureImageDpi(int signatureImageDpi) {
        // Same order as the other DPI setters: validate first, then write to native code.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(super.getNativeContext(), signatureImageDpi);
    }

    private static native int signatureImageDpiNativeGet(long recognizerNativeContext);
    private static native void signatureImageDpiNativeSet(long recognizerNativeContext, int signatureImageDpi);


    /**
     * Result for Austria ID recognizer.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {
        /**
         * Used only by the Result CREATOR, to give an unparcelled result a standalone native
         * context.
         */
        private static native long nativeConstruct();

        // Releases the native result with the given context.
        @Override
        public final void destruct(long resultContext) {
            // After this call the context must not be used, because every getter passes it to
            // native code.
            nativeDestruct(resultContext);
        }

        private static native void nativeDestruct(long resultContext);

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        
        public final byte[] serialize() {
            return nativeSerialize(super.getNativeContext());
        }

        @Override
        
        public final void deserialize(byte[] serializedData) {
            // The bytes should come from serializeResult, because they are passed to native code
            // unchecked.
            nativeDeserialize(super.getNativeContext(), serializedData);
        }

        private static native byte[] nativeSerialize(long resultContext);
        private static native void nativeDeserialize(long resultContext, byte[] serializedData);
        private static native long nativeCopy(long resultContext);

        @Override
        public final Result clone() {
            // The clone gets a separate handle from nativeCopy, so each Result has its own context
            // to release.
            return new Result(nativeCopy(super.getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel runs, because reading needs a
                // context to fill.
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
         * Get the date of birth.
         @return the date of birth.
         */
        
        
        public final DateResult getDateOfBirth() {
            // The value is read from native code on each call; nothing is cached in Java.
            return dateOfBirthNativeGet(super.getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long dateResultContext);

        /**
         * Get the document number.
         @return the document number.
         */
        
        
        public final String getDocumentNumber() {
            return documentNumberNativeGet(super.getNativeContext());
        }

        private static native String documentNumberNativeGet(long documentNumberContext);

        /**
         * Get the encoded face image in a byte array.
         *
         * @return byte array with encoded face image.
         */
        @Override
        
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(super.getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long recognizerResultContext);

        /**
         * Get the BlinkID Image object with face image.
         *
         * @return face image or null if there is none.
         */
        @Override
        
        public final Image getFaceImage() {
            long imagePtr = faceImageNativeGet(super.getNativeContext());

            // A zero pointer means no image was produced, and the method returns null instead of
            // wrapping an invalid handle.
            if (imagePtr != 0) {
                // The result itself is passed to the builder along with the pointer.
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet(long recognizerResultContext);

        /**
         * Get the encoded full document image in a byte array.
         *
         * @return byte array with encoded full document image.
         */
        @Override
        
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(super.getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long recognizerResultContext);

        /**
         * Get the BlinkID Image object with full document image.
         *
         * @return full document image or null if there is none.
         */
        @Override
        
        public final Image getFullDocumentImage() {
            long imagePtr = fullDocumentImageNativeGet(super.getNativeContext());

            // Same zero-pointer rule as for the face image: zero gives null.
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet(long recognizerResultContext);

        /**
         * Get the given name.
         @return the given name.
         */
        
        
        public final String getGivenName() {
            return givenNameNativeGet(super.getNativeContext());
        }

        private static native String givenNameNativeGet(long givenNameContext);

        /**
         * Get the sex tag.
         @return the sex tag.
         */
        
        
        public final String getSex() {
            return sexNativeGet(super.getNativeContext());
        }

        private static native String sexNativeGet(long sexContext);

        /**
         * Get the encoded signature image in a byte array.
         *
         * @return byte array with encoded signature image.
         */
        @Override
        
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(super.getNativeContext());
        }

        private static native byte[] encodedSignatureImageNativeGet(long recognizerResultContext);

        /**
         * Get the BlinkID Image object with signature image.
         *
         * @return signature image or null if there is none.
         */
        @Override
        
        public final Image getSignatureImage() {
            long imagePtr = signatureImageNativeGet(super.getNativeContext());

            // Same zero-pointer rule as for the face image: zero gives null.
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        private static native long signatureImageNativeGet(long recognizerResultContext);

        /**
         * Get the surname.
         @return the surname.
         */
        
        
        public final String getSurname() {
            return surnameNativeGet(super.getNativeContext());
        }

        private static native String surnameNativeGet(long surnameContext);

        
        @Override
        public final String toString() {
            // A fixed label that contains none of the extracted values.
            return "Austria Id Front Recognizer";
        }
    }
}
