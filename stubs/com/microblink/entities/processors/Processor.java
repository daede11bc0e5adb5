// Stands in for the scanning SDK's Processor: an entity that processes a part of a recognised document in the native engine.
package com.microblink.entities.processors;

import com.microblink.entities.Entity;

public abstract class Processor<T extends Processor.Result> extends Entity {

    protected Processor(long nativeContext, T result) {
        super(nativeContext, result);
    }

    public abstract static class Result extends Entity.Result {

        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
