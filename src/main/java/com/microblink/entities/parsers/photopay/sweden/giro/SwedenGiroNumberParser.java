/*
 * Wraps a native giro number parser whose state sits behind a long context handle, so each Java
 * call passes that handle to a static native method. Every constructor path first creates a native
 * parser context, then wraps the result context derived from it in the nested Result. Result reads
 * the giro number, serializes, copies and frees its own context. Results move between parsers
 * through nativeConsumeResult, and both classes rebuild instances from parcels through their
 * CREATOR fields.
 */
package com.microblink.entities.parsers.photopay.sweden.giro;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SwedenGiroNumberParser extends com.microblink.entities.parsers.Parser<SwedenGiroNumberParser.Result> {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Allocates a fresh native parser context and hands it to the private constructor, which wraps
     * the matching result context.
     */
    public SwedenGiroNumberParser() {
        this(nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(com.microblink.entities.Entity entity) {
        // Consuming from itself returns early, because this parser already holds that result.
        if (this == entity) {
            return;
        }
        // Only another parser of this class is accepted; any other entity type, and null too since
        // instanceof is false for null, throws IllegalArgumentException.
        if (!(entity instanceof SwedenGiroNumberParser)) {
            throw new IllegalArgumentException("Parameter type has to be SwedenGiroNumberParser");
        }
        // Passes the other parser's result context into this parser's native context.
        SwedenGiroNumberParser.nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    /**
     * Parser-level serialize returns null and deserialize ignores its data; the nested Result has
     * its own native serialize and deserialize.
     */
    @Override
    public final byte[] serialize() {
        return null;
    }

    @Override
    public final void deserialize(byte[] data) {
    }

    @Override
    public final SwedenGiroNumberParser clone() {
        return new SwedenGiroNumberParser(nativeConstruct());
    }

    @Override
    public final void consumeResult(Result result) {
        // Given this parser's own Result object, nothing is passed to native code; any other
        // Result has its context consumed.
        if (getResult() != result) {
            SwedenGiroNumberParser.nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // Uses the same native consume call as consumeResult, passing 0L as the result context.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    private SwedenGiroNumberParser(long nativeContext) {
        // The Result wraps the result context obtained from this parser context, not one made by
        // Result's own nativeConstruct.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private SwedenGiroNumberParser(Parcel parcel, long nativeContext) {
        // Same as the constructor above, but the parcel also goes to the base constructor.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void destruct(long contextPointer) {
        nativeDestruct(contextPointer);
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void nativeDestruct(long nativeContext);

    /**
     * Each unparcelled parser gets a new native context before the parcel is passed to the private
     * parcel constructor.
     */
    public static final Parcelable.Creator<SwedenGiroNumberParser> CREATOR = new Parcelable.Creator<SwedenGiroNumberParser>() {
        public SwedenGiroNumberParser createFromParcel(Parcel parcel) {
            return new SwedenGiroNumberParser(parcel, SwedenGiroNumberParser.nativeConstruct());
        }

        public SwedenGiroNumberParser[] newArray(int size) {
            return new SwedenGiroNumberParser[size];
        }
    };

    /**
     * Java view of a native result context; every accessor passes getNativeContext() to a static
     * native method.
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel parcel) {
                // A new native context is created first, so readFromParcel has a result to fill.
                Result res = new Result(nativeConstruct());
                res.readFromParcel(parcel);
                return res;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long contextPointer) {
            super(contextPointer);
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final Result clone() {
            // The clone wraps the new context handle returned by nativeCopy.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Text form is just the giro number.
            return getGiroNumber();
        }

        public final String getGiroNumber() {
            // Reads the string from native code on each call; nothing is cached on the Java side.
            return giroNumberNativeGet(getNativeContext());
        }

        @Override
        public final void destruct(long contextPointer) {
            nativeDestruct(contextPointer);
        }

        private static native long nativeConstruct();

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String giroNumberNativeGet(long nativeContext);
    }
}
