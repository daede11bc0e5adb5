package hr.telleza.android.muci.ui.adaptive.elements

import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.PresenterContext
import o.ScrollableContainer

// The presenter's context (its screen) under the name the input presenters read it by.
val AEAbstractPresenter<*>.fragment: PresenterContext
    get() = context

// Scrolls by (dx, dy) over the duration (ms), without nested scrolling (the only way it is called).
fun ScrollableContainer.animateScrollTo(dx: Int, dy: Int, duration: Int, nested: Boolean) = smoothScrollBy(dx, dy, duration)
