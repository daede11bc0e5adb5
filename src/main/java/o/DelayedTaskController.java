/*
 * Posts one DelayedTask two seconds later on the host's handler, built from the session's current
 * status value, and cancels by resetting the host and clearing the session flag.
 */
package o;

final class DelayedTaskController {
    private DelayedTask pendingTask;
    final TaskHost owner;

    DelayedTaskController(TaskHost host) {
        this.owner = host;
    }

    final void schedule(long taskValue) {
        StatusSnapshot status = this.owner.session.currentStatus();
        this.pendingTask = new DelayedTask(this, status.value(), taskValue);
        TaskHost.handlerOf(this.owner).postDelayed(this.pendingTask, 2000);
    }

    final void cancel() {
        this.owner.resetState();
        // Only the most recently scheduled task is removed, since each schedule call overwrites
        // the earlier reference.
        if (this.pendingTask != null) {
            TaskHost.handlerOf(this.owner).removeCallbacks(this.pendingTask);
        }
        this.owner.session.getState().flag.set(false);
    }
}
