/*
 * Wraps a native recognizer for the back of a Cyprus ID card. The recognizer is held as a long
 * handle, and every setting and result call forwards that handle to a static native function, so
 * no setting is kept in a Java field. The static block loads the native library before any native
 * method of the outer class is used. Construction, cloning and unparceling each create or copy a
 * native object and then build the nested Result around the result handle taken from it. DPI
 * values go through DpiOptionsUtils.checkDpiRange before they reach native code, and the extension
 * factors cross the boundary as a float array.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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
 * A recognizer for scanning the back side of Cyprus ID cards.
 */
@Deprecated
public final class CyprusIdBackRecognizer extends Recognizer<CyprusIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Runs once when the class is initialised. Every native method of this class depends on
        // the library being loaded first.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a fresh native recognizer and passes its handle to the private constructor, which
     * also builds the Result wrapper.
     */
    public CyprusIdBackRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public byte[] serialize() {
        // Returns the native object's current state as bytes. deserialize below writes such bytes
        // back into the existing native object rather than creating a new one.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public void setDetectGlare(boolean glare) {
        detectGlareNativeSet(getNativeContext(), glare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs first, so the native setter is reached only after the value has
        // passed DpiOptionsUtils.checkDpiRange.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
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
        // The factors are flattened to a float array for the native call. A null argument throws
        // NullPointerException here, before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds an ImageExtensionFactors from the array the native side returns, so the value
        // always reflects the native setting rather than a cached Java copy.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public CyprusIdBackRecognizer clone() {
        // nativeCopy duplicates the native recognizer. Wrapping the copy through the private
        // constructor gives the clone its own Result around the copy's result handle, so the two
        // never share state.
        return new CyprusIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity recognizer) {
        // Consuming from itself does nothing. Any other object must be the same type. For example,
        // null passes the identity check but fails instanceof, so it throws
        // IllegalArgumentException.
        if (this != recognizer) {
            if (recognizer instanceof CyprusIdBackRecognizer) {
                // Hands the other recognizer's result handle, not its recognizer handle, to the
                // native merge on this recognizer.
                nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be CyprusIdBackRecognizer");
            }
        }
    }

    /**
     * Java view of the native result. It holds no data of its own, and each getter asks native
     * code for the value on every call.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<CyprusIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer.Result>() {
            @Override
            public CyprusIdBackRecognizer.Result createFromParcel(Parcel parcel) {
                // Unparceling first allocates an empty native result, and readFromParcel then
                // fills it from the parcel. The order matters because reading needs a live handle.
                CyprusIdBackRecognizer.Result result = new CyprusIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public CyprusIdBackRecognizer.Result[] newArray(int i) {
                return new CyprusIdBackRecognizer.Result[i];
            }
        };

        /**
         * Wraps an existing native result handle. The outer recognizer passes the handle obtained
         * through nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the encoded bytes straight from native code, with no conversion on the Java
            // side.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage(){
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means the native result holds no full document image, so the method
            // returns null instead of building an Image.
            if(nativeContext != 0){
                // Passes this Result along with the handle when the Image is built from the native
                // image.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        public MrzResult getMrzResult(){
            long nativeContext = mrzResultNativeGet(getNativeContext());
            // Unlike the image getter, a zero handle here is not treated as "absent". It throws a
            // RuntimeException.
            if(nativeContext == 0){
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult wraps the native handle and receives this Result as its second
            // argument.
            return new MrzResult(nativeContext, this);
        }

        @Override
        public String toString(){
            return "Cyprus Id Back Recognizer";
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the native result behind the given handle. Both clone and unparceling allocate
            // a new handle of this kind.
            nativeDestruct(nativeContext);
        }

        @Override
        public final CyprusIdBackRecognizer.Result clone() {
            // Copies the native result, so the clone and the original can be changed or freed
            // independently.
            return new CyprusIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private native static long nativeConstruct();

        private native static void nativeDestruct(long nativeContext);

        private native static long nativeCopy(long nativeContext);

        private native static byte[] nativeSerialize(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] data);

        private native static long fullDocumentImageNativeGet(long nativeContext);

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private native static long mrzResultNativeGet(long nativeContext);
    }

    public static final Parcelable.Creator<CyprusIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer>() {
        @Override
        public CyprusIdBackRecognizer createFromParcel(Parcel parcel) {
            // Allocates a new native recognizer and hands the parcel to the private constructor,
            // which passes it on to the superclass.
            return new CyprusIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusIdBackRecognizer[] newArray(int i) {
            return new CyprusIdBackRecognizer[i];
        }
    };

    private CyprusIdBackRecognizer(long nativeContext) {
        // The Result handle is taken from the recognizer handle, so the Result refers to the
        // result object inside this native recognizer rather than a separate allocation.
        super(nativeContext, new CyprusIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private CyprusIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same as the constructor above, except that the parcel also goes to the superclass
        // constructor.
        super(nativeContext, new CyprusIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the native recognizer behind the given handle.
        nativeDestruct(nativeContext);
    }

    /**
     * The static natives below each take the native handle as their first argument and keep no
     * Java state.
     */
    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the other recognizer's result handle, matching the call
     * in consumeResultFrom.
     */
    private native static void nativeConsumeResult(long nativeContext, long recognizerContext);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] data);

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private native static boolean detectGlareNativeGet(long nativeContext);

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
}
