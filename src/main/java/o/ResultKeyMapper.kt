package o

/**
 * Maps a validator to its [ValidationResult] for the given value and trigger.
 */
internal class ResultKeyMapper(private val updatePath: String?, private val data: ValueValidator.Trigger) :
    (ValueValidator) -> ValidationResult {

    /**
     * Evaluates one validator with the value and trigger captured at construction.
     */
    fun invoke(validator: ValueValidator) =
        validator.evaluate(updatePath, data)
}
