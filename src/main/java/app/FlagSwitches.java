/*
 * Pair of boolean queries: whether the feature is compiled in and whether it is active.
 */
package app;

public interface FlagSwitches {
    boolean isCompiledIn();

    boolean isActive();
}
