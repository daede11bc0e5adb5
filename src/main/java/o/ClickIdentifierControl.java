/*
 * Reports a measurement flag, created once with default false, by reading and unboxing its current
 * Boolean on every isEnabled call.
 */
package o;

public final class ClickIdentifierControl implements FlagProvider {
    public static final Flag CLICK_IDENTIFIER_CONTROL_FLAG = new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement"))
            .withDefaults().createFlag("measurement.client.click_identifier_control.dev", false);

    @Override // o.FlagProvider
    public final boolean isEnabled() {
        return ((Boolean) CLICK_IDENTIFIER_CONTROL_FLAG.get()).booleanValue();
    }
}
