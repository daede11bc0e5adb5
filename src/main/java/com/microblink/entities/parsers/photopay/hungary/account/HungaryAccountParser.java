package com.microblink.entities.parsers.photopay.hungary.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * PhotoPay parser for Hungary bank transfer slip account number field extraction.
 * <p>
 * After calling {@link #consumeResult(Result)}, you will receive instance of the
 * {@link HungaryAccountParser.Result} class in {@link #getResult()} method.
 */
public final class HungaryAccountParser extends
        Parser<HungaryAccountParser.Result> {
    static {
        // The native methods declared below need the library loaded first, so loading happens once
        // when the class initializes.
        NativeLibraryLoader.load();
    }

    /**
     * A container of the parser's result.
     * <p>Instance of this class can be obtained from parser by calling {@link HungaryAccountParser#getResult()}
     * method.
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result {

        /**
         * Get the bank account number.
         *
         * @return the extracted account number.
         */
        public final String getAccountNumber() {
            // The value is read from native memory on every call and is not cached in Java.
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Returns string representation of this object.
         *
         * @return object as string.
         */
        @Override
        public final String toString() {
            return getAccountNumber();
        }

        /**
         * Make a copy of the result.
         * @return a copy of the result.
         */
        @Override
        public final HungaryAccountParser.Result clone() {
            // The copy gets its own native object, so destroying one result leaves the other
            // intact.
            return new HungaryAccountParser.Result(nativeCopy(getNativeContext()));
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

        private static native String accountNumberNativeGet(long context);
        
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
            HungaryAccountParser.Result.nativeDestruct(ctx);
        }

        @Override
        public final byte[] serialize() {
            return HungaryAccountParser.Result.nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            HungaryAccountParser.Result.nativeDeserialize(getNativeContext(), data);
        }
    }

    /**
     * Construct a new HungaryAccountParser.
     */
    public HungaryAccountParser() {
        // Each parser owns one native object, and its result wrapper points into that object.
        this(nativeConstruct());
    }

    /**
     * Creates a new parser backed by its own newly constructed native object; the current result is not copied.
     * @return a new parser of the same type.
     */
    @Override
    public final HungaryAccountParser clone() {
        return new HungaryAccountParser(nativeConstruct());
    }

    @Override
    public final void consumeResult(HungaryAccountParser.Result result) {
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
        if (!(entity instanceof HungaryAccountParser)) {
            throw new IllegalArgumentException("Parameter type has to be HungaryAccountParser");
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

    private HungaryAccountParser(long nativeContext) {
        // The result wraps the context that the parser's native object already holds, so the
        // parser owns the result.
        super(nativeContext, new HungaryAccountParser.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long context);

    private static native void nativeConsumeResult(long thisContext, long resultContext);

    public static final Parcelable.Creator<HungaryAccountParser> CREATOR = new Parcelable.Creator<HungaryAccountParser>() {
        public HungaryAccountParser createFromParcel(Parcel in) {
            return new HungaryAccountParser(in, nativeConstruct());
        }

        public HungaryAccountParser[] newArray(int size) {
            return new HungaryAccountParser[size];
        }
    };

    private HungaryAccountParser(Parcel in, long nativeContext) {
        // Same wiring as the plain constructor, then the parent restores the state from the
        // parcel.
        super(nativeContext, new HungaryAccountParser.Result(nativeGetNativeResultContext(nativeContext)), in);
    }
}
