/*
 * Inflates the HTML label layout without attaching it to the parent and exposes it as the
 * presenter's binding. It overrides nothing else, so all binding behaviour is inherited from the
 * base presenter.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.LabelHtml as HtmlElement
import o.PresenterContext

class AELabelHtmlPresenter(context: PresenterContext, element: HtmlElement, parentView: ViewGroup) :
        AEAbstractPresenter<HtmlElement>(context, element, parentView) {

    private val htmlBinding: ViewDataBinding =
        BindingInflater.inflate(LayoutInflater.from(context.context), 2131558508, parentView, false)

    override val binding: ViewDataBinding
        get() = htmlBinding
}
