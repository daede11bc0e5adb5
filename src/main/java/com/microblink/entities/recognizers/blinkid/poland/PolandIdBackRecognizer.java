/*
 * Exposes a deprecated scanner for the back of the Polish ID card as a thin Java shell over a
 * native object that is addressed by a long context handle. Every option setter, getter and result
 * getter forwards to a static native method, so no option or result state lives in Java fields.
 * The recognizer's constructors create or copy the native recognizer first and then wrap its
 * native result context in a nested Result. That Result then reads the MRZ data, the optional full
 * document image and its encoded bytes from the same native memory.
 */
package com.microblink.entities.recognizers.blinkid.poland;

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
 * A recognizer that performs scanning of the back side of the Polish ID card.
 * The result contains the MRZ result and, if enabled, the full document image.
 * </p>
 */
@Deprecated
public final class PolandIdBackRecognizer extends Recognizer<PolandIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Result of the PolandIdBackRecognizer
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Result never allocates native memory itself; callers hand in a context that is either
         * owned by a recognizer or freshly constructed, as in CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Image of full document (only if enabled through {@link PolandIdBackRecognizer#setReturnFullDocumentImage(boolean)})
         */
        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means the native side holds no full document image, which is what a
            // disabled return option leads to, so null is returned instead of wrapping an empty
            // handle; this result is passed along with the handle.
            long image = fullDocumentImageNativeGet(this.getNativeContext());
            if (image != 0) {
                return ImageBuilder.buildImageFromNativeContext(image, true, this);
            } else {
                return null;
            }
        }

        /**
         * Encoded version of full document image.
         * It is returned only if {@link PolandIdBackRecognizer#setEncodeFullDocumentImage(boolean) encode full document image} option
         * is set to true.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // No Java-side check is made here, so what comes back when encoding is off is decided
            // entirely by the native side.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return "Poland Id Back Recognizer";
        }

        /**
         * Result related to the MRZ of the document.
         *
         * @return object holding {@link MrzResult}
         * @throws RuntimeException if the native context for the MRZ result is invalid
         */
        public final MrzResult getMrzResult() {
            // Unlike the image getters, a zero MRZ context is treated as an error rather than
            // null, so callers get either a usable MrzResult tied to this result or a
            // RuntimeException.
            long mrzResultNativeContext = mrzResultNativeGet(this.getNativeContext());
            if (mrzResultNativeContext != 0) {
                return new MrzResult(mrzResultNativeContext, this);
            } else {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
        }


        @Override
        public final Result clone() {
            // The native result is copied and the copy is wrapped, so the clone has its own
            // context and later changes to either object do not show in the other.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        // region Entity

        @Override
        public final void destruct(long nativeContext) {
            // The context to free is passed in explicitly rather than read from getNativeContext,
            // so the base class decides which handle is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // readFromParcel fills an existing object, so an empty native result must be
                // constructed before the parcel data is read into it.
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        // endregion

        // region Native Methods
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native long nativeCopy(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        // endregion
    }

    // region Native Methods
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    /**
     * Takes the source's result context, not the source recognizer's context, as its second
     * argument.
     */
    private static native void nativeConsumeResult(long nativeContext, long recognizerResultContext);


    private static native void detectGlareNativeSet(long nativeContext, boolean val);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean val);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int val);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean val);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);


    /**
     * Extension factors cross the native boundary as a flat float array, produced by
     * serializeToArray and read back by createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorsArray);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    // endregion

    static
    {
        // ensure native library is loaded
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Construct the recognizer
     */
    public PolandIdBackRecognizer() {
        // Allocates a new native recognizer and hands its handle to the private constructor, so
        // every public instance owns a fresh native context.
        this(nativeConstruct());
    }

    private PolandIdBackRecognizer(long nativeContext) {
        // The Result is built from the result context belonging to this native recognizer, so
        // values the recognizer produces while scanning are what the Result getters later read.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op, which avoids copying a native result onto itself.
        if (this == entity) {
            return;
        }

        // Anything that is not a PolandIdBackRecognizer, including null since instanceof fails on
        // null, is rejected before any native call is made.
        if (!(entity instanceof PolandIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be PolandIdBackRecognizer");
        }

        // Copies the other recognizer's result into this recognizer's native result, which this
        // object's Result then reflects.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final PolandIdBackRecognizer clone() {
        // The native recognizer is copied together with its settings, and the private constructor
        // wraps the copy's own result context, so the clone and the original do not share native
        // memory.
        return new PolandIdBackRecognizer(nativeCopy(this.getNativeContext()));
    }

    private PolandIdBackRecognizer(Parcel in, long nativeContext) {
        // Same as the handle-only constructor, but the parcel is passed to the superclass so its
        // saved state is read into the freshly constructed native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR = new Parcelable.Creator<PolandIdBackRecognizer>() {
        @Override
        public PolandIdBackRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is allocated before the superclass reads the parcel, because
            // reading needs an existing context to fill.
            return new PolandIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public PolandIdBackRecognizer[] newArray(int size) {
            return new PolandIdBackRecognizer[size];
        }
    };

    @Override
    public final void setDetectGlare(boolean val) {
        detectGlareNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean val) {
        returnFullDocumentImageNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int val) {
        // The DPI is validated by DpiOptionsUtils before it is stored, so a value rejected by
        // checkDpiRange never reaches the native setter.
        DpiOptionsUtils.checkDpiRange(val);
        fullDocumentImageDpiNativeSet(getNativeContext(), val);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean val) {
        encodeFullDocumentImageNativeSet(getNativeContext(), val);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument fails on serializeToArray before any native call, leaving the
        // previous setting unchanged.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // A new ImageExtensionFactors is rebuilt from the native array on every call, so changing
        // the returned object does not alter the recognizer until it is passed back through the
        // setter.
        return ImageExtensionFactors.createFromArray(factors);
    }
}
