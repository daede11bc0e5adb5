package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import o.ButtonElement
import o.PresenterContext

/**
 * A button element: its layout's binding (o.ButtonBinding) shows the button's text and style and
 * runs its action on a tap.
 */
class AEButtonPresenter(context: PresenterContext, element: ButtonElement, parent: ViewGroup) :
    AEAbstractPresenter<ButtonElement>(context, element, parent) {

    override val binding: ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context.context), R.layout.element_ae_button, parent, false)
}
