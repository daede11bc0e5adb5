package app;

/** A cache that can be switched off; DisableCacheTask does so. */
public interface Cache {
    void setEnabled(boolean enabled);
}
