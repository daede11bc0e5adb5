// Stands in for the scanning SDK's BlinkCardRecognizer: reads payment cards through the native engine.
package com.microblink.entities.recognizers.blinkcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class BlinkCardRecognizer extends Recognizer<BlinkCardRecognizer.Result> {

    static {
        NativeLibraryLoader.load();
    }

    public BlinkCardRecognizer() {
        this(nativeConstruct());
    }

    private BlinkCardRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BlinkCardRecognizer(long nativeContext, Parcel parcel) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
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
    public void consumeResultFrom(Entity other) {
        if (this != other) {
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    @Override
    public BlinkCardRecognizer clone() {
        return new BlinkCardRecognizer(nativeCopy(getNativeContext()));
    }

    public static final Parcelable.Creator<BlinkCardRecognizer> CREATOR = new Parcelable.Creator<BlinkCardRecognizer>() {
        @Override
        public BlinkCardRecognizer createFromParcel(Parcel source) {
            return new BlinkCardRecognizer(nativeConstruct(), source);
        }

        @Override
        public BlinkCardRecognizer[] newArray(int size) {
            return new BlinkCardRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static final class Result extends Recognizer.Result {

        Result(long nativeContext) {
            super(nativeContext);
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
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);
    }
}
