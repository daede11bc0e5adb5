/*
 * Wraps a native payment-reference parser. The Java object holds a native context handle from
 * nativeConstruct and a Result bound to that parser's native result context. The static block
 * loads the native library first. The result-transfer methods check identity, then hand pairs of
 * native handles to nativeConsumeResult. Result reads the extracted reference from native code and
 * carries the byte serialization, and parcels rebuild either type on a new native context.
 */
package com.microblink.entities.parsers.photopay.australia.bpay.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser designed to extract payment reference from Australia payment slips
 */
public final class AustraliaReferenceParser extends Parser<AustraliaReferenceParser.Result> {

    static {
        // The native methods below resolve only after this load, so it must run before any of
        // them.
        NativeLibraryLoader.load();
    }

    /**
     * Creates a new, unpopulated instance of AustraliaReferenceParser.
     */
    public AustraliaReferenceParser() {
        this(nativeConstruct());
    }

    private AustraliaReferenceParser(long nativeContext) {
        // The Result wraps a result context taken from this parser's native context, not a
        // separately constructed one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void consumeResult(Result result) {
        if (getResult() == result) {
            // if the same object is passed, do nothing
            return;
        }
        nativeConsumeResult(getNativeContext(), result.getNativeContext());
    }

    @Override
    public void clearResult() {
        // Passing 0 as the source handle resets the result through the same native call that
        // consumeResult uses.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        if (this == entity) {
            // if the same object is passed, do nothing
            return;
        }
        // This runs after the identity test, so other entity types and null both fail instanceof
        // and get IllegalArgumentException.
        if (!(entity instanceof AustraliaReferenceParser)) {
            throw new IllegalArgumentException("Parameter type has to be AustraliaReferenceParser");
        }
        // The source parser's result context is handed over, not its parser context.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public AustraliaReferenceParser clone() {
        // Builds a parser on a newly constructed native context, and no handle from this instance
        // is passed to it.
        return new AustraliaReferenceParser(nativeConstruct());
    }

    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Class containing data extracted by AustraliaReferenceParser
     */
    public static final class Result extends Parser.Result {

        /**
         * Builds a standalone Result on its own native context from nativeConstruct, then fills it
         * through readFromParcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a given native result handle, which comes from nativeConstruct, nativeCopy or a
         * parser's result context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Returns extracted reference
         *
         * @return extracted reference
         */
        public String getReference() {
            // The value is queried from native code on every call, and nothing is cached in Java.
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns extracted data
         *
         * @return extracted data
         */
        @Override
        public String toString() {
            return getReference();
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the handle that nativeCopy returns for this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String referenceNativeGet(long nativeContext);
    }

    public static final Parcelable.Creator<AustraliaReferenceParser> CREATOR = new Parcelable.Creator<AustraliaReferenceParser>() {
        @Override
        public AustraliaReferenceParser createFromParcel(Parcel source) {
            // The parcel goes to the base constructor along with a new native context.
            return new AustraliaReferenceParser(source, nativeConstruct());
        }

        @Override
        public AustraliaReferenceParser[] newArray(int size) {
            return new AustraliaReferenceParser[size];
        }
    };

    private AustraliaReferenceParser(Parcel source, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    /**
     * The parser has no byte form of its own: deserialize ignores data and serialize returns null,
     * while Result carries the byte serialization.
     */
    @Override
    public void deserialize(byte[] data) {

    }

    @Override
    public byte[] serialize() {
        return null;
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    /**
     * The first argument is the destination parser context, and the second is the source result
     * context or 0.
     */
    private static native void nativeConsumeResult(long nativeContext0, long nativeContext1);
}
