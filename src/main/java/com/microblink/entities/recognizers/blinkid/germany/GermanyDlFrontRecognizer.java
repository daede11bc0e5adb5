/*
 * Wraps a native document recognizer for Java. Every setter and getter forwards to a native
 * function keyed by the handle from getNativeContext(), so the Java object stores no settings of
 * its own. The options cover glare detection; returning, encoding and DPI for the face,
 * full-document and signature images; full-document extension factors; and per-field extraction
 * flags for dates, names, issuing authority, licence categories and place of birth. Each
 * recognizer pairs one native context with a nested Result built from the result context derived
 * from it, and scanned values are read back through that Result. New instances come from the
 * public constructor, clone and the Parcelable creator, each starting from a freshly constructed
 * or copied native context.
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

@Deprecated
public final class GermanyDlFrontRecognizer extends Recognizer<GermanyDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    static {
        // Runs once when the class initializes, so the native code is loaded before any of the
        // native methods declared below can be invoked.
        NativeLibraryLoader.load();
    }

    /**
     * Allocates a fresh native recognizer context and hands it to the private constructor, which
     * also wires up the matching Result.
     */
    public GermanyDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Like every option setter here, this writes straight into native state; changes show up in
     * later getter calls, serialize output and clones made afterwards.
     */
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * DPI values go through DpiOptionsUtils.checkDpiRange before reaching native code; the same
     * guard precedes all three DPI setters, so the native side only sees values that check
     * accepts.
     */
    public final void setFaceImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * The factors are flattened to a float array for the native call; passing null throws
     * NullPointerException here, before anything native runs.
     */
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet (getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    /**
     * Rebuilds an ImageExtensionFactors from the float array read natively on each call, rather
     * than returning an object held on the Java side.
     */
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray (fullDocumentImageExtensionFactorsNativeGet (getNativeContext()));
    }


    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    public final void setSignatureImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }


    /**
     * The extraction flags from here to shouldExtractPlaceOfBirth each toggle one field of the
     * Result; each flag is a plain boolean passed to its own native setter.
     */
    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public final void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extractIssuingAuthority);
    }

    public final boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public final void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    public final boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    public final void setExtractLicenceCategories(boolean extractLicenceCategories) {
        extractLicenceCategoriesNativeSet(getNativeContext(), extractLicenceCategories);
    }

    public final boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    public final void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Releases the native recognizer context given as the argument; the Result's native context is
     * released separately by Result.destruct.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Copies the scan outcome of another recognizer of this type into this one, so a caller can
     * keep results from a different instance.
     */
    @Override
    public final void consumeResultFrom(Entity source) {
        // Consuming its own result would be a no-op, so it returns before any type check or native
        // call.
        if (source == this) {
            return;
        }
        // Any other Entity type is rejected with IllegalArgumentException, because the native side
        // expects a result context of this recognizer's kind.
        if (!(source instanceof GermanyDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be " + "GermanyDlFrontRecognizer");
        }
        // The native call receives this recognizer's context and the source's result context, not
        // the source recognizer's context.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    /**
     * Every native function below takes the long context handle as its first argument, except
     * nativeConstruct, which creates one.
     */
    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeConsumeResult(long thisContext, long otherContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);
    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Each option has one Set and one Get native function; the public setters and getters above
     * map onto them one to one.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);


    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDPI);
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);


    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);


    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);
    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);


    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);
    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean extractIssuingAuthority);
    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);
    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extractLicenceCategories);
    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * Returns the recognizer's settings in native byte form; deserialize feeds such bytes back
     * into an existing context instead of creating a new one.
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Gets the result context belonging to this native recognizer from
     * Entity.nativeGetNativeResultContext and wraps it in a Result, so the recognizer and its
     * Result refer to the same native object.
     */
    private GermanyDlFrontRecognizer(long nativeContext) {
        super(
                nativeContext,
                new GermanyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext))
        );
    }


    /**
     * Wraps the context returned by nativeCopy in a new recognizer; the private constructor then
     * gives the clone its own Result, built from that copied context.
     */
    @Override
    public final GermanyDlFrontRecognizer clone() {
        return new GermanyDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Read-only view of scanned values: every accessor reads the native result context, so values
     * reflect whatever the native recognizer last wrote there.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult{

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Takes an existing native result context; the recognizer's constructors and the
         * Parcelable creator below are the callers shown here.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Always returns the fixed label and includes no field values, so printing a Result shows
         * nothing scanned.
         */
        @Override
        public final String toString() {
            return new StringBuilder("Germany Dl Front Recognizer").toString();
        }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }
        /**
         * Returns the encoded face image as raw bytes straight from native code, with no
         * conversion on the Java side.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * A zero handle from native code means no face image is available and maps to null;
         * otherwise ImageBuilder wraps the handle, passing true and this Result.
         */
        @Override
        public final Image getFaceImage() {
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            return imageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this) : null;
        }
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Same zero-check as getFaceImage: a handle of 0 yields null, and any other handle is
         * wrapped together with this Result.
         */
        @Override
        public final Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            return imageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this) : null;
        }
        public final String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }
        public final String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }
        public final String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }
        public final String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }
        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Follows the same handle rule as the other image getters: a handle of 0 yields null.
         */
        @Override
        public final Image getSignatureImage() {
            long imageNativeContext = signatureImageNativeGet(getNativeContext());
            return imageNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this) : null;
        }
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Rebuilds a Result from a Parcel: it first allocates an empty native result through the
         * Result's own nativeConstruct, not the recognizer's, then fills it with readFromParcel.
         */
        public static final Parcelable.Creator<GermanyDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<GermanyDlFrontRecognizer.Result>() {
            public GermanyDlFrontRecognizer.Result createFromParcel(Parcel in) {
                GermanyDlFrontRecognizer.Result result = new GermanyDlFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            // Follows the Parcelable contract: returns an array of the requested size with every
            // slot null.
            public GermanyDlFrontRecognizer.Result[] newArray(int size) {
                return new GermanyDlFrontRecognizer.Result[size];
            }
        };

        // internal native methods block
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);
        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Dates come back as DateResult objects and text fields as Strings; the three image
         * getters return long handles that the Java accessors above check against 0.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native String firstNameNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native String issuingAuthorityNativeGet(long nativeContext);
        private static native String lastNameNativeGet(long nativeContext);
        private static native String licenceCategoriesNativeGet(long nativeContext);
        private static native String licenceNumberNativeGet(long nativeContext);
        private static native String placeOfBirthNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        // end of internal native methods block
    }

    /**
     * Restores a recognizer from a Parcel by allocating a new native context and handing the
     * parcel to the constructor that reads it.
     */
    public static final Parcelable.Creator<GermanyDlFrontRecognizer> CREATOR = new Parcelable.Creator<GermanyDlFrontRecognizer>() {
        public GermanyDlFrontRecognizer createFromParcel(Parcel in) {
            return new GermanyDlFrontRecognizer(in, nativeConstruct());
        }

        public GermanyDlFrontRecognizer[] newArray(int size) {
            return new GermanyDlFrontRecognizer[size];
        }
    };

    /**
     * Wires the Result exactly as the other private constructor does, but also passes the parcel
     * to the superclass constructor so the saved state is applied to the new context.
     */
    private GermanyDlFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new GermanyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);

    }
}
