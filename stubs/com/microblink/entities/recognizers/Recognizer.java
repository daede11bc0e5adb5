// Stands in for the scanning SDK's Recognizer: an entity the native engine runs over camera frames.
package com.microblink.entities.recognizers;

import android.os.Parcel;

import com.microblink.entities.Entity;

public abstract class Recognizer<T extends Recognizer.Result> extends Entity {

    protected Recognizer(long nativeContext, T result) {
        super(nativeContext, result);
    }

    protected Recognizer(long nativeContext, T result, Parcel parcel) {
        super(nativeContext, result, parcel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getResult() {
        return (T) super.getResult();
    }

    @Override
    public abstract Recognizer<T> clone();

    public abstract static class Result extends Entity.Result {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /** How far the native engine got with this result: nothing yet, uncertain, or valid. */
        public State getResultState() {
            return State.values()[nativeGetResultState(getNativeContext())];
        }

        private static native int nativeGetResultState(long nativeContext);

        public enum State {
            Empty,
            Uncertain,
            Valid
        }

        @Override
        public abstract Result clone();
    }
}
