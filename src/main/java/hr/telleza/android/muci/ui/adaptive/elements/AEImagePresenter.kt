/*
 * Image element presenter that inflates its layout through data binding without attaching it to
 * the parent. On each layout update, it sets the root view's width from the model's index.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import common.ElementContext
import common.ImageModel

class AEImagePresenter(
    context: ElementContext,
    model: ImageModel,
    parent: ViewGroup
) : AEAbstractPresenter<ImageModel>(context, model, parent) {
    override val binding: ViewDataBinding = BindingInflater
        .inflate(
            LayoutInflater.from(context.context),
            2131558496,
            parent,
            false
        )

    override val viewBinding: ViewDataBinding get() = binding
    override fun updateLayout() {
        super.updateLayout()
        // This runs after the superclass update, so it overrides any width set there. Index 1
        // fills the parent's width; any other index, such as 0 or 2, wraps the content.
        binding.root.layoutParams.width =
            if (model.index == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
