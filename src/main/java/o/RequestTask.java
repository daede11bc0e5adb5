package o;

/**
 * Task that captures a method name, request id, arguments and a flag. On execute it passes them to
 * sendRequest on the object obtained from the session, with the arguments wrapped by
 * Parameters.wrap and the task's timestamp added.
 */
final class RequestTask extends Task {
    final Object value;
    final boolean flag;
    final Session session;
    final String methodName;
    final String requestId;
    RequestTask(Session session     , String methodName, String requestId       , Object arguments,
                boolean v
    ) {
        super(session, true);
        this.session = session;
        this.methodName = methodName;
        this.requestId = requestId;
        this.value = arguments;
        this.flag = v;
    }
    @Override
    final void execute() {
        Encoder.encode(Session.getSession(session)).sendRequest(
                this.methodName, this.requestId, Parameters.wrap(this.value),
                this.flag, this.timestamp
        );
    }
}
