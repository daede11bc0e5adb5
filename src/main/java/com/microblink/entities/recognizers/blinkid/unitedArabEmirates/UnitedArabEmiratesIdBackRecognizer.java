/*
 * Wraps a native recognizer for the back side of the ID card, along with its result, in Java
 * objects that hold only native handles. Every setting getter and setter forwards to a static
 * native method with this recognizer's handle, so Java keeps no copy of any setting. Both
 * constructors pair the native recognizer with a Result built on the result handle taken from that
 * same native recognizer, and the Result getters read the MRZ data and images through that handle.
 * The static initializer loads the native library before the parcel creator or any native method
 * can be used. Parcelling, cloning and byte serialization go through native construct, copy and
 * serialize calls.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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
 * Recognizer for scanning United Arab Emirates ID card (back side).
 */
@Deprecated
public final class UnitedArabEmiratesIdBackRecognizer extends Recognizer<UnitedArabEmiratesIdBackRecognizer.Result>
        implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Rebuilds a recognizer from a parcel; it is assigned inside the static block only after the
     * native library has been loaded.
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer> CREATOR;

    static {
        // Must run before any native method of this class is reached, because the constructors and
        // the creator below all call into native code.
        NativeLibraryLoader.load();

        CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer>() {
            @Override
            public UnitedArabEmiratesIdBackRecognizer createFromParcel(Parcel parcel) {
                // A fresh native recognizer is constructed first, and its handle goes to the
                // parcel constructor together with the parcel.
                return new UnitedArabEmiratesIdBackRecognizer(parcel, UnitedArabEmiratesIdBackRecognizer.nativeConstruct());
            }

            @Override
            public UnitedArabEmiratesIdBackRecognizer[] newArray(int size) {
                return new UnitedArabEmiratesIdBackRecognizer[size];
            }
        };
    }

    /**
     * Each public instance owns a newly constructed native recognizer and a Result bound to that
     * recognizer's result.
     */
    public UnitedArabEmiratesIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Creates a copy of this recognizer backed by a copy of its native instance.
     */
    @Override
    public final UnitedArabEmiratesIdBackRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy, not this recognizer's handle, and
        // builds its own Result from that new handle.
        return new UnitedArabEmiratesIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Private constructor
     *
     * @param nativeContext Pointer to native code recognizer instance
     */
    private UnitedArabEmiratesIdBackRecognizer(long nativeContext) {
        // The Result is not created on its own: its handle is obtained from the native recognizer,
        // so the Result getters read the result that belongs to this recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Parcelable create constructor
     *
     * @param parcel    Parcel containing recognizer state and native context
     * @param construct Pointer to the newly constructed native recognizer instance
     */
    private UnitedArabEmiratesIdBackRecognizer(Parcel parcel, long construct) {
        // Same pairing as the handle-only constructor, except that the parcel is also passed on to
        // the superclass constructor.
        super(construct, new Result(Entity.nativeGetNativeResultContext(construct)), parcel);
    }

    @Override
    public final void consumeResultFrom(Entity consumedEntity) {
        // Consuming from itself returns at once, so a recognizer is never handed its own result
        // handle.
        if (this == consumedEntity) {
            return;
        }
        // A null argument also fails this instanceof test, so null gets the
        // IllegalArgumentException and not a NullPointerException.
        if (!(consumedEntity instanceof UnitedArabEmiratesIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdBackRecognizer");
        }
        // Only the other recognizer's result handle is passed, so the native side takes in that
        // recognizer's result and not its settings.
        nativeConsumeResult(getNativeContext(), consumedEntity.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the native instance behind the given handle; the handle comes in as an argument
        // rather than from getNativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        // Settings live only in native memory, so serialization is left entirely to native code;
        // deserialize below is the matching reverse call.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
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
        // The native side stores extension factors as a float array; createFromArray turns that
        // array back into the object form that the setter takes apart.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native write, so the native value changes only after the
        // check returns.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // A null extensionFactors throws NullPointerException here, before any native call is
        // made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Result of United Arab Emirates ID scanning.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Rebuilds a Result from a parcel on its own, without a recognizer.
         */
        public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer.Result>() {
            @Override
            public UnitedArabEmiratesIdBackRecognizer.Result createFromParcel(Parcel parcel) {
                // A native result has to exist before readFromParcel can fill it, so construction
                // comes first and reading second.
                UnitedArabEmiratesIdBackRecognizer.Result result = new UnitedArabEmiratesIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public UnitedArabEmiratesIdBackRecognizer.Result[] newArray(int size) {
                return new UnitedArabEmiratesIdBackRecognizer.Result[size];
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
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means there is no image, and the method then returns null instead of
            // building one, so callers must check for null.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                // The Image is built around the native handle, and this result is passed to the
                // builder along with it.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        /**
         * Returns the MRZ data read from the back side of the document.
         *
         * @return The parsed MRZ data
         */
        public final MrzResult getMrzResult() {
            // Unlike the image getter, this method treats a zero handle as an error and throws
            // RuntimeException instead of returning null.
            long nativeRawResult = mrzResultNativeGet(getNativeContext());
            if (nativeRawResult != 0) {
                // The MrzResult receives this result together with the native handle.
                return new MrzResult(nativeRawResult, this);
            }
            throw new RuntimeException("Invalid native context for mrzResult");
        }

        @Override
        public final String toString() {
            // Fixed label; it includes none of the scanned data.
            return "United Arab Emirates ID back side";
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
        public final Result clone() {
            // The copy gets the handle from nativeCopy, so it is a separate native result from
            // this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Every one of these static natives except nativeConstruct takes the result's native
         * handle as its first argument.
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);
    }

    /**
     * Recognizer-level bindings; the settings getters and setters pair up by name, and all of them
     * except nativeConstruct take the recognizer handle first.
     */
    private static native void nativeConsumeResult(long nativeContext, long consumedEntityNativeResultContext);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
}
