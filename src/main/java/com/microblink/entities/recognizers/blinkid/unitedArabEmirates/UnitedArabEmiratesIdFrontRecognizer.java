/*
 * Wraps a native recognizer for the front side of the ID card, along with its result, in Java
 * objects that hold only native handles. The recognizer's settings cover glare detection, the
 * full-document and face images (return, encode, DPI and document extension factors), and two
 * flags for extracting the name and nationality. Each setting forwards to a static native getter
 * or setter with this recognizer's handle, so no setting is kept in Java. Both constructors pair
 * the native recognizer with a Result built on its native result handle, from which the ID number,
 * name, nationality and images are read. The static initializer loads the native library before
 * the parcel creator or any native method is used.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Recognizer for scanning Emirates ID card (front side).
 */
@Deprecated
public final class UnitedArabEmiratesIdFrontRecognizer extends Recognizer<UnitedArabEmiratesIdFrontRecognizer.Result>
        implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions {

    /**
     * Rebuilds a recognizer from a parcel; it is set in the static block only after the native
     * library has been loaded.
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer> CREATOR;

    static {
        // Has to run before any native call in this class, because the constructors and the
        // creator all reach native code.
        NativeLibraryLoader.load();

        CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer>() {
            @Override
            public UnitedArabEmiratesIdFrontRecognizer createFromParcel(Parcel parcel) {
                // A new native recognizer is constructed first, and the parcel constructor then
                // receives both that handle and the parcel.
                return new UnitedArabEmiratesIdFrontRecognizer(parcel, UnitedArabEmiratesIdFrontRecognizer.nativeConstruct());
            }

            @Override
            public UnitedArabEmiratesIdFrontRecognizer[] newArray(int size) {
                return new UnitedArabEmiratesIdFrontRecognizer[size];
            }
        };
    }

    /**
     * Each public instance starts with its own newly constructed native recognizer.
     */
    public UnitedArabEmiratesIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Creates a copy of this recognizer backed by a copy of its native instance.
     */
    @Override
    public final UnitedArabEmiratesIdFrontRecognizer clone() {
        // The clone wraps the handle from nativeCopy, so it holds a different native instance and
        // builds a separate Result from it.
        return new UnitedArabEmiratesIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Private constructor
     *
     * @param nativeContext Pointer to native code recognizer instance
     */
    private UnitedArabEmiratesIdFrontRecognizer(long nativeContext) {
        // The Result's handle is taken from the native recognizer itself, so the Result getters
        // read what this recognizer produced.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Parcelable create constructor
     *
     * @param parcel    Parcel containing recognizer state and native context
     * @param construct Pointer to the newly constructed native recognizer instance
     */
    private UnitedArabEmiratesIdFrontRecognizer(Parcel parcel, long construct) {
        // Same pairing as the handle-only constructor, with the parcel also handed to the
        // superclass constructor.
        super(construct, new Result(Entity.nativeGetNativeResultContext(construct)), parcel);
    }

    @Override
    public final void consumeResultFrom(Entity consumedEntity) {
        // A recognizer consuming from itself returns early and never passes its own result handle
        // to native code.
        if (this == consumedEntity) {
            return;
        }
        // Any other type fails here, and so does null, because instanceof is false for null; both
        // throw IllegalArgumentException.
        if (!(consumedEntity instanceof UnitedArabEmiratesIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdFrontRecognizer");
        }
        // Only the other recognizer's result handle goes to native code; that recognizer's
        // settings are not involved.
        nativeConsumeResult(getNativeContext(), consumedEntity.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the native instance for the handle the caller supplies, not the one from
        // getNativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        // All settings live in native memory, so the byte form comes entirely from native code;
        // deserialize reverses it.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final boolean shouldDetectGlare() {
        // Every getter reads the current native value on each call, so a value set through one
        // instance is seen at once through the same handle.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Not an interface override: the name extraction flag belongs to this recognizer alone and is
     * read from native code each time.
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Same pattern as the name flag: a plain native read with no Java-side field behind it.
     */
    public final boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code stores the extension factors as a float array, and createFromArray rebuilds
        // the object that setFullDocumentImageExtensionFactors took apart.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Writes the name extraction flag straight into the native recognizer; there is no validation
     * of the value.
     */
    public final void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Writes the nationality extraction flag directly into the native recognizer.
     */
    public final void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The face DPI passes through the same range check as the document DPI, and the native
        // value is written only after the check returns.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same range check as the face DPI, run before the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // A null extensionFactors throws NullPointerException on this call, before the native
        // setter is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Result of UnitedArabEmiratesIdFrontRecognizer scanning.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult, FaceImageResult, EncodedFaceImageResult {

        /**
         * Rebuilds a Result from a parcel without needing a recognizer.
         */
        public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer.Result>() {
            @Override
            public UnitedArabEmiratesIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // The native result has to exist before readFromParcel fills it, so construction
                // comes first and reading follows.
                UnitedArabEmiratesIdFrontRecognizer.Result result = new UnitedArabEmiratesIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public UnitedArabEmiratesIdFrontRecognizer.Result[] newArray(int size) {
                return new UnitedArabEmiratesIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Constructor
         *
         * @param nativeContext Pointer to native code result instance
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle means there is no face image, and the method returns null rather than
            // building an Image.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                // The Image is built on the native handle, with this result passed to the builder.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same zero check as getFaceImage: with no native document image, the method returns
            // null.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        public final String getIdNumber() {
            // The ID number string comes straight from native code; nothing here converts or
            // checks it.
            return idNumberNativeGet(getNativeContext());
        }

        public final String getName() {
            // The name is read from native code on each call, without caching.
            return nameNativeGet(getNativeContext());
        }

        public final String getNationality() {
            // Like the other text fields, the nationality is read directly from the native result.
            return nationalityNativeGet(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final UnitedArabEmiratesIdFrontRecognizer.Result clone() {
            // The copy wraps the handle from nativeCopy, so it is a separate native result object.
            return new UnitedArabEmiratesIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Fixed label, the same one the template class returns; it holds no scanned data.
            return "United Arab Emirates ID front side";
        }

        /**
         * Every one of these static natives except nativeConstruct takes the result's native
         * handle first.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String idNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);
    }

    /**
     * Recognizer-level bindings; the getters and setters pair up by setting name, and all of them
     * except nativeConstruct take the recognizer handle first.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long consumedEntityNativeResultContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext,
            float[] fullDocumentImageExtensionFactors);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
}
