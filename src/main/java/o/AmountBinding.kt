/*
 * Abstract data-binding base that exposes the views of an amount input, such as the currency,
 * label and amount field, and keeps an AEInputAmountPresenter for subclasses. The zero passed to
 * ViewDataBinding means it observes no fields.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.AEInputAmountPresenter

public abstract class AmountBinding protected constructor(
        _bindingComponent: Any?,
        _root: View,
        public val actionIcon: InfoIconView,
        public val valueContainer: View,
        public val currency: CurrencyView,
        public val inputLayout: HintEditLayout,
        public val valueLabel: LabelTextView,
        public val inputAmount: AmountInputView,
        public val inputField: View,
) : ViewDataBinding(_bindingComponent, _root, 0) {

    protected var presenter: AEInputAmountPresenter? = null

    override fun invalidateAll() {
        requestRebind()
    }
}
