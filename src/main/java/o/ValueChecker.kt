package o

/** The type of the token buffer's parser object; its callers use none of its members through it. */
interface ValueChecker
