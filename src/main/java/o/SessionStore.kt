package o

/** The app's session store, which the classes of this package resolve by this name. */
typealias SessionStore = core.SessionStore
