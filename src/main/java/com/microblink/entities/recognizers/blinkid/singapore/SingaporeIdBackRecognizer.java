/*
 * Reads an address, an address change date, a blood group, a date of issue, a card number and a
 * full-document image through a native recognizer whose settings and results sit in native memory
 * behind a long handle. Getters and setters pass getNativeContext() to static native accessors,
 * and the four extract flags select which of those text and date fields are read. The nested
 * Result is built on the result context derived from the recognizer's handle and returns the
 * fields, with the image available as an Image or as encoded bytes. The static block loads the
 * native library before any native construct, copy, serialize or parcel call can run.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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

@Deprecated
public final class SingaporeIdBackRecognizer extends Recognizer<SingaporeIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,EncodeFullDocumentImagesOptions {

    /**
     * Builds the recognizer from a Parcel by creating a fresh native context and letting the base
     * constructor restore state into it; it is assigned only after the library load below.
     */
    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR;

    static {
        // Class initialization runs this first, so nativeConstruct inside CREATOR and in the
        // public constructor can rely on the library being present.
        NativeLibraryLoader.loadLibrary();

        CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer>() {
            @Override
            public SingaporeIdBackRecognizer createFromParcel(Parcel parcel) {
                return new SingaporeIdBackRecognizer(parcel, SingaporeIdBackRecognizer.nativeConstruct());
            }

            @Override
            public SingaporeIdBackRecognizer[] newArray(int size) {
                return new SingaporeIdBackRecognizer[size];
            }
        };
    }

    /**
     * Consuming from itself does nothing, and another entity type throws IllegalArgumentException;
     * otherwise nativeConsumeResult receives this context and the other recognizer's result
     * context.
     */
    @Override
    public final void consumeResultFrom(Entity entity) {
        if (this != entity) {
            if (!(entity instanceof SingaporeIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SingaporeIdBackRecognizer");
            } else {
                nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            }
        }
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Reads the factors as a native float array and rebuilds them with createFromArray, the
     * inverse of the serializeToArray call in the setter.
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    /**
     * Releases the handle given as the argument, not necessarily getNativeContext(); accessors
     * must not use that handle after this call.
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
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * The extract flags have no interface behind them; each forwards to one native setter and is
     * paired with a should getter that reads the same field.
     */
    public final void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(this.getNativeContext(), extractAddress);
    }

    public final void setExtractAddressChangeDate(boolean extractAddressChangeDate) {
        extractAddressChangeDateNativeSet(this.getNativeContext(), extractAddressChangeDate);
    }

    public final void setExtractBloodGroup(boolean extractBloodGroup) {
        extractBloodGroupNativeSet(this.getNativeContext(), extractBloodGroup);
    }

    public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(this.getNativeContext(), extractDateOfIssue);
    }

    /**
     * checkDpiRange runs before the native write, so the native setter is reached only after that
     * call returns normally.
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    /**
     * A null argument throws NullPointerException at serializeToArray, before native code is
     * called.
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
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
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractAddress() {
        return extractAddressNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractAddressChangeDate() {
        return extractAddressChangeDateNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractBloodGroup() {
        return extractBloodGroupNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    /**
     * Creates a new native recognizer and passes its handle on, so the Result is derived from that
     * same context.
     */
    public SingaporeIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Gives the native settings as bytes; deserialize feeds such bytes back into the current
     * context.
     */
    @Override
    public final byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    /**
     * The Result wraps the result context obtained from this handle, so it reads whatever the
     * native recognizer writes there.
     */
    private SingaporeIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    /**
     * Same as the handle-only constructor, except that the parcel is forwarded so state is
     * restored into the new native context.
     */
    private SingaporeIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Duplicates the native object with nativeCopy, so the clone owns a separate handle and a
     * Result derived from that copy.
     */
    @Override
    public final SingaporeIdBackRecognizer clone() {
        return new SingaporeIdBackRecognizer(nativeCopy(this.getNativeContext()));
    }

    /**
     * Every native accessor is static and receives the handle explicitly, which is why the Java
     * methods above pass getNativeContext() each time.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean extractAddressChangeDateNativeGet(long nativeContext);

    private static native void extractAddressChangeDateNativeSet(long nativeContext, boolean value);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractBloodGroupNativeGet(long nativeContext);

    private static native void extractBloodGroupNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Produces a fresh native handle; it is the first native call made for an object created
     * through the public constructor or CREATOR.
     */
    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    /**
     * Returns the text and date fields plus the full-document image, reading native memory through
     * its handle on each call.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * The native result is constructed before readFromParcel, so the parcel data has a live
         * context to go into.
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

        public final String getAddress() {
            return addressNativeGet(this.getNativeContext());
        }

        public final DateResult getAddressChangeDate() {
            return addressChangeDateNativeGet(this.getNativeContext());
        }

        /**
         * Marked deprecated while setExtractBloodGroup is not; it still returns the native field
         * like the other getters.
         */
        @Deprecated
        public final String getBloodGroup() {
            return bloodGroupNativeGet(this.getNativeContext());
        }

        public final String getCardNumber() {
            return cardNumberNativeGet(this.getNativeContext());
        }

        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        /**
         * Returns null when the native image handle is 0; otherwise ImageBuilder wraps the handle,
         * with this Result passed along.
         */
        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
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
         * Wraps the copied handle directly, since nativeCopy already returns a result context.
         */
        @Override
        public final SingaporeIdBackRecognizer.Result clone() {
            return new SingaporeIdBackRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        private static native DateResult addressChangeDateNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String bloodGroupNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * In this class it is used only by CREATOR, to create an empty result before reading a
         * parcel.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Gives a fixed label that names no field values.
         */
        @Override
        public final String toString() {
            return "Singapore Id Back Recognizer";
        }
    }
}
