/*
 * Empty interface with no methods, so implementing it adds no members to a type.
 */
package app;

public interface BufferMarker {
}
