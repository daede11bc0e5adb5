package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding

// Dialog fragment base that inflates a data-binding layout, reports the screen on resume
// and handles screen actions, passing the ones it does not handle on to the hosting activity.
abstract class BaseBindingDialogFragment<LAYOUT_BINDING : ViewDataBinding> : BaseDialogFragment(), ActionHandler {

    /**
     * Layout inflated into binding in onCreateView; it must resolve to a data-binding layout of
     * type LAYOUT_BINDING.
     */
    protected abstract val layoutResId: Int
    /**
     * Called right after binding is assigned, so implementations can read binding here.
     */
    protected abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LAYOUT_BINDING
        protected set

    /**
     * While null, onResume reports nothing.
     */
    protected open val url: String? get() = null
    protected open val title: String? get() = null

    /**
     * Resolved lazily from this fragment's scope, on the first onResume with a non-null url.
     */
    private val contents: ScreenViewTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).resolve(ScreenViewTracker::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, getThemeResId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, layoutResId, container, false)
        initViews(savedInstanceState)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The local copy lets the null check smart-cast an open property whose getter may return a
        // different value on each call.
        val url = url
        if (url != null) contents.trackScreenView(url, title)
    }

    override fun handleAction(event: ScreenAction) {
        // Actions not matched here go to the activity if it implements ActionHandler and are
        // dropped otherwise.
        when (event.actionName()) {
            "ActionShowWebviewScreen" -> {
                event as WebviewScreenAction
                // When the fragment is detached, the web view action is ignored.
                val ctx = context ?: return
                startActivity(WebViewActivity.createIntent(ctx, event.url, null, event.title, event.extras, 12))
            }
            else -> (activity as? ActionHandler)?.handleAction(event)
        }
    }

    /**
     * Subclasses override this to pick the theme that onCreate passes to setStyle.
     */
    @StyleRes
    protected open fun getThemeResId(): Int = 2131951925
}
