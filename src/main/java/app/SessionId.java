package app;

/** A session id as handed to a SessionIdListener. */
public final class SessionId {
}
