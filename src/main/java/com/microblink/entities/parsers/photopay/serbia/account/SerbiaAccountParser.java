/*
 * Java side of a native parser whose Result exposes one account-number string. Each instance owns
 * a native context from nativeConstruct, and the constructors wrap the result context tied to that
 * context in a Result, so the two share native state. Loading the native library in the static
 * block comes before CREATOR is built and before any constructor can call native code. The consume
 * methods copy result data between native contexts after identity and type checks, and clone
 * builds a fresh native parser rather than copying this one.
 */
package com.microblink.entities.parsers.photopay.serbia.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser for extracting a Serbian account number.
 * <p>
 * To obtain the parsed value, use {@link Result#getAccountNumber()}.
 *
 * @see Parser
 */
public final class SerbiaAccountParser extends Parser<SerbiaAccountParser.Result> {
    /**
     * Android uses this to rebuild a parser from a Parcel; it is assigned only after the native
     * library is loaded in the static block.
     */
    public static final Parcelable.Creator<SerbiaAccountParser> CREATOR;

    /**
     * Create a new empty parser.
     */
    public SerbiaAccountParser() {
        // The native parser is allocated here and passed on so the Result is bound to this same
        // context.
        this(SerbiaAccountParser.nativeConstruct());
    }

    private SerbiaAccountParser(long nativeContext) {
        // The Result wraps the result context owned by nativeContext and allocates nothing itself,
        // so it always reflects the native parser's current output.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SerbiaAccountParser(Parcel parcel, long nativeContext) {
        // Same binding as the plain constructor; the parcel goes to the superclass constructor
        // with the context and Result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    static {
        // Must come first: nativeConstruct, reached from CREATOR and every constructor, needs the
        // library loaded or it fails with UnsatisfiedLinkError.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<SerbiaAccountParser>(){

            @Override
            public final SerbiaAccountParser createFromParcel(Parcel parcel) {
                // Each parcel is given a brand-new native parser before the parcel is passed to
                // the constructor.
                return new SerbiaAccountParser(parcel, SerbiaAccountParser.nativeConstruct());
            }

            @Override
            public final SerbiaAccountParser[] newArray(int size) {
                return new SerbiaAccountParser[size];
            }
        };
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final void clearResult() {
        // Passes 0 where a Result's native context would go, so the consume call gets no source
        // result.
        SerbiaAccountParser.nativeConsumeResult(this.getNativeContext(), 0);
    }

    @Override
    public final void consumeResult(Result result) {
        // Identity check: the parser's own Result would be both source and target, so the native
        // call is skipped.
        if (this.getResult() == result) return;
        SerbiaAccountParser.nativeConsumeResult(this.getNativeContext(), result.getNativeContext());
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        if (this == entity) return;
        // Only another SerbiaAccountParser is accepted; passing a Montenegro parser, for example,
        // throws before any native call.
        if (!(entity instanceof SerbiaAccountParser)) throw new IllegalArgumentException("Parameter type has to be SerbiaAccountParser");
        // Copies from the other parser's result context into this parser's native context.
        SerbiaAccountParser.nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        SerbiaAccountParser.nativeDestruct(nativeContext);
    }

    // The parser has no settings to copy, so a clone is a freshly constructed parser.
    @Override
    public final SerbiaAccountParser clone() {
        return new SerbiaAccountParser(SerbiaAccountParser.nativeConstruct());
    }

    @Override
    public final void deserialize(byte[] data) {
    }

    @Override
    public final byte[] serialize() {
        return null;
    }

    /**
     * Result object for Parser. For more info, see {@link Parser.Result}.
     */
    public static final class Result
    extends Parser.Result {
        public static final Parcelable.Creator<Result> CREATOR;

        /**
         * Wraps an existing native result context; the parser constructors pass the one owned by
         * the parser, and CREATOR and clone pass newly allocated ones.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        static {
            CREATOR = new Parcelable.Creator<Result>(){

                @Override
                public final Result createFromParcel(Parcel parcel) {
                    // A new native result is allocated first so readFromParcel has a context to
                    // fill.
                    Result result = new Result(Result.nativeConstruct());
                    result.readFromParcel(parcel);
                    return result;
                }

                @Override
                public final Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }

        private static native String accountNumberNativeGet(long nativeContext);

        @Override
        public final void destruct(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The copy gets its own context from nativeCopy, so it does not share native state
            // with this Result.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        public final void deserialize(byte[] data) {
            Result.nativeDeserialize(this.getNativeContext(), data);
        }

        /**
         * Returns account number.
         *
         * @return string representing account number
         */
        public final String getAccountNumber() {
            // Fetched from native state on every call, with no value cached on the Java side.
            return Result.accountNumberNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] serialize() {
            return Result.nativeSerialize(this.getNativeContext());
        }

        @Override
        public final String toString() {
            // Delegates to getAccountNumber, so printing a Result shows the account number itself.
            return this.getAccountNumber();
        }

    }

}
