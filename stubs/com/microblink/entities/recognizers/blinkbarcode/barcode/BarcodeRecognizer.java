// Stands in for the scanning SDK's BarcodeRecognizer: reads QR and other barcodes through the native engine.
package com.microblink.entities.recognizers.blinkbarcode.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class BarcodeRecognizer extends Recognizer<BarcodeRecognizer.Result> {

    static {
        NativeLibraryLoader.load();
    }

    public BarcodeRecognizer() {
        this(nativeConstruct());
    }

    private BarcodeRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BarcodeRecognizer(long nativeContext, Parcel parcel) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public void setScanQrCode(boolean scanQrCode) {
        scanQrCodeNativeSet(getNativeContext(), scanQrCode);
    }

    public void setScanInverse(boolean scanInverse) {
        scanInverseNativeSet(getNativeContext(), scanInverse);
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
    public BarcodeRecognizer clone() {
        return new BarcodeRecognizer(nativeCopy(getNativeContext()));
    }

    public static final Parcelable.Creator<BarcodeRecognizer> CREATOR = new Parcelable.Creator<BarcodeRecognizer>() {
        @Override
        public BarcodeRecognizer createFromParcel(Parcel source) {
            return new BarcodeRecognizer(nativeConstruct(), source);
        }

        @Override
        public BarcodeRecognizer[] newArray(int size) {
            return new BarcodeRecognizer[size];
        }
    };

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void scanQrCodeNativeSet(long nativeContext, boolean scanQrCode);

    private static native void scanInverseNativeSet(long nativeContext, boolean scanInverse);

    public static final class Result extends Recognizer.Result {

        Result(long nativeContext) {
            super(nativeContext);
        }

        public String getStringData() {
            return stringDataNativeGet(getNativeContext());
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

        private static native String stringDataNativeGet(long nativeContext);
    }
}
