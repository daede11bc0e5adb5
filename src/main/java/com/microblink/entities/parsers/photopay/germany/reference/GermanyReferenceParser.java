package com.microblink.entities.parsers.photopay.germany.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * PhotoPay parser for Germany bank transfer slip reference field extraction.
 * <p>
 * After calling {@link #consumeResult(Result)}, you will receive instance of the
 * {@link GermanyReferenceParser.Result} class in {@link #getResult()} method.
 */
public final class GermanyReferenceParser extends
        Parser<GermanyReferenceParser.Result> {
    static {
        // The native methods declared below need the library loaded first, so loading happens once
        // when the class initializes.
        NativeLibraryLoader.load();
    }

    /**
     * A container of the parser's result.
     * <p>Instance of this class can be obtained from parser by calling {@link GermanyReferenceParser#getResult()}
     * method.
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result {

        /**
         * Get the bank transfer reference.
         *
         * @return the extracted reference.
         */
        public final String getReference() {
            // The value is read from native memory on every call and is not cached in Java.
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns string representation of this object.
         *
         * @return object as string.
         */
        @Override
        public final String toString() {
            return getReference();
        }

        /**
         * Make a copy of the result.
         * @return a copy of the result.
         */
        @Override
        public final GermanyReferenceParser.Result clone() {
            // The copy gets its own native object, so destroying one result leaves the other
            // intact.
            return new GermanyReferenceParser.Result(nativeCopy(getNativeContext()));
        }

        /*************************************************************
         * INTERNAL
         *************************************************************/

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long context);

        /************************************************************************************************
         *                                 FIELD DEFINITIONS
         ************************************************************************************************/

        private static native String referenceNativeGet(long context);
        
        /************************************************************************************************
         *                                 END OF FIELD DEFINITIONS
         ************************************************************************************************/

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // A fresh native result is constructed first because readFromParcel deserializes
                // into an existing native context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Frees only the native result passed in; the Java wrapper must not be used afterwards.
         */
        @Override
        public final void destruct(long ctx) {
            GermanyReferenceParser.Result.nativeDestruct(ctx);
        }

        @Override
        public final byte[] serialize() {
            return GermanyReferenceParser.Result.nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            GermanyReferenceParser.Result.nativeDeserialize(getNativeContext(), data);
        }
    }

    /**
     * Construct a new GermanyReferenceParser.
     */
    public GermanyReferenceParser() {
        // Each parser owns one native object, and its result wrapper points into that object.
        this(nativeConstruct());
    }

    /**
     * Creates a new parser backed by its own newly constructed native object; the current result is not copied.
     * @return a new parser of the same type.
     */
    @Override
    public final GermanyReferenceParser clone() {
        return new GermanyReferenceParser(nativeConstruct());
    }

    @Override
    public final void consumeResult(GermanyReferenceParser.Result result) {
        // Consuming its own result would make native code read from and write to the same context,
        // so this is skipped.
        if (getResult() == result) {
            // same result, do nothing
            return;
        }
        // Copies the native result state into this parser; the passed result stays owned by its
        // caller.
        nativeConsumeResult(getNativeContext(), result.getNativeContext());
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself would copy a context onto itself, so it returns early.
        if (this == entity) {
            // same result, do nothing
            return;
        }
        // Only the same parser type has a compatible native result layout.
        if (!(entity instanceof GermanyReferenceParser)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyReferenceParser");
        }
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final void clearResult() {
        // A zero result context resets this parser's result.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /*************************************************************
     * INTERNAL
     *************************************************************/

    @Override
    public final void destruct(long ctx) {
        nativeDestruct(ctx);
    }

    @Override
    public final byte[] serialize() {
        // The parser has no state of its own to parcel, so null is returned and deserializeEntity
        // does nothing.
        return null;
    }

    @Override
    public final void deserialize(byte[] bytes) {
    }

    private GermanyReferenceParser(long nativeContext) {
        // The result wraps the context that the parser's native object already holds, so the
        // parser owns the result.
        super(nativeContext, new GermanyReferenceParser.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long context);

    private static native void nativeConsumeResult(long thisContext, long resultContext);

    public static final Parcelable.Creator<GermanyReferenceParser> CREATOR = new Parcelable.Creator<GermanyReferenceParser>() {
        public GermanyReferenceParser createFromParcel(Parcel in) {
            return new GermanyReferenceParser(in, nativeConstruct());
        }

        public GermanyReferenceParser[] newArray(int size) {
            return new GermanyReferenceParser[size];
        }
    };

    private GermanyReferenceParser(Parcel in, long nativeContext) {
        // Same wiring as the plain constructor, then the parent restores the state from the
        // parcel.
        super(nativeContext, new GermanyReferenceParser.Result(nativeGetNativeResultContext(nativeContext)), in);
    }
}
