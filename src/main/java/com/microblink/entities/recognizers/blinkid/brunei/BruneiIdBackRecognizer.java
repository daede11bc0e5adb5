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
 * This <code>Recognizer</code> extracts information from the back side of Brunei IDs.
 * <h1>Data extraction parameters</h1>
 * <ul>
 * <li>address
 * <li>dateOfIssue
 * <li>race
 * <li>mrzResult
 * <li>fullDocumentImage - image of the whole document from the back side
 * </ul>
 * <h2>Additional settings</h2>
 * <ul>
 * <li>returnFullDocumentImage - enables return of fullDocumentImage from recognizer's result</li>
 * <li>encodeFullDocumentImage - enables encoding of fullDocumentImage into result</li>
 * </ul>
 */
@Deprecated
public final class BruneiIdBackRecognizer extends Recognizer<BruneiIdBackRecognizer.Result>
        implements GlareDetectorOptions,
                   FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
                   EncodeFullDocumentImagesOptions {

    /**
     * Frees the native recognizer for the given handle; the handle must not be used again
     * afterwards.
     */
    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final BruneiIdBackRecognizer clone() {
        // The clone owns a separate native context, so its settings and result are independent of
        // this instance.
        return new BruneiIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /*
     * START OF GlareDetectorOptions IMPLEMENTATION
     */

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Every setting lives only in native memory, so there is no Java-side copy that could fall
        // out of sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /*
     * START OF FullDocumentImageOptions IMPLEMENTATION
     */

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /*
     * START OF FullDocumentImageDpiOptions IMPLEMENTATION
     */

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Out-of-range dpi throws here, before any native state is changed.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /*
     * START OF EncodeFullDocumentImageOptions IMPLEMENTATION
     */

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /*
     * START OF FullDocumentImageExtensionOptions IMPLEMENTATION
     */

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors value) {
        // Factors are passed natively as a float array in the order used by serializeToArray and
        // createFromArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), value.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call builds a new object, so changing it does nothing until it is set again.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet(getNativeContext())
        );
    }

    /*
     * START OF Recognizer ABSTRACT METHOD IMPLEMENTATIONS
     */

    @Override
    public final byte[] serialize() {
        // The bytes are meant only for deserialize on another instance of this recognizer type.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResultFrom(Entity otherRecognizer) {
        // Merging a recognizer into itself returns early and changes nothing.
        if (this == otherRecognizer) {
            return;
        }
        // Any other type throws, because native code reads the other result as this recognizer's
        // layout.
        if (otherRecognizer instanceof BruneiIdBackRecognizer) {
            nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be BruneiIdBackRecognizer");
        }
    }


    /**
     * Creates a new <code>BruneiIdBackRecognizer</code> instance.
     */
    public BruneiIdBackRecognizer() {
        this(nativeConstruct());
    }

    private BruneiIdBackRecognizer(long nativeContext) {
        // The result wraps the result context owned by this native recognizer.
        super(nativeContext, new BruneiIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BruneiIdBackRecognizer(Parcel p, long nativeContext) {
        // The parcel variant lets the superclass restore saved state into the new native context.
        super(nativeContext, new BruneiIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
    }

    /*
     * NATIVE METHODS
     */

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /*
     * START OF GlareDetectorOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /*
     * START OF FullDocumentImageOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /*
     * START OF FullDocumentImageDpiOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /*
     * START OF EncodeFullDocumentImageOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /*
     * START OF FullDocumentImageExtensionOptions NATIVE METHODS IMPLEMENTATIONS
     */

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    public static final Parcelable.Creator<BruneiIdBackRecognizer> CREATOR = new Parcelable.Creator<BruneiIdBackRecognizer>() {
        @Override
        public BruneiIdBackRecognizer createFromParcel(Parcel source) {
            // Each restore builds a new native context before the parcel data is applied.
            return new BruneiIdBackRecognizer(source, nativeConstruct());
        }

        @Override
        public BruneiIdBackRecognizer[] newArray(int size) {
            return new BruneiIdBackRecognizer[size];
        }
    };


	/**
	 * Enables extraction of <code>address</code> property.
	 *
	 * @param extractAddress pass <code>true</code> in order to extract
	 * address in recognition process, <code>false</code> otherwise.
	 */
	public final void setExtractAddress(boolean extractAddress) {
		// These extraction flags exist only on this back-side recognizer and, like the other
		// settings, are stored only natively.
		extractAddressNativeSet(getNativeContext(), extractAddress);
	}

	/**
	 * Returns whether or not address will be extracted in the recognition process.
	 *
	 * @return <code>true</code> if address will be extracted, <code>false</code> otherwise.
	 */
	public final boolean shouldExtractAddress() {
		return extractAddressNativeGet(getNativeContext());
	}

	/**
	 * Enables extraction of <code>dateOfIssue</code> property.
	 *
	 * @param extractDateOfIssue pass <code>true</code> in order to extract
	 * date of issue in recognition process, <code>false</code> otherwise.
	 */
	public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
		extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
	}

	/**
	 * Returns whether or not date of issue will be extracted in the recognition process.
	 *
	 * @return <code>true</code> if date of issue will be extracted, <code>false</code> otherwise.
	 */
	public final boolean shouldExtractDateOfIssue() {
		return extractDateOfIssueNativeGet(getNativeContext());
	}

	/**
	 * Enables extraction of <code>race</code> property.
	 *
	 * @param extractRace pass <code>true</code> in order to extract
	 * race in recognition process, <code>false</code> otherwise.
	 */
	public final void setExtractRace(boolean extractRace) {
		extractRaceNativeSet(getNativeContext(), extractRace);
	}

	/**
	 * Returns whether or not race will be extracted in the recognition process.
	 *
	 * @return <code>true</code> if race will be extracted, <code>false</code> otherwise.
	 */
	public final boolean shouldExtractRace() {
		return extractRaceNativeGet(getNativeContext());
	}

	private static native boolean extractAddressNativeGet(long nativeContext);

	private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

	private static native boolean extractDateOfIssueNativeGet(long nativeContext);

	private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

	private static native boolean extractRaceNativeGet(long nativeContext);

	private static native void extractRaceNativeSet(long nativeContext, boolean extractRace);

    static {
        // The native library must load before the first native call, so it is loaded when the
        // class loads.
        NativeLibraryLoader.load();
    }

    /**
     * Result of <code>BruneiIdBackRecognizer</code>.
     */
    public static final class Result extends Recognizer.Result
            implements FullDocumentImageResult,
                       EncodedFullDocumentImageResult {

        /**
         * Creates new <code>Result</code> instance.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

		/**
		 * Returns address.
		 *
		 * @return address
		 */
		public final String getAddress() {
			return addressNativeGet(getNativeContext());
		}

		/**
		 * Returns date of issue.
		 *
		 * @return date of issue
		 */
		public final DateResult getDateOfIssue() {
			return dateOfIssueNativeGet(getNativeContext());
		}

		/**
		 * Returns MRZ result.
		 *
		 * @return mrz result
		 */
		public final MrzResult getMrzResult() {
			// Unlike the image getters, a missing MRZ result is never returned as null; a zero
			// handle is treated as an error.
			long nativePtr = mrzResultNativeGet(getNativeContext());

			if (nativePtr == 0) {
				// Throwing here keeps callers from getting an MrzResult that wraps a null native
				// pointer.
				throw new RuntimeException("Invalid native context for mrzResult");
			}
			// The MrzResult is tied to this result, so it is valid only while this result's native
			// memory exists.
			return new MrzResult(nativePtr, this);
		}

		/**
		 * Returns race.
		 *
		 * @return race
		 */
		public final String getRace() {
			return raceNativeGet(getNativeContext());
		}

        /**
         * Returns encoded bytes of the whole document image from the back side of the document.
         *
         * @return encoded bytes of the whole document image from the back side of the document
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the whole document image from the back side of the document, or
         * <code>null</code> if there is none.
         *
         * @return the whole document image from the back side of the document
         */
        @Override
        public final Image getFullDocumentImage() {
            // Zero means there is no image, for example when returning the full document image is
            // disabled, and null is returned.
            long nativeRetImg = fullDocumentImageNativeGet(getNativeContext());
            if (nativeRetImg != 0) {
                // Ties the image to this result so the image's native data lives as long as this
                // result.
                return ImageBuilder.buildImageFromNativeContext(nativeRetImg, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns string representation of this <code>Result</code>.
         *
         * @return string representation of this <code>Result</code>.
         */
        @Override
        public final String toString() {
            return "Brunei Id Back Recognizer";
        }

        /*
         * START OF Result ABSTRACT METHOD IMPLEMENTATIONS
         */

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final BruneiIdBackRecognizer.Result clone() {
            // The clone has its own native copy and must be destroyed separately.
            return new BruneiIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /*
         * NATIVE METHODS
         */

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        /*
         * START OF Result CLASS NATIVE METHODS IMPLEMENTATIONS
         */

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String raceNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<BruneiIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<BruneiIdBackRecognizer.Result>() {
            @Override
            public BruneiIdBackRecognizer.Result createFromParcel(Parcel source) {
                // An empty native result is created first so readFromParcel has a valid context to
                // fill.
                BruneiIdBackRecognizer.Result result = new BruneiIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public BruneiIdBackRecognizer.Result[] newArray(int size) {
                return new BruneiIdBackRecognizer.Result[size];
            }
        };
    }

}
