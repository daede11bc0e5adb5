package core;

/**
 * Build settings the JSON stream reader and writers consult: whether they log, and the tag in the
 * names of cached strings and streamed files.
 */
public final class Config {
    static final boolean loggingEnabled = false;
    public static final String cacheTag = "";

    private Config() {
    }
}
