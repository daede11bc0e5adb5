/*
 * Presents a promo banner with a button, picking one of two layouts by whether the element has a
 * subtitle. On each update it finds the button in either binding and sets its text color, opacity,
 * color and border color from the element. applyTextStyle separately applies the text style's
 * extra data to the root view.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.PresenterContext
import common.PromoBannerWithButtonElement
import common.WithButtonInnerBinding
import common.WithButtonLayoutBinding

class AEPromoBannerWithButtonPresenter(context: PresenterContext, element: PromoBannerWithButtonElement, parent: ViewGroup) :
    AEAbstractPresenter<PromoBannerWithButtonElement>(context, element, parent){

    override val binding: ViewDataBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context),
        if(element.subtitle == null) 2131558520 else 2131558521,
        parent,
        false
    )

    override fun viewBinding(): ViewDataBinding = binding

    override fun onUpdate() {
        super.onUpdate()
        // The safe cast tries the inner-button binding first; anything else is assumed to be the
        // layout binding and throws if it is not.
        val button = (binding as? WithButtonInnerBinding)?.button
            ?: (binding as WithButtonLayoutBinding).button

        button.setTextColor(
            if(element.textStyle?.colour?.equals("#FFFFFF", true) == false)
                Color.WHITE
            else
                Color.BLACK
        )

        button.setup(
            backgroundAlpha = 0f,
            imageAlpha = (element.opacity ?: 0).toDouble() / 100.0,
            color = element.textStyle?.colour?.let { Color.parseColor(it) } ?: Color.WHITE,
            borderColor = element.borderColor?.let { Color.parseColor(it) } ?: Color.WHITE
        )
    }

  fun applyTextStyle() {
        element.textStyle?.let { common.ViewStyler.applyStyle(it.extra, binding.root) }
  }
}
