/*
 * Wraps a native recognizer for the front of a Malaysian MyTentera card, reached through a long
 * context handle, and exposes its settings and results to Java. Each constructor gets a native
 * context, either new from nativeConstruct or copied by nativeCopy. It pairs that context with a
 * Result built from the context that Entity.nativeGetNativeResultContext returns for it. Every
 * setter and getter passes getNativeContext() to a static native method, and the class declares no
 * setting fields. The nested Result reads the extracted strings, the date and the images the same
 * way, and turns non-zero native image handles into Image objects.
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
 * MyTentera (Deprecated)
 * - Military ID
 */
@Deprecated
public final class MalaysiaMyTenteraFrontRecognizer extends Recognizer<MalaysiaMyTenteraFrontRecognizer.Result>
        implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {
    static {
        // Runs once when the class initializes, before any static native method of this class or
        // of Result can be called, including nativeConstruct in the constructors and in both
        // CREATOR objects.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Unparcels a recognizer by getting a new native context from nativeConstruct and giving both
     * it and the parcel to the private parcel constructor, which passes the parcel on to the
     * Recognizer superclass constructor.
     */
    public static final Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer>() {
        @Override
        public MalaysiaMyTenteraFrontRecognizer createFromParcel(Parcel in) {
            MalaysiaMyTenteraFrontRecognizer recognizer = new MalaysiaMyTenteraFrontRecognizer(in, nativeConstruct());
            return recognizer;
        }

        @Override
        public MalaysiaMyTenteraFrontRecognizer[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            return new MalaysiaMyTenteraFrontRecognizer[size];
        }
    };

    /**
     * Shared by the public constructor and clone: it builds the Result from the result context
     * that Entity.nativeGetNativeResultContext returns for this context, so the recognizer and its
     * Result are created as a pair around one native context.
     */
    private MalaysiaMyTenteraFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same pairing as the constructor above, with the parcel also passed to the superclass, and
     * only CREATOR calls it.
     */
    private MalaysiaMyTenteraFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Creates a new instance of Malaysia MyTentera front recognizer.
     */
    public MalaysiaMyTenteraFrontRecognizer() {
        // Each call asks nativeConstruct for a new native context and wraps it together with its
        // own Result.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    // destructor
    @Override
    public final void destruct(long nativeContext) {
        // Releases the native recognizer behind the given context. Every setter, getter and clone
        // in this class passes getNativeContext() to native code, so they all depend on that
        // context still being live.
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    /**
     * Make a deep copy of the recognizer.
     *
     * @return a deep copy of the recognizer
     */
    @Override
    public final MalaysiaMyTenteraFrontRecognizer clone() {
        // nativeCopy returns a separate native context built from the current one, and the private
        // constructor wraps it with its own Result, so later setter calls on the clone go through
        // the copy's context, not this one.
        return new MalaysiaMyTenteraFrontRecognizer(nativeCopy(getNativeContext()));
    }

    // copy is allowed
    private static native long nativeCopy(long nativeContext);

    // ConsumeResult support
    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing. Any other argument must be a
        // MalaysiaMyTenteraFrontRecognizer, otherwise IllegalArgumentException is thrown before
        // native code runs; null fails the instanceof test and throws the same way. Only after
        // that check is the other recognizer's result context passed to nativeConsumeResult along
        // with this recognizer's context.
        if (this != other) {
            if (!(other instanceof MalaysiaMyTenteraFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be MalaysiaMyTenteraFrontRecognizer");
            }
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    // Serialization/deserialization
    @Override
    public final byte[] serialize() {
        // The byte array comes straight from native code, and deserialize feeds such bytes back
        // into this existing context instead of creating a new recognizer.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    // Setters/Getters
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] escapeFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Settings specific to this card that no implemented options interface covers; they back the
     * four public extract methods at the end of the setters section.
     */
    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean extractFullNameAndAddress);
    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);
    private static native void extractReligionNativeSet(long nativeContext, boolean extractReligion);
    private static native boolean extractReligionNativeGet(long nativeContext);

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Like every setter here, it writes directly into the native context, so the matching
        // getter reads the value back from native code, not from a Java field.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }


    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public final void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter, so if DpiOptionsUtils rejects the value,
        // the native dpi setting is left as it was.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Same order as setFaceImageDpi: check the range first, then store the value.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors reach native code as the float array from serializeToArray; a null argument
        // fails with NullPointerException at that call, before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds the factors from the float array that native code returns, the reverse of the
        // serializeToArray step in the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }


    public final void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
    }

    public final boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    public final void setExtractReligion(boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    public final boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    /**
     * Recognition results acquired from {@link MalaysiaMyTenteraFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * Wraps an existing native result context; the recognizer constructors give it one tied to
         * their recognizer context, and Result.CREATOR gives it one from Result.nativeConstruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        @Override
        public final Result clone() {
            // The copy wraps the context returned by Result.nativeCopy, not the original's
            // context.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        @Override
        public final byte[] serialize() {
            // Result bytes come from native code, and deserialize loads bytes into this existing
            // result context.
            return nativeSerialize(getNativeContext());
        }
        private static native byte[] nativeSerialize(long nativeContext);
        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /* Getters */

        // String
        private static native String nricNativeGet(long nativeContext);
        private static native String fullNameNativeGet(long nativeContext);
        private static native String armyNumberNativeGet(long nativeContext);
        private static native String streetNativeGet(long nativeContext);
        private static native String zipcodeNativeGet(long nativeContext);
        private static native String cityNativeGet(long nativeContext);
        private static native String fullAddressNativeGet(long nativeContext);
        private static native String sexNativeGet(long nativeContext);
        private static native String religionNativeGet(long nativeContext);
        private static native String ownerStateNativeGet(long nativeContext);

        // Image
        private static native long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);

        // DateResult
        private static native DateResult birthDateNativeGet(long nativeContext);

        /**
         * Each getter calls native code every time and caches nothing in Java, so it returns
         * whatever the native result holds at that moment.
         */
        public final String getNric() {
            return nricNativeGet(getNativeContext());
        }

        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        public final String getArmyNumber() {
            return armyNumberNativeGet(getNativeContext());
        }

        public final String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        public final String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        public final String getCity() {
            return cityNativeGet(getNativeContext());
        }

        public final String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        public final String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        public final String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        /**
         * The DateResult object is created by native code and returned unchanged.
         */
        public final DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A native handle of zero means there is no face image, and the method returns null
            // instead of building an Image. A non-zero handle is passed to ImageBuilder together
            // with this Result.
            long faceImageReference = faceImageNativeGet(getNativeContext());
            Image image = null;
            if(faceImageReference != 0) {
                image = ImageBuilder.buildImageFromNativeContext(faceImageReference, true, this);
            }
            return image;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same zero-means-null rule as getFaceImage, applied to the full document image.
            long fullDocumentImageReference = fullDocumentImageNativeGet(getNativeContext());
            Image image = null;
            if(fullDocumentImageReference != 0) {
                image = ImageBuilder.buildImageFromNativeContext(fullDocumentImageReference, true, this);
            }
            return image;
        }

        private static native long nativeConstruct();

        @Override
        public final String toString() {
            // Fixed label, the same one used by MalaysiaMyTenteraFrontRecognizerTemplate.Result.
            return "Malaysia My Tentera Front Recognizer";
        }

        /**
         * Unlike the recognizer's CREATOR, this one creates a standalone result context with
         * Result.nativeConstruct and then fills it from the parcel through readFromParcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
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
