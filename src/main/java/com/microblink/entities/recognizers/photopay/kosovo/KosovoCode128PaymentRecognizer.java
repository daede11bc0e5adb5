/*
 * Wraps a native recognizer for Kosovo Code128 payment data. Each instance owns a native context
 * made by nativeConstruct, and its Result wraps a native result context derived from that
 * recognizer context. The Result getters read their field from native code on every call, so no
 * values are cached on the Java side. Both parcel creators build a fresh native object first and
 * only then restore state from the parcel. The static block loads the native library when the
 * class initializes, before any native method can run.
 */
package com.microblink.entities.recognizers.photopay.kosovo;

import android.os.Parcel;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class KosovoCode128PaymentRecognizer extends Recognizer<KosovoCode128PaymentRecognizer.Result> {

    /**
     * Create a new KosovoCode128PaymentRecognizer instance
     */
    public KosovoCode128PaymentRecognizer() {
        // Creates the native recognizer first, so the private constructor can derive the result's
        // native context from it and tie the result to this recognizer.
        this(nativeConstruct());
    }

    private KosovoCode128PaymentRecognizer(long context) {
        super(context, new Result(nativeGetNativeResultContext(context)));
    }

    private KosovoCode128PaymentRecognizer(Parcel in, long context) {
        // Used by CREATOR: the native object already exists, and the base constructor restores the
        // remaining state from the parcel.
        super(context, new Result(nativeGetNativeResultContext(context)), in);
    }

    @Override
    public final byte[] serialize() {
        return null;
    }

    @Override
    public final void deserialize(byte[] data) {
    }

    @Override
    public final KosovoCode128PaymentRecognizer clone() {
        // Builds a brand new native recognizer with nativeConstruct, and no state of this instance
        // is handed to the copy.
        return new KosovoCode128PaymentRecognizer(nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself returns at once, so the same native context is never passed as
        // both the target and the source.
        if (this == other) {
            return;
        }
        if (other instanceof KosovoCode128PaymentRecognizer) {
            KosovoCode128PaymentRecognizer ref = (KosovoCode128PaymentRecognizer) other;
            // Hands native code this recognizer's context together with the other recognizer's
            // result context, so the other result is taken into this one.
            nativeConsumeResult(getNativeContext(), ref.getResult().getNativeContext());
        } else {
            // Any other entity type, including null (instanceof is false for null), ends up here.
            throw new IllegalArgumentException("Parameter type has to be KosovoCode128PaymentRecognizer");
        }
    }

    @Override
    public final void destruct(long context) {
        // Frees the native recognizer for the context that is passed in.
        nativeDestruct(context);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long context);

    private static native void nativeConsumeResult(long context, long resultContext);

    public static final Creator<KosovoCode128PaymentRecognizer> CREATOR = new Creator<KosovoCode128PaymentRecognizer>() {
        @Override
        public KosovoCode128PaymentRecognizer createFromParcel(Parcel in) {
            // The native object is created before the parcel is read, because the constructor
            // needs a context to derive the result context from.
            long nativeContext = nativeConstruct();
            return new KosovoCode128PaymentRecognizer(in, nativeContext);
        }

        @Override
        public KosovoCode128PaymentRecognizer[] newArray(int size) {
            return new KosovoCode128PaymentRecognizer[size];
        }
    };

    static {
        // Runs once at class initialization, so the library is loaded before nativeConstruct or
        // any other native method is called.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of KosovoCode128PaymentRecognizer
     */
    public static final class Result extends Recognizer.Result {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public static final Creator<KosovoCode128PaymentRecognizer.Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Resolves to Result's own nativeConstruct, which shadows the outer one, so a
                // standalone native result exists before readFromParcel fills it.
                long nativeContext = nativeConstruct();
                Result result = new Result(nativeContext);
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public final String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        public final String getPayerAccountNumber() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        public final String getUtilityID() {
            return utilityIDNativeGet(getNativeContext());
        }

        public final String getCode128Result() {
            return code128ResultNativeGet(getNativeContext());
        }

        public final String getService() {
            return serviceNativeGet(getNativeContext());
        }

        public final String getCustomerID() {
            return customerIDNativeGet(getNativeContext());
        }

        public final int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        public final String getDueDate() {
            return dueDateNativeGet(getNativeContext());
        }

        public final String getDistrict() {
            return districtNativeGet(getNativeContext());
        }

        public final KosovoCode128SlipIdType getSlipId() {
            int slipIdInt = slipIdNativeGet(getNativeContext());
            // Maps the native integer onto the enum by position: 0 gives OLD, 1 gives NEW, and any
            // other value throws ArrayIndexOutOfBoundsException.
            return KosovoCode128SlipIdType.values()[slipIdInt];
        }

        @Override
        public final byte[] serialize() {
            // Serialization and deserialization both work on the result's own native context.
            return nativeSerialize(getNativeContext());
        }


        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final KosovoCode128PaymentRecognizer.Result clone() {
            // The clone wraps the context that nativeCopy returns rather than sharing this one, so
            // each object passes its own context to destruct.
            return new KosovoCode128PaymentRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destruct(long context) {
            KosovoCode128PaymentRecognizer.Result.nativeDestruct(context);
        }

        @Override
        public final String toString() {
            return "Kosovo Code128payment Recognizer";
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDeserialize(long context, byte[] data);

        private static native byte[] nativeSerialize(long context);

        private static native void nativeDestruct(long context);

        private static native String referenceNativeGet(long context);

        private static native String payerAccountNumberNativeGet(long context);

        private static native String utilityIDNativeGet(long context);

        private static native String code128ResultNativeGet(long context);

        private static native String serviceNativeGet(long context);

        private static native String customerIDNativeGet(long context);

        private static native int amountNativeGet(long context);

        private static native String dueDateNativeGet(long context);

        private static native String districtNativeGet(long context);

        private static native int slipIdNativeGet(long context);
    }
}
