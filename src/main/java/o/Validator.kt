package o

/**
 * A check of an element's value (o.RegexValidator): the screen it runs on, the key of the element
 * whose value it checks and its options.
 */
abstract class Validator(val elementContext: ElementContext, val key: String, val options: String?) {
    abstract fun validate(value: String?): ValidationResult
}
