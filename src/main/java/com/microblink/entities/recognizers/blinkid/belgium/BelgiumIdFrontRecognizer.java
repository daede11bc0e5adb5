/*
 * Configures a recognizer for the front side of Belgium IDs and reads back what it extracted, with
 * all state held in a native object addressed by a long handle. Each setter and getter passes the
 * handle from getNativeContext() to a static native function, so the Java object keeps no option
 * fields and every read reflects the current native state. The nested Result is bound to a second
 * handle that Entity.nativeGetNativeResultContext derives from the recognizer's own handle, so
 * results are read from the native recognizer that produced them. The static initializer loads the
 * native library, which has to happen before any native method of the recognizer runs. Both
 * Parcelable creators first allocate a fresh native object and then restore parceled state into
 * it.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
 * This <code>Recognizer</code> extracts information from the front side of Belgium IDs.
 * <h1>Data extraction parameters</h1>
 * <ul>
 * <li>cardNumber</li>
 * <li>faceImage</li>
 * <li>fullDocumentImage - image of the whole document from the front side
 * </ul>
 * <h2>Additional settings</h2>
 * <ul>
 * <li>returnFullDocumentImage - enables return of fullDocumentImage from recognizer's result</li>
 * <li>encodeFullDocumentImage - enables encoding of fullDocumentImage into result</li>
 * <li>returnFaceImage - enables return of faceImage from recognizer's result</li>
 * <li>encodeFaceImage - enables encoding of faceImage into result</li>
 * </ul>
 */
@Deprecated
public final class BelgiumIdFrontRecognizer extends Recognizer<BelgiumIdFrontRecognizer.Result>
        implements GlareDetectorOptions,
                   FaceImageOptions, FaceImageDpiOptions,
                   EncodeFaceImageOptions,
                   FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
                   EncodeFullDocumentImagesOptions {

    /**
     * Frees the native recognizer named by the argument rather than by getNativeContext(), so the
     * caller chooses which handle is released.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final BelgiumIdFrontRecognizer clone() {
        // nativeCopy duplicates the native recognizer under a new handle, and the private
        // constructor then attaches a Result built from that copy's own result handle, so the
        // clone reads its results from the copy and not from this recognizer.
        return new BelgiumIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /*
     * START OF GlareDetectorOptions IMPLEMENTATION
     */

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // The flag is written only to the native object; there is no Java-side copy, so
        // shouldDetectGlare returns whatever the native side currently holds.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /*
     * START OF FaceImageOptions IMPLEMENTATION
     */

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Face image return is controlled on the native side alone; getFaceImage on the Result
        // reports whether an image was actually produced by giving null for a zero handle.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /*
     * START OF FaceImageDpiOptions IMPLEMENTATION
     */

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native store, so an out-of-range value is dealt with by
        // DpiOptionsUtils before it can reach the native settings.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /*
     * START OF EncodeFaceImageOptions IMPLEMENTATION
     */

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // Encoding is a separate flag from returning the face image; the encoded bytes are read
        // through getEncodedFaceImage on the Result.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /*
     * START OF FullDocumentImageOptions IMPLEMENTATION
     */

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /*
     * START OF FullDocumentImageDpiOptions IMPLEMENTATION
     */

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as the face image DPI setter: validate with DpiOptionsUtils first, then store
        // natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /*
     * START OF EncodeFullDocumentImageOptions IMPLEMENTATION
     */

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /*
     * START OF FullDocumentImageExtensionOptions IMPLEMENTATION
     */

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors value) {
        // The factors object is flattened to a float array for the native call; a null value fails
        // at serializeToArray before anything is stored.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), value.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Reverse of the setter: the float array read from the native object is passed to
        // createFromArray on each call to produce the returned factors.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet(getNativeContext())
        );
    }

    /*
     * START OF Recognizer ABSTRACT METHOD IMPLEMENTATIONS
     */

    @Override
    public final byte[] serialize() {
        // The whole recognizer configuration is produced as bytes by the native side; deserialize
        // below writes such bytes back into this recognizer's native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResultFrom(Entity otherRecognizer) {
        // Consuming from itself returns early without any native call.
        if (this == otherRecognizer) {
            return;
        }
        // Only another BelgiumIdFrontRecognizer is accepted, and its Result handle rather than its
        // recognizer handle is passed on. A null argument fails the instanceof test and so also
        // gets the IllegalArgumentException.
        if (otherRecognizer instanceof BelgiumIdFrontRecognizer) {
            nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be BelgiumIdFrontRecognizer");
        }
    }


    /**
     * Creates a new <code>BelgiumIdFrontRecognizer</code> instance.
     */
    public BelgiumIdFrontRecognizer() {
        // nativeConstruct allocates a new native recognizer whose handle is handed to the private
        // constructor.
        this(nativeConstruct());
    }

    private BelgiumIdFrontRecognizer(long nativeContext) {
        // The Result is created before the superclass constructor runs, from the result handle of
        // the same native recognizer, so the pair always refers to one native object.
        super(nativeContext, new BelgiumIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BelgiumIdFrontRecognizer(Parcel p, long nativeContext) {
        // Same binding as above, but the parcel is also passed to the superclass so the parceled
        // state can be restored into the freshly constructed native object.
        super(nativeContext, new BelgiumIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
    }

    /*
     * NATIVE METHODS
     */

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Returns the handle of a newly allocated native recognizer, used both by the public
     * constructor and by CREATOR.
     */
    private static native long nativeConstruct();

    /**
     * Returns a new handle for a native copy of the given recognizer, used by clone.
     */
    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /*
     * START OF GlareDetectorOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /*
     * START OF FaceImageOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    /*
     * START OF FaceImageDpiOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    /*
     * START OF EncodeFaceImageOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    /*
     * START OF FullDocumentImageOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /*
     * START OF FullDocumentImageDpiOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /*
     * START OF EncodeFullDocumentImageOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /*
     * START OF FullDocumentImageExtensionOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    /**
     * Rebuilds a recognizer from a parcel through the private (Parcel, long) constructor.
     */
    public static final Parcelable.Creator<BelgiumIdFrontRecognizer> CREATOR = new Parcelable.Creator<BelgiumIdFrontRecognizer>() {
        @Override
        public BelgiumIdFrontRecognizer createFromParcel(Parcel source) {
            // A native object is allocated first because the parcel constructor needs a live
            // handle to restore state into.
            return new BelgiumIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public BelgiumIdFrontRecognizer[] newArray(int size) {
            return new BelgiumIdFrontRecognizer[size];
        }
    };


    static {
        // Runs when the class is initialized, so the native library is loaded before the first
        // native call made by this recognizer.
        NativeLibraryLoader.load();
    }

    /**
     * Result of <code>BelgiumIdFrontRecognizer</code>.
     */
    public static final class Result extends Recognizer.Result
            implements FaceImageResult,
                       EncodedFaceImageResult,
                       FullDocumentImageResult,
                       EncodedFullDocumentImageResult {

        /**
         * Creates new <code>Result</code> instance.
         */
        protected Result(long nativeContext) {
            // The handle is passed to Recognizer.Result, and every getter below reads through it.
            super(nativeContext);
        }

        /**
         * Returns encoded face image bytes.
         *
         * @return encoded face image bytes.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            // The encoded bytes are returned exactly as the native side provides them, with no
            // Java-side check.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns face image, or <code>null</code> if there is none.
         *
         * @return face image
         */
        @Override
        public final Image getFaceImage() {
            // A zero handle means no face image is available and the method returns null;
            // otherwise ImageBuilder wraps the native image, with this Result passed as the third
            // argument.
            long nativeRetImg = faceImageNativeGet(getNativeContext());
            if (nativeRetImg != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeRetImg, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded bytes of the whole document image from the front side.
         *
         * @return encoded bytes of the whole document image from the front side
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Encoded document bytes come straight from the native result, in the same way as the
            // encoded face image.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the whole document image from the front side, or <code>null</code>
         * if there is none.
         *
         * @return the whole document image from the front side
         */
        @Override
        public final Image getFullDocumentImage() {
            // Same zero-handle rule as getFaceImage: 0 gives null, and any other value is wrapped
            // by ImageBuilder together with this Result.
            long nativeRetImg = fullDocumentImageNativeGet(getNativeContext());
            if (nativeRetImg != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeRetImg, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the card number.
         *
         * @return card number
         */
        public final String getCardNumber() {
            // The card number is fetched from the native result on every call and is not cached.
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Returns string representation of this <code>Result</code>.
         *
         * @return string representation of this <code>Result</code>.
         */
        @Override
        public final String toString() {
            // Returns a fixed label naming the recognizer, not the extracted data.
            return "Belgium Id Front Recognizer";
        }

        /*
         * START OF Result ABSTRACT METHOD IMPLEMENTATIONS
         */

        @Override
        public final byte[] serialize() {
            // Serializes the result data rather than the recognizer settings; it is handled by the
            // Result's own native functions.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the native result named by the argument.
            nativeDestruct(nativeContext);
        }

        @Override
        public final BelgiumIdFrontRecognizer.Result clone() {
            // nativeCopy gives the clone its own native result, independent of the recognizer this
            // Result came from.
            return new BelgiumIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /*
         * NATIVE METHODS
         */

        private static native long nativeConstruct();

        /**
         * Returns a new handle for a native copy of the given result, used by clone.
         */
        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        /*
         * START OF Result CLASS NATIVE METHODS IMPLEMENTATIONS
         */

        private static native String cardNumberNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Rebuilds a standalone Result from a parcel without any recognizer.
         */
        public static final Parcelable.Creator<BelgiumIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<BelgiumIdFrontRecognizer.Result>() {
            @Override
            public BelgiumIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // A native result is allocated first so the object has a handle when
                // readFromParcel restores the parceled data into it.
                BelgiumIdFrontRecognizer.Result result = new BelgiumIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public BelgiumIdFrontRecognizer.Result[] newArray(int size) {
                // Only allocates the Java array; no native objects are created.
                return new BelgiumIdFrontRecognizer.Result[size];
            }
        };
    }

}
