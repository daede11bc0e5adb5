/*
 * Wraps a native parser whose result exposes an account string. The parser and its nested Result
 * each keep a long handle to a native object, and every method hands that handle to a static
 * native call. The private constructors build the parser's Result on the handle that
 * nativeGetNativeResultContext returns for the parser handle. consumeResult, clearResult and
 * consumeResultFrom copy results in through nativeConsumeResult. The parser itself serializes to
 * null and clones from a new native object, while the Result serializes and copies through its own
 * native calls.
 */
package com.microblink.entities.parsers.photopay.czechia.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class CzechiaAccountParser extends Parser<CzechiaAccountParser.Result> {
    /**
     * The first argument is this parser's handle and the second is the result handle to copy from;
     * clearResult passes 0 here.
     */
    private static native void nativeConsumeResult(long resultObject, long otherResultObject);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long superNativeContext);

    static {
        // try to load native library
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<CzechiaAccountParser> CREATOR = new Parcelable.Creator<CzechiaAccountParser>() {
        @Override
        public CzechiaAccountParser createFromParcel(Parcel source) {
            // The native parser is constructed before the Parcel is passed on to the superclass
            // constructor.
            return new CzechiaAccountParser(source, nativeConstruct());
        }

        @Override
        public CzechiaAccountParser[] newArray(int size) {
            return new CzechiaAccountParser[size];
        }
    };

    public static final class Result extends com.microblink.entities.parsers.Parser.Result {
        private static native String accountNativeGet(long resultObject);

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long resultObject);

        private static native void nativeDeserialize(long resultObject, byte[] data);

        private static native void nativeDestruct(long superNativeContext);

        private static native long nativeCopy(long superNativeContext);

        /**
         * Stores a native handle that comes from a parser, from nativeConstruct or from
         * nativeCopy.
         */
        protected Result(long superNativeContext) {
            super(superNativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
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
            // nativeCopy returns a distinct native object, so the clone and this result can be
            // destroyed independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        public String getAccount() {
            return accountNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Printing a result gives the parsed account string.
            return getAccount();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The handle must exist before readFromParcel, which works on it.
                final Result retval = new Result(nativeConstruct());
                retval.readFromParcel(in);
                return retval;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    public CzechiaAccountParser() {
        this(nativeConstruct());
    }

    @Override
    public void destruct(long nativeContext) {
        // Releases the handle passed as the argument.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResult(Result result) {
        // Identity comparison; passing the parser's own Result skips the native copy.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // Passes 0 instead of a result handle.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final byte[] serialize() {
        // No bytes are produced for this parser; callers receive null.
        return null;
    }

    @Override
    public final void deserialize(byte[] data) {

    }

    @Override
    public CzechiaAccountParser clone() {
        // Built on a new native parser rather than a copy, so the clone starts from fresh native
        // state.
        return new CzechiaAccountParser(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        if (this == entity) {
            return;
        }
        // Other entity types are rejected before their result is dereferenced.
        if (!(entity instanceof CzechiaAccountParser)) {
            throw new IllegalArgumentException("Parameter type has to be CzechiaAccountParser");
        }
        // Copies the other parser's current result into this one on the native side.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    private CzechiaAccountParser(long superNativeContext) {
        // The Result wraps the handle nativeGetNativeResultContext returns for this parser handle.
        super(superNativeContext, new Result(nativeGetNativeResultContext(superNativeContext)));
    }

    private CzechiaAccountParser(Parcel source, long superNativeContext) {
        super(superNativeContext, new Result(nativeGetNativeResultContext(superNativeContext)), source);
    }


}
