package o

import java.io.Serializable

/**
 * The kind of screen a secure host (o.SecureActivity) is opened for; it travels in the launch
 * intent. The first commit names no kinds, so it is the screen's name.
 */
class ScreenType(val name: String) : Serializable
