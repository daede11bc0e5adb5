package com.microblink.entities.recognizers.blinkid.slovenia;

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
import com.microblink.results.date.DateResult;

/**
 * <p>
 * Back of Slovenian ID
 * </p>
 */

@Deprecated
public final class SloveniaIdBackRecognizer extends Recognizer<SloveniaIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    static {
        // native library has to be available before any native method is used
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Rebuilds a recognizer from a Parcel: a fresh native context is created first, then the
     * parcel contents are applied on top of it by the superclass constructor.
     */
    public static final Parcelable.Creator<SloveniaIdBackRecognizer> CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer>() {
        @Override
        public SloveniaIdBackRecognizer createFromParcel(Parcel in) {
            // nativeConstruct() must run before the constructor, because the superclass needs a
            // live native context to receive the parcel data.
            return new SloveniaIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public SloveniaIdBackRecognizer[] newArray(int size) {
            return new SloveniaIdBackRecognizer[size];
        }
    };

    /**
     * Creates a recognizer instance with default settings
     */
    public SloveniaIdBackRecognizer() {
        // Every public instance starts from its own newly constructed native context.
        this(nativeConstruct());
    }
    /**
     * Is detecting glare from photographs enabled in this recognizer?
     */
    @Override
    public final boolean shouldDetectGlare() {
        // Settings are read from and written to native state on every call; no Java-side copy is
        // kept.
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set a flag indicating whether the recognizer should detect glare from photographs
     * @param detectGlare {@code true} if recognizer should detect glare from photographs.
     *                              {@code false} otherwise
     *
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Should the recognizer extract the address field?
     * @return {@code true} if recognizer should extract address info.
     * {@code false} otherwise
     */
    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Set a flag indicating whether the recognizer should extract the address field
     *
     * @param extractAddress {@code true} if recognizer should extract address.
     *                       {@code false} otherwise
     */
    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }
    /**
     * Should the recognizer extract the administrative unit?
     * @return {@code true} if recognizer should extract the administrative unit.
     * {@code false} otherwise
     */
    public final boolean shouldExtractAdministrativeUnit() {
        return extractAdministrativeUnitNativeGet(getNativeContext());
    }

    /**
     * Set a flag indicating whether the recognizer should extract the administrative unit
     *
     * @param extractAdministrativeUnit {@code true} if recognizer should extract the administrative unit.
     *                       {@code false} otherwise
     */
    public final void setExtractAdministrativeUnit(boolean extractAdministrativeUnit) {
        extractAdministrativeUnitNativeSet(getNativeContext(), extractAdministrativeUnit);
    }
    /**
     * Should the recognizer extract the date of issue?
     * @return {@code true} if recognizer should extract the date of issue.
     * {@code false} otherwise
     */
    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Set a flag indicating whether the recognizer should extract the date of issue
     *
     * @param extractDateOfIssue {@code true} if recognizer should extract the date of issue.
     *                       {@code false} otherwise
     */
    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }
    /**
     * Is returning of full document image enabled?
     *
     * @return true if returning of full document image enabled, false otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set a flag indicating whether the recognizer should return full document image.
     *
     * @param returnFullDocImage True if performer should return full document image, false otherwise.
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocImage);
    }

    /**
     * Should full document images be encoded?
     *
     * @return true if encoding is enabled, false otherwise.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set a flag indicating whether the recognizer should encode full document images.
     * If enabled, returned encoded image(s) will be available in
     * {@link com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult}
     * Result of the recognizer.
     *
     * @param encodeFullDocumentImage True if performer should encode full document image, false otherwise.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Get full document image DPI.
     *
     * @return full document image resolution in DPI.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set full document image DPI. The value is checked against the allowed DPI range.
     *
     * @param dpi Document image DPI value.
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, so a rejected value never reaches native
        // settings.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the factors used for extending image on each side.
     *
     * @return the factors used for extending image on each side
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Factors travel through a plain float array; createFromArray and serializeToArray must
        // agree on the element order.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Set the factors used for extending image on each side.
     *
     * @param factors the new factors used for extending image on each side
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Frees the native recognizer behind the given context; the handle must not be used
     * afterwards.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * All native methods are static and take the raw context handle explicitly, so each call works
     * only on the context that is passed in.
     */
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean extractAddressNativeGet(long nativeContext);
    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);
    private static native boolean extractAdministrativeUnitNativeGet(long nativeContext);
    private static native void extractAdministrativeUnitNativeSet(long nativeContext, boolean extractAdministrativeUnit);
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native void nativeConsumeResult(long nativeContext, long result);
    private static native long nativeCopy(long nativeContext);

    /**
     * Result holds no Java fields; every getter reads from its native result context.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult
    {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result must exist before readFromParcel, which fills that context
                // rather than creating one.
                Result res = new Result(nativeConstruct());
                res.readFromParcel(in);
                return res;
            }
            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Get the address.
         * @return the address field, represented as String.
         */
        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Get the administrative unit.
         * @return the administrative unit field, represented as String.
         */
        public final String getAdministrativeUnit() {
            return administrativeUnitNativeGet(getNativeContext());
        }

        /**
         * Get the date of issue.
         * @return the date of issue field, represented as DateResult.
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }
        /**
         * If encoding full document image was enabled using
         * {@link SloveniaIdBackRecognizer#setEncodeFullDocumentImage(boolean)}, here you can get encoded
         * full document image data.
         * @return Returns encoded image as byte array.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * If returning of full document image was enabled using
         * {@link SloveniaIdBackRecognizer#setReturnFullDocumentImage(boolean)}, here you can get it.
         * @return Returns full document image, or null if there is none.
         * @see SloveniaIdBackRecognizer#setReturnFullDocumentImage(boolean)
         */
        @Override
        public final Image getFullDocumentImage() {
            // A native handle of 0 means no full document image is available.
            final long nativeImg = fullDocumentImageNativeGet(getNativeContext());
            // Returns null instead of throwing when no image was produced, for example when
            // returning the full document image was not enabled.
            return nativeImg != 0 ? ImageBuilder.buildImageFromNativeContext(nativeImg, true, this) : null;
        }

        /**
         * Get MRZ result of this document.
         * @return the MRZ result
         * @throws RuntimeException if the native MRZ result is not available
         */
        public final MrzResult getMrzResult() {
            final long nativeResult = mrzResultNativeGet(getNativeContext());

            // Unlike getFullDocumentImage, a missing MRZ result is treated as an error rather than
            // returned as null.
            if (nativeResult == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }

            // This Result is passed along with the native handle when the MrzResult is
            // constructed.
            return new MrzResult(nativeResult, this);
        }

        private static native long nativeConstruct();
        private static native String addressNativeGet(long nativeContext);
        private static native String administrativeUnitNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long context);
        private static native long mrzResultNativeGet(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the name of this recognizer.
         *
         * @return the name of this recognizer as a {@code String}.
         */
        @Override
        public final String toString() {
            // The same name string is returned by the template's Result.
            return "Slovenia Id Back Recognizer";
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /** {@inheritDoc} */
        @Override
        public final Result clone() {
            // The clone wraps the handle returned by nativeCopy, not this result's own context.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /** {@inheritDoc} */
    @Override
    public final void consumeResultFrom(Entity r) {
        // Consuming from itself is a no-op. Any other entity must be the same recognizer type,
        // otherwise IllegalArgumentException is thrown.
        if (!(this == r)) {
            if (r instanceof SloveniaIdBackRecognizer) {
                // Passes the other recognizer's result context, not its recognizer context, into
                // this recognizer's native state.
                nativeConsumeResult(getNativeContext(), r.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be SloveniaIdBackRecognizer");
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public final SloveniaIdBackRecognizer clone() {
        // The clone is built on the handle returned by nativeCopy, so it gets its own Result from
        // that handle.
        return new SloveniaIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    private SloveniaIdBackRecognizer(long nativeContext) {
        // The Result is derived from the recognizer's native context, so that context must already
        // be valid when this constructor runs.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SloveniaIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same as the plain constructor, with the parcel handed to the superclass to restore
        // state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
}
