// Stands in for the scanning SDK's BaseLegacyRecognizerWrapper: runs a legacy slip recognizer (settings + result) as a Recognizer.
package com.microblink.recognizers;

import android.os.Parcel;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognizers.settings.RecognizerSettings;

public abstract class BaseLegacyRecognizerWrapper<S extends RecognizerSettings, R extends BaseLegacyRecognizerWrapper.Result>
        extends Recognizer<R> {

    protected final S mSettings;
    protected final S legacySettings;
    protected final S recognizerSettings;
    protected final S settings;

    protected BaseLegacyRecognizerWrapper(S settings, R result, long nativeContext) {
        super(nativeContext, result);
        this.mSettings = settings;
        this.legacySettings = settings;
        this.recognizerSettings = settings;
        this.settings = settings;
    }

    protected BaseLegacyRecognizerWrapper(long nativeContext, S settings, R result, Parcel in) {
        super(nativeContext, result, in);
        this.mSettings = settings;
        this.legacySettings = settings;
        this.recognizerSettings = settings;
        this.settings = settings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSettings, flags);
        super.writeToParcel(dest, flags);
    }

    /**
     * In this stub serialize gives an empty array, unlike the SDK, where serialize returns the
     * recognizer's native state so that a recognizer bundle can later be rebuilt from those bytes.
     */
    @Override
    public byte[] serialize() {
        return new byte[0];
    }

    /**
     * In this stub deserialize ignores its data and restores nothing, unlike the SDK, which reads
     * back the state that serialize wrote.
     */
    @Override
    public void deserialize(byte[] data) {
    }

    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        if (this != other) {
            getResult().legacyResult = ((Result) other.getResult()).legacyResult;
        }
    }

    protected static native long nativeConstruct(long settingsNativeContext);

    private static native void nativeDestruct(long nativeContext);

    public abstract static class Result<T extends BaseRecognitionResult> extends Recognizer.Result {

        T legacyResult;

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public T getResult() {
            return legacyResult;
        }

        public T getLegacyResult() {
            return legacyResult;
        }

        public T getRecognitionResult() {
            return legacyResult;
        }

        public T getSlipResult() {
            return legacyResult;
        }

        @Override
        public byte[] serialize() {
            return new byte[0];
        }

        @Override
        public void deserialize(byte[] data) {
        }

        @Override
        public void destruct(long nativeContext) {
        }

        @Override
        public void readFromParcel(Parcel parcel) {
            legacyResult = parcel.readParcelable(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(legacyResult, flags);
        }

        protected static native long nativeCopy(long nativeContext);
    }
}
