/*
 * Java side of a native parser with one boolean setting, allowAlphaCharacters, and a Result
 * exposing one reference string. Each instance owns a native context from nativeConstruct; the
 * constructors wrap the result context tied to that context in a Result, so parser and Result
 * share native state. The static block loads the native library before CREATOR or any constructor
 * can reach native code. Unlike a parser without settings, this one copies, serializes and
 * deserializes its native state, so the alpha setting travels with clones and serialized bytes,
 * while the consume methods move result data between native contexts after identity and type
 * checks.
 */
package com.microblink.entities.parsers.photopay.montenegro.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class MontenegroReferenceParser extends Parser<MontenegroReferenceParser.Result> {
    /**
     * Android uses this to rebuild a parser from a Parcel; it is set in the static block after the
     * native library is loaded.
     */
    public static final Parcelable.Creator<MontenegroReferenceParser> CREATOR;

    public MontenegroReferenceParser() {
        // The native parser is allocated first so the private constructor can bind the Result to
        // that same context.
        this(MontenegroReferenceParser.nativeConstruct());
    }

    private MontenegroReferenceParser(long nativeContext) {
        // The Result wraps the result context owned by nativeContext rather than allocating its
        // own, so it reflects the native parser's current output.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MontenegroReferenceParser(Parcel parcel, long nativeContext) {
        // Same binding as the plain constructor; the parcel goes to the superclass constructor
        // along with the context and Result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    static {
        // Must run before any native call; nativeConstruct in CREATOR and in the public
        // constructor would otherwise fail with UnsatisfiedLinkError.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<MontenegroReferenceParser>(){

            @Override
            public final MontenegroReferenceParser createFromParcel(Parcel parcel) {
                // Each parcel gets a freshly constructed native parser, and the parcel is then
                // handed to the constructor.
                return new MontenegroReferenceParser(parcel, MontenegroReferenceParser.nativeConstruct());
            }

            @Override
            public final MontenegroReferenceParser[] newArray(int size) {
                return new MontenegroReferenceParser[size];
            }
        };
    }

    /**
     * The alpha flag lives only in native state; the getter and setter below read and write it
     * there with no Java-side copy.
     */
    private static native boolean allowAlphaCharactersNativeGet(long nativeContext);

    private static native void allowAlphaCharactersNativeSet(long nativeContext, boolean allowAlphaCharacters);

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    public final void clearResult() {
        // Passes 0 instead of a Result's native context, so the consume call receives no source
        // result.
        MontenegroReferenceParser.nativeConsumeResult(this.getNativeContext(), 0);
    }

    @Override
    public final void consumeResult(Result result) {
        // Identity check: consuming this parser's own Result would make source and target the same
        // context, so it returns without a native call.
        if (this.getResult() == result) return;
        MontenegroReferenceParser.nativeConsumeResult(this.getNativeContext(), result.getNativeContext());
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        if (this == entity) return;
        // Only another MontenegroReferenceParser is accepted; any other Entity, such as an account
        // parser, throws before native code runs.
        if (!(entity instanceof MontenegroReferenceParser)) throw new IllegalArgumentException("Parameter type has to be MontenegroReferenceParser");
        // Copies the other parser's result context into this parser's native context.
        MontenegroReferenceParser.nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        MontenegroReferenceParser.nativeDestruct(nativeContext);
    }

    public final boolean shouldAllowAlphaCharacters() {
        return MontenegroReferenceParser.allowAlphaCharactersNativeGet(this.getNativeContext());
    }

    public final void setAllowAlphaCharacters(boolean allowAlphaCharacters) {
        MontenegroReferenceParser.allowAlphaCharactersNativeSet(this.getNativeContext(), allowAlphaCharacters);
    }

    @Override
    public final MontenegroReferenceParser clone() {
        // nativeCopy duplicates the native parser, so the clone keeps the current
        // allowAlphaCharacters value; a clone made with nativeConstruct would start from the
        // defaults.
        return new MontenegroReferenceParser(MontenegroReferenceParser.nativeCopy(this.getNativeContext()));
    }

    @Override
    public final void deserialize(byte[] data) {
        // The bytes are handed straight to native code, which restores this parser's native state,
        // the alpha setting included, from them.
        MontenegroReferenceParser.nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public final byte[] serialize() {
        // Produces the byte form that deserialize accepts, so serialize on one parser followed by
        // deserialize on another carries the setting across.
        return MontenegroReferenceParser.nativeSerialize(this.getNativeContext());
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

        private static native String referenceNativeGet(long nativeContext);

        @Override
        public final void destruct(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        public final String getReference() {
            // Read from native state on every call; nothing is cached on the Java side.
            return Result.referenceNativeGet(this.getNativeContext());
        }

        @Override
        public final Result clone() {
            // The clone wraps its own context from nativeCopy rather than sharing this Result's
            // context.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        public final void deserialize(byte[] data) {
            Result.nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        public final byte[] serialize() {
            return Result.nativeSerialize(this.getNativeContext());
        }

        @Override
        public final String toString() {
            // Delegates to getReference, so printing a Result shows the reference string.
            return this.getReference();
        }

        static {
            CREATOR = new Parcelable.Creator<Result>(){

                @Override
                public final Result createFromParcel(Parcel parcel) {
                    // A fresh native result is allocated first so that readFromParcel has a
                    // context to fill.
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

    }

}
