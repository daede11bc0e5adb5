/*
 * Wraps a native document recognizer and its native result in Java objects that hold only a native
 * context handle. Each getter, setter, serialize, copy and destruct call passes that handle to a
 * static native method. The recognizer's constructors ask native code for the result context that
 * belongs to the recognizer's context, then wrap it in a Result. Parceling first constructs a
 * fresh native object and then fills it from the parcel. The static initializer loads the native
 * library when the class is initialized, before any native method in it can run.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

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
 * <p>Recognizer that performs scanning of the Nigeria Voter ID back side.</p>
 *
 * <p>Recognizer result is {@link NigeriaVoterIdBackRecognizer.Result}</p>
 *
 */

@Deprecated
public final class NigeriaVoterIdBackRecognizer
        extends Recognizer<NigeriaVoterIdBackRecognizer.Result>
        implements GlareDetectorOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Result of Nigeria Voter ID recognizer
     **/
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Rebuilds a Result from a Parcel, pairing a fresh native result with the state stored in
         * the parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel in) {
                // A new native result is constructed first, so the inherited readFromParcel has a
                // native context to fill.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        /**
         * Wraps an existing native result handle, as produced by nativeConstruct, nativeCopy or
         * the recognizer's nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Deserializes the object from the given byte array.
         *
         * @param bytes byte array from which to deserialize
         */
        @Override
        public final void deserialize(byte[] bytes) {
            // Overwrites this result's native state from the bytes, which are meant to be the
            // output of serialize.
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Serializes the object into byte array.
         *
         * @return serialized object in byte array
         */
        @Override
        public final byte[] serialize() {
            // The returned bytes can be passed back to deserialize to restore the same native
            // state.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Returns the address written on the document.
         *
         * @return address from document
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Returns the date of birth written on the document.
         *
         * @return date on document
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Returns the bytes exactly as native code gives them, with no check or conversion in
            // Java.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the first name written on the document.
         *
         * @return first name from document
         */
        public final String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // A zero handle signals that native code holds no full document image; the method
            // returns null instead of wrapping it.
            long imgContext = fullDocumentImageNativeGet(getNativeContext());
            if (imgContext != 0) {
                // Builds an Image around the native image handle, passing this result along with
                // it.
                return ImageBuilder.buildImageFromNativeContext(imgContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the raw barcode data.
         *
         * @return barcode data
         */
        public final String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        /**
         * Returns the sex written on the document.
         *
         * @return sex from document
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns the surname written on the document.
         *
         * @return surname from document
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the native result named by the argument, not necessarily the one returned by
            // getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone gets its own handle from nativeCopy rather than sharing this result's
            // handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String rawBarcodeDataNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        @Override
        public final String toString() {
            // Returns a fixed name rather than any scanned field, so printing a result shows no
            // document data.
            return "Nigeria Voter Id Back Recognizer";
        }
    }

    /**
     * Creates recognizer from the given native context.
     *
     * @param nativeContext native recognizer context
     */
    private NigeriaVoterIdBackRecognizer(long nativeContext) {
        // The Result is created from the recognizer's own native result context, so it reads what
        // this recognizer holds rather than a separate result.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * internal constructor used to create recognizer from parcel
     */
    private NigeriaVoterIdBackRecognizer(Parcel in, long nativeRecognizer) {
        // Same as the handle constructor, but the parcel is also handed to the superclass to
        // restore the saved state.
        super(nativeRecognizer, new Result(nativeGetNativeResultContext(nativeRecognizer)), in);
    }

    /**
     * Create a new instance of Nigeria Voter ID back side recognizer.
     */
    public NigeriaVoterIdBackRecognizer() {
        // Allocates a new native recognizer; its result is wired up by the private constructor.
        this(nativeConstruct());
    }

    @Override
    public final NigeriaVoterIdBackRecognizer clone() {
        // Copies the native recognizer, and the private constructor then fetches the copy's own
        // result context.
        return new NigeriaVoterIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void deserialize(byte[] bytes) {
        // Restores the native recognizer from bytes that are meant to come from serialize.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void consumeResultFrom(Entity sourceEntity) {
        // Consuming from itself returns early, so native code is never asked to merge a result
        // into itself.
        if (this == sourceEntity) {
            return;
        }
        // Any entity that is not this recognizer type is rejected with IllegalArgumentException
        // before any handle is read.
        if (!(sourceEntity instanceof NigeriaVoterIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be NigeriaVoterIdBackRecognizer");
        }
        // Only the source's result handle is passed, so the source's result is merged in but none
        // of its settings.
        nativeConsumeResult(getNativeContext(), sourceEntity.getResult().getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Stored in native state and read back by shouldDetectGlare.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Stored in native state and read back by shouldEncodeFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The DPI is validated by DpiOptionsUtils.checkDpiRange before it reaches native code, so
        // the native set only runs after that check returns.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened to a float array, and getFullDocumentImageExtensionFactors
        // rebuilds them with createFromArray, so both ends must use the same element order; a null
        // argument throws NullPointerException here.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Stored in native state and read back by shouldReturnFullDocumentImage.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the native recognizer named by the argument.
        nativeDestruct(nativeContext);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Creates a new ImageExtensionFactors from the native float array on each call, so
        // changing the returned object does not change the recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public static final Parcelable.Creator<NigeriaVoterIdBackRecognizer> CREATOR = new Parcelable.Creator<NigeriaVoterIdBackRecognizer>() {

        @Override
        public NigeriaVoterIdBackRecognizer createFromParcel(Parcel in) {
            // Constructs a fresh native recognizer, then the parcel constructor restores the
            // stored state into it.
            return new NigeriaVoterIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public NigeriaVoterIdBackRecognizer[] newArray(int i) {
            // The new array's slots start as null, as with any Java object array.
            return new NigeriaVoterIdBackRecognizer[i];
        }
    };

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native void nativeDestruct(long nativeContext);

    /**
     * Merges the result held by the second handle into the recognizer held by the first.
     */
    private static native void nativeConsumeResult(long nativeContext, long fromNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    static {
        // Loads the native library when the class is initialized, before any native method of this
        // class can run.
        NativeLibraryLoader.loadLibrary();
    }
}
