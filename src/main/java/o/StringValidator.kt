package o

/**
 * Accepts a string and ignores it.
 */
internal object StringValidator : (String) -> Unit {
    /**
     * Every string is accepted; nothing is checked and nothing is thrown.
     */
    fun validate(event: String) {

    }

    override fun invoke(value: String) {
        validate(value)
    }
}
