/*
 * Declares a measurement config flag that defaults to false, and reports its current value through
 * the FeatureFlag contract.
 */
package o;

public final class ClickIdentifierFlag implements FeatureFlag {
    public static final ConfigFlag FLAG = new ConfigFlagFactory(ConfigUris.contentUri("com.google.android.gms.measurement")).prepare().createFlag("measurement.service.click_identifier_control", false);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
