/*
 * Exposes a native recognizer for the back of a Colombian ID card to Java, split into the
 * recognizer, which carries the scan options, and its nested Result, which carries the fields
 * read. Both objects hold only a long native context and hand every read and write to a static
 * native method. The public constructor creates the native recognizer, and the Result is then
 * bound to the result context obtained from it. Besides glare and full-document image options,
 * this recognizer has two boolean flags of its own, nullQuietZoneAllowed and scanUncertain.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Recognizer used to process Colombian Id back.
 */
@Deprecated
public final class ColombiaIdBackRecognizer extends Recognizer<ColombiaIdBackRecognizer.Result> 
                                            implements GlareDetectorOptions,
                                                       FullDocumentImageOptions, FullDocumentImageDpiOptions,
                                                       EncodeFullDocumentImagesOptions,
                                                       FullDocumentImageExtensionOptions {

    /**
     * Creator used to unparcel this object.
     */
    public static final Parcelable.Creator<ColombiaIdBackRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer>() {
        @Override
        public ColombiaIdBackRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is created first, so the base constructor gets a usable
            // context along with the parcel and a Result bound to it.
            return new ColombiaIdBackRecognizer(source, nativeConstruct());
        }

        @Override
        public ColombiaIdBackRecognizer[] newArray(int size) {
            // The array is returned with every element null.
            return new ColombiaIdBackRecognizer[size];
        }
    };

    /**
     * Result object holding all the information about all recognition process results.
     */
    public static final class Result extends Recognizer.Result 
            implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Creator used to unparcel this object.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public ColombiaIdBackRecognizer.Result createFromParcel(Parcel source) {
                // Here the unqualified Result is the nested class, and its own nativeConstruct
                // supplies an independent result context before the parcel is read.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public ColombiaIdBackRecognizer.Result[] newArray(int size) {
                return new ColombiaIdBackRecognizer.Result[size];
            }
        };

        /**
         * Constructor used internally to create JNI backend.
         *
         * @param nativeContext
         *         pointer to native result context
         */
        protected Result(long nativeContext) {
            // The context is passed to the base class and later read through getNativeContext();
            // this class does no other bookkeeping.
            super(nativeContext);
        }

        /**
         * Returns the name of the result.
         */
        @Override
        public String toString() {
            // A fixed label; it does not reflect any scan data.
            return "Colombian ID back side";
        }


        /**
         * Returns birth date in {@link DateResult} object
         */
        public DateResult getBirthDate() {
            // Like every getter here, this goes to the native result on each call and keeps no
            // value in Java.
            return birthDateNativeGet(getNativeContext());
        }

        /**
         * Returns a blood group code.
         */
        @Deprecated
        public String getBloodGroup() {
            return bloodGroupNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the native byte array as is.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the document number, (Cédula de Ciudadanía)
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the finger print.
         */
        public byte[] getFingerprint() {
            // The fingerprint comes back as raw bytes from the native side; no decoding is done in
            // Java.
            return fingerprintNativeGet(getNativeContext());
        }

        /**
         * Returns the first name.
         */
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // A handle of 0 means no full-document image, and any other value is a native image to
            // wrap.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                // Passes this Result along with the handle when building the Image.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                // Callers get null when there is no image, so they need a null check.
                return null;
            }
        }

        /**
         * Returns the last name.
         */
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Returns the sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            // Writes into the existing context; the Java object is not replaced.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public void destruct(long nativeContext) {
            // Frees the context supplied by the caller, not necessarily the one returned by
            // getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the context produced by nativeCopy in a new Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Getters for text fields return String and image getters return a long handle; the Java
         * methods above turn a zero handle into null.
         */
        private static native DateResult birthDateNativeGet(long nativeContext);
        private static native String bloodGroupNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native String documentNumberNativeGet(long nativeContext);
        private static native byte[] fingerprintNativeGet(long nativeContext);
        private static native String firstNameNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native String lastNameNativeGet(long nativeContext);
        private static native String sexNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native void nativeDestruct(long nativeContext);
        /**
         * Called only from Result.CREATOR in this class, to make a result context with no
         * recognizer.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
    }

    public ColombiaIdBackRecognizer() {
        // Creates the native recognizer, and the private constructor then binds the Result.
        this(nativeConstruct());
    }

    private ColombiaIdBackRecognizer(long ptr) {
        // The Result is bound to the result context obtained from ptr, not to a newly constructed
        // one, so recognizer and result share one native object.
        super(ptr, new Result(nativeGetNativeResultContext(ptr)));
    }

    private ColombiaIdBackRecognizer(Parcel parcel, long ptr) {
        // The parcel variant differs only in passing the parcel on to the base class.
        super(ptr, new Result(nativeGetNativeResultContext(ptr)), parcel);
    }

    static {
        // Class initialization runs this before any constructor or CREATOR method can call a
        // native method of this class.
        NativeLibraryLoader.ensureLoaded();
    }

    @Override
    public ColombiaIdBackRecognizer clone() {
        // The copied recognizer goes through the private constructor, so its Result is bound to
        // the copy's own result context.
        return new ColombiaIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity source) {
        // Consuming from itself returns at once and never reaches the native call.
        if (this == source) {
            return;
        }
        // A null source lands here too, since null is not an instance of any type, giving an
        // IllegalArgumentException.
        if (!(source instanceof ColombiaIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ColombiaIdBackRecognizer");
        }
        // The native call receives this recognizer's context and the source's result context.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    @Override
    public byte[] serialize() {
        // Recognizer settings as native bytes; deserialize loads such bytes back into the current
        // context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    public boolean isNullQuietZoneAllowed() {
        // Reads one native flag; no Java field backs it.
        return nullQuietZoneAllowedNativeGet(getNativeContext());
    }

    public void setNullQuietZoneAllowed(boolean nullQuietZoneAllowed) {
        // Any boolean is accepted and written straight to the native recognizer.
        nullQuietZoneAllowedNativeSet(getNativeContext(), nullQuietZoneAllowed);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is a single native flag, read back by shouldDetectGlare.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public boolean isScanUncertain() {
        // Like nullQuietZoneAllowed, this flag is declared without @Override and is read and
        // written directly on the native side.
        return scanUncertainNativeGet(getNativeContext());
    }

    public void setScanUncertain(boolean scanUncertain) {
        scanUncertainNativeSet(getNativeContext(), scanUncertain);
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The dpi is passed through DpiOptionsUtils.checkDpiRange first, so any range check
        // happens before the native store.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The return, encode and dpi options are independent native values; setting one leaves the
        // others unchanged.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // Calls serializeToArray on the argument, so passing null throws a NullPointerException
        // before the native setter runs.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call builds a new ImageExtensionFactors from the floats the native getter returns.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    /**
     * The first context is this recognizer's own, and the second is the source's result.
     */
    private static native void nativeConsumeResult(long nativeContext, long sourceResultContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * The two recognizer-specific flags, each a getter and setter pair over the native context.
     */
    private static native boolean nullQuietZoneAllowedNativeGet(long nativeContext);
    private static native void nullQuietZoneAllowedNativeSet(long nativeContext, boolean nullQuietZoneAllowed);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean scanUncertainNativeGet(long nativeContext);
    private static native void scanUncertainNativeSet(long nativeContext, boolean scanUncertain);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Extension factors travel as a float array in both directions.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

}
