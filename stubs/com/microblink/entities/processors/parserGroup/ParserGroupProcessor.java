// Stands in for the scanning SDK's ParserGroupProcessor: runs a group of parsers over the text the native engine read.
package com.microblink.entities.processors.parserGroup;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.entities.processors.Processor;

/**
 * Holds the parsers as a Java array that clone passes, uncopied, to a new processor with a fresh
 * native handle; consumeResultFrom does nothing, unlike the SDK, where it takes over the other
 * entity's result.
 */
public final class ParserGroupProcessor extends Processor<ParserGroupProcessor.Result> {

    private final Parser[] parsers;

    public ParserGroupProcessor(Parser... parsers) {
        this(nativeConstruct(), parsers);
    }

    private ParserGroupProcessor(long nativeContext, Parser[] parsers) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
        this.parsers = parsers;
    }

    public Parser[] getParsers() {
        return parsers;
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
    public void consumeResultFrom(Entity other) {
    }

    @Override
    public ParserGroupProcessor clone() {
        return new ParserGroupProcessor(parsers);
    }

    private static native long nativeConstruct();

    public static final class Result extends Processor.Result {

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
