package o;

/** The base of ArrayBuilders, which adds its list of items to it. */
abstract class BaseContainer {
}
