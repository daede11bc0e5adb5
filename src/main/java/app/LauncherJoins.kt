package app

/** The screen the app opens as its home (LauncherActivity starts it). */
fun interface HomeScreenProvider {
    fun activityClass(): Class<*>
}

/** The app's build: its application id. */
object BuildInfo {
    const val packageName = "hr.telleza.android.jimba.mUCI.si"
}
