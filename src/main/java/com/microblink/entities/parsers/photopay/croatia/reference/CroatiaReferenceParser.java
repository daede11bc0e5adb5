/*
 * Wraps a native parser whose result exposes a reference string and which carries one setting,
 * whether unverified references are allowed, kept on the native side. Every method forwards the
 * parser's or the Result's long handle to a static native call. Unlike the parsers that keep no
 * state, this one serializes, deserializes and copies its native object, so clone and the byte
 * round trip keep the setting. Results move into the parser through nativeConsumeResult from
 * consumeResult, clearResult and consumeResultFrom. Both CREATOR fields rebuild from a Parcel on a
 * newly constructed native object.
 */
package com.microblink.entities.parsers.photopay.croatia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class CroatiaReferenceParser extends Parser<CroatiaReferenceParser.Result> {
    private static native boolean allowUnverifiedReferencesNativeGet(long superNativeContext);

    private static native void allowUnverifiedReferencesNativeSet(long superNativeContext, boolean allowUnverifiedRefs);

    /**
     * The first argument is this parser's handle and the second is the source result handle;
     * clearResult passes 0 for the second.
     */
    private static native void nativeConsumeResult(long resultObject, long otherResultObject);

    private static native long nativeConstruct();

    private static native long nativeCopy(long superNativeContext);

    private static native void nativeDeserialize(long superNativeContext, byte[] data);

    private static native void nativeDestruct(long superNativeContext);

    private static native byte[] nativeSerialize(long superNativeContext);

    static {
        // try to load native library
        NativeLibraryLoader.load();
    }

    public static final Parcelable.Creator<CroatiaReferenceParser> CREATOR = new Parcelable.Creator<CroatiaReferenceParser>() {
        @Override
        public CroatiaReferenceParser createFromParcel(Parcel source) {
            // A fresh native parser is created first, and the Parcel goes to the superclass
            // constructor together with that handle.
            return new CroatiaReferenceParser(source, nativeConstruct());
        }

        @Override
        public CroatiaReferenceParser[] newArray(int size) {
            return new CroatiaReferenceParser[size];
        }
    };

    public static final class Result extends com.microblink.entities.parsers.Parser.Result {
        private static native String referenceNativeGet(long resultObject);

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long resultObject);

        private static native void nativeDeserialize(long resultObject, byte[] data);

        private static native void nativeDestruct(long superNativeContext);

        private static native long nativeCopy(long superNativeContext);

        /**
         * Wraps an existing native handle, which may come from a parser, from nativeConstruct or
         * from nativeCopy.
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
            // The copy lives at its own native handle, so the clone does not share state with this
            // result.
            return new Result(nativeCopy(getNativeContext()));
        }

        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Printing a result yields the parsed reference string.
            return getReference();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // readFromParcel operates on the stored handle, so the native object is
                // constructed before it is called.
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

    public CroatiaReferenceParser() {
        this(nativeConstruct());
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the handle passed in, which need not be the one getNativeContext currently
        // returns.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResult(Result result) {
        // This is a reference comparison, so passing the parser's own Result is a no-op rather
        // than a self-copy.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // Passes 0 in place of a source result handle.
        nativeConsumeResult(getNativeContext(), 0);
    }

    public final void setAllowUnverifiedReferences(boolean allowUnverifiedReferences) {
        // The flag is stored only in the native object, with no Java field, so it travels with
        // serialize, deserialize and clone through the native calls.
        allowUnverifiedReferencesNativeSet(getNativeContext(), allowUnverifiedReferences);
    }

    public final boolean shouldAllowUnverifiedReferences() {
        // Reads the flag back from the native object.
        return allowUnverifiedReferencesNativeGet(getNativeContext());
    }

    @Override
    public final byte[] serialize() {
        // Serializes the native parser state, including the unverified-references flag set above.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        // Writes the given bytes into the existing native object instead of creating a new one.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public CroatiaReferenceParser clone() {
        // Uses nativeCopy, so the clone keeps this parser's settings, unlike a parser built with
        // nativeConstruct.
        return new CroatiaReferenceParser(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself is skipped before the type check.
        if (this == entity) {
            return;
        }
        if (!(entity instanceof CroatiaReferenceParser)) {
            // Only a parser of this same class supplies a compatible result handle.
            throw new IllegalArgumentException("Parameter type has to be CroatiaReferenceParser");
        }
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    private CroatiaReferenceParser(long superNativeContext) {
        // The Result is built on the handle nativeGetNativeResultContext returns for this parser
        // handle, not on a separate nativeConstruct call.
        super(superNativeContext, new Result(nativeGetNativeResultContext(superNativeContext)));
    }

    private CroatiaReferenceParser(Parcel source, long superNativeContext) {
        super(superNativeContext, new Result(nativeGetNativeResultContext(superNativeContext)), source);
    }


}
