/*
 * Interface with no methods, so implementing it adds no members.
 */
package app;

public interface Marker
{
}
