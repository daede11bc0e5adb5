/*
 * Joins LoadableSource and LoadableState into one type without adding members.
 */
package o;

public interface Loadable extends LoadableSource, LoadableState
{
}
