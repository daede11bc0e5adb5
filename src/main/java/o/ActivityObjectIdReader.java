/*
 * Pending task that, when executed, resolves a context from its owner's target and gets a
 * dispatcher for it. It then dispatches the wrapped activity with the callback and the payload
 * inherited from PendingTask.
 */
package o;

import android.app.Activity;

final class ActivityObjectIdReader extends PendingTask {
    final TaskOwner subType;
    final Activity activity;
    final TaskCallback objectId;

    ActivityObjectIdReader(TaskOwner owner, Activity activity, TaskCallback callback) {
        super(owner.target, true);
        this.subType = owner;
        this.activity = activity;
        this.objectId = callback;
    }

    @Override
    final void execute() {
        TaskDispatcher.of(ContextResolver.resolve(this.subType.target)).dispatch(ActivityWrapper.wrap(this.activity), this.objectId, this.payload);
    }
}
