package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.AEInputAmountPresenter

/**
 * Binding base for the amount input, with selector, chip and two hint layouts.
 */
public abstract class AmountBinding protected constructor(
        _bindingComponent: Any?,
        _root: View,
        public val spaceField: ActionView,
        public val view: View,
        public val finished: SelectorView,
        public val hint: HintEditLayout,
        public val checkable: StyledTextView,
        public val chip: ChipView,
        public val hint2: HintEditLayout,
) : ViewDataBinding(_bindingComponent, _root, 0) {

    /**
     * Holds the amount presenter bound to this layout; null until one is set.
     */
    protected var presenter: AEInputAmountPresenter? = null
}
