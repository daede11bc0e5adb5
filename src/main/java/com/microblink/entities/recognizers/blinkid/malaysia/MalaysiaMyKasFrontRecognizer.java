/*
 * Wraps a recognizer for the Malaysia MyKas card front that lives in native memory. Each option
 * getter and setter hands the handle from getNativeContext() to a static native function, so the
 * Java object keeps no option values of its own. Construction creates the native object first,
 * then gives the Recognizer base that handle plus a Result built on the native result context
 * derived from it. Result reads every text field, date and image from native memory on each call.
 * Cloning, serialization and parcel restoring each go through the native copy, serialize,
 * deserialize or construct functions.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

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
import com.microblink.results.date.DateResult;

/**
 * Recognizer for Malaysia identity card
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@Deprecated
public final class MalaysiaMyKasFrontRecognizer extends Recognizer<MalaysiaMyKasFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions
{

    // The value is read from the native object on every call, so it always shows the latest value
    // set through setFaceImageDpi.
    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    // DpiOptionsUtils.checkDpiRange runs before the native call, so a dpi it rejects by throwing
    // never reaches the native object and the old value stays.
    @Override
    public final void setFaceImageDpi(final int dpi) {
        // check dpi is in recommended range
        DpiOptionsUtils.checkDpiRange(dpi);

        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    // Reads the full document image dpi straight from the native object, with no Java-side cache.
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    // The range check comes first, as in setFaceImageDpi, so the native value changes only for a
    // dpi the check lets through.
    @Override
    public final void setFullDocumentImageDpi(final int dpi) {
        // check dpi is in recommended range
        DpiOptionsUtils.checkDpiRange(dpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    // The three extract flags below are plain booleans passed to and from native code, with no
    // Java-side validation or caching.
    public final boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    public final void setExtractFullNameAndAddress(final boolean extractFullNameAndAddress) {
        extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
    }

    public final boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    public final void setExtractReligion(final boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public final void setExtractSex(final boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    // The factors cross to and from native code as a float array, and createFromArray rebuilds an
    // ImageExtensionFactors from whatever array the native getter returns.
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    // factors must not be null: serializeToArray is called on it directly, so null throws
    // NullPointerException before any native call is made.
    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /******************************************************************
     * Functions that are exposed to supported recognizers
     ******************************************************************/

    @Override
    public final boolean shouldDetectGlare() {
        // Like the getters and setters below it, this forwards the current handle to native code,
        // so the answer reflects the native object's state at the time of the call.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(final boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(final boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    // The encode flags are separate from the return flags above; each pair is stored in the native
    // object under its own getter and setter.
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(final boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /*
     * Native methods
     * ==============
     */

    private static native long nativeConstruct();

    // All native functions are static and take the handle as an argument, so the caller decides
    // which native object they act on, as destruct does with its parameter.
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    // The second argument is a result handle, not a recognizer handle; consumeResultFrom passes
    // the source recognizer's Result context here.
    private static native void nativeConsumeResult(long nativecontext, long nativeResultContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractReligionNativeGet(long nativeContext);

    private static native void extractReligionNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    // Extension factors use a float array as their wire format in both directions; the setter
    // takes what serializeToArray produces.
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /*
     * Initialization
     * ==============
     */

    static {
        // Loads the native code through NativeLibraryLoader when the class is initialized, which
        // happens before any constructor or native method of this class can run.
        NativeLibraryLoader.load();
    }

    /*
     * Constructors
     * ============
     */

    public MalaysiaMyKasFrontRecognizer() {
        // The native object is constructed first, and its handle is given to the private
        // constructor, which builds the matching Result.
        this(nativeConstruct());
    }

    private MalaysiaMyKasFrontRecognizer(final long nativeContext) {
        // The Result wraps the result context derived from this same native handle, so result data
        // is read from memory tied to this recognizer's native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /*
     * Other Methods
     * =============
     */

    @Override
    public final void consumeResultFrom(final Entity sourceRecognizer) {
        // Passing the recognizer itself is a no-op, so a recognizer never consumes its own result.
        if (this != sourceRecognizer) {
            // Any other type throws IllegalArgumentException, and so does null, since instanceof
            // is false for null.
            if (sourceRecognizer instanceof MalaysiaMyKasFrontRecognizer) {
                // The source's Result handle is passed, so native code takes the source's
                // recognition result, not its settings.
                nativeConsumeResult(getNativeContext(), ((MalaysiaMyKasFrontRecognizer)sourceRecognizer).getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be MalaysiaMyKasFrontRecognizer");
            }
        }
    }

    @Override
    public final void deserialize(final byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    // Frees the native object for the handle given by the caller rather than reading
    // getNativeContext(), so the base class chooses which handle is released.
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final MalaysiaMyKasFrontRecognizer clone() {
        // nativeCopy returns a new handle, and the private constructor wraps it together with a
        // new Result made from that handle's result context.
        return new MalaysiaMyKasFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /*
     * Parcelable
     * ==========
     */

    private MalaysiaMyKasFrontRecognizer(final Parcel in, final long nativeContext) {
        // The handle comes from a fresh nativeConstruct, and the Parcel goes to the base
        // constructor, which restores the recognizer's state from it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<MalaysiaMyKasFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKasFrontRecognizer>() {
        @Override
        public MalaysiaMyKasFrontRecognizer createFromParcel(final Parcel in) {
            // Each recognizer read from a parcel gets its own newly constructed native object
            // before the base constructor reads the parcel.
            return new MalaysiaMyKasFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public MalaysiaMyKasFrontRecognizer[] newArray(int size) {
            // Returns an array of the given size whose entries are all null, as Java arrays start
            // out.
            return new MalaysiaMyKasFrontRecognizer[size];
        }
    };

    /*
     * Nested Result
     * =============
     */

    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /*
         * Native methods
         * ==============
         */

        private static native long nativeConstruct();

        /**
         * These mirror the recognizer's lifecycle functions but act on the native result object;
         * the getters after them read one extracted field each.
         */
        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String nricNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String fullAddressNativeGet(long nativeContext);

        private static native String streetNativeGet(long nativeContext);

        private static native String cityNativeGet(long nativeContext);

        private static native String zipcodeNativeGet(long nativeContext);

        private static native String ownerStateNativeGet(long nativeContext);

        private static native String religionNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        /**
         * Dates come back from native code already packed as DateResult objects.
         */
        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Image getters return a native image handle, where 0 means there is no image.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Encoded images come back as byte arrays, with no handle to wrap.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /*
         * Constructors
         * ============
         */

        protected Result(long nativeContext) {
            // Called by the recognizer constructors, by clone and by CREATOR, each with a handle
            // it has already obtained.
            super(nativeContext);
        }

        /*
         * Getters
         * =======
         */

        public final String getNric() {
            // Every getter queries native code on each call, so values track the latest result
            // held in native memory without any Java-side copy.
            return nricNativeGet(getNativeContext());
        }

        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        public final String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        public final String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        public final String getCity() {
            return cityNativeGet(getNativeContext());
        }

        public final String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        public final String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        public final String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Reads the birth date fresh from native memory each time, as DateResult.
         */
        public final DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Builds an Image only when native code reports a face image handle.
         */
        @Override
        public final Image getFaceImage() {
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            // A 0 handle means no face image is present, so null is returned instead of wrapping
            // an empty handle.
            if(nativeImageContext != 0) {
                // The Result itself is passed to ImageBuilder along with the handle and the flag
                // true.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Same pattern as getFaceImage, applied to the full document image handle.
         */
        @Override
        public final Image getFullDocumentImage() {
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            // A 0 handle yields null, so callers must check the returned Image before use.
            if(nativeImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the byte array native code gives for the encoded face image, with no Java-side
         * check or conversion.
         */
        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /*
         * Other methods
         * =============
         */

        @Override
        public final void deserialize(final byte[] data) {
            // Fills this result's existing native object from data; it creates no new handle.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle given by the caller, not necessarily the one from
            // getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Copies only the native result through nativeCopy and wraps the new handle in a
            // separate Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Returns a fixed label that holds none of the extracted field values.
            return "Malaysia My Kas Front Recognizer";
        }

        /*
         * Parcelable
         * ==========
         */

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(final Parcel in) {
                // The native result is constructed before readFromParcel runs, so the Result
                // already has a handle when its state is read in.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
