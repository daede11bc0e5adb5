// Stands in for what the scanning SDK's text parsers share: a parser whose settings and result live in the
// native engine (none runs here: under the test host its native calls answer nothing, see robolectric.properties).
package com.microblink.entities.parsers;

import com.microblink.entities.Entity;

public abstract class EngineParser extends Parser<EngineParser.Result> {

    protected EngineParser(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    protected static native long nativeConstruct(String parserType);

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void nativeDestruct(long nativeContext);

    @Override
    public final void clearResult() {
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public final void consumeResult(Result result) {
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        if (other != this && other instanceof EngineParser) {
            consumeResult(((EngineParser) other).getResult());
        }
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        return null;
    }

    @Override
    public final void deserialize(byte[] data) {
    }

    /** The text the parser read, held by the native engine. */
    public static final class Result extends Parser.Result {

        Result(long nativeContext) {
            super(nativeContext);
        }

        private static native String nativeParsedString(long nativeContext);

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
        public Result clone() {
            return new Result(getNativeContext());
        }

        @Override
        public String toString() {
            return nativeParsedString(getNativeContext());
        }
    }
}
