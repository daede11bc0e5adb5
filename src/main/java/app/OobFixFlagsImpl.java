/*
 * Exposes one remote boolean flag, created when the class loads with true passed as its second
 * argument; compiled always reports true.
 */
package app;

public final class OobFixFlagsImpl implements OobFixFlags {
    public static final RemoteFlag OOB_FIX = new RemoteFlagFactory(FlagSources.forPackage("com.google.android.gms.measurement")).scoped().shared().booleanFlag("measurement.audience.dynamic_filters.oob_fix", true);

    @Override
    public final boolean oobFixEnabled() {
        return (Boolean) OOB_FIX.value();
    }

    @Override
    public final boolean compiled() {
        return true;
    }
}
