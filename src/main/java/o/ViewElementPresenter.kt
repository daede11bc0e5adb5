package o

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import common.PresenterModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.ae.core.elementsvm.AEAbstractView

/**
 * An element's view-model view (ae.core's elementsvm views, such as the label's AELabelView) on the
 * screen: o.PresenterFactory gives views and presenters under one type, the screens built here take
 * presenters, so the registry hands a view on through this. The view's binding is the element's
 * layout; binding starts the view's observers and its own bind step.
 */
class ViewElementPresenter<MODEL : PresenterModel>(
    context: PresenterContext, model: MODEL, parent: ViewGroup, private val view: AEAbstractView<MODEL, *>
) : AEAbstractPresenter<MODEL>(context, model, parent) {

    override val binding: ViewDataBinding
        get() = view.getBinding()!!

    override fun onBind() {
        super.onBind()
        view.attachObservers()
        view.onBind()
    }

    override fun onDestroy() {
        view.onDestroy()
    }
}
