/*
 * Validates a field by requiring non-null content and, when a condition is given, that the
 * condition is satisfied. On failure, the template's default text becomes the message.
 */
package o

class NonBlankCustomKey(
    context: PresenterContext,
    private val template: NonBlankTemplate,
    private val app: ValidationCondition?
) : FirebaseCrashlytics(
    context,
    template.name,
    template.value
) {

    override fun `MediaBrowserCompat$CustomActionResultReceiver`(content: String?): ValidationResult {

        val filtered = content?.replace("\\s".toRegex(), "")
        val valid =
            filtered != null &&
                    !(app != null && !app.isSatisfied())

        return ValidationResult(valid, if (valid) null else template.defaultValue)
    }
}
