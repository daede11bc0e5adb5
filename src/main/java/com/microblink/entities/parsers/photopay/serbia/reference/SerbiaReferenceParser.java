/*
 * Wraps a native Serbian payment reference parser, held by a long handle, behind the Java Parser
 * API so it can be configured, copied, serialized and sent through Android parcels. Each public
 * method forwards to a private static native method, passing the handle from getNativeContext. The
 * nested Result wraps the result context that the parser's handle exposes and reads the reference
 * string from native code. The static block loads the native library when the class is
 * initialized, before CREATOR is assigned or any native method runs.
 */
package com.microblink.entities.parsers.photopay.serbia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SerbiaReferenceParser extends Parser<SerbiaReferenceParser.Result> {
    /**
     * Assigned in the static block after the native library is loaded; rebuilds parsers from
     * parcels.
     */
    public static final Parcelable.Creator<SerbiaReferenceParser> CREATOR;

    /**
     * Creates a new native parser and hands its handle to the private constructor, which also
     * builds the Result.
     */
    public SerbiaReferenceParser() {
        this(nativeConstruct());
    }

    /**
     * The Result wraps the context that Entity.nativeGetNativeResultContext returns for this
     * handle, not a separately constructed native result as in Result.CREATOR.
     */
    private SerbiaReferenceParser(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Called only from CREATOR: a freshly constructed native handle and the parcel are both passed
     * on to the Parser constructor.
     */
    private SerbiaReferenceParser(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * The flag is written straight into native state and nothing is cached in Java, so
     * shouldPreferMod97Reference reads it back from native code.
     */
    public final void setPreferMod97Reference(boolean preferMod97) {
        preferMod97ReferenceNativeSet(getNativeContext(), preferMod97);
    }

    public final boolean shouldPreferMod97Reference() {
        return preferMod97ReferenceNativeGet(getNativeContext());
    }

    /**
     * Same native pass-through as the Mod97 flag; shouldAllowAlphaCharacters reads the value back
     * from native state.
     */
    public final void setAllowAlphaCharacters(boolean allowAlphaCharacters) {
        allowAlphaCharactersNativeSet(getNativeContext(), allowAlphaCharacters);
    }

    public final boolean shouldAllowAlphaCharacters() {
        return allowAlphaCharactersNativeGet(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] serializedData) {
        // Counterpart of serialize: hands the bytes to native code for the parser behind this
        // handle.
        nativeDeserialize(getNativeContext(), serializedData);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the native object named by the argument rather than by getNativeContext, so the
        // caller chooses which handle is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing; any other type, and also null because instanceof is
        // false for null, gets an IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof SerbiaReferenceParser) {
                // Passes the other parser's result context to native code, to be consumed by the
                // parser behind this handle.
                nativeConsumeResult(getNativeContext(), ((SerbiaReferenceParser) entity).getResult().getNativeContext());
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SerbiaReferenceParser");
        }
    }

    @Override
    public final void consumeResult(Result result) {
        // Skips the native call when the argument is this parser's own Result, compared by
        // reference.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void clearResult() {
        // Same native call as consumeResult, with 0 passed where a result context handle would go.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final SerbiaReferenceParser clone() {
        // Takes a new handle from nativeCopy; the private constructor then builds the clone's
        // Result from that new handle.
        return new SerbiaReferenceParser(nativeCopy(getNativeContext()));
    }

    private static native boolean allowAlphaCharactersNativeGet(long nativeContext);

    private static native void allowAlphaCharactersNativeSet(long nativeContext, boolean allowAlphaCharacters);

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean preferMod97ReferenceNativeGet(long nativeContext);

    private static native void preferMod97ReferenceNativeSet(long nativeContext, boolean preferMod97);

    public static final class Result extends com.microblink.entities.parsers.Parser.Result {
        /**
         * Builds a standalone native result with nativeConstruct and then fills it from the
         * parcel, unlike the parser's own Result, whose context comes from the parser's handle.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        public final void deserialize(byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the string held by the native result; toString returns the same value.
         */
        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        public final Result clone() {
            // Wraps the handle returned by nativeCopy in a new Result object.
            return new Result(nativeCopy(getNativeContext()));
        }

        public final String toString() {
            return getReference();
        }

        private static native String referenceNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);
    }

    static {
        // Runs at class initialization, so the native library is loaded before CREATOR exists or
        // any native method is called.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<SerbiaReferenceParser>() {
            @Override
            public final SerbiaReferenceParser createFromParcel(Parcel parcel) {
                return new SerbiaReferenceParser(parcel, SerbiaReferenceParser.nativeConstruct());
            }

            @Override
            public final SerbiaReferenceParser[] newArray(int i) {
                return new SerbiaReferenceParser[i];
            }
        };
    }
}
