/*
 * Emits rotateTick random strings of the given digit count, each after delayMs, then the
 * scrambler's final text.
 */
package o

import kotlin.random.Random
import kotlinx.coroutines.delay

suspend fun generateRandomDigits(rotateTick: Int, delayMs: Long, digits: Int, field: CodeScrambler) {
    repeat(rotateTick) {
        delay(delayMs)
        var otp = ""
        repeat(digits) {
            otp += (0..9).random(Random.Default)
        }
        field.output.update(otp)
    }
    field.output.update(CodeScrambler.finalText(field))
}
