/*
 * Applies a handler's continuation to a finished task's result and links the handler to the task
 * that the continuation returns. Failures, cancellation and a null return are reported straight to
 * the handler. Otherwise the handler is registered as the success, failure and cancel listener of
 * the returned task.
 */
package app;

import java.util.concurrent.CancellationException;

final class ContinuationTaskRunnable implements Runnable {
    final Task task;
    final ContinuationTaskHandler handler;

    ContinuationTaskRunnable(ContinuationTaskHandler handler, Task task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationTask;
        try {
            // getResult can throw when the task did not succeed; a TaskExecutionException is
            // unwrapped to its cause when that cause is an Exception, otherwise the wrapper itself
            // is reported.
            continuationTask = ContinuationTaskHandler.getContinuation(this.handler).then(this.task.getResult());
        } catch (TaskExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.handler.onFailure((Exception) e.getCause());
            } else {
                this.handler.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.handler.onCanceled();
            return;
        } catch (Exception e) {
            this.handler.onFailure(e);
            return;
        }
        // A null continuation task is turned into a NullPointerException failure rather than left
        // unreported.
        if (continuationTask == null) {
            this.handler.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Forwards the outcome of the continuation's task to the handler.
        continuationTask.addOnSuccessListener(CallbackExecutors.DEFAULT, this.handler);
        continuationTask.addOnFailureListener(CallbackExecutors.DEFAULT, this.handler);
        continuationTask.addOnCanceledListener(CallbackExecutors.DEFAULT, this.handler);
    }
}
