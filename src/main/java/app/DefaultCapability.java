/*
 * Package-private Capability implementation that declares no members of its own.
 */
package app;

final class DefaultCapability implements Capability {
}
