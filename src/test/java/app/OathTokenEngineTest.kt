/*
 * Runs OathTokenEngine over a TokenStore filled with EntryList records built here, and checks its
 * codes against RFC 4226 and RFC 6287 test vectors. Each engine call finds an entry by its id
 * attribute and checks its kind. For counter-based types, it writes the advanced counter back into
 * the same entry, which the tests then read. TOTP uses the current 30-second step and leaves the
 * counter alone. Failures arrive as TokenException with a numeric code.
 */
package app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class OathTokenEngineTest {

    /**
     * The keys are ASCII digits of 20, 32 and 64 bytes, used below with the SHA-1, SHA-256 and
     * SHA-512 suites.
     */
    private val key20 = "12345678901234567890".toByteArray()
    private val key32 = "12345678901234567890123456789012".toByteArray()
    private val key64 = "1234567890123456789012345678901234567890123456789012345678901234".toByteArray()

    private fun entry(vararg attributes: Pair<SecureString, AttributeValue>): EntryList {
        val entry = EntryList()
        // Each attribute's value is stored under that attribute's key.
        for ((attribute, value) in attributes) entry.put(attribute.key, value, null, true)
        return entry
    }

    /**
     * Period 30 and truncation offset -1 are fixed, while counter, digits and checksum vary. The
     * secret is stored with the current value protection.
     */
    private fun otpEntry(id: String, type: TokenSchema.OtpTypes, counter: Long, digits: Int, checksum: Boolean = false) = entry(
        TokenSchema.Attributes.id to AttributeValue.ofText(id),
        TokenSchema.Attributes.kind to TokenSchema.Kinds.otp,
        TokenSchema.Attributes.otpType to type.value,
        TokenSchema.Attributes.secret to AttributeValue.ofBytes(key20, ValueProtection.current()),
        TokenSchema.Attributes.counter to AttributeValue.ofLong(counter),
        TokenSchema.Attributes.period to AttributeValue.ofLong(30),
        TokenSchema.Attributes.digits to AttributeValue.ofLong(digits.toLong()),
        TokenSchema.Attributes.checksum to AttributeValue.ofBoolean(checksum),
        TokenSchema.Attributes.truncationOffset to AttributeValue.ofLong(-1),
    )

    private fun ocraEntry(id: String, kind: AttributeValue, suite: String, key: ByteArray, counter: Long = 0) = entry(
        TokenSchema.Attributes.id to AttributeValue.ofText(id),
        TokenSchema.Attributes.kind to kind,
        TokenSchema.Attributes.suite to AttributeValue.ofText(suite),
        TokenSchema.Attributes.secret to AttributeValue.ofBytes(key, ValueProtection.current()),
        TokenSchema.Attributes.counter to AttributeValue.ofLong(counter),
    )

    /**
     * Every entry goes into one store, and the engine reads and updates the entries in place.
     */
    private fun engine(vararg entries: EntryList): OathTokenEngine {
        val store = TokenStore("m-token")
        store.entries.addAll(entries)
        return OathTokenEngine(store)
    }

    private fun s(text: String) = SecureString.wrap(text.toCharArray())

    @Test
    fun hotpCodesFollowRfc4226AndAdvanceTheCounter() {
        val entry = otpEntry("hotp", TokenSchema.OtpTypes.hotp, 0, 6)
        val engine = engine(entry)
        val expected = listOf("755224", "287082", "359152", "969429", "338314", "254676", "287922", "162583", "399871", "520489")
        // indices.map calls generateOtp ten times. Each call uses the counter and then advances
        // it, giving the codes for counters 0 to 9 and leaving the counter at 10.
        assertEquals(expected, expected.indices.map { engine.generateOtp(s("hotp")).toString() })
        assertEquals(10L, entry.get(TokenSchema.Attributes.counter.key).longValue())
        // a code with leading zeros keeps all its digits (counter 36)
        assertEquals("003784", engine(otpEntry("hotp", TokenSchema.OtpTypes.hotp, 36, 6)).generateOtp(s("hotp")).toString())
    }

    @Test
    fun hotpWithChecksumAppendsLuhnDigit() {
        // The checksum adds one Luhn digit, so six digits become seven characters.
        val engine = engine(otpEntry("hotp", TokenSchema.OtpTypes.hotp, 0, 6, checksum = true))
        // 755224: doubled from the right 4->8, 2, 2->4, 5, 5->1, 7 = 27, so the check digit is 3
        assertEquals("7552243", engine.generateOtp(s("hotp")).toString())
    }

    @Test
    fun totpUsesTheCurrentTimeStepAndKeepsTheCounter() {
        val entry = otpEntry("totp", TokenSchema.OtpTypes.totp, 5, 8)
        val engine = engine(entry)
        // The step is read before and after the call, so a code made just across a 30-second
        // boundary still matches one of the candidates.
        val before = System.currentTimeMillis() / 1000 / 30
        val code = engine.generateOtp(s("totp")).toString()
        val after = System.currentTimeMillis() / 1000 / 30
        val candidates = (before..after).map { step ->
            HotpGenerator.generate(key20, AttributeValue.ofLong(step), AttributeValue.ofLong(8), AttributeValue.ofBoolean(false), AttributeValue.ofLong(-1)).toString()
        }
        assertTrue(code in candidates)
        // TOTP leaves the stored counter at 5.
        assertEquals(5L, entry.get(TokenSchema.Attributes.counter.key).longValue())
    }

    @Test
    fun ocraChallengeResponsesFollowRfc6287() {
        // QN08 means numeric questions of up to 8 digits, which is the format 'n' and the
        // maxLength of 8 checked below.
        val engine = engine(ocraEntry("cr", TokenSchema.Kinds.challengeResponse, "OCRA-1:HOTP-SHA1-6:QN08", key20))
        val expected = mapOf("00000000" to "237653", "11111111" to "243178", "22222222" to "653583",
            "33333333" to "740991", "44444444" to "608993", "55555555" to "388898")
        for ((question, response) in expected) {
            assertEquals(response, engine.respondToChallenge(s(question), s("cr")).toString())
        }
        val format = engine.getChallengeFormat(s("cr"))
        assertEquals('n', format.format)
        assertEquals(8, format.maxLength)
    }

    @Test
    fun ocraCounterSuiteAdvancesTheCounter() {
        // The C in the suite adds the counter to each response and advances it, so two calls leave
        // it at 2.
        val entry = ocraEntry("cr", TokenSchema.Kinds.challengeResponse, "OCRA-1:HOTP-SHA512-8:C-QN08", key64)
        val engine = engine(entry)
        assertEquals("07016083", engine.respondToChallenge(s("00000000"), s("cr")).toString())
        assertEquals("63947962", engine.respondToChallenge(s("11111111"), s("cr")).toString())
        assertEquals(2L, entry.get(TokenSchema.Attributes.counter.key).longValue())
    }

    @Test
    fun overLongQuestionIsRefusedAndLeavesTheCounter() {
        val entry = ocraEntry("cr", TokenSchema.Kinds.challengeResponse, "OCRA-1:HOTP-SHA512-8:C-QN08", key64)
        val engine = engine(entry)
        try {
            // Nine digits exceed QN08's limit of eight. The call is refused with code -151 before
            // the counter moves.
            engine.respondToChallenge(s("123456789"), s("cr"))
            fail()
        } catch (e: TokenException) {
            assertEquals(-151, e.code)
        }
        assertEquals(0L, entry.get(TokenSchema.Attributes.counter.key).longValue())
    }

    @Test
    fun ocraSignaturesFollowRfc6287() {
        // QA08 takes alphanumeric questions of up to 8 characters.
        val engine = engine(ocraEntry("sig", TokenSchema.Kinds.signature, "OCRA-1:HOTP-SHA256-8:QA08", key32))
        assertEquals("53095496", engine.generateSignature(s("SIG10000"), s("sig")).toString())
        assertEquals("04110475", engine.generateSignature(s("SIG11000"), s("sig")).toString())
    }

    @Test
    fun unknownTokenAndWrongKindGiveCode9() {
        val engine = engine(otpEntry("hotp", TokenSchema.OtpTypes.hotp, 0, 6))
        // Both an unknown id and a challenge sent to an OTP entry fail with the same code, 9.
        for (call in listOf({ engine.generateOtp(s("other")) }, { engine.respondToChallenge(s("1"), s("hotp")) })) {
            try {
                call()
                fail()
            } catch (e: TokenException) {
                assertEquals(9, e.code)
            }
        }
    }

    @Test
    fun explicitTruncationOffsetIsUsedWhenFourBytesFit() {
        val dynamic = HotpGenerator.generate(key20, AttributeValue.ofLong(0), AttributeValue.ofLong(6), AttributeValue.ofBoolean(false), AttributeValue.ofLong(-1))
        val tooLate = HotpGenerator.generate(key20, AttributeValue.ofLong(0), AttributeValue.ofLong(6), AttributeValue.ofBoolean(false), AttributeValue.ofLong(16))
        val fixed = HotpGenerator.generate(key20, AttributeValue.ofLong(0), AttributeValue.ofLong(6), AttributeValue.ofBoolean(false), AttributeValue.ofLong(1))
        // Offset 16 gives the same code as -1, while offset 1 gives a different one.
        assertEquals(dynamic, tooLate)
        assertNotEquals(dynamic, fixed)
    }
}
