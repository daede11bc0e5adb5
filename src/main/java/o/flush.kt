package o

/** The argument an [overrideStdFeatures] factory builds its instance from. */
class flush
