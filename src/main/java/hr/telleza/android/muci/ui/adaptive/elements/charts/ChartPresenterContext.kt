package hr.telleza.android.muci.ui.adaptive.elements.charts

import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.PresenterContext

// The presenter's context (its screen) under the name the chart presenters read it by.
val AEAbstractPresenter<*>.fragment: PresenterContext
    get() = context
