package o;

/**
 * Written from o.StatusResultCallback, which takes one and uses no member of it: the location
 * client its callback belongs to. Written empty.
 */
public class LocationClient {
}
