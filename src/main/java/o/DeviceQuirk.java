package o;

/** A camera quirk of particular device models. */
public interface DeviceQuirk extends Quirk {
}
