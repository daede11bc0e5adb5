/*
 * Inflates a card-style group layout and, in bind, styles the card from the model: elevation and
 * compat padding follow the rounded flag, the corner radius is converted from dp, and an optional
 * background color is set on the container. If the element context has no Android context, no
 * styling is applied.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter
import hr.telleza.android.muci.R
import o.BindingProvider
import o.ElementContext
import o.RoundedBinding
import o.RoundedModel

class AEGroupRoundedPresenter<MODEL: RoundedModel> :
    AEGroupAbstractPresenter<MODEL>, BindingProvider {

    override val binding: ViewDataBinding
        get() = roundedBinding

    override val group: ViewGroup get() = roundedBinding.container

    lateinit var roundedBinding: RoundedBinding

    constructor(
        elementContext: ElementContext,
        model: MODEL,
        parent: ViewGroup
    ) : super(elementContext, model, parent) {
        roundedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(elementContext.context), R.layout.view_adaptive_group_rounded, parent, false
        )
    }

    override fun bind() {
        super.bind()
        elementContext.context?.let { context ->
            val elevation = if (model.rounded) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
                )
            } else {
                0f
            }
            roundedBinding.groupView.run {
                cardElevation = elevation
                // Compat padding is turned on only with elevation, leaving room for the card
                // shadow.
                useCompatPadding = model.rounded
                // The radius is applied whether or not the card is rounded, for example 12 dp at
                // density 3.0 gives 36 px.
                radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, model.cornerRadius.toFloat(), context.resources.displayMetrics
                )
            }
            model.backgroundColor?.let {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as a value without a leading '#'.
                roundedBinding.container.setBackgroundColor(Color.parseColor(it))
            }
        }

    }

    override fun isRecyclable(): Boolean = true

}
