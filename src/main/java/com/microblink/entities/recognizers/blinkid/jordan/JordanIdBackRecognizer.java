/*
 * Wraps a native recognizer for the back side of a Jordan ID card. Every setting and result field
 * is read or written through static native methods keyed by a long handle. The static block loads
 * the native library before any of those methods can run. Each recognizer builds its Result around
 * the result handle that its native recognizer exposes, so a Result read after recognition
 * reflects that recognizer's native state. Parceling, byte-array serialization and cloning all
 * create or copy native handles, and destruct frees the handle passed to it.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * <p>
 *     Recognizer for Jordan ID back side.
 * </p>
 */
@Deprecated
public final class JordanIdBackRecognizer extends Recognizer<JordanIdBackRecognizer.Result> implements
        GlareDetectorOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    static {
        // Runs once at class initialization, before the CREATOR fields are set and before any
        // native method is called, because JNI cannot bind those methods until the library is
        // loaded.
        NativeLibraryLoader.load();
    }

    /**
     * {@link android.os.Parcelable.Creator} that allows deserialization of JordanIdBackRecognizer from
     * {@link android.os.Parcel}.
     */
    public static final Parcelable.Creator<JordanIdBackRecognizer> CREATOR = new Parcelable.Creator<JordanIdBackRecognizer>() {
        @Override
        public JordanIdBackRecognizer createFromParcel(Parcel parcel) {
            // Allocates a fresh native recognizer first, then hands both the parcel and that
            // handle to the private constructor, which passes the parcel on to the Recognizer base
            // constructor to restore state.
            JordanIdBackRecognizer jordanIdBackRecognizer = new JordanIdBackRecognizer(parcel, nativeConstruct());
            return jordanIdBackRecognizer;
        }

        @Override
        public JordanIdBackRecognizer[] newArray(int i) {
            return new JordanIdBackRecognizer[i];
        }
    };


    /**
     * Result of the <b>JordanIdBackRecognizer</b>
     */
    public static final class Result extends Recognizer.Result implements
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        /**
         * {@link android.os.Parcelable.Creator} that allows deserialization of JordanIdBackRecognizer.Result from
         * {@link android.os.Parcel}.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Unlike the recognizer's own Result, this one wraps a newly constructed native
                // result rather than one taken from a recognizer, and readFromParcel then fills
                // its contents.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };


        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Handle-returning accessors give a handle to a native sub-object, and 0 stands for an
         * absent one; getFullDocumentImage and getMrzResult treat that 0 differently.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);


        /**
         * Wraps an existing native handle without allocating anything; the handle comes from a
         * recognizer's result context, from nativeConstruct in the CREATOR, or from nativeCopy in
         * clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            return "Jordan Id Back Recognizer";
        }

        public byte[] getEncodedFullDocumentImage() {
            // Returns the native bytes directly, with no null or empty check at this level.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public Image getFullDocumentImage() {
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means the native result holds no full document image, so callers get
            // null instead of an Image built from an invalid handle.
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        public String getFullName() {
            String fullNameNativeGet = fullNameNativeGet(getNativeContext());
            return fullNameNativeGet;
        }

        @Override
        public Result clone() {
            // Wraps the handle returned by nativeCopy in a new Result, so the clone holds its own
            // handle rather than sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void deserialize(byte[] data) {
            // Overwrites this Result's native state with the given bytes; this is the inverse of
            // serialize.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        public MrzResult getMrzResult() {
            long mrzResultContext;
            mrzResultContext = mrzResultNativeGet(getNativeContext());

            // Unlike the image getters, a zero handle is treated as an error here, so callers
            // receive either a non-null MrzResult or a RuntimeException, never null.
            if (mrzResultContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            return new MrzResult(mrzResultContext, this);
        }

        @Override
        public void destruct(long nativeContext) {
            // Frees the handle given as the argument instead of reading getNativeContext().
            nativeDestruct(nativeContext);
        }
    }


    public JordanIdBackRecognizer() {
        // Allocates a new native recognizer and delegates to the private constructor, which wires
        // up the Result.
        this(nativeConstruct());
    }

    private JordanIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context obtained from this recognizer's handle rather than a
        // separately constructed one, so Result getters see what this recognizer produces.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private JordanIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the constructor above; the parcel also goes to the base constructor to
        // restore state into the freshly allocated native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public JordanIdBackRecognizer clone() {
        // Copies the native recognizer and passes the copy through the private constructor, so the
        // clone's Result is bound to the copy's own result context.
        return new JordanIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }


    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself returns at once, because source and target would be the same
        // native result.
        if (this == entity) {
            return;
        }
        // A null entity fails this instanceof test, so it also ends in the
        // IllegalArgumentException.
        if (entity instanceof JordanIdBackRecognizer) {
            // Passes the other recognizer's result handle, not its recognizer handle, together
            // with this recognizer's handle.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be JordanIdBackRecognizer");
        }
    }

    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // No Java field holds this setting; the setter writes into the native recognizer and
        // shouldDetectGlare reads it back from there.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int i) {
        // The range check runs before the native setter, so a value reaches the native recognizer
        // only if the check returns normally.
        DpiOptionsUtils.checkDpiRange(i);
        fullDocumentImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors cross into native code as a float array; a null argument throws
        // NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native float array on every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractFullName(boolean extract) {
        // This method belongs to none of the implemented options interfaces, so it can only be
        // reached through the JordanIdBackRecognizer type.
        extractFullNameNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * These are the native counterparts of the settings accessors above; each receives the
     * recognizer handle from getNativeContext().
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean value);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * nativeConstruct allocates a recognizer handle, nativeCopy returns a new handle from an
     * existing one, nativeDestruct frees one, and nativeConsumeResult takes a recognizer handle
     * plus another recognizer's result handle.
     */
    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
}
