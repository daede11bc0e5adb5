package o

/**
 * A screen that downloads a file through the system's download manager and waits for it to
 * complete.
 */
abstract class DownloadActivity : common.HostActivity()
