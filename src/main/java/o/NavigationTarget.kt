package o

/** A screen to open: the tag it is opened under and the screen's name. */
data class NavigationTarget(val tag: String, val screen: String)
