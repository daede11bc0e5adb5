package o

import android.content.Context
import hr.telleza.android.ae.core.architecture.EventBus

// The app as the text input hands it to its value controller.
typealias AppComponent = android.app.Application

object AppComponentHolder {
    fun get(context: Context): Any = context.applicationContext
}

// The keys a value's change came from.
typealias ChangeCause = String

object ValueController {
    /** Where a value comes from: set from outside (1), typed (3), the screen's first pass (4). */
    sealed class Origin {
        class Code(val code: Int) : Origin()
    }
}

/**
 * Checks an input's value with its validators (o.RegexValidator each; for an amount, its currency's
 * rounding, o.DecimalRemainderProvider, and number bounds, o.NumberBoundValidator) whenever it changes and
 * hands the result (the first failing check's, else a valid one) to the input that registered.
 */
class InputValueController(
    eventBus: EventBus,
    validators: List<ResponseModel>,
    app: AppComponent,
    key: String,
    context: PresenterContext
) {
    private val checks = validators.mapNotNull {
        when (it) {
            is RegexValidation -> RegexValidator(context, it)
            is ReferenceParserDecimal -> RoundingValidator(context, it)
            is SerbiaAccountParser.Result -> NumberBoundValidator(context, it)
            else -> null
        }
    }
    private var listener: ResultListener<ValidationResult>? = null
    private var result: ValidationResult? = null

    fun register(context: PresenterContext, listener: ResultListener<ValidationResult>) {
        this.listener = listener
    }

    fun onValueChanged(value: String?, origin: ValueController.Origin) {
        if (checks.isEmpty()) return
        val checked = checks.asSequence().map { it.validate(value) }.firstOrNull { !it.valid } ?: ValidationResult(true, null)
        result = checked
        listener?.onValidation(checked)
    }

    fun validationResult(): ValidationResult? = result

    // The first upper bound among its checks: the most an amount input takes.
    fun maxAmount(): java.math.BigDecimal? = checks.filterIsInstance<NumberBoundValidator>().firstNotNullOfOrNull { it.upperBound }
}
