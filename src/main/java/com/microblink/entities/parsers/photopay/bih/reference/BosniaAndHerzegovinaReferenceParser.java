package com.microblink.entities.parsers.photopay.bih.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser that extracts the reference number.
 */
public final class BosniaAndHerzegovinaReferenceParser extends Parser<BosniaAndHerzegovinaReferenceParser.Result> {

	// Makes sure the native library is loaded before any native call.
	static {
		NativeLibraryLoader.loadNativeLibrary();
	}

	/**
	 * Creator for marshalling purposes
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<BosniaAndHerzegovinaReferenceParser> CREATOR = new Parcelable.Creator<BosniaAndHerzegovinaReferenceParser>() {
		@Override
		public BosniaAndHerzegovinaReferenceParser createFromParcel(Parcel in) {
			// A fresh native parser is built first, and the super constructor then restores its
			// state, including settings, from the parcel.
			return new BosniaAndHerzegovinaReferenceParser(in, nativeConstruct());
		}

		@Override
		public BosniaAndHerzegovinaReferenceParser[] newArray(int size) {
			return new BosniaAndHerzegovinaReferenceParser[size];
		}
	};

	/**
	 * Create a new parser instance
	 */
	public BosniaAndHerzegovinaReferenceParser() {
		this(nativeConstruct());
	}

	/**
	 * Create a parser instance from given native context.
	 *
	 * @param nativeContext given native context.
	 */
	private BosniaAndHerzegovinaReferenceParser(long nativeContext) {
		// The result wraps the result context taken from this parser's native context, so the
		// parser and result share native state.
		super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
	}

	/**
	 * Create a parser instance from given native context and {@link Parcel}.
	 *
	 * @param nativeContext given native context.
	 * @param in            parcel which contains the serialized parser instance.
	 */
	private BosniaAndHerzegovinaReferenceParser(Parcel in, long nativeContext) {
		super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
	}

	/**
	 * Indicates if parser should allow alpha characters in reference string.
	 *
	 * @param allow whether parser should allow alpha characters
	 */
	public void setAllowAlphaCharacters(boolean allow) {
		// The flag is stored only in the native context, so it takes effect there directly.
		allowAlphaCharactersNativeSet(getNativeContext(), allow);
	}

	/**
	 * Does the parser allow alpha characters in reference string.
	 *
	 * @return true if parser allows alpha characters, false otherwise
	 */
	public boolean shouldAllowAlphaCharacters() {
		return allowAlphaCharactersNativeGet(getNativeContext());
	}

	@Override
	public BosniaAndHerzegovinaReferenceParser clone() {
		// Unlike parsers without settings, clone copies the native parser, so the alpha-character
		// setting is carried over to the copy.
		return new BosniaAndHerzegovinaReferenceParser(nativeCopy(getNativeContext()));
	}

	@Override
	public void destruct(long nativeContext) {
		nativeDestruct(nativeContext);
	}

	@Override
	public void clearResult() {
		// Passing 0 as the result context means no result, so the parser's current result is
		// cleared.
		nativeConsumeResult(getNativeContext(), 0L);
	}

	@Override
	public void consumeResult(Result result) {
		// Consuming the parser's own result is skipped, because copying a native result onto
		// itself is pointless.
		if (getResult() != result) {
			nativeConsumeResult(getNativeContext(), result.getNativeContext());
		}
	}

	@Override
	public void consumeResultFrom(Entity entity) {
		// Taking the result from itself is a no-op.
		if (this == entity) {
			return;
		}
		// Only another parser of this same type has a result the native call can consume.
		if (!(entity instanceof BosniaAndHerzegovinaReferenceParser)) {
			throw new IllegalArgumentException(
					"Parameter type has to be BosniaAndHerzegovinaReferenceParser");
		}
		nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
	}

	@Override
	public byte[] serialize() {
		// Settings such as the alpha-character flag are serialized by the native side;
		// deserializeSettings must read this same format.
		return nativeSerialize(getNativeContext());
	}

	@Override
	public void deserialize(byte[] bytes) {
		nativeDeserialize(getNativeContext(), bytes);
	}

	private static native boolean allowAlphaCharactersNativeGet(long nativeContext);

	private static native void allowAlphaCharactersNativeSet(long nativeContext, boolean allow);

	private static native long nativeConstruct();

	private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

	private static native long nativeCopy(long nativeContext);

	private static native void nativeDeserialize(long nativeContext, byte[] bytes);

	private static native void nativeDestruct(long nativeContext);

	private static native byte[] nativeSerialize(long nativeContext);

	public static final class Result extends Parser.Result {

		/**
		 * Creator for marshalling purposes
		 */
		public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
			@Override
			public Result createFromParcel(Parcel in) {
				// The native result must exist before readFromParcel, because reading writes into
				// that native context.
				final Result result = new Result(nativeConstruct());
				result.readFromParcel(in);
				return result;
			}

			@Override
			public Result[] newArray(int size) {
				return new Result[size];
			}
		};

		/**
		 * Construct a {@link Result} instance from given native context.
		 *
		 * @param nativeContext native context from which {@link Result} instance is constructed.
		 */
		protected Result(long nativeContext) {
			super(nativeContext);
		}

		@Override
		public void destruct(long nativeContext) {
			nativeDestruct(nativeContext);
		}

		@Override
		public Result clone() {
			// This copies the native result, so the extracted reference is kept in the clone.
			return new Result(nativeCopy(getNativeContext()));
		}

		@Override
		public void deserialize(byte[] bytes) {
			nativeDeserialize(getNativeContext(), bytes);
		}

		@Override
		public byte[] serialize() {
			return nativeSerialize(getNativeContext());
		}

		/**
		 * @return extracted reference
		 */
		public String getReference() {
			return referenceNativeGet(getNativeContext());
		}

		/** @return A string representation of reference number */
		@Override
		public String toString() {
			return getReference();
		}

		private static native long nativeConstruct();

		private static native long nativeCopy(long nativeContext);

		private static native void nativeDeserialize(long nativeContext, byte[] bytes);

		private static native void nativeDestruct(long nativeContext);

		private static native byte[] nativeSerialize(long nativeContext);

		private static native String referenceNativeGet(long nativeContext);
	}
}
