package app

import android.location.Location
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import o.DeviceLocationChecker
import o.InactivityTimer
import o.LastKnownLocation
import o.MainApplication

// The names app.BaseActionActivity gives models and helpers that stand in the tree under others.
typealias Action = model.Action
typealias RequestAction = o.RequestAction
typealias PermissionRequest = o.PermissionRequest
typealias ActionPermission = o.ActionPermission
typealias ActionPermissionRequest = o.ActionPermissionRequest
typealias ActionContactsSelectorDialog = o.ActionContactsSelectorDialog
typealias ActionNavigateStatic = NavigateStaticAction
typealias CompositeAction = o.MultiActions
typealias FragmentNavigation = FragmentHelper
// The branch and ATM map, opened from the static screen "lbs" (as the public screen opens it).
typealias LocationServicesActivity = o.MapActivity
// The support screen, opened from the static screen "contact_us" (the public screen's support option).
typealias ContactUsActivity = o.SupportActivity
typealias ObservableValue<T> = androidx.databinding.ObservableField<T>

// The static screen an ActionNavigateStatic names ("lbs", "contact_us", ...): its tag (a reading
// chosen here: the action has no field of its own).
val NavigateStaticAction.screen: String?
    get() = runCatching { tag }.getOrNull()

// The action a permission action goes on with once the permission is there: its allow action.
val ActionPermission.nextAction: Action
    get() = allowAction

// A composite action's actions.
val CompositeAction.children: List<Action>
    get() = actions

// The values a request carries (a picked contact's among them): its parameters.
var RequestAction.inputType: List<KeyValue>?
    get() = params?.map { KeyValue(it.label, it.value) }
    set(values) {
        params = values?.map { value -> model.KeyValuePair().apply { label = value.name; this.value = value.value ?: "" } }
    }

// The fragment shown in the activity's content.
fun FragmentHelper.currentFragment(fragmentManager: FragmentManager): Fragment? =
    fragmentManager.findFragmentById(android.R.id.content)

fun FragmentManager.backStackSize(): Int = backStackEntryCount

// The fragment manager's own list of back-stack listeners (its field mBackStackChangeListeners).
// The list is made when there is none yet, as the manager makes it for its first listener.
var FragmentManager.backStackChangeListeners: ArrayList<FragmentManager.OnBackStackChangedListener>
    @Suppress("UNCHECKED_CAST")
    get() = backStackListenersField.get(this) as ArrayList<FragmentManager.OnBackStackChangedListener>?
        ?: ArrayList<FragmentManager.OnBackStackChangedListener>().also { backStackListenersField.set(this, it) }
    set(value) = backStackListenersField.set(this, value)

private val backStackListenersField = FragmentManager::class.java.getDeclaredField("mBackStackChangeListeners").apply { isAccessible = true }

// The app's navigation, whose back step app.BaseActionActivity reaches by a hidden-name method
// (not resolved: no decoder is part of this build).
fun AdaptiveActivity.backNavigator(): Any = MainApplication.get(this).navigator()

// Location on: the device's location services are switched on.
fun MainApplication.isLocationEnabled(): Boolean = DeviceLocationChecker(this).isLocationEnabled()

// The device's position, for the screens that list the nearest branches first.
fun MainApplication.updateLocation(location: Location) = LastKnownLocation.update(location)

// The app keeps its texts at the size it was made for (the system font scale is not applied).
fun MainApplication.isFontScaleFixed(): Boolean = shouldResetFontScale()

// Each user interaction counts the session's idle time again.
fun MainApplication.resetInactivityTimer() = InactivityTimer.getInstance(this).reset()

// SMS codes are read through Play services' SMS retriever, where Play services are available.
fun MainApplication.isSmsReaderEnabled(): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

// A static screen this app does not have: said so.
fun MainApplication.handleUnsupportedNavigation() =
    o.ErrorMessages.show(this, getString(hr.telleza.android.jimba.mUCI.si.R.string.navigation_unsupported))

// The hidden-call code's method cache and class lookup (o.ReflectionHelper) under the name the
// action activity uses: a class named by numbers is not resolved (no decoder is part of this build).
object ReflectionCache {
    val methods: MutableMap<Int, Any> get() = o.ReflectionHelper.methodCache

    fun loadClass(length: Int, key: Char, offset: Int): Any = o.ReflectionHelper.loadClass(length, key, offset)
}

// The app's message dialog (o.MessageDialog) under the name the action activity builds it by.
object SimpleDialog {
    class Builder(context: android.content.Context) : o.MessageDialog.Builder(context)
}
