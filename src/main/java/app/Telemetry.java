/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and an ALL array holding only it.
 */
package app;

import com.google.android.gms.common.Feature;

public final class Telemetry {
    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] ALL = {Telemetry.CLIENT_TELEMETRY};
}
