package com.microblink.entities.parsers.photopay.bih.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser that extracts the bank account number.
 */
public final class BosniaAndHerzegovinaAccountParser extends Parser<BosniaAndHerzegovinaAccountParser.Result> {

	// Makes sure the native library is loaded before any native call.
	static {
		NativeLibraryLoader.loadNativeLibrary();
	}

	/**
	 * Creator for marshalling purposes
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<BosniaAndHerzegovinaAccountParser> CREATOR = new Parcelable.Creator<BosniaAndHerzegovinaAccountParser>() {
		@Override
		public BosniaAndHerzegovinaAccountParser createFromParcel(Parcel in) {
			// A fresh native parser is built first, and the super constructor then restores its
			// state from the parcel into it.
			return new BosniaAndHerzegovinaAccountParser(in, nativeConstruct());
		}

		@Override
		public BosniaAndHerzegovinaAccountParser[] newArray(int size) {
			return new BosniaAndHerzegovinaAccountParser[size];
		}
	};

	/**
	 * Create a new parser instance
	 */
	public BosniaAndHerzegovinaAccountParser() {
		this(nativeConstruct());
	}

	/**
	 * Create a parser instance from given native context.
	 *
	 * @param nativeContext given native context.
	 */
	private BosniaAndHerzegovinaAccountParser(long nativeContext) {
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
	private BosniaAndHerzegovinaAccountParser(Parcel in, long nativeContext) {
		super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
	}

	@Override
	public BosniaAndHerzegovinaAccountParser clone() {
		// Clone builds a new native parser instead of copying this one, so the current result is
		// not carried over.
		return new BosniaAndHerzegovinaAccountParser(nativeConstruct());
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
		if (!(entity instanceof BosniaAndHerzegovinaAccountParser)) {
			throw new IllegalArgumentException(
					"Parameter type has to be BosniaAndHerzegovinaAccountParser");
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
			// Unlike the parser's clone, this copies the native result, so the extracted account
			// number is kept.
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
		 * @return extracted bank account number
		 */
		public String getAccount() {
			return accountNativeGet(getNativeContext());
		}

		/** @return A string representation of extracted bank account number */
		@Override
		public String toString() {
			return getAccount();
		}

		private static native String accountNativeGet(long nativeContext);

		private static native long nativeConstruct();

		private static native long nativeCopy(long nativeContext);

		private static native void nativeDeserialize(long nativeContext, byte[] bytes);

		private static native void nativeDestruct(long nativeContext);

		private static native byte[] nativeSerialize(long nativeContext);
	}
}
