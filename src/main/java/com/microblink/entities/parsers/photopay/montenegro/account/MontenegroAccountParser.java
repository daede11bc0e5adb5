/*
 * Java side of a native parser whose Result exposes one account string read from native memory.
 * Each instance owns a native context made by nativeConstruct, and the constructors wrap the
 * result context tied to that same context in a Result, so parser and Result share native state.
 * The static block loads the native library before any native method can be reached through this
 * class, and both CREATOR objects rebuild instances from a Parcel on a freshly allocated native
 * context. The consume methods copy result data between native contexts, guarded by identity and
 * type checks.
 */
package com.microblink.entities.parsers.photopay.montenegro.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class MontenegroAccountParser
extends Parser<MontenegroAccountParser.Result> {
    /**
     * Android uses this to rebuild a parser from a Parcel; it is assigned in the static block only
     * after the native library has been loaded.
     */
    public static final Parcelable.Creator<MontenegroAccountParser> CREATOR;

    public MontenegroAccountParser() {
        // The native parser is allocated first and then handed to the private constructor, so the
        // Result is bound to that same context.
        this(MontenegroAccountParser.nativeConstruct());
    }

    private MontenegroAccountParser(long nativeContext) {
        // The Result gets no allocation of its own here: it wraps the result context belonging to
        // nativeContext, so it shows whatever the native parser currently holds.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MontenegroAccountParser(Parcel parcel, long nativeContext) {
        // Same binding as the plain constructor; the parcel is passed on to the superclass
        // constructor together with the native context and Result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    static {
        // This must run before CREATOR or any constructor can call nativeConstruct; a native
        // method whose library is not loaded fails with UnsatisfiedLinkError.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<MontenegroAccountParser>(){

            @Override
            public final MontenegroAccountParser createFromParcel(Parcel parcel) {
                // Every parcel gets a brand-new native parser, and the parcel itself is handed to
                // the constructor.
                return new MontenegroAccountParser(parcel, MontenegroAccountParser.nativeConstruct());
            }

            @Override
            public final MontenegroAccountParser[] newArray(int size) {
                return new MontenegroAccountParser[size];
            }
        };
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final void clearResult() {
        // Passes 0 in place of a Result's native context, so no source result is given to the
        // consume call.
        MontenegroAccountParser.nativeConsumeResult(this.getNativeContext(), 0);
    }

    @Override
    public final void consumeResult(Result result) {
        // Identity check: if the argument is this parser's own Result, the native call is skipped,
        // because source and target would be the same context.
        if (this.getResult() == result) return;
        MontenegroAccountParser.nativeConsumeResult(this.getNativeContext(), result.getNativeContext());
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        if (this == entity) return;
        // Only another parser of this exact class is accepted; a MontenegroReferenceParser passed
        // here, for example, throws before any native call.
        if (!(entity instanceof MontenegroAccountParser)) throw new IllegalArgumentException("Parameter type has to be MontenegroAccountParser");
        // Copies from the other parser's Result context into this parser's native context.
        MontenegroAccountParser.nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        MontenegroAccountParser.nativeDestruct(nativeContext);
    }

    // The parser has no settings to copy, so a clone is a freshly constructed parser.
    @Override
    public final MontenegroAccountParser clone() {
        return new MontenegroAccountParser(MontenegroAccountParser.nativeConstruct());
    }

    @Override
    public final void deserialize(byte[] data) {
    }

    @Override
    public final byte[] serialize() {
        return null;
    }

    public static final class Result
    extends Parser.Result {
        public static final Parcelable.Creator<Result> CREATOR;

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
                    // A new native result is allocated first so that readFromParcel has a context
                    // to fill.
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

        private static native String accountNativeGet(long nativeContext);

        @Override
        public final void destruct(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // The clone wraps the separate context returned by nativeCopy instead of sharing this
            // Result's context.
            Result result = new Result(Result.nativeCopy(this.getNativeContext()));
            return result;
        }

        @Override
        public final void deserialize(byte[] data) {
            Result.nativeDeserialize(this.getNativeContext(), data);
        }

        public final String getAccount() {
            // Nothing is cached on the Java side, so every call reads the current native value.
            return Result.accountNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] serialize() {
            return Result.nativeSerialize(this.getNativeContext());
        }

        @Override
        public final String toString() {
            // Delegates to getAccount, so printing a Result shows the account string itself.
            return this.getAccount();
        }

    }

}
