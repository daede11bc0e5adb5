package app

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.location.LocationManagerCompat
import androidx.databinding.ViewDataBinding
import common.AppSettings
import java.lang.reflect.ParameterizedType
import o.BaseActivity

/**
 * Base of the public (pre-login) home screen: inflates the screen's layout, binds it through the
 * binding class the subclass names, then binds the data and the content. The option buttons click
 * through this activity.
 */
abstract class BaseLaunchActivity<CONTENT_BINDING : ViewDataBinding> : BaseActivity(), View.OnClickListener {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(layoutId, null)
        setContentView(view)
        binding = bindingClass().getMethod("bind", View::class.java).invoke(null, view) as CONTENT_BINDING
        bindData()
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

    override fun onClick(v: View?) {
        // The options' actions (login, support, locations, exchange rates, payments) are
        // o.BaseLaunchActivity's handleMenuClick; they come with that class into the build.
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
