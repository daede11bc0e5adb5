package app;

/** The base of FlagHolder, which adds its flag to it. */
abstract class ComparatorBase {
}
