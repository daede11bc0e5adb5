package o

/**
 * Passes an error to the field's listener, then shows it together with the rules flagged with 4.
 */
internal class ErrorFilterHandler(private val owner: setArch) : (setArch, String) -> Unit {
    override fun invoke(source: setArch, message: String) {
        read(source, message)
    }

    fun read(source: setArch, message: String) {
        // The listener, if any, hears of the error before the field shows it.
        owner.errorListener?.invoke(source, message)
        val target = owner
        // Only rules whose flags include bit 4 go into the shown error; a rule flagged 6 matches
        // both this and the bit 2 filter.
        target.setError(setArch.buildError(target.rules.filter { (it.flags and 4) != 0 }, message))
    }
}
