package o;

/** Marks a class that describes a device-specific camera problem and its workaround. */
public interface Quirk {
}
