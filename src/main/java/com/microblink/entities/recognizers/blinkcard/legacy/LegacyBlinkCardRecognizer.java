/*
 * Wraps a native payment-card recognizer and its result, keeping no scan data or settings in Java
 * fields: every getter and setter forwards to a static native method along with a long native
 * handle. The recognizer and its nested Result are paired through that handle, since the private
 * constructors ask Entity for the result handle that belongs to the recognizer's handle and wrap
 * it in a Result. Parcel support rebuilds each object by first creating a fresh native object,
 * then handing the Parcel to the superclass constructor or to readFromParcel. Issuer and
 * data-match values come back from native code as integers and are turned into enum constants by
 * array index.
 */
package com.microblink.entities.recognizers.blinkcard.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.photopay.secured.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * <b>@deprecated<b/> this recognizer has been deprecated.
 *
 * Legacy BlinkCard recognizer.
 */
@Deprecated
public final class LegacyBlinkCardRecognizer extends Recognizer<LegacyBlinkCardRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Placed in the static initializer so it runs once, when the class is initialized, before
        // any constructor or either CREATOR can reach a nativeConstruct call.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creator used to deserialize BlinkCard recognizer from Parcel.
     */
    public static final Parcelable.Creator<LegacyBlinkCardRecognizer> CREATOR = new Parcelable.Creator<LegacyBlinkCardRecognizer>() {
        public LegacyBlinkCardRecognizer createFromParcel(Parcel parcel) {
            // A new native object is created before the private Parcel constructor runs, so the
            // superclass receives a valid handle together with the Parcel it reads from.
            return new LegacyBlinkCardRecognizer(parcel, nativeConstruct());
        }

        public LegacyBlinkCardRecognizer[] newArray(int size) {
            return new LegacyBlinkCardRecognizer[size];
        }
    };

    /**
     * BlinkCard scanning result. Contains scanned data fields from payment cards.
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, CombinedDataMatchResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

        /**
         * Creator used to deserialize BlinkCard result from Parcel.
         */
        public static final Parcelable.Creator<LegacyBlinkCardRecognizer.Result> CREATOR = new Parcelable.Creator<LegacyBlinkCardRecognizer.Result>() {
            public LegacyBlinkCardRecognizer.Result createFromParcel(Parcel in) {
                // The Result gets its own native object here rather than one derived from a
                // recognizer, and it must exist before readFromParcel, which restores the parceled
                // contents into it.
                LegacyBlinkCardRecognizer.Result obj = new LegacyBlinkCardRecognizer.Result(nativeConstruct());
                obj.readFromParcel(in);
                return obj;
            }

            public LegacyBlinkCardRecognizer.Result[] newArray(int size) {
                return new LegacyBlinkCardRecognizer.Result[size];
            }
        };

        /**
         * Only wraps a handle that already exists. The CREATOR passes a new one from
         * nativeConstruct, while the recognizer's constructors pass the result handle obtained
         * from Entity.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            // The byte form comes entirely from native code; deserialize hands such bytes back to
            // the native object behind this Result's current handle.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the native object for the handle given as the argument, which is not
            // necessarily the one getNativeContext would return.
            nativeDestruct(nativeContext);
        }

        @Override
        public final LegacyBlinkCardRecognizer.Result clone() {
            // The clone wraps the handle returned by nativeCopy and does not share this Result's
            // handle.
            return new LegacyBlinkCardRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final boolean isScanningFirstSideDone() {
            // Used in two-sided scanning to report whether the first side has been read; the flag
            // is held natively, not in Java.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return "Legacy BlinkCard Recognizer";
        }

        public final LegacyCardIssuer getIssuer() {
            // Native code returns -1 when there is no issuer, and this method maps that to null.
            // Any other value is used as an index into LegacyCardIssuer.values(), so the enum's
            // declaration order must match the native numbering. For example, 0 gives Other and 26
            // gives Verve, the last of the 27 constants. A value outside 0 to 26 other than -1
            // would throw ArrayIndexOutOfBoundsException.
            int index = issuerNativeGet(getNativeContext());
            if (index == -1) {
                return null;
            } else {
                return LegacyCardIssuer.values()[index];
            }
        }

        public final String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        @Override
        public final DataMatchResult getDocumentDataMatch() {
            // Unlike getIssuer, there is no sentinel check, so every value returned here must be a
            // valid ordinal of DataMatchResult.
            int documentDataMatchOrdinal = documentDataMatchNativeGet(getNativeContext());

            return DataMatchResult.values()[documentDataMatchOrdinal];
        }

        public final String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        public final String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        public final String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        public final String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        public final DateResult getValidThru() {
            // The DateResult object is built by native code and returned as is, with no conversion
            // on the Java side.
            return validThruNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        public final long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentFrontImage() {
            // A zero handle means no front image exists, so null is returned. Any other handle is
            // wrapped into an Image by ImageBuilder, which is also given this Result.
            long imageNativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            if (imageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            }
            return null;
        }

        @Override
        public final Image getFullDocumentBackImage() {
            long imageNativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            // Same zero-handle rule as the front image, so callers must handle null.
            if (imageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * As in the outer class, every Result native method except nativeConstruct takes the
         * handle of the native result it should act on.
         */
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native int issuerNativeGet(long nativeContext);

        private static native String ownerNativeGet(long nativeContext);

        private static native int documentDataMatchNativeGet(long nativeContext);

        private static native DateResult validThruNativeGet(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        private static native String ibanNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String cvvNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);
    }

    /**
     * Create a new BlinkCard recognizer. BlinkCard recognizer is used for scanning payment cards.
     */
    public LegacyBlinkCardRecognizer() {
        // Creates the native recognizer and delegates to the private constructor, which also
        // derives and wraps the matching result handle.
        this(nativeConstruct());
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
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
    public final void consumeResultFrom(Entity recognizer) {
        // Consuming from itself is a no-op. A null argument fails both the identity test and the
        // instanceof test, so it ends in IllegalArgumentException like any other type.
        if (this == recognizer) {
            return;
        } else if (recognizer instanceof LegacyBlinkCardRecognizer) {
            LegacyBlinkCardRecognizer other = (LegacyBlinkCardRecognizer) recognizer;
            // Only handles cross into native code: this recognizer's handle and the handle of the
            // other recognizer's Result, so the other's Java Result object is not itself kept.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be LegacyBlinkCardRecognizer");
        }
    }

    @Override
    public final void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs first, so the native setter is reached only if checkDpiRange
        // returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors are flattened into a float array for native code, and the getter rebuilds
        // them with createFromArray. A null argument throws NullPointerException here, before any
        // native call.
        float[] factors = extensionFactors.serializeToArray();
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call builds a new ImageExtensionFactors from the native array, so changing the
        // returned object does not change the setting until it is passed back to the setter.
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factors);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Like every setting here, this flag lives only in the native object, and the matching
        // getter reads it back from there each time.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public final boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    private LegacyBlinkCardRecognizer(long nativeContext) {
        // The Result wraps a handle derived from the recognizer's own handle instead of calling
        // Result.nativeConstruct, so the recognizer and its result refer to related native state.
        super(nativeContext, new LegacyBlinkCardRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private LegacyBlinkCardRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the handle-only constructor, with the Parcel passed on to the superclass
        // constructor.
        super(nativeContext, new LegacyBlinkCardRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final LegacyBlinkCardRecognizer clone() {
        // The copied native recognizer goes through the private constructor, so the clone's Result
        // is derived from the copy's handle and not from this recognizer's handle.
        return new LegacyBlinkCardRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final CombinedResult getCombinedResult() {
        // Returns the same object as getResult; the Result type implements CombinedResult, so no
        // conversion is needed.
        return getResult();
    }

    public final boolean isAnonymizeOwner() {
        // The anonymize flags each have a native getter and setter pair and no Java field behind
        // them.
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    public final void setAnonymizeOwner(boolean anonymizeOwner) {
        anonymizeOwnerNativeSet(getNativeContext(), anonymizeOwner);
    }

    public final boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    public final void setAnonymizeCardNumber(boolean anonymizeCardNumber) {
        // The card number has an anonymize flag but no extract flag among these methods, unlike
        // owner, IBAN and CVV, which have both.
        anonymizeCardNumberNativeSet(getNativeContext(), anonymizeCardNumber);
    }

    public final boolean isAnonymizeIban() {
        return anonymizeIbanNativeGet(getNativeContext());
    }

    public final void setAnonymizeIban(boolean anonymizeIban) {
        anonymizeIbanNativeSet(getNativeContext(), anonymizeIban);
    }

    public final boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    public final void setAnonymizeCvv(boolean anonymizeCvv) {
        anonymizeCvvNativeSet(getNativeContext(), anonymizeCvv);
    }

    public final boolean shouldExtractOwner() {
        // The extract flags cover owner, inventory number, IBAN, CVV and valid-thru date. Each is
        // read from the native object on every call.
        return extractOwnerNativeGet(getNativeContext());
    }

    public final boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    public final boolean shouldExtractIban() {
        return extractIbanNativeGet(getNativeContext());
    }

    public final boolean shouldExtractCvv() {
        return extractCvvNativeGet(getNativeContext());
    }

    public final boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    public final void setExtractOwner(boolean extractOwner) {
        // The extract setters write straight to native state, and nothing here checks them against
        // the anonymize flags.
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    public final void setExtractInventoryNumber(boolean extractInventoryNumber) {
        extractInventoryNumberNativeSet(getNativeContext(), extractInventoryNumber);
    }

    public final void setExtractIban(boolean extractIban) {
        extractIbanNativeSet(getNativeContext(), extractIban);
    }

    public final void setExtractCvv(boolean extractCvv) {
        extractCvvNativeSet(getNativeContext(), extractCvv);
    }

    public final void setExtractValidThru(boolean extractValidThru) {
        extractValidThruNativeSet(getNativeContext(), extractValidThru);
    }

    /**
     * Every native method of the recognizer except nativeConstruct takes the handle as its first
     * parameter; they are static and act only on the handle passed in.
     */
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    /**
     * The first handle receives the result, and the second is the handle of the other recognizer's
     * Result.
     */
    private static native void nativeConsumeResult(long nativeContext, long consumeResultFromNativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean anonymizeOwner);

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean anonymizeCardNumber);

    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeIbanNativeSet(long nativeContext, boolean anonymizeIban);

    private static native boolean anonymizeIbanNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void extractOwnerNativeSet(long nativeContext, boolean extractOwner);

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void extractIbanNativeSet(long nativeContext, boolean extractIban);

    private static native boolean extractIbanNativeGet(long nativeContext);

    private static native void extractCvvNativeSet(long nativeContext, boolean extractCvv);

    private static native boolean extractCvvNativeGet(long nativeContext);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean extractValidThru);
}
