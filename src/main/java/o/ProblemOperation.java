/*
 * Pending operation that sends only its inherited token through the host target's dispatcher when
 * executed.
 */
package o;

final class ProblemOperation extends PendingOperation {
    final OperationHost host;

    ProblemOperation(OperationHost host) {
        super(host, true);
        this.host = host;
    }

    @Override
    final void execute() {
        OperationDispatcher.of(OperationHost.getTarget(host)).send(token);
    }
}
