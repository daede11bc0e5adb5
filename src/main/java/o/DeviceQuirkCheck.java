/*
 * Checks once, at construction, whether Quirks holds a DeviceQuirk entry; later changes are not
 * seen by an existing instance.
 */
package o;

public final class DeviceQuirkCheck {
    public final boolean isPresent = Quirks.get(DeviceQuirk.class) != null;
}
