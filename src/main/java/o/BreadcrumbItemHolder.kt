/*
 * Binds a breadcrumb result into its inflated layout and sends selections to the shared selector.
 * On the first bind it reports the content's selected entry. On every bind it rewires the
 * three-dots action to report the first listed item. The create factory inflates the binding with
 * the parent.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

class BreadcrumbItemHolder(context: Context?, protected val binding: BreadcrumbBinding, internal val selector: ItemSelector) : BindingItemHolder(context, binding, selector) {
    /**
     * Never reset, so a recycled holder bound to another result reports nothing again.
     */
    private var initialized: Boolean = false

    override fun getViewBinding(): ViewDataBinding? {
        return binding
    }

    override fun bind(item: AdapterItem?, i: Int) {
        val breadcrumbResult = item as BreadcrumbResult?
        super.bind(breadcrumbResult, i)
        // The selected entry is reported only on the first bind
        if (!initialized) {
            if (breadcrumbResult != null) {
                breadcrumbResult.content?.let { breadcrumbContent ->
                    breadcrumbContent.selected?.let { selector.onItemSelected(it) }
                }
            }
            initialized = true
        }
        binding.actions.setThreeDotsCallback { breadcrumbResult?.content?.let { breadcrumbContent ->
            breadcrumbContent.items?.firstOrNull()?.let { selector.onItemSelected(it) }
        } }
        // A null result, content or items list hides the button, the same as an empty list.
        binding.actions.setThreeDotsButtonVisibility(breadcrumbResult?.content?.items?.isEmpty() == false)
    }

    companion object {

        fun create(context: Context?, selector: ItemSelector, parent: ViewGroup): BreadcrumbItemHolder {
            return BreadcrumbItemHolder(context, BreadcrumbBinding.inflate(LayoutInflater.from(context), parent), selector)
        }
    }
}
