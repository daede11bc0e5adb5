// Stands in for the scanning SDK's Entity: a recognizer, parser or processor whose settings and result live in the native engine.
package com.microblink.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps an engine handle and a result; writeToParcel writes the serialize() bytes, then the
 * result's bytes, and the Parcel constructor reads them back in that order, so both must stay
 * matched.
 */
public abstract class Entity implements Parcelable {

    private final long nativeContext;
    private final Result result;

    protected Entity(long nativeContext, Result result) {
        this.nativeContext = nativeContext;
        this.result = result;
    }

    protected Entity(long nativeContext, Result result, Parcel parcel) {
        this(nativeContext, result);
        deserialize(parcel.createByteArray());
        result.readFromParcel(parcel);
    }

    public final long getNativeContext() {
        return nativeContext;
    }

    public Result getResult() {
        return result;
    }

    public abstract void destruct(long nativeContext);

    public abstract byte[] serialize();

    public abstract void deserialize(byte[] data);

    public abstract void consumeResultFrom(Entity other);

    @Override
    public abstract Entity clone();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(serialize());
        result.writeToParcel(dest, flags);
    }

    public static native long nativeGetNativeResultContext(long nativeContext);

    public abstract static class Result implements Parcelable {

        private final long nativeContext;

        protected Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        public final long getNativeContext() {
            return nativeContext;
        }

        public abstract byte[] serialize();

        public abstract void deserialize(byte[] data);

        public abstract void destruct(long nativeContext);

        @Override
        public abstract Result clone();

        public void readFromParcel(Parcel parcel) {
            deserialize(parcel.createByteArray());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByteArray(serialize());
        }
    }
}
