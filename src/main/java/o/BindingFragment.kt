package o

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

/**
 * A screen step under the names the activation's consent step uses: its layout (layoutId), its
 * binding (binding()), its set-up once bound (onBindingCreated) and the page it reports
 * (flowName, in the section screenName).
 */
abstract class BindingFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    open val flowName: String? = null
    open val screenName: String? = null

    /** The toolbar's up icon ([setupToolbar]); none by default. */
    open val navigationIcon: NavigationIcon? = null

    abstract fun layoutId(): Int

    open fun onBindingCreated(bundle: Bundle?) {}

    fun binding(): B = binding

    /** Makes the toolbar the screen's action bar, with no title and the up icon. */
    protected fun setupToolbar(toolbar: Toolbar) {
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title = " "
                setDisplayHomeAsUpEnabled(true)
                navigationIcon?.drawable?.let { setHomeAsUpIndicator(it) }
            }
        }
    }

    final override fun getLayoutId(): Int = layoutId()

    final override fun getEventName(): String? = flowName

    final override fun getCategory(): String? = screenName

    final override fun onViewBound(state: Bundle?) = onBindingCreated(state)
}
