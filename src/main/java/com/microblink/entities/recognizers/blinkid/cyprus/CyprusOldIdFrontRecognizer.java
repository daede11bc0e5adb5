/*
 * Wraps a native recognizer for the front of an older Cyprus identity card. It offers glare
 * detection, face and full document images, and toggles for extracting name, surname and document
 * number. The Java objects hold only long handles: settings are written and read through static
 * native methods using the recognizer handle, and the nested Result reads name, surname, ID
 * number, document number and both images through the result handle. Construction allocates the
 * recognizer natively and wraps the result handle that native code reports for it, so the Result
 * reflects what that recognizer holds.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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
 * Implements eight option interfaces, and every method they require is a one-line bridge to native
 * state; the only Java-side logic is the DPI range checks and the factor array conversion.
 */
@Deprecated
public final class CyprusOldIdFrontRecognizer extends Recognizer<CyprusOldIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Declared before CREATOR, so the library is loaded during class initialization before any
        // native construction can run.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Parcelable creator used by Android to rebuild the recognizer.
     */
    public static final Creator<CyprusOldIdFrontRecognizer> CREATOR = new Creator<CyprusOldIdFrontRecognizer>() {
        @Override
        public CyprusOldIdFrontRecognizer createFromParcel(Parcel parcel) {
            // A native recognizer is created before the constructor runs, and the parcel travels
            // with it to the base class.
            return new CyprusOldIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusOldIdFrontRecognizer[] newArray(int size) {
            return new CyprusOldIdFrontRecognizer[size];
        }
    };

    /**
     * Implements the face and full document image result interfaces, and each image comes either
     * as an Image or as encoded bytes from its own native getter.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Resolves to Result's own nativeConstruct, so a standalone native result is
                // allocated here.
                Result r = new Result(nativeConstruct());
                // Parcel data is read only after the Result holds a handle.
                r.readFromParcel(parcel);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Accepts any handle without a zero check; within this class callers pass a new, a copied,
         * or a recognizer-owned result handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * @see Recognizer.Result#serialize()
         */
        @Override
        public final byte[] serialize() {
            // Serializes through the result handle; deserialize writes the same form back.
            return nativeSerialize(getNativeContext());
        }

        /**
         * @return extracted document number
         */
        public final String getDocumentNumber() {
            // Fetched from native code on every call, so there is no cached copy on the Java side.
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the encoded bytes that native code holds for the face image;
            // setEncodeFaceImage on the recognizer controls this field.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Counterpart of getEncodedFaceImage for the full document image.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero image handle means there is no face image.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0L) {
                // Non-zero handles are wrapped into an Image together with this result.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            // Null is how this getter reports a missing face image, so callers must check for it.
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as getFaceImage, applied to the full document image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            // Null here means the native full document image handle was zero.
            return null;
        }

        /**
         * @return extracted Id number
         */
        public final String getIdNumber() {
            // There is no matching extraction toggle on the recognizer; the value comes straight
            // from native code.
            return idNumberNativeGet(getNativeContext());
        }

        /**
         * @return extracted name
         */
        public final String getName() {
            // The name string is returned exactly as native code produces it.
            return nameNativeGet(getNativeContext());
        }

        /**
         * @return extracted surname
         */
        public final String getSurname() {
            // The surname string is returned exactly as native code produces it.
            return surnameNativeGet(getNativeContext());
        }

        /**
         * @see Recognizer.Result#deserialize(byte[])
         */
        @Override
        public final void deserialize(byte[] bytes) {
            // Overwrites native result state while keeping the same handle.
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * @see Recognizer.Result#destruct(long)
         */
        @Override
        public final void destruct(long nativeContext) {
            // Releases whichever handle is passed in, not necessarily this result's own handle.
            nativeDestruct(nativeContext);
        }

        /**
         * @see Recognizer.Result#clone()
         */
        @Override
        public final Result clone() {
            // Wraps the handle from nativeCopy, so the clone and this result hold different
            // handles.
            return new CyprusOldIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Constant label with no extracted data.
            return "Cyprus Old Id Front Recognizer";
        }

        /**
         * Result-level native entry points, distinct from the recognizer's methods of the same
         * names.
         */
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);
        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Every field getter below takes the result handle, and the two image getters return a
         * handle rather than an object.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native String nameNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);
        private static native String idNumberNativeGet(long nativeContext);
        private static native String documentNumberNativeGet(long nativeContext);
    }

    /**
     * Constructs a new CyprusOldIdFrontRecognizer recognizer.
     */
    public CyprusOldIdFrontRecognizer() {
        // Allocates the native recognizer and delegates the result wiring to the private
        // constructor.
        this(nativeConstruct());
    }

    private CyprusOldIdFrontRecognizer(long nativeContext) {
        // Derives the result handle from the recognizer handle, so this Result views the
        // recognizer's own native result.
        super(nativeContext, new CyprusOldIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates a new CyprusOldIdFrontRecognizer instance restored from a {@link Parcel}. This constructor
     * is invoked from the {@link Parcelable} creator.
     * @param nativeContext pointer to native recognizer object
     * @param parcel {@link Parcel} instance that contains serialized Recognizer
     */
    private CyprusOldIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same as the plain private constructor, with the parcel also passed to the base class.
        super(nativeContext, new CyprusOldIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * @see Recognizer#clone()
     */
    @Override
    public final CyprusOldIdFrontRecognizer clone() {
        // The clone wraps a copied native recognizer, and its Result comes from the copy rather
        // than from this recognizer.
        return new CyprusOldIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * @see Recognizer#consumeResultFrom(Entity)
     */
    @Override
    public final void consumeResultFrom(Entity other) {
        // Skips a self-merge, so native code never receives a recognizer's result merged into that
        // same recognizer.
        if (this == other) {
            return;
        }
        // Rejects any other type, including the back-side recognizer; null also fails instanceof
        // and so throws IllegalArgumentException.
        if (!(other instanceof CyprusOldIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CyprusOldIdFrontRecognizer");
        }
        // Passes the other recognizer's result handle, not its recognizer handle, together with
        // this recognizer's handle.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * @see Recognizer#serialize()
     */
    @Override
    public final byte[] serialize() {
        // Recognizer-handle serialization, separate from Result.serialize.
        return nativeSerialize(getNativeContext());
    }

    /**
     * @see Recognizer#deserialize(byte[])
     */
    @Override
    public final void deserialize(byte[] data) {
        // Writes bytes into the existing native recognizer and does not create a new one.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * @see Recognizer#destruct(long)
     */
    @Override
    public final void destruct(long nativeContext) {
        // Frees a recognizer handle; Result.destruct is the path for result handles.
        nativeDestruct(nativeContext);
    }

    /**
     * Enable or disable glare detection.
     * @param detectGlare true if you want to enable glare detection
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Stored natively only; shouldDetectGlare reads the same flag back.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }


    /**
     * Enable or disable encoding of face image into the byte array.
     * @param encodeFaceImage true if you want to enable encoding
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // Governs whether getEncodedFaceImage on the result has bytes to return; the flag lives
        // only natively.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Enable or disable encoding of full document image into the byte array.
     * @param encodeFullDocumentImage true if you want to enable encoding
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Governs the full document bytes returned by getEncodedFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Sets whether document number will be extracted.
     * @param extractDocumentNumber whether to extract document number
     */
    public final void setExtractDocumentNumber(boolean extractDocumentNumber) {
        // Each extraction toggle is a plain native set with a matching should... getter below.
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    /**
     * Sets whether Name will be extracted.
     * @param extractName whether to extract name
     */
    public final void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Sets whether Surname will be extracted.
     * @param extractSurname whether to extract surname
     */
    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * @see FaceImageDpiOptions#setFaceImageDpi(int)
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The range is checked before the native setter, so a value rejected by the check never
        // reaches native state.
        DpiOptionsUtils.checkDpiRange(dpi);
        // Face DPI is stored separately from the full document DPI set below.
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * @see FullDocumentImageDpiOptions#setFullDocumentImageDpi(int)
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same validation order as setFaceImageDpi, applied to the full document image DPI.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * @see FullDocumentImageExtensionOptions#setFullDocumentImageExtensionFactors(ImageExtensionFactors)
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // Throws NullPointerException for a null factors argument. Otherwise the factors are
        // flattened to floats for native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Enable or disable returning of face image.
     * @param returnFaceImage true if you want to enable returning of face image.
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Governs whether getFaceImage can return a non-null Image.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Enable or disable returning of full document image.
     * @param returnFullDocumentImage true if you want to enable returning of full document image.
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * @see GlareDetectorOptions#shouldDetectGlare()
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * @see EncodeFaceImageOptions#shouldEncodeFaceImage()
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        // Reads back the flag written by setEncodeFaceImage.
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * @see EncodeFullDocumentImagesOptions#shouldEncodeFullDocumentImage()
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @return true if document number will be extracted, otherwise false
     */
    public final boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    /**
     * @return true if Name will be extracted, otherwise false
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * @return true if surname will be extracted, otherwise false
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * @see FaceImageDpiOptions#getFaceImageDpi()
     */
    @Override
    public final int getFaceImageDpi() {
        // Returns the native value directly, with no Java-side default or check.
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * @see FullDocumentImageDpiOptions#getFullDocumentImageDpi()
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * @see FullDocumentImageExtensionOptions#getFullDocumentImageExtensionFactors()
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Turns the native float array back into an ImageExtensionFactors; it is the inverse of
        // the setter's serializeToArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * @see FaceImageOptions#shouldReturnFaceImage()
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * @see FullDocumentImageOptions#shouldReturnFullDocumentImage()
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        // Reads the flag written by setReturnFullDocumentImage.
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    // native methods

    private static native void detectGlareNativeSet(long nativeContext, boolean detectionEnabled);
    /**
     * Each option has a native set/get pair, and all of them take the recognizer handle.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encode);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);
    private static native boolean extractDocumentNumberNativeGet(long nativeContext);
    private static native void extractNameNativeSet(long nativeContext, boolean extractName);
    private static native boolean extractNameNativeGet(long nativeContext);
    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    private static native boolean extractSurnameNativeGet(long nativeContext);
    /**
     * The DPI setters receive only values that have already passed DpiOptionsUtils.checkDpiRange
     * in their Java wrappers.
     */
    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    /**
     * Lifecycle natives for the recognizer handle, separate from Result's natives of the same
     * names.
     */
    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);
    private static native byte[] nativeSerialize(long nativeContext);
    /**
     * Takes this recognizer's handle and the other recognizer's result handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
}
