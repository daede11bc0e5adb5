/*
 * Extends ComparatorBase with one mutable flag, which is false by default.
 */
package app;

final class FlagHolder extends ComparatorBase {
    boolean enabled;
}
