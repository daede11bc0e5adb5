/*
 * Presents a separator element by inflating its layout; it adds nothing beyond the base
 * presenter's behaviour.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import o.PresenterContext
import o.Separator
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.R

class AESeparatorPresenter(context: PresenterContext, model: Separator, parentView: ViewGroup) :
    AEAbstractPresenter<Separator>(context, model, parentView) {

    /**
     * Inflated without attaching to the parent view, because the last argument is false.
     */
    override val binding: ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context.context),
            R.layout.element_ae_separator,
            parentView,
            false
        )
}
