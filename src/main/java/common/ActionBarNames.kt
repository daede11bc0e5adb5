package common

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import o.AeActionBar
import o.ActionLogicWrapper
import o.PresenterContext

// The action bar element (o.AeActionBar) and its items under the names its presenter reads them by:
// its items are entries like a server toolbar's (o.ActionLogicWrapper: the action each offers), the
// first list chained from the start edge, the second from the end edge.
typealias ActionBarElement = AeActionBar
typealias ActionBarItem = ActionLogicWrapper
typealias ScreenContext = PresenterContext

// The constraint set the presenter places the items by (ConstraintSet under its names).
typealias LayoutConstraints = ConstraintSet

/** An action bar item: its action's title, the action run on the screen when it is tapped. */
@SuppressLint("ViewConstructor")
class ActionBarItemView(screen: PresenterContext, item: ActionBarItem) : AppCompatTextView(screen.requireContext()) {
    init {
        id = View.generateViewId()
        gravity = Gravity.CENTER
        text = item.label?.title
        item.label?.let { action -> setOnClickListener { screen.executeAction(action) } }
    }
}
