/*
 * Validator that accepts every key, including null, and returns a valid result with no message.
 */
package o

internal class CustomKeys(presenterContext: PresenterContext) : InputValidator(presenterContext, false, null) {

    override fun validate(key: String?): CustomKey? {
        return CustomKey(
            isValid = true,
            message = null,
        )
    }

}
