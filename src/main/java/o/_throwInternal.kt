package o

/** The bound of the classes an [overrideStdFeatures] pairs with their factory; it names no members. */
interface _throwInternal
