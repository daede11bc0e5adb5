/*
 * Declares Marker as a BaseMarker subtype adding no members.
 */
package o;

public interface Marker extends BaseMarker {
}
