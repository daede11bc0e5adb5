package com.microblink.entities.parsers.photopay.austria.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser that extracts the reference.
 */
public final class AustriaReferenceParser extends Parser<AustriaReferenceParser.Result> {

	// Makes sure the native library is loaded before any native call.
	static {
		NativeLibraryLoader.loadNativeLibrary();
	}

	/**
	 * Creator for marshalling purposes
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<AustriaReferenceParser> CREATOR = new Parcelable.Creator<AustriaReferenceParser>() {
		@Override
		public AustriaReferenceParser createFromParcel(Parcel in) {
			// A fresh native parser is built first, and the super constructor then restores its
			// state from the parcel into it.
			return new AustriaReferenceParser(in, nativeConstruct());
		}

		@Override
		public AustriaReferenceParser[] newArray(int size) {
			return new AustriaReferenceParser[size];
		}
	};

	/**
	 * Create a new parser instance
	 */
	public AustriaReferenceParser() {
		this(nativeConstruct());
	}

	/**
	 * Create a parser instance from given native context.
	 *
	 * @param nativeContext given native context.
	 */
	private AustriaReferenceParser(long nativeContext) {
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
	private AustriaReferenceParser(Parcel in, long nativeContext) {
		super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
	}

	@Override
	public AustriaReferenceParser clone() {
		// Clone builds a new native parser instead of copying this one, so the current result is
		// not carried over.
		return new AustriaReferenceParser(nativeConstruct());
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
		if (!(entity instanceof AustriaReferenceParser)) {
			throw new IllegalArgumentException(
					"Parameter type has to be AustriaReferenceParser");
		}
		nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
	}

	@Override
	public byte[] serialize() {
		// This parser has no settings, so there is nothing to serialize and null is returned.
		return null;
	}

	/**
	 * With no settings, any bytes given are ignored.
	 */
	@Override
	public void deserialize(byte[] bytes) {

	}

	private static native long nativeConstruct();

	private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

	private static native void nativeDestruct(long nativeContext);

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
			// Unlike the parser's clone, this copies the native result, so the extracted reference
			// is kept.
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

		/** @return A string representation of extracted reference */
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
