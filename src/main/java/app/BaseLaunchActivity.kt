package app

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.location.LocationManagerCompat
import androidx.databinding.ViewDataBinding
import common.AppSettings
import java.lang.reflect.ParameterizedType

/**
 * Base of the public (pre-login) home screen: inflates the screen's layout, binds it through the
 * binding class the subclass names, then binds the data and the content. The option buttons click
 * through this activity: o.BaseLaunchActivity handles them (login, activation, support, locations,
 * exchange rates, payments) and the intents the screen is started with.
 */
abstract class BaseLaunchActivity<CONTENT_BINDING : ViewDataBinding> : o.BaseLaunchActivity<CONTENT_BINDING>() {

    abstract val layoutId: Int
    abstract val rootView: View

    abstract fun bindData()
    abstract fun onBindContent()

    private var binding: CONTENT_BINDING? = null

    /** The variable the layout binds: the screen itself, which handles the clicks of its actions. */
    protected val itemView: View.OnClickListener
        get() = this

    /** Whether the device's location service is on; the option that finds ATMs and branches needs it. */
    protected val locationService = lazy { LocationService(this) }

    fun requireBinding(): CONTENT_BINDING =
        binding ?: throw IllegalStateException("The binding is not created before onCreate")

    /** The screen's background takes the banner. */
    override val bgImageView: View
        get() = rootView

    override fun setupContent() {
        val view = layoutInflater.inflate(layoutId, null)
        setContentView(view)
        binding = bindingClass().getMethod("bind", View::class.java).invoke(null, view) as CONTENT_BINDING
        bindData()
    }

    /** The options are built again (a token status change may show others). */
    override fun setupListeners() {
        onBindContent()
    }

    /** The binding class the subclass gives as this class's type argument. */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != BaseLaunchActivity::class.java) {
            type = type.superclass
        }
        return (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }

    /**
     * What the screen shows depends on: whether the application token is activated, and whether
     * the second (banking) token is. Menu items are tagged in their titleCondensed with the option
     * names below.
     */
    inner class LaunchState {
        private val preferences = AppSettings(this@BaseLaunchActivity).preferences

        val isActivated: Boolean = preferences.isActivated()
        val isRegistered: Boolean = preferences.isRegistered()

        val activatedOption = "activated"
        val notActivatedOption = "notActivated"
        val registeredOption = "registered"
        val restrictedOption = "restricted"
    }

    class LocationService(private val context: Context) {
        fun isEnabled(): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return false
            return LocationManagerCompat.isLocationEnabled(locationManager)
        }
    }
}
