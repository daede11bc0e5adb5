package hr.telleza.android.ae.core.elements.decorators

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import common.Backgrounds
import common.DecoratorModel
import common.ElementAction
import common.ElementFlags
import common.ElementMatcher
import common.ElementModel
import common.ElementPresenter
import common.ElementToken
import o.PresenterContext
import common.ViewStyler

/**
 * Delegates flags, matching and dispatch to an inner presenter built from model.element, adding
 * layout, weight and alignment decorations on top.
 */
open class AEDecoratorPresenter<MODEL : DecoratorModel>(
    context: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEAbstractPresenter<MODEL>(context, model, parent), ElementFlags, ElementMatcher {

    val presenter: ElementPresenter = context.factories.presenterFactory.createPresenter(
        context, model.element, parent
    )

    final override val binding: ViewDataBinding? = presenter.binding

    final override var listener: (path: String, token: ElementToken) -> Unit = { _, _ -> }

    /**
     * Defaults apply when the inner presenter does not implement ElementFlags: "DEFAULT" style,
     * clickable, not long-clickable.
     */
    final override val style: String
        get() = (presenter as? ElementFlags)?.style ?: "DEFAULT"

    final override val isClickable: Boolean
        get() = (presenter as? ElementFlags)?.isClickable ?: true

    final override val isLongClickable: Boolean
        get() = (presenter as? ElementFlags)?.isLongClickable ?: false

    /**
     * With a model condition the base touchability rule wins; otherwise the inner presenter
     * decides.
     */
    final override val isTouchable: Boolean
        get() = model.condition?.let { super.isTouchable } ?: presenter.isTouchable

    final override fun applyValues(widget: Boolean, list: Array<String>) {
        (presenter as? ElementFlags)?.applyValues(widget, list)
    }

    final override fun dispatch(element: ElementAction): ElementAction = presenter.dispatch(element)

    override fun onBind() {
        super.onBind()
        // The inner presenter binds before the decorations so layout and appearance applied here
        // override its values.
        presenter.onBind()

        // setting background engine, if defined
        model.engineOptions?.let { engineOptions ->
            Backgrounds.with(view.context).instance().engine().create(engineOptions).attach(view) {
                // The background arrives asynchronously from the engine and replaces whatever
                // background the view had.
                view.background = it.background
            }
        }
        // Paddings are captured before styling; applyLayout and applyAppearance may change them.
        val xPadding = view.paddingLeft
        val yPadding = view.paddingTop
        val xPaddingEnd = view.paddingRight
        val yPaddingEnd = view.paddingBottom

        view.apply {
            ViewStyler.applyLayout(model.layout, view)
            ViewStyler.applyAppearance(model.appearance, view)
        }

        model.weight?.let { weight ->
            // find params for layout, either from the local view or the root one
            val params = if (view.layoutParams != null) {
                view.layoutParams.let {
                    when (it) {
                        is LinearLayout.LayoutParams -> it
                        else -> LinearLayout.LayoutParams(it)
                    }
                }
            } else {
                rootView().layoutParams.let {
                    when (it) {
                        is LinearLayout.LayoutParams -> it
                        else -> LinearLayout.LayoutParams(it)
                    }
                }
            }.also {
                // basically changing layout to 0dp while working
                // in a weighted mode
                it.width = 0
            }.also { it.weight = weight }
            // Reassigning params is required for a converted copy to take effect, and also
            // triggers a relayout.
            view.layoutParams = params
        }

        // Alignment -1, 0 and 1 map to start, center and end; other values leave gravity
        // unchanged.
        model.alignment?.let {
            when (it) {
                -1 -> Gravity.START
                0 -> Gravity.CENTER
                1 -> Gravity.END
                else -> null
            }?.let { alignment ->
                when (val params = view.layoutParams) {
                    is LinearLayout.LayoutParams -> params.gravity = alignment
                    is FrameLayout.LayoutParams -> params.gravity = alignment
                    else -> {}
                }
            }
        }
    }

    /**
     * Recycling is a no-op here, so the inner presenter is not recycled through this decorator.
     */
    final override fun onRecycle() {}
    override fun onDestroy() {
        presenter.onDestroy()
    }

    final override fun matches(viewId: String, selectors: List<ElementModel>): Boolean =
        (presenter as? ElementMatcher)?.matches(viewId, selectors) ?: false

    companion object
}
