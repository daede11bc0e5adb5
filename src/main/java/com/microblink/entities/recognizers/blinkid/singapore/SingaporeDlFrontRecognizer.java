/*
 * Reads a licence number, a name, a birth date, an issue date and a valid-till date, plus a face
 * image and a full-document image, from a document through a native recognizer whose settings and
 * results live in native memory behind a long handle. The outer class stores no Java-side state of
 * its own: every getter and setter passes getNativeContext() to a static native accessor. The
 * nested Result wraps a second handle derived from the recognizer's handle, so reading fields
 * after recognition reaches the native object the recognizer fills. Construction, copying,
 * parceling and serialization all go through native construct, copy or serialize calls, and these
 * need the native library to be loaded first.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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

@Deprecated
public final class SingaporeDlFrontRecognizer extends Recognizer<SingaporeDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageExtensionOptions,EncodeFullDocumentImagesOptions {

    /**
     * Rebuilds a recognizer from a Parcel by first creating a fresh native context and then
     * letting the base constructor restore state from the parcel; it is assigned inside the static
     * block, so it is set only after the library has loaded.
     */
    public static final Parcelable.Creator<SingaporeDlFrontRecognizer> CREATOR;

    static {
        // Runs during class initialization, before CREATOR is assigned and before any static
        // native method can be called, so nativeConstruct in the creator and in the public
        // constructor finds its library already loaded.
        NativeLibraryLoader.loadLibrary();

        CREATOR = new Parcelable.Creator<SingaporeDlFrontRecognizer>() {
            @Override
            public SingaporeDlFrontRecognizer createFromParcel(Parcel parcel) {
                return new SingaporeDlFrontRecognizer(parcel, SingaporeDlFrontRecognizer.nativeConstruct());
            }

            @Override
            public SingaporeDlFrontRecognizer[] newArray(int size) {
                return new SingaporeDlFrontRecognizer[size];
            }
        };
    }

    /**
     * Consuming its own result is a no-op, and any entity of another type throws
     * IllegalArgumentException; only a matching recognizer has its result's native context handed
     * to nativeConsumeResult together with this recognizer's context.
     */
    @Override
    public final void consumeResultFrom(Entity entity) {
        if (this != entity) {
            if (!(entity instanceof SingaporeDlFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SingaporeDlFrontRecognizer");
            } else {
                nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            }
        }
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Converts the native float array into ImageExtensionFactors;
     * setFullDocumentImageExtensionFactors goes the other way with serializeToArray, so the two
     * conversions must agree on the array layout.
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    /**
     * Frees the handle passed in rather than calling getNativeContext(), so it acts on whatever
     * context its caller supplies; no accessor here should use that handle afterwards.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * None of the four extract flags comes from an interface, and each goes straight to its native
     * setter; the matching should getter further down reads the same native field.
     */
    public final void setExtractBirthDate(boolean extractBirthDate) {
        extractBirthDateNativeSet(this.getNativeContext(), extractBirthDate);
    }

    public final void setExtractIssueDate(boolean extractIssueDate) {
        extractIssueDateNativeSet(this.getNativeContext(), extractIssueDate);
    }

    public final void setExtractName(boolean extractName) {
        extractNameNativeSet(this.getNativeContext(), extractName);
    }

    public final void setExtractValidTill(boolean extractValidTill) {
        extractValidTillNativeSet(this.getNativeContext(), extractValidTill);
    }

    /**
     * The dpi goes through DpiOptionsUtils.checkDpiRange before the native write, so the native
     * setter is reached only after that check returns normally.
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    /**
     * Uses the same check-then-write order as setFaceImageDpi, but for the full-document image.
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    /**
     * A null factors argument throws NullPointerException at serializeToArray, before anything
     * reaches native code.
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractBirthDate() {
        return extractBirthDateNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractIssueDate() {
        return extractIssueDateNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractName() {
        return extractNameNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractValidTill() {
        return extractValidTillNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    /**
     * Allocates a new native recognizer and passes its handle to the private constructor, which
     * also builds the matching Result.
     */
    public SingaporeDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Returns the native settings as bytes; deserialize writes such bytes back into the existing
     * context instead of creating a new one.
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    /**
     * Builds the Result on the result context that Entity.nativeGetNativeResultContext derives
     * from this handle, so the Result reads the fields the native recognizer fills.
     */
    private SingaporeDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    /**
     * Wired the same way as the handle-only constructor, but also passes the parcel so the base
     * class can restore state into the newly constructed native context.
     */
    private SingaporeDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * nativeCopy duplicates the native recognizer, and the clone gets its own Result built from
     * the copy's result context, so the clone and this object hold separate handles.
     */
    @Override
    public final SingaporeDlFrontRecognizer clone() {
        return new SingaporeDlFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    /**
     * Each native accessor is static and takes the context handle as its first argument, which is
     * why every Java method above supplies getNativeContext() on each call.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractBirthDateNativeGet(long nativeContext);

    private static native void extractBirthDateNativeSet(long nativeContext, boolean value);

    private static native boolean extractIssueDateNativeGet(long nativeContext);

    private static native void extractIssueDateNativeSet(long nativeContext, boolean value);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractValidTillNativeGet(long nativeContext);

    private static native void extractValidTillNativeSet(long nativeContext, boolean value);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int value);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Returns a new native handle; both the public constructor and CREATOR call it before any
     * other native method runs on that object.
     */
    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Exposes the recognition output: three dates, a name, a licence number, and face and
     * full-document images both as Image objects and as encoded bytes, each read from native
     * memory on every call.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Creates an empty native result first and only then reads the parcel, so readFromParcel
         * has a native context to fill.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        public final DateResult getBirthDate() {
            return birthDateNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        /**
         * A native image handle of 0 means no face image and yields null; any other handle is
         * wrapped by ImageBuilder, with this Result passed along.
         */
        @Override
        public final Image getFaceImage() {
            long imageContext = faceImageNativeGet(this.getNativeContext());
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        /**
         * Applies the same 0-means-null rule as getFaceImage, here to the full-document image.
         */
        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        public final DateResult getIssueDate() {
            return issueDateNativeGet(this.getNativeContext());
        }

        public final String getLicenceNumber() {
            return licenceNumberNativeGet(this.getNativeContext());
        }

        public final String getName() {
            return nameNativeGet(this.getNativeContext());
        }

        public final DateResult getValidTill() {
            return validTillNativeGet(this.getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Wraps nativeCopy's handle directly, whereas the recognizer's constructors derive a
         * result context from a recognizer handle.
         */
        @Override
        public final SingaporeDlFrontRecognizer.Result clone() {
            return new SingaporeDlFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native DateResult issueDateNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        /**
         * Within this class it is called only by CREATOR, to make an empty result before reading a
         * parcel.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native DateResult validTillNativeGet(long nativeContext);

        /**
         * Returns a fixed label rather than any of the extracted field values.
         */
        @Override
        public final String toString() {
            return "Singapore Dl Front Recognizer";
        }
    }
}
