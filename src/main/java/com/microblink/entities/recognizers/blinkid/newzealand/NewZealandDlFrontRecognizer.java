/*
 * Wraps a recognizer whose configuration and results live in native memory, reached through a long
 * context handle that every accessor passes to a static native method. Each setter and getter on
 * the outer class reads or writes one option in that context and keeps no Java field. The nested
 * Result reads extracted fields and images from a separate result context obtained from the
 * recognizer's context at construction. Instances come from the public constructor, from a Parcel
 * via CREATOR, or from clone, and each path first obtains a native context. The static initializer
 * loads the native library before any of these native calls can run.
 */
package com.microblink.entities.recognizers.blinkid.newzealand;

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
 * Class used to configure NewZealandDlFrontRecognizer.
 */
@SuppressWarnings({"WeakerAccess", "Convert2Diamond"})
@Deprecated
public final class NewZealandDlFrontRecognizer extends Recognizer<NewZealandDlFrontRecognizer.Result>
        implements
        // glare detection option
        GlareDetectorOptions,
        // face image options specific for recognizer
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        // full document image options
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions,
        // signature image options
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Runs once when the class is initialised, before CREATOR, a constructor or any static
        // native method can be used; without it the native declarations below would have no loaded
        // implementation to bind to.
        NativeLibraryLoader.load();
    }

    // Used by Android to rebuild a recognizer from a Parcel; the native context is always freshly
    // constructed here, and the parcel only supplies what the superclass constructor reads from
    // it.
    @SuppressWarnings("WeakerAccess")
    public static final Parcelable.Creator<NewZealandDlFrontRecognizer> CREATOR =
            new Parcelable.Creator<NewZealandDlFrontRecognizer>() {
                @Override
                public NewZealandDlFrontRecognizer createFromParcel(Parcel parcel) {
                    // A new native context is made before anything is read, then passed with the
                    // parcel to the private constructor, which hands both to the superclass.
                    long nativeContext = nativeConstruct();
                    return new NewZealandDlFrontRecognizer(parcel, nativeContext);
                }

                @Override
                public NewZealandDlFrontRecognizer[] newArray(int i) {
                    // Returns an array of nulls of the requested size, as the Parcelable.Creator
                    // contract expects.
                    return new NewZealandDlFrontRecognizer[i];
                }
            };

    /** Constructs recognizer object with default native context */
    public NewZealandDlFrontRecognizer() {
        // Delegates to the private constructor so the Result is bound to the result context of
        // this freshly built native context.
        this(nativeConstruct());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Like every setter in this class, this keeps no Java copy; the value is stored only in
        // native state, and shouldDetectGlare reads it back from there.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    // First of seven extraction flags (first names, surname, address, three dates and donor
    // indicator), each a pair of native get and set calls on the same context with no Java-side
    // caching.
    public final void setExtractFirstNames(boolean extractFirstNames) {
        extractFirstNamesNativeSet(getNativeContext(), extractFirstNames);
    }

    public final boolean shouldExtractFirstNames() {
        return extractFirstNamesNativeGet(getNativeContext());
    }

    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public final void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public final void setExtractDonorIndicator(boolean extractDonorIndicator) {
        extractDonorIndicatorNativeSet(getNativeContext(), extractDonorIndicator);
    }

    public final boolean shouldExtractDonorIndicator() {
        return extractDonorIndicatorNativeGet(getNativeContext());
    }

    // Face, full document and signature images each get the same trio of options: whether to
    // return the image, its DPI, and an encode flag; the Result exposes the image and its encoded
    // bytes through separate getters.
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native store, so the native setter is reached only if
        // checkDpiRange returns normally; the full document and signature DPI setters use the same
        // order.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // Factors cross the native boundary as the float array built by serializeToArray; passing
        // null throws NullPointerException on that call before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call builds a new ImageExtensionFactors from a float array returned by native code;
        // the recognizer's stored factors change only through the setter above.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
    public final void setSignatureImageDpi(int signatureImageDpi) {
        // Same check-then-store order as the face and full document DPI setters.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    // The Result is built around the result context that Entity.nativeGetNativeResultContext
    // obtains from this native context, rather than constructing its own as Result.CREATOR does.
    private NewZealandDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new NewZealandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private NewZealandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same binding as the constructor above, with the parcel also handed to the superclass
        // constructor, which decides what it reads from it.
        super(nativeContext, new NewZealandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself returns at once without any native call.
        if (this == entity) {
            return;
        }

        // Any other type, including null, is rejected with IllegalArgumentException before any
        // native call.
        if (!(entity instanceof NewZealandDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be NewZealandDlFrontRecognizer");
        }

        // Hands the source recognizer's result context to native code together with this
        // recognizer's context, so the transfer happens entirely natively and no Java field is
        // updated.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final NewZealandDlFrontRecognizer clone() {
        // The copy gets its own handle from nativeCopy and, through the private constructor, a new
        // Result bound to that handle, so the two recognizers hold distinct native contexts.
        return new NewZealandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void destruct(long nativeContext) {
        // Acts on the handle passed as the argument rather than on getNativeContext().
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        // Serialization goes through native code both ways; deserialize writes the bytes into the
        // existing context instead of creating a new one.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    // Read-only view over a native result context with no Java-side fields; every getter fetches
    // its value from native code on each call.
    public static final class Result extends Recognizer.Result implements
            // face image result
            FaceImageResult, EncodedFaceImageResult,
            // full document image result
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            // signature image result
            SignatureImageResult, EncodedSignatureImageResult {

        public static final Parcelable.Creator<NewZealandDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer.Result>() {
            @Override
            public NewZealandDlFrontRecognizer.Result createFromParcel(Parcel source) {
                // A result context exists before readFromParcel runs on the new Result; unlike the
                // recognizer's constructors, this result is not tied to any recognizer's context.
                long resultNativeContext = nativeConstruct();
                NewZealandDlFrontRecognizer.Result result = new NewZealandDlFrontRecognizer.Result(resultNativeContext);
                result.readFromParcel(source);
                return result;
            }

            @Override
            public NewZealandDlFrontRecognizer.Result[] newArray(int size) {
                return new NewZealandDlFrontRecognizer.Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            // Fixed label regardless of content; it does not reflect any extracted field.
            return "New Zealand Dl Front Recognizer";
        }

        /**
         * Strings and DateResult objects below are returned straight from the native getters with
         * no null handling on the Java side.
         */
        public final String getFirstNames() {
            return firstNamesNativeGet(getNativeContext());
        }

        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns a plain boolean from native code, so there is no separate signal for whether the
         * value was found.
         */
        @Deprecated
        public final boolean isDonorIndicator() {
            return donorIndicatorNativeGet(getNativeContext());
        }

        public final String getLicenseNumber() {
            return licenseNumberNativeGet(getNativeContext());
        }

        @Deprecated
        public final String getCardVersion() {
            return cardVersionNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the handle given as the argument, not necessarily the one returned by
            // getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public final NewZealandDlFrontRecognizer.Result clone() {
            // nativeCopy gives the clone a distinct result context handle from the one this Result
            // wraps.
            return new NewZealandDlFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final Image getSignatureImage() {
            // A handle of 0 is treated as no signature image and yields null; otherwise an Image
            // is built around that handle, with this Result passed to ImageBuilder alongside it.
            long signatureImageNativeContext = signatureImageNativeGet(getNativeContext());
            if (signatureImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            // Returns the native byte array as is; unlike getSignatureImage, no absence check is
            // made here.
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same 0-means-null rule as getSignatureImage, applied to the full document image
            // handle.
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // Same 0-means-null rule, applied to the face image handle.
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            if (faceImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Native entry points for the result; each one except nativeConstruct takes the result
         * context handle first, and the image getters return handles rather than Image objects.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native String firstNamesNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native boolean donorIndicatorNativeGet(long nativeContext);

        private static native String licenseNumberNativeGet(long nativeContext);

        private static native String cardVersionNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
    }

    // Native entry points for the recognizer; nativeConstruct is the only one without a context
    // argument and supplies the handle every other call here uses.
    private static native long nativeConstruct();

    // Takes the target recognizer context and the source result context, in that order, as
    // consumeResultFrom passes them.
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean enable);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean enable);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encode);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enable);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    // Extension factors are exchanged as float arrays, matching
    // ImageExtensionFactors.serializeToArray and createFromArray above.
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean enable);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encode);

    // Extraction flag accessors, called only by the setExtract and shouldExtract methods of this
    // class.
    private static native boolean extractFirstNamesNativeGet(long nativeContext);

    private static native void extractFirstNamesNativeSet(long nativeContext, boolean extract);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extract);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDonorIndicatorNativeGet(long nativeContext);

    private static native void extractDonorIndicatorNativeSet(long nativeContext, boolean extract);
}
