/*
 * Inflates an input-form group layout and, after the base class finishes binding, sets the model's
 * optional input scale on every input presenter found among the group's descendants. A null scale
 * leaves all descendants unchanged.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter
import hr.telleza.android.muci.R
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputAbstractPresenter
import o.ElementContext
import o.InputFormBinding
import o.InputFormModel
import o.ViewTreeWalker

class AEGroupInputFormPresenter :
    AEGroupAbstractPresenter<InputFormModel> {

    override val binding: ViewDataBinding
        get() = inputFormBinding

    override val group: ViewGroup get() = inputFormBinding.container

    /**
     * Assigned in the constructor, so it is set before the binding or group properties are read.
     */
    lateinit var inputFormBinding: InputFormBinding

    constructor(
        elementContext: ElementContext,
        model: InputFormModel,
        parent: ViewGroup
    ) : super(elementContext, model, parent) {
        inputFormBinding =
            DataBindingUtil.inflate(LayoutInflater.from(elementContext.context), R.layout.element_ae_group_input_form, parent, false)
    }

    override fun afterBinding() {
        super.afterBinding()
        // Runs after super.afterBinding() so the child presenters it walks are already in place.
        applyScaleToDescendants()
    }

    private fun applyScaleToDescendants() {
        // With no scale in the model, the walk is skipped and each input keeps its own
        // portraitScale.
        model.inputScale?.let {scale ->
            ViewTreeWalker.descendants(this).forEach {
                // Only input presenters take the scale; any other descendant is passed over.
                if (it is AEInputAbstractPresenter<*>) {
                    it.portraitScale = scale
                }
            }
        }
    }

}
