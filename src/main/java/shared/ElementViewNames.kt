package shared

import androidx.fragment.app.DialogFragment
import o.AbstractViewModel

// The view-model element views' (AELabelView's) names for the ae.core view base's types.
typealias ElementModel<T> = AbstractViewModel<T>
typealias ElementState = o.ElementState
// A host that shows its elements in a dialog.
typealias DialogPresenter = DialogFragment

/** What an element view does beside showing: whether its value is valid. */
interface ElementBehavior {
    fun isValid(): Boolean
}

/** An event of the screen's bus that reaches an element view: its channel, key and value. */
class ElementEvent(val channel: String, val key: String, val value: String?)
