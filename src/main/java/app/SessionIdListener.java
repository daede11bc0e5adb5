package app;

/**
 * A callback that is handed a SessionId once one is available.
 */
public interface SessionIdListener {
    /**
     * Receives a session id.
     *
     * @param sessionId the id
     */
    void onSessionId(SessionId sessionId);
}
