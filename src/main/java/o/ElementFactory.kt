package o

import android.view.ViewGroup
import common.PresenterModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

/**
 * The presenter registry as groups and decorators reach it: builds the presenter that renders an
 * element model inside the given parent.
 */
interface ElementFactory {
    fun createPresenter(context: PresenterContext, model: PresenterModel, parent: ViewGroup): AEAbstractPresenter<*>

    // The same, under the name the bank card picker draws a card's details block by.
    fun render(context: PresenterContext, model: PresenterModel, parent: ViewGroup) = createPresenter(context, model, parent)
}
