/*
 * Entry activity that decides where a launch goes and then finishes itself. If the app is resuming
 * from background or there is no current session, it starts the home screen activity in a fresh
 * task. Otherwise it passes the launching intent's data on as a NOTIFICATION_INTENT and closes.
 * The home screen class comes from a lazily resolved HomeScreenProvider, so it is looked up only
 * on the paths that start that activity.
 */
package app

import o.MainApplication
import android.content.Context
import android.content.Intent
import android.os.Bundle
import o.`UsdlRecognizer$Result$1`
import o.`UsdlRecognizerTemplate$Result`
import o.`VinRecognizer$1`
import o.fullDocumentImageExtensionFactorsNativeSet
import o.setSchema

class LauncherActivity : BindingActivity<LauncherActivityBinding>(), `UsdlRecognizer$Result$1` {
    private val target: Lazy<HomeScreenProvider> =
        lazy(fullDocumentImageExtensionFactorsNativeSet.`MediaBrowserCompat$CustomActionResultReceiver`()) {
            val component: `UsdlRecognizer$Result$1` = this
            val scope = if (component is `UsdlRecognizerTemplate$Result`) {
                component.RemoteActionCompatParcelizer()
            } else {
                component.J_().IconCompatParcelizer.RemoteActionCompatParcelizer
            }
            scope.write(HomeScreenProvider::class, null, null)
        }

    override fun getLayoutId(): Int = 2131558446

    override fun J_(): `VinRecognizer$1` = fullDocumentImageExtensionFactorsNativeSet.RemoteActionCompatParcelizer().read()

    /**
     * The background check comes first, so a resumed launch gets fromBackground=true even when no
     * session exists.
     */
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        val context: Context = this
        when {
            (context.applicationContext as MainApplication).isResumedFromBackground() -> {
                showMainActivity(context, intent, true)
            }
            (context.applicationContext as MainApplication).currentSession() == null -> {
                showMainActivity(context, intent, null)
            }
            else -> {
                val notificationIntent = Intent("NOTIFICATION_INTENT").apply {
                    fillIn(intent, Intent.FILL_IN_DATA)
                }
                setSchema.write(context).write(notificationIntent)
                finish()
            }
        }
    }

    private fun showMainActivity(context: Context, defaultIntent: Intent, fromBackground: Boolean?) {
        // NEW_TASK with CLEAR_TASK replaces the whole existing task, and finishAffinity then
        // closes this activity and those below it in its affinity. The launch data URI is copied
        // over because the new intent has none.
        val backgroundRefreshIntent = Intent(context, target.value.activityClass()).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            fillIn(defaultIntent, Intent.FILL_IN_DATA)
            setPackage(BuildInfo.packageName)
            fromBackground?.let { putExtra("fromBackground", it) }
        }

        context.startActivity(backgroundRefreshIntent)
        finishAffinity()
    }
}
