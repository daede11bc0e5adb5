/*
 * Gives fragments a common base that inflates a data-binding layout, can wrap it in a shared
 * container with a toolbar, and reacts to a view model's loading and event streams. onCreateView
 * inflates the subclass layout, nests it in the container when usesContainer is true, subscribes
 * to loadingData and eventData, and then calls setupViews. The scroll listener is attached after
 * setupViews, so the subclass can fill the title view first. Scrolling past that title copies it
 * into the container title and invalidates the options menu, and onCreateOptionsMenu then updates
 * the navigation icon.
 */
package app

import o.MainApplication
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.appwidget.FastCheckWidget
import kotlin.Lazy
import kotlin.lazy
import org.koin.android.ext.android.inject

public abstract class BaseFragment<LAYOUT_BINDING : ViewDataBinding> : Fragment() {
    /**
     * Holds at most one dialog per fragment. toggleDialog reuses it while it is set, and dismisses
     * and clears it when loading stops.
     */
    private var dialog: Dialog? = null

    /**
     * Computed on the first read of isConfigCheckPassed and cached. requireContext throws if that
     * first read happens while the fragment is detached.
     */
    private val configCheckLazy: Lazy<Boolean> = lazy {
        val context: Context = requireContext()
        MainApplication.from(context).passesConfigCheck()
    }

    private val usesContainerDefault: Boolean = true

    public lateinit var binding: LAYOUT_BINDING

    /**
     * Assigned only in onCreateView and only when usesContainer is true, so it stays null for
     * fragments that do not wrap their layout.
     */
    protected var containerBinding: FragmentContainerBinding? = null
        private set

    private val showsNavigationDefault: Boolean = true

    public val pageService: Lazy<PageService> = inject<PageService>()

    /**
     * The first lookup result is cached, including null. Reading binding before inflateBinding
     * throws, and that exception is caught here, so an early read would leave null stuck for good.
     */
    protected val scrollViewLazy: Lazy<NestedScrollView?> = lazy {
        try {
            binding.root.findViewById<NestedScrollView>(com.microblink.library.R.id.scrollView)
        } catch (e: Exception) {
            null
        }
    }

    protected val titleViewLazy: Lazy<TextView?> = lazy {
        try {
            binding.root.findViewById<TextView>(com.microblink.library.R.id.title)
        } catch (e: Exception) {
            null
        }
    }

    private val navigationIconLazy: Lazy<NavigationIconDrawable> = lazy {
        NavigationIconDrawable(context)
    }

    protected open val navigationIcon: NavigationIconDrawable
        get() = navigationIconLazy.value

    protected open val usesContainer: Boolean
        get() = usesContainerDefault

    public open val showsNavigation: Boolean
        get() = showsNavigationDefault

    public open val pageTitle: String? = null

    protected open val query: String? = null

    protected open val queryTag: String? = null

    protected open val infoTitle: String? = null

    protected open val shareTitle: String? = null

    protected open val showMenu: Boolean = false

    protected open val viewModelHolder: BaseViewModel? = null

    public open val isConfigCheckPassed: Boolean
        get() = configCheckLazy.value

    public open val isNavigationHidden: Boolean
        get() = !showsNavigation

    /**
     * Reading the lateinit binding before it is assigned throws, so subclasses can check with this
     * first.
     */
    protected fun isBindingInitialized(): Boolean = this::binding.isInitialized

    protected abstract fun getLayoutId(): Int

    protected abstract fun setupViews(savedInstanceState: Bundle?)

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must exist before it is added to the container and before setupViews uses it.
        inflateBinding(inflater, container)
        if (usesContainer) {
            containerBinding = DataBindingUtil.inflate<FragmentContainerBinding>(inflater, 2131558569, container, false)
            containerBinding?.container?.addView(binding.root)
        }
        // Both observers are tied to viewLifecycleOwner and stop when the view is destroyed. A
        // true loading value shows the dialog and a false value dismisses it.
        viewModelHolder?.loadingData?.observe(viewLifecycleOwner) {
            toggleDialog(this, it)
        }
        viewModelHolder?.eventData?.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        setupViews(savedInstanceState)
        // The listener is attached only when both the scroll view and the title view were found
        // and the title has text.
        if (scrollViewLazy.value != null && titleViewLazy.value?.text?.toString() != null) {
            scrollViewLazy.value?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                refreshTitle(this, v, scrollY)
            })
        }
        // Returns the container root when the layout was wrapped, otherwise the layout root.
        return containerBinding?.root ?: binding.root
    }

    public open fun handleEvent(id: UiEvent) {
        when (id) {
            is UiEvent.Finish -> {
                activity?.finish()
            }

            UiEvent.RefreshWidget -> context?.let {
                FastCheckWidget.requestUpdate(it)
            }

            is UiEvent.Toast -> context?.let {
                Toast.makeText(it, id.message, id.duration).show()
            }

            is UiEvent.Batch -> {
                // Nested events run in list order, and the recursion flattens batches inside
                // batches.
                for (next: UiEvent in id.events) {
                    handleEvent(next)
                }
            }

            is UiEvent.ShowFragment -> {
                val id2: String? = id.tag
                if (id2 != null) {
                    // Flag 1 is the inclusive pop flag, so with addToBackStack the named entry is
                    // popped too. Otherwise the stack is popped down to that entry and the entry
                    // stays. Without a tag, only the top entry is popped.
                    activity?.supportFragmentManager?.popBackStack(id2, if (id.addToBackStack) 1 else 0)
                } else {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }

            is UiEvent.OpenUrl -> context?.let {
                UrlUtils.openUrl(it, id.url)
            }

            is UiEvent.Navigate -> {
                // The fragment is tried as the Navigator before the activity. If neither
                // implements it, the event is dropped.
                val context = this as? Navigator ?: (activity as? Navigator)
                context?.navigate(id.target)
            }

            else -> {}
        }
    }

    public open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (usesContainer) {
            setupToolbar(containerBinding?.toolbar)
        } else {
            containerBinding?.toolbar?.visibility = View.GONE
        }
    }

    // Installs the toolbar as the activity's action bar with a blank title.
    protected fun setupToolbar(toolbar: Toolbar?) {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected get called. The cast below
        // requires the host to be an AppCompatActivity.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
        }.supportActionBar?.apply {
            title = " "
            if (showsNavigation) {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(navigationIcon)
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Sends the query to the page service again on every resume, not just the first time.
        refreshSearch()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.getItemId() == R.id.action_info) {
            // The info title is shown whenever it is set, even if no activity opens afterward. For
            // example, with infoTitle set and shareText returning an empty string, the info is
            // shown and the method returns false.
            infoTitle?.apply {
                pageService.value.showInfo(this)
            }
            context?.takeIf { shareText().isNotEmpty() }?.let {
                startActivity(InfoActivity.createIntent(it, shareText(), shareTitle))
                true
            } ?: false
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    protected open fun refreshSearch() {
        query?.apply {
            pageService.value.search(this, queryTag)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu resource is inflated only when the fragment is wrapped and showMenu is true.
        if (usesContainer && showMenu) {
            inflater.inflate(2131623936, menu)
        }
        if (showsNavigation) {
            val value: CharSequence? = containerBinding?.titleText?.getText()
            // Menu items count as visible when the toolbar title is null or empty, that is, when
            // the scrolled title is not shown. The icon is invalidated only when this value
            // actually changes.
            val menuItemsVisible: Boolean = !(value != null && value.isNotEmpty())
            if (menuItemsVisible != navigationIcon.menuItemsVisible) {
                val icon = navigationIcon
                icon.menuItemsVisible = menuItemsVisible
                icon.invalidate()
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    protected open fun shareText(): String {
        return ""
    }

    companion object {
        public fun toggleDialog(id: BaseFragment<*>, b: Boolean) {
            val context: Context? = id.context
            // When b is true and a context exists, the existing dialog is reused or a new one is
            // created and shown. In every other case, including a null context, any open dialog is
            // dismissed and the field is cleared.
            id.dialog = if (b && context != null) {
                id.dialog ?: run {
                    // Requires the application context to be a MainApplication, otherwise the cast
                    // throws.
                    val baseApplication = context.applicationContext as MainApplication
                    val dialog = baseApplication.createDialog(context, true)
                    dialog.also {
                        it.show()
                    }
                }
            } else {
                id.dialog?.dismiss()
                null
            }
        }

        // Shows the page title in the toolbar once the content has scrolled past its own title view.
        public fun refreshTitle(id: BaseFragment<*>, set: NestedScrollView, i: Int) {
            id.containerBinding?.titleText?.run {
                text = when {
                    // The comparison is strictly greater than. With a title view height of 120,
                    // scrollY 121 shows the title and scrollY 120 shows an empty string.
                    i > (id.titleViewLazy.value?.height ?: -1) -> {
                        id.titleViewLazy.value?.text?.toString()
                    }
                    else -> {
                        ""
                    }
                }
            }
            // Runs on every scroll callback, so onCreateOptionsMenu keeps the navigation icon in
            // step with the title text.
            id.activity?.invalidateOptionsMenu()
        }
    }
}
