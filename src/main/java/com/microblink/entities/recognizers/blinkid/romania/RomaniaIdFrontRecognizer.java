/*
 * Wraps a native recognizer and its native result in Java objects; every getter and setter here
 * passes the value of getNativeContext() to a static native accessor, so no setting or extracted
 * field is kept in a Java field. The recognizer and its nested Result each hold their own native
 * handle, and the recognizer's Result is built from the result context that Entity reports for the
 * recognizer's handle. Instances come from nativeConstruct, from nativeCopy via clone, or from a
 * Parcel through CREATOR. The native library is loaded in the static initializer, before any of
 * these paths can make a native call. Results from another instance of this class are merged on
 * the native side through consumeResultFrom.
 */
package com.microblink.entities.recognizers.blinkid.romania;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Implements the glare, face image, full document image, DPI, extension and encoding option
 * interfaces by forwarding each accessor to native code. It also adds its own per-field extraction
 * switches; the class itself is marked deprecated.
 */
@Deprecated
public final class RomaniaIdFrontRecognizer extends Recognizer<RomaniaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    
    /**
     * Assigned inside the static block rather than at its declaration so that the library load
     * above it runs first.
     */
    public static final Parcelable.Creator<RomaniaIdFrontRecognizer> CREATOR;
    
    static {
        // native code has to be available before any native call
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<RomaniaIdFrontRecognizer>() {
            @Override
            public RomaniaIdFrontRecognizer createFromParcel(Parcel parcel) {
                // The parcel constructor gets a freshly constructed native object first, so the
                // superclass has a live handle before it reads the parcel into it.
                return new RomaniaIdFrontRecognizer(parcel, RomaniaIdFrontRecognizer.nativeConstruct());
            }
            
            @Override
            public RomaniaIdFrontRecognizer[] newArray(int i) {
                // Only allocates the Java array; its slots start as null and no native objects are
                // created here.
                return new RomaniaIdFrontRecognizer[i];
            }
        };
    }
    
    /**
     * Every native method takes the handle obtained from getNativeContext() (or from nativeCopy
     * and the other result) as its first argument; the get and set pairs read and write one option
     * of the native recognizer.
     */
    private static native long nativeConstruct();
    private static native void nativeConsumeResult(long j, long j2);
    private static native long nativeCopy(long j);
    private static native void nativeDeserialize(long j, byte[] bArr);
    private static native void nativeDestruct(long j);
    private static native byte[] nativeSerialize(long j);
    private static native boolean detectGlareNativeGet(long j);
    private static native void detectGlareNativeSet(long j, boolean z);
    private static native int faceImageDpiNativeGet(long j);
    private static native void faceImageDpiNativeSet(long j, int i);
    private static native boolean encodeFullDocumentImageNativeGet(long j);
    private static native void encodeFullDocumentImageNativeSet(long j, boolean z);
    private static native boolean encodeFaceImageNativeGet(long j);
    private static native void encodeFaceImageNativeSet(long j, boolean z);
    private static native boolean extractAddressNativeGet(long j);
    private static native void extractAddressNativeSet(long j, boolean z);
    private static native boolean extractDateOfExpiryNativeGet(long j);
    private static native void extractDateOfExpiryNativeSet(long j, boolean z);
    private static native boolean extractDateOfIssueNativeGet(long j);
    private static native void extractDateOfIssueNativeSet(long j, boolean z);
    private static native boolean extractFirstNameNativeGet(long j);
    private static native void extractFirstNameNativeSet(long j, boolean z);
    private static native boolean extractIssuedByNativeGet(long j);
    private static native void extractIssuedByNativeSet(long j, boolean z);
    private static native boolean extractSurnameNativeGet(long j);
    private static native void extractSurnameNativeSet(long j, boolean z);
    private static native boolean extractPlaceOfBirthNativeGet(long j);
    private static native void extractPlaceOfBirthNativeSet(long j, boolean z);
    private static native boolean extractSexNativeGet(long j);
    private static native void extractSexNativeSet(long j, boolean z);
    private static native int fullDocumentImageDpiNativeGet(long j);
    private static native void fullDocumentImageDpiNativeSet(long j, int i);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long j);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long j, float[] fArr);
    private static native boolean returnFaceImageNativeGet(long j);
    private static native void returnFaceImageNativeSet(long j, boolean z);
    private static native boolean returnFullDocumentImageNativeGet(long j);
    private static native void returnFullDocumentImageNativeSet(long j, boolean z);
    
    /**
     * Shared by the public constructor and clone: it wraps an existing handle and builds the
     * Result from that handle's result context, so recognizer and result point at the same native
     * object.
     */
    private RomaniaIdFrontRecognizer(long j) {
        super(j, new Result(Entity.nativeGetNativeResultContext(j)));
    }
    
    /**
     * Same wiring as the handle-only constructor, but the parcel is handed to the superclass
     * constructor as well.
     */
    private RomaniaIdFrontRecognizer(Parcel parcel, long j) {
        super(j, new Result(Entity.nativeGetNativeResultContext(j)), parcel);
    }
    
    /**
     * Each new instance allocates its own native recognizer through nativeConstruct.
     */
    public RomaniaIdFrontRecognizer() {
        this(nativeConstruct());
    }
    
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }
    
    @Override
    public final void setDetectGlare(boolean z) {
        detectGlareNativeSet(getNativeContext(), z);
    }
    
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }
    
    @Override
    public final void setFaceImageDpi(int i) {
        // The range check runs before the native setter, so if it throws, the native DPI value is
        // left unchanged.
        DpiOptionsUtils.checkDpiRange(i);
        faceImageDpiNativeSet(getNativeContext(), i);
    }
    
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }
    
    @Override
    public final void setEncodeFullDocumentImage(boolean z) {
        encodeFullDocumentImageNativeSet(getNativeContext(), z);
    }
    
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }
    
    @Override
    public final void setEncodeFaceImage(boolean z) {
        encodeFaceImageNativeSet(getNativeContext(), z);
    }
    
    /**
     * The extraction getters and setters below come from no implemented interface; each boolean
     * pair maps to one native switch for the named field.
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }
    
    public final void setExtractAddress(boolean z) {
        extractAddressNativeSet(getNativeContext(), z);
    }
    
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }
    
    public final void setExtractDateOfExpiry(boolean z) {
        extractDateOfExpiryNativeSet(getNativeContext(), z);
    }
    
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }
    
    public final void setExtractDateOfIssue(boolean z) {
        extractDateOfIssueNativeSet(getNativeContext(), z);
    }
    
    public final boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }
    
    public final void setExtractFirstName(boolean z) {
        extractFirstNameNativeSet(getNativeContext(), z);
    }
    
    public final boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }
    
    public final void setExtractIssuedBy(boolean z) {
        extractIssuedByNativeSet(getNativeContext(), z);
    }
    
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }
    
    public final void setExtractSurname(boolean z) {
        extractSurnameNativeSet(getNativeContext(), z);
    }
    
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }
    
    public final void setExtractPlaceOfBirth(boolean z) {
        extractPlaceOfBirthNativeSet(getNativeContext(), z);
    }
    
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }
    
    public final void setExtractSex(boolean z) {
        extractSexNativeSet(getNativeContext(), z);
    }
    
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }
    
    @Override
    public final void setFullDocumentImageDpi(int i) {
        // Checked the same way as the face DPI: a rejected value never reaches the native setter.
        DpiOptionsUtils.checkDpiRange(i);
        fullDocumentImageDpiNativeSet(getNativeContext(), i);
    }
    
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns a raw float array, which createFromArray turns back into an
        // ImageExtensionFactors object.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }
    
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // Passing null throws a NullPointerException from serializeToArray before the native
        // setter is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }
    
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }
    
    @Override
    public final void setReturnFaceImage(boolean z) {
        returnFaceImageNativeSet(getNativeContext(), z);
    }
    
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }
    
    @Override
    public final void setReturnFullDocumentImage(boolean z) {
        returnFullDocumentImageNativeSet(getNativeContext(), z);
    }
    
    @Override
    public final void deserialize(byte[] bArr) {
        // The byte array is handed to native code as it is; its format is whatever nativeSerialize
        // produces.
        nativeDeserialize(getNativeContext(), bArr);
    }
    
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }
    
    /**
     * Frees the handle passed in as an argument, not the one from getNativeContext(), so the
     * caller decides which native object is released.
     */
    @Override
    public final void destruct(long j) {
        nativeDestruct(j);
    }
    
    @Override
    public final RomaniaIdFrontRecognizer clone() {
        // nativeCopy yields a separate native recognizer; the private constructor then builds a
        // new Result tied to the copy's result context, so changes to the clone do not touch this
        // instance.
        return new RomaniaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }
    
    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing.
        if (this != entity) {
            // A different instance of this class has its native result merged into this
            // recognizer's native state.
            if (entity instanceof RomaniaIdFrontRecognizer) {
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
                return;
            }
            // Any other type falls through to here, including null: this != null is true and null
            // instanceof is false, so a null argument also throws IllegalArgumentException.
            throw new IllegalArgumentException("Parameter type has to be RomaniaIdFrontRecognizer");
        }
    }
    
    
    /**
     * Read-only view of the fields and images that native recognition stored; each getter asks
     * native code at call time, so values reflect the current native state.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        
        private static native String addressNativeGet(long j);
        private static native String cnpNumberNativeGet(long j);
        private static native DateResult dateOfExpiryNativeGet(long j);
        private static native DateResult dateOfIssueNativeGet(long j);
        private static native byte[] encodedFaceImageNativeGet(long j);
        private static native byte[] encodedFullDocumentImageNativeGet(long j);
        private static native long faceImageNativeGet(long j);
        private static native String firstNameNativeGet(long j);
        private static native long fullDocumentImageNativeGet(long j);
        private static native String issuedByNativeGet(long j);
        private static native long mrzResultNativeGet(long j);
        private static native String nationalityNativeGet(long j);
        private static native long nativeConstruct();
        private static native long nativeCopy(long j);
        private static native void nativeDeserialize(long j, byte[] bArr);
        private static native void nativeDestruct(long j);
        private static native byte[] nativeSerialize(long j);
        private static native String parentNameNativeGet(long j);
        private static native String placeOfBirthNativeGet(long j);
        private static native String sexNativeGet(long j);
        private static native String surnameNativeGet(long j);
        /**
         * Unparcels by first creating an empty native result and only then calling readFromParcel,
         * so the read has a native object to fill.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public final Result[] newArray(int i) {
                return new Result[i];
            }
            
            @Override
            public final Result createFromParcel(Parcel parcel) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }
        };
        
        /**
         * Wraps an existing native result handle; it is protected, while outside this class
         * instances come from the recognizer's constructors, clone or CREATOR.
         */
        protected Result(long j) {
            super(j);
        }
        
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }
        
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }
        
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }
        
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }
        
        public final String getCnpNumber() {
            return cnpNumberNativeGet(getNativeContext());
        }
        
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }
        
        /**
         * Dates come back as DateResult objects built by native code, unlike the plain string
         * fields.
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }
        
        public final String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }
        
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }
        
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }
        
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }
        
        /**
         * Still forwarded to native code; the annotation only marks the accessor deprecated.
         */
        @Deprecated
        public final String getParentName() {
            return parentNameNativeGet(getNativeContext());
        }
        
        public final MrzResult getMrzResult() {
            long mrzResultNativeGet = mrzResultNativeGet(getNativeContext());
            // A zero handle means there is no native MRZ result; unlike the image getters, which
            // return null, this case throws.
            if (mrzResultNativeGet != 0) {
                // The MrzResult receives this Result together with the handle.
                return new MrzResult(mrzResultNativeGet, this);
            }
            throw new RuntimeException("Invalid native context for mrzResult");
        }
        
        @Override
        public final void deserialize(byte[] bArr) {
            nativeDeserialize(getNativeContext(), bArr);
        }
        
        @Override
        public final void destruct(long j) {
            nativeDestruct(j);
        }
        
        @Override
        public final Result clone() {
            // Copies the native result into a new handle, giving a Result independent of this one.
            return new Result(nativeCopy(getNativeContext()));
        }
        
        @Override // com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
        public final Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means no full document image is present, so the method returns null;
            // otherwise ImageBuilder wraps the handle, again given this Result.
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            // Callers must handle null here, for example when no full document image was produced.
            return null;
        }
        
        @Override // com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
        public final Image getFaceImage() {
            long faceImageNativeGet = faceImageNativeGet(getNativeContext());
            // Same zero-handle rule as the full document image: zero gives null, anything else is
            // wrapped by ImageBuilder.
            if (faceImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }
        
        @Override // com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
        public final byte[] getEncodedFullDocumentImage() {
            // The encoded image bytes are returned straight from native code, with no conversion
            // in Java.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
        
        @Override // com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }
        
        @Override
        public final String toString() {
            // Returns a fixed label rather than any extracted field values.
            return "Romania Id Front Recognizer";
        }
    }
}
