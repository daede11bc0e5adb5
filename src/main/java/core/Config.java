package core;

/**
 * Build settings the JSON stream reader consults: whether it logs, and the tag that names its
 * cached string files.
 */
final class Config {
    static final boolean loggingEnabled = false;
    static final String cacheTag = "";

    private Config() {
    }
}
