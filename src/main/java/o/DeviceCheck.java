/*
 * Contract for a device capability, reporting separately whether it is enabled and whether it is
 * available.
 */
package o;

public interface DeviceCheck {
    boolean isEnabled();

    boolean isAvailable();
}
