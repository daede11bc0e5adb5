/*
 * Wraps a native Slovenian payment reference parser, held by a long handle, behind the Java Parser
 * API and Android Parcelable. Constructors build a native object with nativeConstruct and wrap the
 * result context that handle exposes in the nested Result, whose getter and serialization methods
 * forward to their own native functions. Consuming another parser's result, consuming a Result and
 * clearing the result all go through the single native call nativeConsumeResult. The static block
 * loads the native library when the class is initialized, before CREATOR is assigned or any native
 * method runs.
 */
package com.microblink.entities.parsers.photopay.slovenia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SloveniaReferenceParser extends Parser<SloveniaReferenceParser.Result> {
    /**
     * Assigned in the static block after the native library is loaded; rebuilds parsers from
     * parcels.
     */
    public static final Parcelable.Creator<SloveniaReferenceParser> CREATOR;

    public SloveniaReferenceParser() {
        this(nativeConstruct());
    }

    private SloveniaReferenceParser(long nativeContext) {
        // The Result wraps the context that Entity.nativeGetNativeResultContext returns for this
        // handle, not a separately constructed native result as in Result.CREATOR.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SloveniaReferenceParser(Parcel parcel, long nativeContext) {
        // Called only from CREATOR, which supplies a fresh native handle; the parcel is passed on
        // to the Parser constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void deserialize(byte[] serializedData) {
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the native object named by the argument rather than by getNativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing; any other type, and null because instanceof is false
        // for null, gets an IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof SloveniaReferenceParser) {
                nativeConsumeResult(getNativeContext(), ((SloveniaReferenceParser) entity).getResult().getNativeContext());
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SloveniaReferenceParser");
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
        return null;
    }

    @Override
    public final SloveniaReferenceParser clone() {
        return new SloveniaReferenceParser(nativeConstruct());
    }

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void nativeDestruct(long nativeContext);

    public static final class Result extends com.microblink.entities.parsers.Parser.Result {
        /**
         * Builds a standalone native result with nativeConstruct and then fills it from the
         * parcel.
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
        CREATOR = new Parcelable.Creator<SloveniaReferenceParser>() {
            @Override
            public final SloveniaReferenceParser createFromParcel(Parcel parcel) {
                return new SloveniaReferenceParser(parcel, SloveniaReferenceParser.nativeConstruct());
            }

            @Override
            public final SloveniaReferenceParser[] newArray(int i) {
                return new SloveniaReferenceParser[i];
            }
        };
    }
}
