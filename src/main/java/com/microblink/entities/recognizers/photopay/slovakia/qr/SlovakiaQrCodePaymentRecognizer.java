/*
 * Wraps a native QR payment recognizer and its result in Java objects that hold native context
 * handles. Each operation, from the scan option to serialization, copying and result merging,
 * passes the handle to a static native method. An instance is created fresh, from a parcel, or by
 * copying native state. On each of these paths the Result is built around the result context
 * derived from the recognizer's own native context. The native library is loaded when the class
 * initializes, before any of these native calls can run.
 */
package com.microblink.entities.recognizers.photopay.slovakia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.util.ArrayList;
import java.util.List;

public final class SlovakiaQrCodePaymentRecognizer extends Recognizer<SlovakiaQrCodePaymentRecognizer.Result> {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    public static final Parcelable.Creator<SlovakiaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<SlovakiaQrCodePaymentRecognizer>() {
        @Override
        public SlovakiaQrCodePaymentRecognizer createFromParcel(Parcel parcel) {
            // Allocates a new native recognizer first, then hands the parcel to the base
            // constructor together with that context.
            return new SlovakiaQrCodePaymentRecognizer(parcel, nativeConstruct());
        }

        @Override
        public SlovakiaQrCodePaymentRecognizer[] newArray(int i) {
            return new SlovakiaQrCodePaymentRecognizer[i];
        }
    };

    public SlovakiaQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    private SlovakiaQrCodePaymentRecognizer(long nativeContext) {
        // Builds the Result around the result context obtained from this recognizer's native
        // context, not around a separately constructed native result.
        super(nativeContext, new SlovakiaQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SlovakiaQrCodePaymentRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new SlovakiaQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public final boolean isSlowerThoroughScan() {
        // Reads the setting from native state on every call; nothing is cached on the Java side.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    public final void setSlowerThoroughScan(boolean slowerThoroughScan) {
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Merging a recognizer into itself does nothing, and because this check runs before the
        // type test, that case never throws.
        if (this == entity) {
            return;
        }
        // Any other entity type is rejected with an exception, and so is null, because instanceof
        // is false for null.
        if(!(entity instanceof SlovakiaQrCodePaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SlovakiaQrCodePaymentRecognizer");
        }
        // Passes the other recognizer's result context, not its recognizer context, to the native
        // merge.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the context it is given, which is not necessarily the one getNativeContext
        // returns.
        nativeDestruct(nativeContext);
    }

    @Override
    public final SlovakiaQrCodePaymentRecognizer clone() {
        // Copies the native state into a new context and wraps it, so the clone gets its own
        // Result built from that copy.
        return new SlovakiaQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeConstruct();
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native void nativeConsumeResult(long nativeContext, long obj);
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native boolean slowerThoroughScanNativeGet(long nativeContext);
    private static native void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

    public static final class Result extends Recognizer.Result {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result is created first, so that readFromParcel has a context to
                // fill.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        public final String getInvoiceId() {
            return invoiceIdNativeGet(getNativeContext());
        }

        public final List<SlovakiaQrPaymentInformation> getPaymentInformationList() {
            // Each long is the native context of one payment entry; a new list is built on every
            // call, and an empty array yields an empty list.
            long[] paymentInformationContexts = paymentInformationListNativeGet(getNativeContext());
            List<SlovakiaQrPaymentInformation> paymentInformationList = new ArrayList<>(paymentInformationContexts.length);
            for (long paymentInformationContext : paymentInformationContexts) {
                // This Result is passed as the owner, so it stays reachable as long as any
                // returned entry does.
                paymentInformationList.add(new SlovakiaQrPaymentInformation(paymentInformationContext, this));
            }

            return paymentInformationList;
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Wraps a native copy of this result's context in a new Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long[] paymentInformationListNativeGet(long nativeContext);
        private static native String invoiceIdNativeGet(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);

        @Override
        public final String toString() {
            return "Slovakia QrCodePayment Recognizer";
        }
    }

}
