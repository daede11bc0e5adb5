/*
 * Configures and reads a native recognizer for a two-sided document through a thin Java layer,
 * where each option and result value lives in native memory reached through a long context handle.
 * The outer class writes settings such as field-extraction flags, image return, DPI, encoding,
 * glare detection and result signing straight to native code. The nested Result reads the
 * extracted strings, dates, flags, images and encoded bytes from a native result context that is
 * obtained from the recognizer's own context. Parcel, clone and byte serialization each create or
 * copy native objects first and only then restore or wrap their state.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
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
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * The recognizer meets each option interface by forwarding the getter or setter to a static native
 * method on the handle kept by the Recognizer base, so no setting is cached in Java fields; its
 * Result is built over the result context that belongs to the same native recognizer.
 */
@Deprecated
public final class SloveniaCombinedRecognizer extends Recognizer<SloveniaCombinedRecognizer.Result> implements
        CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions,
        EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions,
        SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Runs once when the class is initialized, before any constructor or native method of this
        // class or its Result can run; native methods that are not yet linked throw
        // UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Android rebuilds the recognizer from a Parcel through this creator rather than through a
     * public constructor.
     */
    public static final Parcelable.Creator<SloveniaCombinedRecognizer> CREATOR = new Parcelable.Creator<SloveniaCombinedRecognizer>() {
        @Override
        public SloveniaCombinedRecognizer createFromParcel(final Parcel source) {
            // A fresh native recognizer is allocated first, so the base constructor has a live
            // handle to apply the parcel contents to.
            return new SloveniaCombinedRecognizer(nativeConstruct(), source);
        }

        @Override
        public SloveniaCombinedRecognizer[] newArray(final int size) {
            return new SloveniaCombinedRecognizer[size];
        }
    };

    /**
     * Wraps a native handle that already exists; the Result is bound to the result context fetched
     * from that same handle through Entity.nativeGetNativeResultContext, not to a separately
     * allocated result.
     */
    private SloveniaCombinedRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same wiring as the handle-only constructor, with the parcel passed on so the base class can
     * restore state into the new native object.
     */
    private SloveniaCombinedRecognizer(long nativeContext, Parcel parcel) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creates a new SloveniaCombinedRecognizer.
     */
    public SloveniaCombinedRecognizer() {
        // Each instance made this way owns a newly allocated native recognizer with its own result
        // context.
        this(nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(final Entity recognizer) {
        // Consuming its own result returns early, so no native call is made with the recognizer's
        // result pointing at itself.
        if(this == recognizer) return;
        // Any other recognizer type raises IllegalArgumentException before native code is reached,
        // so only this type's result context is ever handed to nativeConsumeResult.
        if (!(recognizer instanceof SloveniaCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SloveniaCombinedRecognizer");
        }
        // The source's result context is passed, not its recognizer context, so the settings of
        // this recognizer are left untouched and only the result is taken over.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    @Override
    public SloveniaCombinedRecognizer clone() {
        // The native state is copied into a new native object, and the private constructor wraps
        // the copy's own result context, so the clone and the original do not share a handle.
        return new SloveniaCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void destruct(long nativeContext) {
        // Releases the native recognizer at the handle given by the base class rather than reading
        // it through getNativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public byte[] serialize() {
        // The byte array comes entirely from native code; deserialize expects bytes in the same
        // form.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(final byte[] bytes) {
        // Overwrites the native state of this recognizer in place from bytes such as those
        // produced by serialize.
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Each field-extraction setter in this class writes its flag directly into native settings,
     * and the matching should-getter reads it back from native code, so the getter always reports
     * the native value rather than a Java copy.
     */
    public final void setExtractAddress(boolean enabled) {
        extractAddressNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Enables extraction of the Administrative Unit field
     */
    public final void setExtractAdministrativeUnit(boolean enabled) {
        extractAdministrativeUnitNativeSet(getNativeContext(), enabled);
    }

    /**
     * Reads the flag from native settings, so it reflects the last value written by the setter
     * above or the native default if it was never set.
     */
    public final boolean shouldExtractAdministrativeUnit() {
        return extractAdministrativeUnitNativeGet(getNativeContext());
    }

    /**
     * Enables extraction of the Date Of Expiry field
     */
    public final void setExtractDateOfExpiry(boolean enabled) {
        extractDateOfExpiryNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Enables extraction of the Date Of Issue field
     */
    public final void setExtractDateOfIssue(boolean enabled) {
        extractDateOfIssueNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Enables extraction of the Given names field
     */
    public final void setExtractGivenNames(boolean enabled) {
        extractGivenNamesNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Enables extraction of the Nationality field
     */
    public final void setExtractNationality(boolean enabled) {
        extractNationalityNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Enables extraction of the Sex field
     */
    public final void setExtractSex(boolean enabled) {
        extractSexNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Enables extraction of the Surname field
     */
    public final void setExtractSurname(boolean enabled) {
        extractSurnameNativeSet(getNativeContext(), enabled);
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Turns native return of the full document images on or off; when off, the Result image
        // getters below receive a zero handle and return null, if native code does not supply one.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native write, so if it throws, the stored DPI keeps its
        // previous value.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened to a float array for native code; passing null throws
        // NullPointerException here in Java before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors object is built from the float array that native code
        // returns, so changing the returned object does not change the stored setting until it is
        // passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setSignResult(boolean signResult) {
        // Stores in native settings whether a digital signature should be produced for the result,
        // which the Result exposes through getDigitalSignature and getDigitalSignatureVersion.
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The face image DPI goes through the same range check as the other DPI setters before it
        // is written to native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is a native flag like the others, with no Java-side validation.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Controls whether the face image is also delivered as encoded bytes through
        // Result.getEncodedFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // One flag covers the encoded front and back full document images, which the Result
        // returns through two separate getters.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int dpi) {
        // Signature image DPI passes the same range check before the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        // Controls whether the signature image is also delivered as encoded bytes through
        // Result.getEncodedSignatureImage.
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Returns the same Result object that getResult gives, exposed through the CombinedResult
        // interface.
        return getResult();
    }

    /**
     * Each getter reads from the native result context at the time of the call, so values change
     * as the native recognizer updates the result, and nothing is cached in Java.
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, CombinedDataMatchResult,
            DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult,
            EncodedCombinedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Wraps a native result context handle; Result is created only by the recognizer's
         * constructors, by clone and by its own parcel creator.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public void destruct(long nativeContext) {
            // Frees the native result at the handle given by the base class.
            nativeDestruct(nativeContext);
        }

        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public final DataMatchResult getDocumentDataMatch() {
            // Native code returns an index into the enum constants, for example 0 maps to the
            // first constant declared in DataMatchResult.
            int pos = documentDataMatchNativeGet(getNativeContext());
            // The index is used directly as an array position, so a value outside the enum's range
            // throws ArrayIndexOutOfBoundsException instead of returning a default.
            return DataMatchResult.values()[pos];
        }

        public final String getPin() {
            return pinNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            // DateResult objects are built by native code and returned as they are, without
            // Java-side checks.
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public final String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * True if the date of expiry is permanent
         */
        public final boolean isDateOfExpiryPermanent() {
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /**
         * Gets address
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Gets administrative unit
         */
        public final String getAdministrativeUnit() {
            return administrativeUnitNativeGet(getNativeContext());
        }

        /**
         * Gets sex
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * True if the MRZ is verified
         */
        public final boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            // Comes from native result state; together with the two full document image getters it
            // tells how far the two-sided read has progressed.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentFrontImage() {
            // Native code returns a handle to the front image, with zero meaning no image is
            // present.
            long nativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            if(nativeContext != 0) {
                // A non-zero handle is turned into an Image through ImageBuilder, with this Result
                // passed along with the handle.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            // Callers get null rather than an empty Image when the handle is zero.
            return null;
        }

        @Override
        public Image getFullDocumentBackImage() {
            // Same zero-handle rule as for the front image, applied to the back image handle.
            long nativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            if(nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getDigitalSignature() {
            // Returns the signature bytes from native code; its format version is read separately
            // through getDigitalSignatureVersion.
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // Same zero-handle rule as for the document images: zero gives null, anything else is
            // wrapped through ImageBuilder with this Result.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if(nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The encoded bytes come from native code and are separate from the Image that
            // getFaceImage builds.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            // Front and back encoded images come from separate native getters, though one
            // recognizer flag turns encoding on for both.
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            // Same zero-handle rule as the other image getters.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if(nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public Result clone() {
            // Copies the native result into a new native object, so the clone can outlive or
            // change apart from this Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public byte[] serialize() {
            // The bytes are produced by native code and can be fed back through deserialize.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(final byte[] bytes) {
            // Replaces the native result state in place from serialized bytes.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public String toString() {
            // The label is fixed and does not depend on any extracted value.
            return "Slovenia Combined Recognizer";
        }

        /**
         * Unlike the recognizer's creator, this one allocates a fresh native result first and then
         * calls readFromParcel on it.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // Allocation must come before readFromParcel so there is a native object for the
                // parcel data to be restored into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        // NATIVE
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        /**
         * Returns the index that getDocumentDataMatch uses to look up a DataMatchResult constant.
         */
        private static native int documentDataMatchNativeGet(long nativeContext);

        private static native String pinNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        /**
         * Backs isDateOfExpiryPermanent; the flag is read apart from the expiry DateResult.
         */
        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String administrativeUnitNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        /**
         * Returns an image handle, where zero means no image, as checked by getFaceImage.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Front and back document images come from separate native handles, each possibly zero.
         */
        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        /**
         * The signature version is returned as a long.
         */
        private static native long digitalSignatureVersionNativeGet(long nativeContext);
    }

    /**
     * Native bindings for the recognizer; after nativeConstruct, each takes the recognizer context
     * handle as its first argument.
     */
    private static native long nativeConstruct();

    /**
     * Takes this recognizer's context and the other recognizer's result context, as passed by
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * The float array uses the layout that ImageExtensionFactors.serializeToArray produces and
     * createFromArray reads back.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext,
                                                                          float[] extensionArray);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Extraction flag pairs; each setter above writes through the Set method and reads back
     * through the matching Get method.
     */
    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAdministrativeUnitNativeSet(long nativeContext,
                                                                  boolean extractAdministrativeUnit);

    private static native boolean extractAdministrativeUnitNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractSurnameNativeGet(long nativeContext);
}
