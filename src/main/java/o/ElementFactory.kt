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
}
