package o

/** The file provider o.AppFileProvider builds on: AndroidX's FileProvider (paths from the manifest's meta-data). */
typealias BaseFileProvider = androidx.core.content.FileProvider

/**
 * The state o.AppFileProvider initializes before it opens a file. Nothing in the tree reads a member
 * of it, so it holds none.
 */
object FileAccessState
