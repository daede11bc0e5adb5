/*
 * Wraps a native bank account number parser and its native result behind the Java Parser and
 * Parser.Result types. A parser is constructed around a native context and paired with one Result
 * wrapping the result context the native parser provides, so getAccountNumber reads the value
 * directly through that handle. Moving a result between parsers goes through a native consume call
 * on two handles, and clearing sends a zero handle to the same call. Parcelable creators for both
 * classes construct a native object before reading the parcel, and the static block loads the
 * native library before any native method can be reached.
 */
package com.microblink.entities.parsers.photopay.australia.bankdetails.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser for extracting account number information.
 * <p/>
 * <p/>
 * For a description of the fields that this parser supports, start with the description of nested {@link Result} class.
 * <p/>
 * This class can be coupled with one {@link Result} instance that is stored into this class's underlying
 * JNI wrapper.
 */
public final class AustraliaAccountParser extends Parser<AustraliaAccountParser.Result> {

    static {
        // Because it runs during class initialization, the native library is loaded before any
        // native method here is invoked.
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<AustraliaAccountParser> CREATOR = new Parcelable.Creator<AustraliaAccountParser>() {
        @Override
        public AustraliaAccountParser createFromParcel(final Parcel source) {
            // Builds a new native parser, then passes it and the Parcel to the private constructor
            // so the base class can restore state from the parcel.
            return new AustraliaAccountParser(source, nativeConstruct());
        }

        @Override
        public AustraliaAccountParser[] newArray(final int size) {
            return new AustraliaAccountParser[size];
        }
    };

    /**
     * {@link Parser.Result} implementation for {@link AustraliaAccountParser}.
     * <p/>
     * Fields:
     * <ul>
     * <li>{@link #getAccountNumber()} - Get the account number.</li>
     * </ul>
     */
    public static final class Result extends Parser.Result {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // A standalone native result is created first so readFromParcel has a native
                // object to fill.
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        /**
         * <b>Do not</b> dare to call this in your code ever!
         */
        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Get the recognized account number.
         *
         * @return Account number recognized.
         */
        public final String getAccountNumber() {
            // Fetches the account number from native memory each time it is called; the Java side
            // stores no copy.
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Get string representation of this {@link Result} object.
         *
         * @return Result fields represented as string.
         */
        @Override
        public final String toString() {
            return getAccountNumber();
        }

        @Override
        public final void deserialize(final byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @Override
        public final void destruct(final long nativeContext) {
            // Frees whichever handle the caller supplies, not necessarily this object's
            // getNativeContext.
            nativeDestruct(nativeContext);
        }

	@Override
        public final Result clone() {
            // Duplicates the native result through nativeCopy, so the returned Result owns a
            // separate handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(final long nativeContext);

        private static native void nativeDestruct(final long nativeContext);

        private static native byte[] nativeSerialize(final long nativeContext);

        private static native void nativeDeserialize(final long nativeContext, final byte[] serializedData);


        private static native String accountNumberNativeGet(final long nativeContext);
    }

    @Override
    public final void clearResult() {
        // Clearing is done by the consume call with a zero source handle rather than a separate
        // native method.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    @Override
    public final void consumeResultFrom(final Entity other) {
        // Passing this parser itself does nothing. Any argument that is not an
        // AustraliaAccountParser, including null because instanceof is false for null, throws
        // IllegalArgumentException; otherwise the other parser's result handle is consumed here.
        if (this != other) {
            if (!(other instanceof AustraliaAccountParser)) {
                throw new IllegalArgumentException("Parameter type has to be AustraliaAccountParser");
            }
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    public AustraliaAccountParser() {
        // Allocates the native parser, then hands it to the private constructor that wraps its
        // result context.
        this(nativeConstruct());
    }

    @Override
    public final void consumeResult(final Result other) {
        // Comparing by identity avoids a native call when the argument is already this parser's
        // Result.
        if (getResult() != other) {
            nativeConsumeResult(getNativeContext(), other.getNativeContext());
        }
    }

    private AustraliaAccountParser(final long nativeContext) {
        // Wraps the result context native code reports for this parser, so the Result reads the
        // same data the parser produces.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public final AustraliaAccountParser clone() {
        // The returned parser sits on a newly constructed native object and shares no handles with
        // this one.
        return new AustraliaAccountParser(nativeConstruct());
    }

    private AustraliaAccountParser(final Parcel source, final long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public final byte[] serialize() {
        return null;
    }

    @Override
    public final void deserialize(final byte[] serializedData) {
    }

    @Override
    public final void destruct(final long nativeContext) {
        // Releases the parser's native object through the parser-level destroy call, separate from
        // the Result's own.
        nativeDestruct(nativeContext);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(final long nativeContext);

    /**
     * Receives 0L as the result handle when invoked from clearResult.
     */
    private static native void nativeConsumeResult(final long nativeContext, final long nativeResultContext);
}
