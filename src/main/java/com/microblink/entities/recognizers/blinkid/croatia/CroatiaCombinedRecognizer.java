/*
 * Wraps a natively implemented recognizer and its result in Java classes, where every setting and
 * every result field is a thin call into a static native method keyed by a long native context.
 * The outer recognizer gets its context from nativeConstruct, from a parcel, or from nativeCopy.
 * It then builds the nested Result around the native result context looked up from that same
 * recognizer context, so both wrappers point into one native object graph. Configuration setters
 * write straight into native state and getters read it back, with Java-side range checks only on
 * the DPI values. The Result getters also query native state on every call; they turn zero image
 * contexts into null and map the data-match integer onto an enum by position.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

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
 * Each option interface listed here is satisfied by a native-backed accessor below, and the type
 * argument ties getResult to the nested Result class.
 */
@Deprecated
public final class CroatiaCombinedRecognizer extends Recognizer<CroatiaCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions,
        FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * Recreates a recognizer from a parcel; it is assigned inside the static block, so it is set
     * only after the native library load call has returned.
     */
    public static final Parcelable.Creator<CroatiaCombinedRecognizer> CREATOR;

    static {
        // native code must be available before any native method is used
        NativeLibraryLoader.ensureLoaded();
        // Created after the loader call in the same static block, so the native methods used by
        // createFromParcel cannot be reached before the library load runs.
        CREATOR = new Parcelable.Creator<CroatiaCombinedRecognizer>() {
            @Override
            public CroatiaCombinedRecognizer createFromParcel(Parcel p) {
                // A fresh native context is constructed first, and the parcel is then handed to
                // the superclass constructor with it, so the parcel contents are applied to a new
                // native object rather than to an existing one.
                return new CroatiaCombinedRecognizer(p, CroatiaCombinedRecognizer.nativeConstruct());
            }

            @Override
            public CroatiaCombinedRecognizer[] newArray(int size) {
                return new CroatiaCombinedRecognizer[size];
            }
        };
    }

    /**
     * Each native accessor below takes the raw native context as its first argument, and these
     * getter and setter pairs are the only storage for the options, since no Java field mirrors
     * them.
     */
    private static native boolean extractCitizenshipNativeGet(long nativeContext);

    private static native void extractCitizenshipNativeSet(long nativeContext, boolean extractCitizenship);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractIssuedByNativeGet(long nativeContext);

    private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    private static native boolean extractResidenceNativeGet(long nativeContext);

    private static native void extractResidenceNativeSet(long nativeContext, boolean extractResidence);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    /**
     * DPI values cross the boundary as plain ints; the Java setters run a range check before
     * reaching these natives, while the getters return whatever native state holds.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Extension factors travel as a float array produced by ImageExtensionFactors.serializeToArray
     * and are read back through ImageExtensionFactors.createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    /**
     * Returns a new native context that duplicates the given one; clone wraps the returned value
     * in a new Java recognizer.
     */
    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    /**
     * The second argument is the source's result context, not the source recognizer's own context,
     * as consumeResultFrom shows.
     */
    private static native void nativeConsumeResult(long thisCtx, long otherCtx);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encode);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encode);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    /**
     * Creates a new {@link CroatiaCombinedRecognizer}.
     *
     */
    public CroatiaCombinedRecognizer() {
        // Each instance made through this public constructor owns a newly constructed native
        // context.
        this(nativeConstruct());
    }

    private CroatiaCombinedRecognizer(long nativeContext) {
        // The Result wrapper is built from the native result context looked up from this
        // recognizer's context, so reads through getResult reflect the native recognizer's current
        // output rather than a Java snapshot.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CroatiaCombinedRecognizer(Parcel p, long nativeContext) {
        // Same pairing of recognizer and Result as the single-argument constructor, with the
        // parcel forwarded so the superclass can restore state from it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Passes the given context to this class's own nativeDestruct; the nested Result has its
        // own separate destruct.
        nativeDestruct(nativeContext);
    }

    /**
     * Makes a copy of this {@link CroatiaCombinedRecognizer}.
     *
     * @return the copy of this {@link CroatiaCombinedRecognizer}.
     */
    @Override
    public final CroatiaCombinedRecognizer clone() {
        // The copy gets its own native context from nativeCopy and, through the private
        // constructor, its own Result wrapper. Later setting changes on one recognizer therefore
        // go through a different context than the other's.
        return new CroatiaCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity recognizerResultSource) {
        // Consuming from itself is a no-op, so the native merge never receives this recognizer as
        // both target and source.
        if (this == recognizerResultSource) {
            return;
        }
        // Any other entity type is rejected before the native call, so the merge only ever
        // receives a result context from a recognizer of this same class; a null argument also
        // fails instanceof and throws the same exception.
        if (!(recognizerResultSource instanceof CroatiaCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CroatiaCombinedRecognizer");
        }
        // The source's result context, not its recognizer context, is what gets merged into this
        // recognizer.
        nativeConsumeResult(getNativeContext(), recognizerResultSource.getResult().getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        // Hands the bytes unchanged to native code; serialize below is the matching output side.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Like every option accessor in this class, this writes native state directly, and a later
        // shouldDetectGlare call reads the same native value back.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encode) {
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeSignatureImage(boolean encode) {
        encodeSignatureImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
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
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public final void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public final boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * The field-extraction flags below come from no interface but follow the same pattern: each
     * getter and each setter is a single native call on the current context.
     */
    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public final void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    public final void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public final boolean shouldExtractCitizenship() {
        return extractCitizenshipNativeGet(getNativeContext());
    }

    public final void setExtractCitizenship(boolean extractCitizenship) {
        extractCitizenshipNativeSet(getNativeContext(), extractCitizenship);
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public final boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }

    public final void setExtractIssuedBy(boolean extractIssuedBy) {
        extractIssuedByNativeSet(getNativeContext(), extractIssuedBy);
    }

    public final boolean shouldExtractResidence() {
        return extractResidenceNativeGet(getNativeContext());
    }

    public final void setExtractResidence(boolean extractResidence) {
        extractResidenceNativeSet(getNativeContext(), extractResidence);
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range check runs before the native setter, so the native value changes only if
        // checkDpiRange returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() { return fullDocumentImageDpiNativeGet(getNativeContext()); }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors object is flattened into a float array for native code; passing null throws
        // a NullPointerException at serializeToArray before any native state changes.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on each call, so edits to the
        // returned object reach native state only when it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setSignatureImageDpi(int dpi) {
        // Same check-then-set order as the face and full-document DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getSignatureImageDpi() { return signatureImageDpiNativeGet(getNativeContext()); }

    @Override
    public final CombinedResult getCombinedResult() {
        // Result implements CombinedResult, so the recognizer's own result object is returned
        // without any conversion.
        return getResult();
    }

    /**
     * The result of {@link CroatiaCombinedRecognizer}.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements CombinedResult, CombinedDataMatchResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * All result fields live in native memory; these static getters read them through the
         * result's native context, and the Java getters below add no caching.
         */
        private static native String citizenshipNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native boolean documentBilingualNativeGet(long nativeContext);

        /**
         * Returns an int that getDocumentDataMatch uses as a position into
         * DataMatchResult.values().
         */
        private static native int documentDataMatchNativeGet(long nativeContext);

        private static native boolean documentForNonResidentNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Image natives return a long native image context, and the Java getters treat zero as the
         * signal that there is no image.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String issuedByNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native String oibNativeGet(long nativeContext);

        private static native String residenceNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        /**
         * Result has its own construct, copy, destruct and serialization natives, separate from
         * the recognizer's.
         */
        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Unlike the recognizer's creator, this one builds the native result first and then fills
         * it with readFromParcel, instead of passing the parcel to a constructor.
         */
        public static final Parcelable.Creator<CroatiaCombinedRecognizer.Result> CREATOR = new Parcelable.Creator<CroatiaCombinedRecognizer.Result>() {
            @Override
            public CroatiaCombinedRecognizer.Result createFromParcel(Parcel p) {
                CroatiaCombinedRecognizer.Result result = new CroatiaCombinedRecognizer.Result(CroatiaCombinedRecognizer.Result.nativeConstruct());
                // Runs only once the native context exists, so the parcel is read into a freshly
                // constructed native result.
                result.readFromParcel(p);
                return result;
            }

            @Override
            public CroatiaCombinedRecognizer.Result[] newArray(int size) {
                return new CroatiaCombinedRecognizer.Result[size];
            }
        };

        /**
         * Wraps an already existing native result context; nothing native is constructed here.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Destroys through Result's own nativeDestruct, not the recognizer's.
            nativeDestruct(nativeContext);
        }

        /**
         * Makes a copy of this {@link CroatiaCombinedRecognizer.Result}.
         *
         * @return the copy of this {@link CroatiaCombinedRecognizer.Result}.
         */
        @Override
        public final CroatiaCombinedRecognizer.Result clone() {
            // The copy wraps the separate context returned by nativeCopy rather than the
            // recognizer-linked context of the original.
            return new CroatiaCombinedRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Each string and date getter re-reads native state on every call, so two calls can return
         * different values if the native result changed in between.
         */
        public final String getFirstName() { return firstNameNativeGet(getNativeContext()); }

        public final String getLastName() { return lastNameNativeGet(getNativeContext()); }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final String getCitizenship() { return citizenshipNativeGet(getNativeContext()); }

        public final String getSex() { return sexNativeGet(getNativeContext()); }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public final String getIssuedBy() {return issuedByNativeGet(getNativeContext());}

        public final String getResidence() {return residenceNativeGet(getNativeContext());}

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero context means no face image is available, so null is returned instead of an
            // Image; any other value is wrapped together with this result.
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            return nativeImageContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            // Encoded images come back as byte arrays straight from native code, without the zero
            // check used by the Image getters.
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentFrontImage() {
            long nativeImageContext = fullDocumentFrontImageNativeGet(getNativeContext());
            // Same zero-to-null rule as getFaceImage, applied to the front side of the document.
            return nativeImageContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        @Override
        public final Image getFullDocumentBackImage() {
            long nativeImageContext = fullDocumentBackImageNativeGet(getNativeContext());
            // Back-side counterpart of the front image getter, with the same zero check.
            return nativeImageContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        @Override
        public final Image getSignatureImage() {
            long nativeImageContext = signatureImageNativeGet(getNativeContext());
            // The signature image follows the same zero-to-null rule.
            return nativeImageContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        public final boolean isMrzVerified() { return mrzVerifiedNativeGet(getNativeContext());}

        @Override
        public final DataMatchResult getDocumentDataMatch() { return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())]; }

        @Override
        public final boolean isScanningFirstSideDone() {
            // Reads a native flag for whether the first side has been scanned, exposed through the
            // CombinedResult interface.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        public final boolean isDocumentBilingual() {
            return documentBilingualNativeGet(getNativeContext());
        }

        public final String getOib() {
            return oibNativeGet(getNativeContext());
        }

        public final boolean isDateOfExpiryPermanent() {
            // A native flag read independently of getDateOfExpiry; this class does not combine the
            // two values.
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        public final boolean isDocumentForNonResident() {
            return documentForNonResidentNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getDigitalSignature() {
            // The signature bytes and the version from getDigitalSignatureVersion are read by
            // separate native calls.
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        public final long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            // Returns a fixed label whatever the result holds, the same text as the template
            // class's Result.
            return "Croatia Combined Recognizer";
        }
    }
}
