package com.microblink.entities.parsers.photopay.czechia.varsymbol;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * PhotoPay parser for Czechia bank transfer slip variable symbol (Variabilní symbol) field extraction.
 * <p>
 * After calling {@link #consumeResult(Result)}, you will receive instance of the
 * {@link CzechiaVariabilniSymbolParser.Result} class in {@link #getResult()} method.
 */
public final class CzechiaVariabilniSymbolParser extends
        Parser<CzechiaVariabilniSymbolParser.Result> {
    static {
        // The native methods declared below need the library loaded first, so loading happens once
        // when the class initializes.
        NativeLibraryLoader.load();
    }

    /**
     * A container of the parser's result.
     * <p>Instance of this class can be obtained from parser by calling {@link CzechiaVariabilniSymbolParser#getResult()}
     * method.
     */
    public static final class Result extends com.microblink.entities.parsers.Parser.Result {

        /**
         * Get the variable symbol.
         *
         * @return the extracted variable symbol.
         */
        public final String getVariabilniSymbol() {
            // The value is read from native memory on every call and is not cached in Java.
            return variabilniSymbolNativeGet(getNativeContext());
        }

        /**
         * Returns string representation of this object.
         *
         * @return object as string.
         */
        @Override
        public final String toString() {
            return getVariabilniSymbol();
        }

        /**
         * Make a copy of the result.
         * @return a copy of the result.
         */
        @Override
        public final CzechiaVariabilniSymbolParser.Result clone() {
            // The copy gets its own native object, so destroying one result leaves the other
            // intact.
            return new CzechiaVariabilniSymbolParser.Result(nativeCopy(getNativeContext()));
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

        private static native String variabilniSymbolNativeGet(long context);
        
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
            CzechiaVariabilniSymbolParser.Result.nativeDestruct(ctx);
        }

        @Override
        public final byte[] serialize() {
            return Result.nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            CzechiaVariabilniSymbolParser.Result.nativeDeserialize(getNativeContext(), data);
        }
    }

    /**
     * Construct a new CzechiaVariabilniSymbolParser.
     */
    public CzechiaVariabilniSymbolParser() {
        // Each parser owns one native object, and its result wrapper points into that object.
        this(nativeConstruct());
    }

    /**
     * Creates a new parser backed by its own newly constructed native object; the current result is not copied.
     * @return a new parser of the same type.
     */
    @Override
    public final CzechiaVariabilniSymbolParser clone() {
        return new CzechiaVariabilniSymbolParser(nativeConstruct());
    }

    @Override
    public final void consumeResult(CzechiaVariabilniSymbolParser.Result result) {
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
        if (!(entity instanceof CzechiaVariabilniSymbolParser)) {
            throw new IllegalArgumentException("Parameter type has to be CzechiaVariabilniSymbolParser");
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

    private CzechiaVariabilniSymbolParser(long nativeContext) {
        // The result wraps the context that the parser's native object already holds, so the
        // parser owns the result.
        super(nativeContext, new CzechiaVariabilniSymbolParser.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long context);

    private static native void nativeConsumeResult(long thisContext, long resultContext);

    public static final Parcelable.Creator<CzechiaVariabilniSymbolParser> CREATOR = new Parcelable.Creator<CzechiaVariabilniSymbolParser>() {
        public CzechiaVariabilniSymbolParser createFromParcel(Parcel in) {
            return new CzechiaVariabilniSymbolParser(in, nativeConstruct());
        }

        public CzechiaVariabilniSymbolParser[] newArray(int size) {
            return new CzechiaVariabilniSymbolParser[size];
        }
    };

    private CzechiaVariabilniSymbolParser(Parcel in, long nativeContext) {
        // Same wiring as the plain constructor, then the parent restores the state from the
        // parcel.
        super(nativeContext, new CzechiaVariabilniSymbolParser.Result(nativeGetNativeResultContext(nativeContext)), in);
    }
}
