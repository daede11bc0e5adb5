/*
 * Wraps a native recognizer for the back of an older Cyprus identity card and exposes its settings
 * and extracted values to Java. The recognizer and its nested Result each hold only a long handle.
 * Every setter, getter, serialize, copy and destroy call forwards that handle to a matching static
 * native method. The public constructor gets a recognizer handle from nativeConstruct, then gets
 * the handle of the result that recognizer owns from Entity.nativeGetNativeResultContext and wraps
 * it in a Result, so reading the Result reads state held by that native recognizer.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Implements five option interfaces, and every one of their getters and setters below is a
 * one-line bridge to a native method, so this Java object keeps no copy of any option value.
 */
@Deprecated
public final class CyprusOldIdBackRecognizer extends Recognizer<CyprusOldIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Runs when the class initializes and, being declared before CREATOR, before that field is
        // set, so the native library is loaded before nativeConstruct can be reached from CREATOR
        // or any constructor.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Android rebuilds the recognizer from a Parcel through this creator.
     */
    public static final Creator<CyprusOldIdBackRecognizer> CREATOR = new Creator<CyprusOldIdBackRecognizer>() {
        @Override
        public CyprusOldIdBackRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is allocated first and then handed to the private
            // constructor together with the parcel, so a native object already exists when the
            // base class receives the parcel.
            return new CyprusOldIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusOldIdBackRecognizer[] newArray(int size) {
            return new CyprusOldIdBackRecognizer[size];
        }
    };

    /**
     * Has no fields of its own: every accessor asks native code through the result handle on each
     * call, so a value reflects the native state at the moment it is read rather than a snapshot.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Inside Result, nativeConstruct resolves to Result's own native method, not the
                // recognizer's, so this allocates a standalone native result rather than a
                // recognizer.
                Result r = new Result(nativeConstruct());
                // The native result is created before readFromParcel is called, so the Result
                // already carries a handle when its parcel data is read.
                r.readFromParcel(parcel);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps the given handle without checking it; within this class it is given a freshly
         * constructed handle, a copied handle, or a handle owned by a recognizer.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * @see Recognizer.Result#serialize()
         */
        @Override
        public final byte[] serialize() {
            // Produces bytes from the native result; deserialize below is its counterpart and
            // writes such bytes back into this result's native state.
            return nativeSerialize(getNativeContext());
        }

        /**
         *
         * @return extracted date of birth
         */
        public final DateResult getDateOfBirth() {
            // Each call crosses into native code again, so a caller reading the date repeatedly
            // may want to keep the returned DateResult.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // The bytes are fetched from native code on each call; setEncodeFullDocumentImage on
            // the recognizer is the option that governs this field.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         *
         * @return extracted date of expiry
         */
        public final DateResult getExpiresOn() {
            return expiresOnNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // The native getter returns an image handle rather than an object, and zero stands for
            // no image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0L) {
                // Only a non-zero handle is turned into an Image, and this result is passed along
                // with it to the builder.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            // Callers must handle null here, because it is the only way this getter reports that
            // no image is present.
            return null;
        }

        /**
         * @return extracted sex
         */
        public final String getSex() {
            // The native string is returned as is, with no parsing or normalisation on the Java
            // side.
            return sexNativeGet(getNativeContext());
        }

        /**
         * @see Recognizer.Result#deserialize(byte[])
         */
        @Override
        public final void deserialize(byte[] bytes) {
            // Writes into the existing native result instead of creating a new Result, so the
            // handle held here does not change.
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * @see Recognizer.Result#destruct(long)
         */
        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle it is given, which need not be this object's own handle, so the
            // caller chooses which native result is released.
            nativeDestruct(nativeContext);
        }

        /**
         * @see Recognizer.Result#clone()
         */
        @Override
        public final Result clone() {
            // The copy wraps the new handle returned by nativeCopy, so it and this result hold
            // different handles and each can be destroyed on its own.
            return new CyprusOldIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Fixed label that carries no extracted data.
            return "Cyprus Old Id Back Recognizer";
        }

        /**
         * These are Result's own native entry points. They share names with the recognizer's
         * natives below, but they are separate methods on the nested class.
         */
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);
        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Each field getter takes the result handle, never the recognizer handle.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native DateResult expiresOnNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native String sexNativeGet(long nativeContext);
    }

    /**
     * Constructs a new CyprusOldIdBackRecognizer recognizer.
     */
    public CyprusOldIdBackRecognizer() {
        // Allocates the native recognizer, then delegates so that both constructors wrap results
        // the same way.
        this(nativeConstruct());
    }

    private CyprusOldIdBackRecognizer(long nativeContext) {
        // The result handle is derived from the recognizer handle rather than constructed, so this
        // Result views the recognizer's own result and cannot exist before the recognizer does.
        super(nativeContext, new CyprusOldIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates a new CyprusOldIdBackRecognizer instance restored from a {@link Parcel}. This constructor
     * is invoked from the {@link Parcelable} creator.
     * @param nativeContext pointer to native recognizer object
     * @param parcel {@link Parcel} instance that contains serialized Recognizer
     */
    private CyprusOldIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the plain constructor, except that the parcel is also forwarded to the
        // base class.
        super(nativeContext, new CyprusOldIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * @see Recognizer#clone()
     */
    @Override
    public final CyprusOldIdBackRecognizer clone() {
        // Copies the native recognizer and goes through the private constructor, so the clone's
        // Result wraps the result handle of the copy and not this recognizer's result.
        return new CyprusOldIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * @see Recognizer#consumeResultFrom(Entity)
     */
    @Override
    public final void consumeResultFrom(Entity other) {
        // A call with itself returns at once, so native code is never asked to merge a
        // recognizer's result into that same recognizer.
        if (this == other) {
            return;
        }
        // Only another instance of this exact class is accepted. A null argument fails instanceof
        // as well, so it also throws IllegalArgumentException rather than NullPointerException.
        if (!(other instanceof CyprusOldIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CyprusOldIdBackRecognizer");
        }
        // The native call receives this recognizer's handle and the other recognizer's result
        // handle, not the other recognizer's own handle.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * @see Recognizer#serialize()
     */
    @Override
    public final byte[] serialize() {
        // Uses the recognizer handle, so these bytes come from a different native object than
        // Result.serialize, which uses the result handle.
        return nativeSerialize(getNativeContext());
    }

    /**
     * @see Recognizer#deserialize(byte[])
     */
    @Override
    public final void deserialize(byte[] data) {
        // Writes the bytes into the existing native recognizer and is the counterpart of
        // serialize.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * @see Recognizer#destruct(long)
     */
    @Override
    public final void destruct(long nativeContext) {
        // Frees a recognizer handle; result handles are freed separately through Result.destruct.
        nativeDestruct(nativeContext);
    }

    /**
     * Enable or disable glare detection.
     * @param detectGlare true if you want to enable glare detection
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // The flag is stored only natively, and shouldDetectGlare reads it back from there.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Enable or disable encoding of full document image into the byte array.
     * @param enable true if you want to enable encoding
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean enable) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    /**
     * Sets whether expiry date will be extracted.
     * @param extractExpiresOn whether to extract expires on date
     */
    public final void setExtractExpiresOn(boolean extractExpiresOn) {
        // There is no local check or field; shouldExtractExpiresOn reads the same native flag
        // back.
        extractExpiresOnNativeSet(getNativeContext(), extractExpiresOn);
    }

    /**
     * Sets whether sex will be extracted.
     * @param extractSex whether to extract sex
     */
    public final void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * @see FullDocumentImageDpiOptions#setFullDocumentImageDpi(int)
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, so a value it rejects stops the call
        // before native state changes.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * @see FullDocumentImageExtensionOptions#setFullDocumentImageExtensionFactors(ImageExtensionFactors)
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException here. The factors are flattened to a
        // float array, which the getter below turns back into an object.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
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
     * @see EncodeFullDocumentImagesOptions#shouldEncodeFullDocumentImage()
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @return true if expiry date will be extracted, otherwise false
     */
    public final boolean shouldExtractExpiresOn() {
        return extractExpiresOnNativeGet(getNativeContext());
    }

    /**
     * @return true if sex will be extracted, otherwise false
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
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
        // Rebuilds an ImageExtensionFactors from the float array returned by the native getter,
        // mirroring the setter's serializeToArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * @see FullDocumentImageOptions#shouldReturnFullDocumentImage()
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    // native methods
    private static native void detectGlareNativeSet(long nativeContext, boolean detectionEnabled);
    /**
     * Each option has a set/get native pair that takes the recognizer handle.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodingEnabled);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void extractExpiresOnNativeSet(long nativeContext, boolean extractExpiresOn);
    private static native boolean extractExpiresOnNativeGet(long nativeContext);
    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);
    private static native boolean extractSexNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    /**
     * These lifecycle and serialization natives act on the recognizer handle and are separate from
     * Result's natives of the same names.
     */
    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);
    private static native byte[] nativeSerialize(long nativeContext);
    /**
     * Takes two handles: this recognizer's handle and the other recognizer's result handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
}
