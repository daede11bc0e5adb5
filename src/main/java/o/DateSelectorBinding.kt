/*
 * Abstract binding base for a date selector that exposes a RelativeLayout, a DateSelectorView and
 * a hint layout. It keeps an action view private to itself and holds an
 * AEInputDateSelectorPresenter for subclasses.
 */
package o

import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputDateSelectorPresenter

public abstract class DateSelectorBinding protected constructor(
        _bindingComponent: Any?,
        _root: View,
        private val spaceField: ActionView,
        public val layout: RelativeLayout,
        public val builder: DateSelectorView,
        public val hint: HintEditLayout,
) : ViewDataBinding(_bindingComponent, _root, 0) {
    protected var presenter: AEInputDateSelectorPresenter? = null
}
