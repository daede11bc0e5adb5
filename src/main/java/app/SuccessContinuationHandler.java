/*
 * Links a finished task to a continuation that returns another task, and completes a
 * CompletableTask with that task's outcome. onComplete posts a SuccessContinuationRunnable to the
 * executor. The success, failure and cancel callbacks copy the result, exception or cancellation
 * into the completion. The static accessors expose the continuation and completion to other
 * classes in the package.
 */
package app;

import java.util.concurrent.Executor;

final class SuccessContinuationHandler<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, TaskCompletionCallback {
    private final TaskContinuation<TResult, Task<TContinuationResult>> continuation;
    private final CompletableTask<TContinuationResult> completion;
    private final Executor executor;

    public SuccessContinuationHandler(Executor executor, TaskContinuation<TResult, Task<TContinuationResult>> continuation, CompletableTask<TContinuationResult> completion) {
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void onComplete(Task task) {
        // Every completion is dispatched whatever its outcome; no listener or success check
        // happens here.
        this.executor.execute(new SuccessContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        // Failures of the returned task become the completion's exception.
        this.completion.setException(exception);
    }

    @Override
    public final void onCanceled() {
        // Cancellation of the returned task cancels the completion as well.
        this.completion.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        // The returned task's result becomes the completion's result.
        this.completion.setResult(result);
    }

    static CompletableTask getCompletion(SuccessContinuationHandler handler) {
        return handler.completion;
    }

    static TaskContinuation getContinuation(SuccessContinuationHandler handler) {
        return handler.continuation;
    }
}
