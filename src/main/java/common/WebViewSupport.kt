package common

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.webkit.WebView
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.Lifecycle
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

// What the server's web view element (hr.telleza.android.muci.ui.adaptive.elements.AEWebViewPresenter)
// is built from, under the names it uses.

/** The element model: the server's `AEWebView` (o.AustraliaAbnParser). */
typealias WebViewElement = o.AustraliaAbnParser

/** The page at a web address, with its request headers (app.RemoteDocument). */
typealias UrlWebContent = app.RemoteDocument

/** A page sent within the screen, Base64-encoded (app.Base64Document). */
typealias HtmlWebContent = app.Base64Document

/** The element's layout binding (o.BaseWebViewBinding, which the muci.ui mapper's o.WebViewBinding extends). */
typealias WebViewElementBinding = o.BaseWebViewBinding

/** Whoever runs an element's actions: the presenter context. */
typealias ActionPerformer = o.PresenterContext

/** The parameters a container lookup is called with (Koin's), in order. */
fun InjectionParameters(values: MutableList<out Any?>): org.koin.core.parameter.ParametersHolder =
    org.koin.core.parameter.ParametersHolder(values.toMutableList())

/**
 * The app's dependency container (app.Injector) as the element presenters reach it: lazy lookups,
 * and lookups in the root scope with parameters.
 */
object Injector {
    @JvmStatic
    fun <T : Any> inject(clazz: Class<T>): Lazy<T> = app.Injector.lazyInject(clazz)

    @JvmStatic
    fun container(): Container = Container(app.Injector.container())

    class Container(private val koin: org.koin.core.Koin) {
        val scopeRegistry: Scopes
            get() = Scopes(koin)
    }

    class Scopes(private val koin: org.koin.core.Koin) {
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        val rootScope: RootScope
            get() = RootScope(koin.scopeRegistry.rootScope)
    }

    class RootScope(private val scope: org.koin.core.scope.Scope) {
        fun <T : Any> get(clazz: kotlin.reflect.KClass<T>, qualifier: org.koin.core.qualifier.Qualifier?,
                          parameters: org.koin.core.parameter.ParametersDefinition?): T = scope.get(clazz, qualifier, parameters)
    }
}

/** Inflates a layout with its binding. */
typealias LayoutBindings = androidx.databinding.DataBindingUtil

/** Asks for runtime permissions. */
typealias PermissionCompat = androidx.core.app.ActivityCompat

/** The lifecycle whose events a presenter's handlers are marked with. */
object LifecycleStages {
    typealias Event = Lifecycle.Event
}

/** Marks the handler of a lifecycle [event]; the screens call the presenters' onDestroy themselves. */
@Target(AnnotationTarget.FUNCTION)
annotation class ApplyIndicationColor(val event: Lifecycle.Event)

/** A name and value pair of an action's parameters: model.KeyValuePair keeps the name as its label. */
fun NameValuePair(name: String, value: String): model.KeyValuePair = model.KeyValuePair(value, name)

object NameValuePairs {
    /**
     * Sets the value of the first pair named [name] in place and returns [pairs]; without one, a
     * copy of [pairs] with the pair added.
     */
    @JvmStatic
    fun withValue(pairs: List<model.KeyValuePair>, name: String, value: String): List<model.KeyValuePair> {
        pairs.find { it.label == name }?.let {
            it.value = value
            return pairs
        }
        return pairs + NameValuePair(name, value)
    }
}

/** Handles the back key before the screen does; true when handled. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}

/** An element the host activity tells of activity results and of its resuming. */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onResume()
}

/** An element waiting for a permission: called with the request's parameters once it is granted. */
interface PermissionResultListener {
    fun onRequestResult(params: Map<String, Any?>?)
}

/** A permission an element asked for, with what it needs once granted. */
class PendingPermissionRequest(val permission: String, val params: Map<String, Any?>?) {
    // The request code the permission is asked with (the lower 16 bits are all an activity takes).
    val permissionId: Int = permission.hashCode() and 0xFFFF
}

/** Finds the activity a presenter is shown in, when it hosts listening elements. */
object ApplicationContextModule {
    @JvmStatic
    fun findHostActivity(presenter: AEAbstractPresenter<*>): HostActivity? = presenter.presenterContext.activity as? HostActivity
}

/** An int value a binding observes: its observers are told when [value] changes. */
class ObservableIntValue : Observable {
    var value: Int = 0

    @Transient
    var callbacks: Callbacks? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) { callbacks ?: Callbacks().also { callbacks = it } }.add(callback)
    }

    class Callbacks : PropertyChangeRegistry() {
        /** Tells the observers that [fieldId] of [sender] changed. */
        fun notifyCallbacks(sender: Observable, fieldId: Int) = notifyCallbacks(sender, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) { callbacks }?.remove(callback)
    }
}

/** A web view that tells its listener when its page is scrolled to the end. */
open class ScrollObservingWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    WebView(context, attrs, defStyle) {

    interface OnWebViewEndReachedListener {
        fun onWebViewEndReached() {}
    }

    private var endReachedListener: OnWebViewEndReachedListener? = null

    fun setOnWebViewEndReachedListener(listener: OnWebViewEndReachedListener?) {
        endReachedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!canScrollVertically(1)) endReachedListener?.onWebViewEndReached()
    }
}

/**
 * The link between a page and the app: the code shows no JavaScript interface it adds, so the
 * bridge only keeps the web view last attached to it.
 */
class WebViewBridge {
    var webView: WebView? = null
        private set

    fun attach(webView: WebView) {
        this.webView = webView
    }
}

/** An action that opens a web address. */
typealias OpenUrlAction = model.ActionURL
