// Stands in for the scanning SDK's Parser: an entity that reads a value from recognised text in the native engine.
package com.microblink.entities.parsers;

import android.os.Parcel;

import com.microblink.entities.Entity;

public abstract class Parser<T extends Parser.Result> extends Entity {

    protected Parser(long nativeContext, T result) {
        super(nativeContext, result);
    }

    protected Parser(long nativeContext, T result, Parcel parcel) {
        super(nativeContext, result, parcel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getResult() {
        return (T) super.getResult();
    }

    @Override
    public abstract Parser<T> clone();

    public abstract void clearResult();

    public abstract void consumeResult(T result);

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
