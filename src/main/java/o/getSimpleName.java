/*
 * Process-wide holder for the current RootTelemetryConfiguration, created lazily under the class
 * lock; callers read the cached policy after updating it through setCachePolicy.
 */
package o;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class getSimpleName {
    private static getSimpleName instance;
    private static final RootTelemetryConfiguration DEFAULT_POLICY = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public RootTelemetryConfiguration cachePolicy;

    /**
     * Keeps only newer versions: with version 3 cached, an incoming 3 is ignored and a 4 replaces
     * it; null resets to the default policy, whose version is 0.
     */
    public final void setCachePolicy(RootTelemetryConfiguration policy) {
        synchronized (this) {
            if (policy != null) {
                RootTelemetryConfiguration current = this.cachePolicy;
                if (current != null && current.getVersion() >= policy.getVersion()) {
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

    public final RootTelemetryConfiguration getCachePolicy() {
        return this.cachePolicy;
    }
}
