package o

/** An event a screen reports, named by its tag. */
open class ScreenEvent(val tag: String?)
