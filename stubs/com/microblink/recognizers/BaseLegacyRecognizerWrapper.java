// Stands in for the scanning SDK's BaseLegacyRecognizerWrapper: a recognizer run by the native engine from legacy settings, its result wrapping a legacy result.
package com.microblink.recognizers;

import android.os.Parcel;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressWarnings("rawtypes")
public abstract class BaseLegacyRecognizerWrapper<S extends RecognizerSettings, R extends BaseLegacyRecognizerWrapper.Result> extends Recognizer<R> {

    protected final S legacySettings;
    protected final S mSettings;
    protected final S settings;
    protected final S recognizerSettings;

    protected BaseLegacyRecognizerWrapper(S settings, R result, long nativeContext) {
        super(nativeContext, result);
        legacySettings = settings;
        mSettings = settings;
        this.settings = settings;
        recognizerSettings = settings;
    }

    protected BaseLegacyRecognizerWrapper(long nativeContext, S settings, R result, Parcel parcel) {
        super(nativeContext, result, parcel);
        legacySettings = settings;
        mSettings = settings;
        this.settings = settings;
        recognizerSettings = settings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The creators read the settings first, to build the native recognizer from them.
        dest.writeParcelable(legacySettings, flags);
        super.writeToParcel(dest, flags);
    }

    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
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
    public void consumeResultFrom(Entity other) {
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    protected static native long nativeConstruct(long settingsNativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public abstract static class Result<L extends BaseRecognitionResult> extends Recognizer.Result {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @SuppressWarnings("unchecked")
        public L getLegacyResult() {
            return (L) nativeGetLegacyResult(getNativeContext());
        }

        public L getRecognitionResult() {
            return getLegacyResult();
        }

        public L getResult() {
            return getLegacyResult();
        }

        public L getSlipResult() {
            return getLegacyResult();
        }

        @Override
        public byte[] serialize() {
            return nativeResultSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeResultDeserialize(getNativeContext(), data);
        }

        @Override
        public void destruct(long nativeContext) {
            nativeResultDestruct(nativeContext);
        }

        protected static native long nativeCopy(long nativeContext);

        private static native Object nativeGetLegacyResult(long nativeContext);

        private static native byte[] nativeResultSerialize(long nativeContext);

        private static native void nativeResultDeserialize(long nativeContext, byte[] data);

        private static native void nativeResultDestruct(long nativeContext);
    }
}
