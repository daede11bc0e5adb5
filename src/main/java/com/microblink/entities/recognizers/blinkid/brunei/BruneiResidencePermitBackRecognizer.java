/*
 * Wraps a native recognizer for the back of a Brunei residence permit, with its options and
 * results held in native memory behind long handles. Setters and getters forward to the native
 * recognizer handle without caching anything in Java. The nested Result reads the address, issue
 * date, race, an optional full document image and an MRZ result through its own handle. Each
 * construction path gets a native recognizer handle and pairs it with the result handle that
 * native code reports for it, and the base class receives that Result.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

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
 * Each option interface is met by a setter and getter pair that forwards to native settings.
 */
public final class BruneiResidencePermitBackRecognizer extends Recognizer<BruneiResidencePermitBackRecognizer.Result>
        implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing. Other types, null among them, raise
        // IllegalArgumentException before any native call.
        if (this == entity) {
            return;
        } else if (!(entity instanceof BruneiResidencePermitBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiResidencePermitBackRecognizer");
        }
        // The transfer between this recognizer and the other recognizer's result handle is done
        // entirely in native code.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    /**
     * Each extraction flag is stored only in native settings, and its should getter reads it back
     * from there.
     */
    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public final void setExtractRace(boolean extractRace) {
        extractRaceNativeSet(getNativeContext(), extractRace);
    }

    public final boolean shouldExtractRace() {
        return extractRaceNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean enabled) {
        // Glare detection is a native flag like the extraction flags.
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean extractFullDocumentImage) {
        // Returning the image and encoding it are separate native flags, so either can be set
        // without the other.
        returnFullDocumentImageNativeSet(getNativeContext(), extractFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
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
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The value is checked by DpiOptionsUtils before it is forwarded, so the native setter
        // comes second.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A flat float array from native code is rebuilt into an ImageExtensionFactors on every
        // call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // A null argument throws NullPointerException at serializeToArray, so native code is never
        // called with it.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * These bindings take the recognizer handle, except nativeConstruct, which creates one, and
     * nativeConsumeResult, which also takes another recognizer's result handle.
     */
    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeConsumeResult(long ctx, long consumeCtx);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extract);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractRaceNativeSet(long nativeContext, boolean extract);

    private static native boolean extractRaceNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean extract);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean extract);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Each getter reads from the native result through this Result's handle. The natives declared
     * inside it shadow the recognizer's natives of the same names.
     */
    public static final class Result extends Recognizer.Result implements
            FullDocumentImageResult, EncodedFullDocumentImageResult {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * The issue date comes from native code already built as a DateResult.
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public final String getRace() {
            return raceNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means no full document image and gives null; any other handle is
            // wrapped through ImageBuilder with this Result.
            long cloneContext = fullDocumentImageNativeGet(getNativeContext());
            if (cloneContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(cloneContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public final MrzResult getMrzResult() {
            // Unlike the image getter, a zero MRZ handle is not turned into null but raises a
            // RuntimeException, so this never returns null. A non-zero handle is wrapped together
            // with this Result.
            long mrzNativeResultContext = mrzResultNativeGet(getNativeContext());
            if (mrzNativeResultContext != 0) {
                return new MrzResult(mrzNativeResultContext, this);
            } else {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
        }

        @Override
        public final byte[] serialize() {
            // Serialization works on the result handle, apart from the recognizer's serialize.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        @Override
        public final void destruct(long nativeContext) {
            // The handle to free is supplied by the caller, not read from getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The new Result wraps the handle nativeCopy returns, not this Result's own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native long nativeCopy(long nativeContext);

        /**
         * Within Result, this is called only from CREATOR.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String raceNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        @Override
        public final String toString() {
            // This fixed label matches the template's toString.
            return "Brunei Residence Permit Back Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A native result is created first so that readFromParcel has a handle to read
                // into.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    public BruneiResidencePermitBackRecognizer() {
        // A new native recognizer is created here and handed to the pairing constructor.
        this(nativeConstruct());
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    private BruneiResidencePermitBackRecognizer(long nativeContext) {
        // The Result wraps the result handle that native code reports for this recognizer handle,
        // and the base class receives the pair.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }

    @Override
    public final BruneiResidencePermitBackRecognizer clone() {
        // The copied native recognizer gets a fresh Result through the private constructor.
        return new BruneiResidencePermitBackRecognizer(nativeCopy(getNativeContext()));
    }

    private BruneiResidencePermitBackRecognizer(Parcel in, long nativeContext) {
        // This is the same pairing as above, plus the Parcel passed on to the base class.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<BruneiResidencePermitBackRecognizer> CREATOR = new Parcelable.Creator<BruneiResidencePermitBackRecognizer>() {
        @Override
        public BruneiResidencePermitBackRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is built before the parcel constructor runs.
            return new BruneiResidencePermitBackRecognizer(in, nativeConstruct());
        }

        @Override
        public BruneiResidencePermitBackRecognizer[] newArray(int size) {
            return new BruneiResidencePermitBackRecognizer[size];
        }
    };

    static {
        // This loads the native library during class initialisation, before any instance can use
        // the native methods.
        NativeLibraryLoader.loadLibrary();
    }
}
