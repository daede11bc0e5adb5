package o

import kotlin.math.abs

/**
 * Validates password input against length and complexity requirements.
 */
object PasswordChecker {

    /**
     * Validates password and repeat password.
     * @return error message resource id or null if valid
     */
    @JvmStatic
    fun validate(password: PasswordInput, repeatPassword: PasswordInput): Int? {
        // A confirmation mismatch is reported before any strength rule, so a weak password typed
        // twice differently only shows the mismatch message.
        return when {
            !PasswordInput.isSameAs(password, repeatPassword) -> R.string.password_confirmation_not_matching
            else -> {
                val isProduction = AppFlags.level
                // The minimum length passed here is fixed at 6 regardless of isProduction.
                checkPattern(password, 6)
            }
        }
    }

    @JvmStatic
    fun checkPattern(password: PasswordInput, minLength: Int): Int? = when {
        minLength > password.length() -> R.string.password_too_short
        password.chars.allSameCharacters() -> R.string.password_incrementing_characters
        password.chars.isStepSequence() -> R.string.password_decrementing_characters
        password.isPairedStepSequence() -> R.string.password_mirrored_characters
        password.chars.hasLongCharacterSequence(3) -> R.string.password_long_character_sequence
        password.chars.nrRepetitions(2) -> R.string.password_nr_repetitions
        password.chars.hasConsecutiveRun(2) -> R.string.password_incrementing_characters_padded
        else -> null
    }

    // True when every character equals the one before it.
    private fun CharArray.allSameCharacters(): Boolean =
        (1 until size).all { this[it - 1] == this[it] }

    // True when all neighbouring characters differ by the same step of +1 or -1.
    private fun CharArray.isStepSequence(): Boolean {
        // Needs at least two characters; a one-character array with minLength below 2 would index
        // out of range.
        val step = this[0] - this[1]
        if (abs(step) != 1) return false
        return (2 until size).all { this[it - 1] - this[it] == step }
    }

    // True for an even length made of doubled characters whose pairs step by +1 or -1, like "112233".
    private fun PasswordInput.isPairedStepSequence(): Boolean {
        // Odd lengths never match; the step is taken between the first and second pair, e.g.
        // "112233" gives '1' - '2' = -1.
        if (length() % 2 != 0) return false
        val step = charAt(0) - charAt(2)
        if (abs(step) != 1) return false
        for (pair in 0 until length() / 2) {
            val index = pair * 2
            if (charAt(index) != charAt(index + 1)) return false
            // The last pair has no following pair, so the step test stops at index length/2 - 1;
            // for length 6 it checks pairs 0 and 1.
            if (pair < (length() - 1) / 2 && step != charAt(index) - charAt(index + 2)) return false
        }
        return true
    }

    // True when one character repeats more than maxRun times in a row.
    private fun CharArray.hasLongCharacterSequence(maxRun: Int): Boolean {
        var run = 1
        for (i in 1 until size) {
            if (this[i - 1] != this[i]) {
                run = 1
            } else if (++run > maxRun) {
                return true
            }
        }
        return false
    }

    // True when any digit occurs more than maxCount times.
    private fun CharArray.nrRepetitions(maxCount: Int): Boolean {
        val counts = ByteArray(10)
        for (c in this) {
            // Assumes only digits: any other character gives an index outside 0..9 and throws.
            val digit = c - '0'
            counts[digit]++
            if (counts[digit] > maxCount) return true
        }
        return false
    }

    // True when more than maxRun characters in a row go up or down by one.
    private fun CharArray.hasConsecutiveRun(maxRun: Int): Boolean {
        // Both counters start at 1 because a single character is a run of length one; with maxRun
        // 2, "123" trips on the third character.
        var up = 1
        var down = 1
        for (i in 1 until size) {
            up = if (this[i] - 1 == this[i - 1]) up + 1 else 1
            down = if (this[i] == this[i - 1] - 1) down + 1 else 1
            if (up > maxRun || down > maxRun) return true
        }
        return false
    }
}
