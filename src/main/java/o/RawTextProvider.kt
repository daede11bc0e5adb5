package o

/**
 * What o.ReflectiveFactory builds: an instance of a class named by numbers (ClassKey), which it
 * hands back under this type. Nothing reads a member of it.
 */
interface RawTextProvider
