package app;

import java.util.ArrayList;

/** The server's answer to setup: the session's id and, when it sends one, its key. */
public final class SetupResult {
    public String sessionId;
    public ArrayList<Byte> sessionKey;
}
