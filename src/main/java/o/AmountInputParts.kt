package o

import java.math.BigDecimal

// The parts of the amount input's model (AmountInputElement) that the first commit names and no file holds:
// plain server models (the members their callers read, nothing more).

/** The amount the input starts from. */
open class AEInputAmountInputAmount : ResponseModel() {
    override fun toString(): String = "AEInputAmountInputAmount"
}

/** The amount the input gives back. */
open class AEInputAmountOutputAmount : ResponseModel() {
    override fun toString(): String = "AEInputAmountOutputAmount"
}

/** One of the amounts the input offers: its amount and the action that applies it. */
open class AEInputAmountTrack : ResponseModel() {
    var amount: BigDecimal = BigDecimal.ZERO
    var update: Action? = null

    override fun toString(): String = "AEInputAmountTrack"
}

/** The text shown in the amount's field while it is empty. */
open class AEInputHint : ResponseModel() {
    var text: String? = null

    override fun toString(): String = "AEInputHint"
}

// The amount input layout's views under the names its binding gives them.
typealias AmountInputView = AmountEditText
typealias CurrencyView = android.widget.TextView

// The compared logic of a value bound (ValueBoundCompareValue; its check names it logicCompare).
typealias NoisePostprocessing = model.LogicCompare
