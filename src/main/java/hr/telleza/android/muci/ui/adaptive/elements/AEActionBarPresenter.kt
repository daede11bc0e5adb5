/*
 * Builds an action bar from the element's start and end items. Each item becomes a view that is
 * added to the container. The views are then chained with layout constraints, one chain from each
 * side. The container's existing constraints are copied first and written back at the end, so they
 * are kept.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.R
import common.ActionBarBinding
import common.ActionBarElement
import common.ActionBarItem
import common.ActionBarItemView
import androidx.databinding.DataBindingUtil as BindingInflater
import common.LayoutConstraints
import common.ScreenContext

class AEActionBarPresenter(
        context: ScreenContext,
        element: ActionBarElement,
        parent: ViewGroup
) : AEAbstractPresenter<ActionBarElement>(context, element, parent) {

    override fun getDataBinding(): ViewDataBinding = binding

    /**
     * Assigned in init, before any bind call.
     */
    override lateinit var binding: ActionBarBinding

    init {
        binding = BindingInflater.inflate(LayoutInflater.from(context.context), R.layout.element_ae_actionbar, parent, false)
    }

    override fun bind() {
        super.bind()

        val startViews = element.startItems.viewsOf()
        // With end items [A, B, C], the reversed list is [C, B, A]. C is anchored to the parent on
        // side 2, B attaches to C, then A attaches to B. A null endItems gives an empty list.
        val endViews = element.endItems?.asReversed().viewsOf()

        startViews.addAll()
        endViews.addAll()

        val constraints = LayoutConstraints()
        // The views must be added before this copy so that their constraints exist in it.
        constraints.copyFrom(binding.container)
        constraints.applyConstraints(startViews, 1)
        constraints.applyConstraints(endViews, 2)
        constraints.applyTo(binding.container)
    }

    /**
     * A null receiver yields an empty list, so sides without items add nothing.
     */
    private fun List<ActionBarItem>?.viewsOf(): MutableList<View> {
        val views = mutableListOf<View>()
        this?.forEach {
            val view = ActionBarItemView(screenContext, it)
            views.add(view)
        }

        return views
    }

    private fun MutableList<View>.addAll() {
        forEach { binding.container.addView(it) }
    }

    companion object {
        // Chains the views from the given side; the first one is anchored to the parent (id 0).
        private fun LayoutConstraints.applyConstraints(items: MutableList<View>, layoutDirection: Int) {
            var anchorView: View? = null
            // Each later view attaches its layoutDirection side to the opposite side of the
            // previous view: side 1 pairs with 2, and any other value pairs with 1.
            val anchorDirection = if (layoutDirection == 1) 2 else 1
            for (currentView in items) {

                // Every view on both sides gets the same weight of 0.25 and width 0.
                this.constraintFor(currentView.id).layout.horizontalWeight = 0.25f
                this.constraintFor(currentView.id).layout.width = 0

                if (anchorView == null) {
                    this.connect(currentView.id, layoutDirection, 0, layoutDirection)
                } else {
                    this.connect(currentView.id, layoutDirection, anchorView.id, anchorDirection)
                }

                // The next view in the list chains to this one rather than to the parent.
                anchorView = currentView
            }
        }
    }
}
