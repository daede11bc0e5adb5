/*
 * Function from an input to a ListenableResult, allowed to throw interruption or execution
 * exceptions.
 */
package o;

import java.util.concurrent.ExecutionException;

@FunctionalInterface
public interface ThrowingFunction<I, O> {
    ListenableResult<O> apply(I input) throws InterruptedException, ExecutionException;
}
