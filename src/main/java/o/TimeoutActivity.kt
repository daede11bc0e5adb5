package o

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.CrmbTracker
import hr.telleza.android.muci.ui.lock.TimeoutReceiver
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens that lock after the user is idle: starts the inactivity timer (screens opened
 * with IS_PUBLIC_SCREEN don't go to login on timeout), restarts it on every user interaction, and
 * binds the content layout through the binding class the subclass names.
 */
abstract class TimeoutActivity<LAYOUT_BINDING : ViewDataBinding> : BaseActivity() {

    private var binding: LAYOUT_BINDING? = null
    private lateinit var timeoutReceiver: TimeoutReceiver

    abstract fun contentLayoutId(): Int
    abstract fun onSetup(savedInstanceState: Bundle?)

    fun viewBinding(): LAYOUT_BINDING =
        binding ?: throw IllegalStateException("The binding is not created before onCreate")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(contentLayoutId(), null)
        setContentView(view)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getMethod("bind", View::class.java).invoke(null, view) as LAYOUT_BINDING
        timeoutReceiver = TimeoutReceiver(this, !intent.getBooleanExtra("IS_PUBLIC_SCREEN", false))
        onSetup(savedInstanceState)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        InactivityTimer.getInstance(timeoutReceiver.activity).reset()
    }

    /**
     * Goes back to the app's main screen, which opens each target: the target's screen is passed
     * under its tag.
     */
    fun navigateTo(targets: List<NavigationTarget>) {
        val intent = Intent(this, MainApplication.from(this).appComponent().mainActivityClass())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        targets.forEach { intent.putExtra(it.tag, it.screen) }
        startActivity(intent)
        finish()
    }

    /** Reports the screen's event to analytics. */
    open fun handleEvent(event: ScreenEvent) {
        event.tag?.let { CrmbTracker.trackEvent(this, it, null) }
    }

    /** The binding class the subclass gives as this class's type argument. */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != TimeoutActivity::class.java) {
            type = type.superclass
        }
        return (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }
}
