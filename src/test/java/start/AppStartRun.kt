package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ae.deeplink.DeepLinkProxyActivity
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BankServer
import java.net.URI
import java.time.Duration

/**
 * The README's start command (not part of `mvn test`): starts the app as Android would, from the
 * manifest's launcher activity with its application class, and prints what each screen it reaches
 * shows. The bank's server stand-in (stubs/server/BankServer) runs first, at the app's setting
 * server_address, with one m-token order waiting. Run with:
 * mvn -B test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStartRun {

    private lateinit var server: BankServer

    @Before
    fun startServer() {
        val context = RuntimeEnvironment.getApplication()
        server = BankServer(URI(context.getString(R.string.server_address)).port).start()
        server.orders["A17"] = BankServer.Order("A17", "u1", "Payment 25.00 EUR")
        println("server stand-in: ${server.address}")
    }

    @After
    fun stopServer() = server.close()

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

    /** Opened from an outside link to the waiting order: the public screen asks the server what it means. */
    @Test
    fun startFromLink() {
        val context = RuntimeEnvironment.getApplication()
        run(Intent(context, DeepLinkProxyActivity::class.java).setData(Uri.parse("https://bank.example/mtoken/A17")))
    }

    private fun run(start: Intent? = null) {
        val context = RuntimeEnvironment.getApplication()
        println("application: ${context.javaClass.name}")
        var intent = start ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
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
            // A dialog that waits for the server (a link's request) stays until the answer is in.
            val deadline = System.currentTimeMillis() + 60_000 // generous: a loaded machine is slow
            while ((activity as? FragmentActivity)?.supportFragmentManager?.fragments?.any { it is DialogFragment } == true &&
                System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
            println("== screen ${activity.javaClass.name} ${intent.extras?.keySet()?.joinToString(prefix = "extras: ") { "$it=${intent.extras?.get(it)}" } ?: ""}")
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
