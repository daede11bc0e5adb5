// Stands in for the scanning SDK's SuccessFrameGrabberRecognizer: wraps another recognizer and keeps the camera frame on which it succeeded.
package com.microblink.entities.recognizers.successframe;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SuccessFrameGrabberRecognizer extends Recognizer<SuccessFrameGrabberRecognizer.Result> {

    static {
        NativeLibraryLoader.load();
    }

    private Recognizer slaveRecognizer;

    public SuccessFrameGrabberRecognizer(Recognizer slaveRecognizer) {
        this(nativeConstruct(slaveRecognizer.getNativeContext()));
        this.slaveRecognizer = slaveRecognizer;
    }

    public Recognizer getSlaveRecognizer() {
        return slaveRecognizer;
    }

    private SuccessFrameGrabberRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SuccessFrameGrabberRecognizer(long nativeContext, Parcel parcel) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(slaveRecognizer, flags);
        super.writeToParcel(dest, flags);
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
    public SuccessFrameGrabberRecognizer clone() {
        SuccessFrameGrabberRecognizer copy = new SuccessFrameGrabberRecognizer(nativeCopy(getNativeContext()));
        copy.slaveRecognizer = slaveRecognizer;
        return copy;
    }

    public static final Parcelable.Creator<SuccessFrameGrabberRecognizer> CREATOR = new Parcelable.Creator<SuccessFrameGrabberRecognizer>() {
        @Override
        public SuccessFrameGrabberRecognizer createFromParcel(Parcel source) {
            Recognizer slave = source.readParcelable(SuccessFrameGrabberRecognizer.class.getClassLoader());
            SuccessFrameGrabberRecognizer recognizer = new SuccessFrameGrabberRecognizer(nativeConstruct(slave.getNativeContext()), source);
            recognizer.slaveRecognizer = slave;
            return recognizer;
        }

        @Override
        public SuccessFrameGrabberRecognizer[] newArray(int size) {
            return new SuccessFrameGrabberRecognizer[size];
        }
    };

    private static native long nativeConstruct(long slaveNativeContext);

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
