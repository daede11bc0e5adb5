package o

/** The base of the shared instances `SingletonA` and `SingletonB`. */
abstract class SingletonBase
