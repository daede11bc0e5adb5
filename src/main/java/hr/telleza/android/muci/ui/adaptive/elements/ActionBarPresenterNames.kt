package hr.telleza.android.muci.ui.adaptive.elements

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import common.ActionBarItem
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.AeActionBar
import o.PresenterContext

// The action bar's lists under the names its presenter reads: start items, then end items.
val AeActionBar.startItems: List<ActionBarItem>? get() = angles
val AeActionBar.endItems: List<ActionBarItem>? get() = extraAngles

val AEAbstractPresenter<*>.screenContext: PresenterContext get() = context

// ConstraintSet's members under the names the action bar presenter calls.
fun ConstraintSet.copyFrom(layout: ConstraintLayout) = clone(layout)
fun ConstraintSet.constraintFor(id: Int): ConstraintSet.Constraint = getConstraint(id)
var ConstraintSet.Layout.width: Int
    get() = mWidth
    set(value) {
        mWidth = value
    }
