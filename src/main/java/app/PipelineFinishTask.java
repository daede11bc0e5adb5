/*
 * Runnable that calls finish on the given pipeline's task, reading the task field when run rather
 * than at construction.
 */
package app;

public final class PipelineFinishTask implements Runnable {
    public final CaptureFlow.Pipeline mHelper;

    public PipelineFinishTask(CaptureFlow.Pipeline pipeline) {
        super();
        this.mHelper = pipeline;
    }

    @Override
    public final void run() {
        this.mHelper.task.finish();
    }
}
