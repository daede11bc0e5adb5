/*
 * Wraps an inner presenter built by the context's element factory from model.element and exposes
 * it as an element. The decorator shares the inner presenter's binding. Text, validity, readiness,
 * refresh, change listening and update go to the inner presenter only if it implements
 * ElementFlags or ElementMatcher, with fixed defaults otherwise. onBind first binds the inner
 * presenter, then styles the shared view. The styling covers an optional background engine, layout
 * and appearance, a linear weight and an alignment gravity.
 */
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

open class AEDecoratorPresenter<MODEL : DecoratorModel>(
    context: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEAbstractPresenter<MODEL>(context, model, parent), ElementFlags, ElementMatcher {

    /**
     * The inner presenter is created during construction with the same context and parent, before
     * any of the overrides below can use it.
     */
    val presenter: ElementPresenter = context.elementFactory.createPresenter(
        context, model.element, parent
    )

    final override val binding: ViewDataBinding = presenter.binding

    final override fun setOnChangeListener(listener: (path: String, token: ElementToken) -> Unit) { (presenter as? ElementFlags)?.setOnChangeListener(listener) }

    /**
     * If the inner presenter is not an ElementFlags, or returns null, the text falls back to
     * "DEFAULT".
     */
    final override fun getText(): String
        = (presenter as? ElementFlags)?.getText() ?: "DEFAULT"

    /**
     * Without ElementFlags, the decorated element counts as valid but never as ready.
     */
    final override val isValid: Boolean
        get() = (presenter as? ElementFlags)?.isValid ?: true

    final override val isReady: Boolean
        get() = (presenter as? ElementFlags)?.isReady ?: false

    /**
     * When the model has a condition, the base class decides visibility. Without one, the inner
     * presenter decides.
     */
    final override fun isVisible(): Boolean
        = model.condition?.let { super.isVisible() } ?: presenter.isVisible()

    final override fun refresh(widget: Boolean, list: Array<String>?) {
        (presenter as? ElementFlags)?.refresh(widget, list)
    }

    final override fun fillDetails(element: ElementAction): ElementAction = presenter.fillDetails(element)

    override fun onBind() {
        super.onBind()
        // The inner presenter is bound before styling, so the layout and appearance below apply on
        // top of its own setup.
        presenter.onBind()

        // setting background engine, if defined
        model.engineOptions?.let { engineOptions ->
            Backgrounds.with(view.context).instance().engine().create(engineOptions).attach(view) {
                // The background is assigned inside the engine's attach callback rather than
                // directly.
                view.background = it.background
            }
        }
        val xPadding = view.paddingLeft
        val yPadding = view.paddingTop
        val xPaddingEnd = view.paddingRight
        val yPaddingEnd = view.paddingBottom

        view.apply {
            ViewStyler.applyLayout(model.layout, view)
            ViewStyler.applyAppearance(model.appearance, view)
        }

        // For example, a weight of 1f yields LinearLayout params with width 0 and weight 1, so the
        // parent's remaining space decides the width.
        model.weight?.let { weight ->
            // find params for layout, either from the local view or the root one
            val params = if (view.layoutParams != null) {
                // Existing LinearLayout params are changed in place. Any other params are copied
                // into new LinearLayout params.
                view.layoutParams.let {
                    when (it) {
                        is LinearLayout.LayoutParams -> it
                        else -> LinearLayout.LayoutParams(it)
                    }
                }
            } else {
                // Without params on the view, the root view's params are the starting point. They
                // are copied unless they are already LinearLayout params.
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
            // Assigning the params back makes the view pick up the new width and weight.
            view.layoutParams = params
        }

        // Only -1, 0 and 1 map to START, CENTER and END. Any other value, or params that are
        // neither LinearLayout nor FrameLayout params, leaves gravity unchanged.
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
     * The decorator binds no variables: the layout is the inner presenter's, which binds itself.
     */
    final override fun bindVariables() {}
    /**
     * Destruction is passed to the inner presenter, which owns the shared binding.
     */
    override fun onDestroy() {
        presenter.onDestroy()
    }

    /**
     * Returns false when the inner presenter is not an ElementMatcher.
     */
    final override fun update(viewId: String, selectors: List<ElementModel>?): Boolean =
        (presenter as? ElementMatcher)?.update(viewId, selectors) ?: false

    companion object
}
