package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the app's activities: they run in the language the user chose.
 */
open class BaseActivity : AppCompatActivity() {

    /** Arguments set on an instance not yet started; o.ActivityIntents makes its launch intent of them. */
    internal val launchArguments = Bundle()

    /** The screen this activity shows and its payment item: set before the launch, read from its intent. */
    var screenType: ScreenType? by LaunchArgument()
    var iso20022Item: Iso20022Item? by LaunchArgument()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext((newBase.applicationContext as? MainApplication)?.localized(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An activity started for an action (a shortcut's, a notification's) handles it once.
        if (savedInstanceState == null) ActionRequest.from(intent)?.let { handleAction(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ActionRequest.from(intent)?.let { handleAction(it) }
    }

    /** Shows the error to the user; with [log] it is also reported. */
    open fun handleError(e: Exception, log: Boolean) {
        if (log) ErrorReporter.report(e)
        ErrorHandler.handleError(this, e)
    }

    /** Opens a screen of [type]: this activity's class started for it. */
    open fun openScreen(context: Context, type: ScreenType, iso20022Item: Iso20022Item?) {
        startActivity(Intent(context, javaClass).putExtra("screenType", type).putExtra("iso20022Item", iso20022Item))
    }

    /** A failed request: its error shown. */
    open fun onFailure(exception: Exception) = handleError(exception, false)

    /** Refreshes what the screen shows; a screen with something to refresh overrides it. */
    open fun update() {}

    /** The request the activity was started with; one it doesn't know is ignored. */
    open fun handleAction(request: ActionRequest) {}

    /** What handles a screen's errors itself, if anything does. */
    open fun errorHandler(): ErrorStrategy? = null

    /** The result a screen of this activity finished with; a screen that waits for one overrides it. */
    open fun handleResult(resultCode: Int) {}

    fun interface ErrorStrategy {
        fun handles(error: Exception): Boolean
    }

    private class LaunchArgument<T : Serializable> : ReadWriteProperty<BaseActivity, T?> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: BaseActivity, property: KProperty<*>): T? =
            (thisRef.intent?.extras ?: thisRef.launchArguments).getSerializable(property.name) as T?

        override fun setValue(thisRef: BaseActivity, property: KProperty<*>, value: T?) =
            thisRef.launchArguments.putSerializable(property.name, value)
    }

    companion object {
        /** Reports the error and shows it in the activity. */
        @JvmStatic
        fun reportError(activity: BaseActivity, e: Exception) = activity.handleError(e, true)
    }
}
