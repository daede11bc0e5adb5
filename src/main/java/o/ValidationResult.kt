package o

/**
 * What a validator says of a value: whether it is valid, the message to show when it is not, and
 * (for checks that finish later) whether it is a new result.
 */
data class ValidationResult(val valid: Boolean, val message: String?, val updated: Boolean = false) {
    val isValid: Boolean
        get() = valid
}
