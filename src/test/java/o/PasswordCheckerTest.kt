package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PasswordCheckerTest {

    private fun check(password: String, repeat: String = password): Int? =
        PasswordChecker.validate(PasswordInput.valueOf(password), PasswordInput.valueOf(repeat))

    @Test
    fun aMismatchIsReportedBeforeTheStrengthRules() {
        assertEquals(R.string.password_confirmation_not_matching, check("1111", "1112"))
    }

    @Test
    fun eachRuleRefusesItsPattern() {
        assertEquals(R.string.password_too_short, check("91583"))
        assertEquals(R.string.password_incrementing_characters, check("777777"))
        assertEquals(R.string.password_decrementing_characters, check("654321"))
        assertEquals(R.string.password_mirrored_characters, check("112233"))
        assertEquals(R.string.password_long_character_sequence, check("911119"))
        assertEquals(R.string.password_nr_repetitions, check("191715"))
        assertEquals(R.string.password_incrementing_characters_padded, check("918234"))
        assertEquals(R.string.password_incrementing_characters_padded, check("918432"))
    }

    @Test
    fun aPasswordWithNoPatternPasses() {
        // a digit twice, a step up and a step down of two digits, and every other digit stepping
        // by one (not in doubled pairs like "112233") are still allowed
        assertNull(check("918676"))
    }
}
