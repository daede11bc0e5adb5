package o

/** What `ContinuationListener` fails its continuation with when the lifecycle it waits on is destroyed. */
class hasFormat : Throwable()
