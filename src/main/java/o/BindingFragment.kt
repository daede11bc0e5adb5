package o

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * A screen step under the names the activation's consent step uses: its layout (layoutId), its
 * binding (binding()), its set-up once bound (onBindingCreated) and the page it reports
 * (flowName, in the section screenName).
 */
abstract class BindingFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    abstract val flowName: String?
    abstract val screenName: String?

    abstract fun layoutId(): Int

    open fun onBindingCreated(bundle: Bundle?) {}

    fun binding(): B = binding

    final override fun getLayoutId(): Int = layoutId()

    final override fun getEventName(): String? = flowName

    final override fun getCategory(): String? = screenName

    final override fun onViewBound(state: Bundle?) = onBindingCreated(state)
}
