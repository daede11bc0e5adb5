// Stands in for the scanning SDK's BlinkInputRecognizer: runs the given processors over the text the
// native engine reads from camera frames (none runs without a licence, so its result stays empty).
package com.microblink.entities.recognizers.blinkinput;

import com.microblink.entities.Entity;
import com.microblink.entities.processors.Processor;
import com.microblink.entities.recognizers.Recognizer;

/**
 * Keeps the processors as a Java array that clone reuses uncopied with a fresh native handle;
 * consumeResultFrom does nothing, unlike the SDK, where it takes over the other entity's result.
 */
public final class BlinkInputRecognizer extends Recognizer<BlinkInputRecognizer.Result> {

    private final Processor<?>[] processors;

    public BlinkInputRecognizer(Processor<?>... processors) {
        this(nativeConstruct(), processors);
    }

    private BlinkInputRecognizer(long nativeContext, Processor<?>[] processors) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
        this.processors = processors;
    }

    private static native long nativeConstruct();

    public Processor<?>[] getProcessors() {
        return processors;
    }

    @Override
    public BlinkInputRecognizer clone() {
        return new BlinkInputRecognizer(processors);
    }

    @Override
    public void destruct(long nativeContext) {
    }

    @Override
    public byte[] serialize() {
        return new byte[0];
    }

    @Override
    public void deserialize(byte[] data) {
    }

    @Override
    public void consumeResultFrom(Entity other) {
    }

    public static final class Result extends Recognizer.Result {

        Result(long nativeContext) {
            super(nativeContext);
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
        public Result clone() {
            return new Result(getNativeContext());
        }
    }
}
