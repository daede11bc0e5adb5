package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (not part of `mvn test`): starts the app as Android would, from the
 * manifest's launcher activity with its application class, and prints what each screen it reaches
 * shows. Run with: mvn -B test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStartRun {

    @Test
    fun start() = run()

    /** An activated app: the activation leaves its token flag in the app's preferences. */
    @Test
    fun startActivated() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
        run()
    }

    private fun run() {
        val context = RuntimeEnvironment.getApplication()
        println("application: ${context.javaClass.name}")
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val seen = mutableSetOf<String>()
        while (intent?.component != null && seen.add(intent.component!!.className)) {
            val screen = try {
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("== screen ${intent.component!!.className}: not in the build yet (README, left-out files)")
                break
            }
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("== screen ${activity.javaClass.name} ${intent.extras?.keySet()?.joinToString(prefix = "extras: ") ?: ""}")
            print(activity.window.decorView, "  ")
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is EditText -> println("$indent[field] ${view.text.ifEmpty { view.hint ?: "" }}")
            is Button -> println("$indent[button] ${view.text}")
            is TextView -> if (view.text.isNotEmpty()) println("$indent${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
