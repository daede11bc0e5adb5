package o;

/**
 * Lazily created singleton holding the current cache policy.
 */
public final class getSimpleName {
    private static getSimpleName instance;
    private static final createForPropertyOverride DEFAULT_POLICY = new createForPropertyOverride(0, false, false, 0, 0);
    public createForPropertyOverride cachePolicy;

    public final void setCachePolicy(createForPropertyOverride policy) {
        synchronized (this) {
            if (policy != null) {
                createForPropertyOverride current = this.cachePolicy;
                // A policy whose version is not newer than the current one is ignored; a null
                // argument resets to the default policy.
                if (current != null && current.version >= policy.version) {
                    return;
                }
                this.cachePolicy = policy;
                return;
            }
            this.cachePolicy = DEFAULT_POLICY;
        }
    }

    private getSimpleName() {
    }

    public static getSimpleName getInstance() {
        synchronized (getSimpleName.class) {
            if (instance == null) {
                instance = new getSimpleName();
            }
            return instance;
        }
    }

    /**
     * Not synchronized; returns null until setCachePolicy is first called.
     */
    public final createForPropertyOverride getCachePolicy() {
        return this.cachePolicy;
    }
}
