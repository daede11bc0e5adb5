package o

/**
 * [FirebaseCrashlytics] whose keys are created by [KeyFilter] from the settings of a [SerbiaAccountParser].
 *
 * @param service       Passed on to [FirebaseCrashlytics].
 * @param accountParser The [SerbiaAccountParser] with the configuration and the keys of this LiveData.
 */
class CustomKeyLiveData(
    service: PresenterContext,
    private val accountParser: SerbiaAccountParser
) : FirebaseCrashlytics(service, accountParser.convertOnUpdating, accountParser.filterConfig), KeyUpdateListener {
    
    private var trimmedText: String? = null

    /**
     * Creates a [FilteredKey] for a [String] with [KeyFilter], using the last trimmed text,
     * the parser's label and its key request.
     *
     * @param newKeyLabel The String that represents the key.
     */
    override fun newKey(newKeyLabel: String?): FilteredKey {
        // Uses the text stored by the last matching update, or null if none has been stored.
        val lastKeyValue = trimmedText
        // A missing label is passed on as an empty string.
        val currentKey = accountParser.label ?: ""
        val ignorePreviousKey = accountParser.keyRequest
        return KeyFilter.write(
            newKeyLabel,
            lastKeyValue,
            currentKey,
            ignorePreviousKey
        )
    }

    /**
     * Stores the trimmed [currentKey] if [lastLoadedKey] is the expected key of the parser's key request.
     *
     * @param lastLoadedKey The key to match against the expected key.
     * @param currentKey    The text to store; blank text is stored as null.
     * @param config        The source that requests the value.
     */
    override fun update(
        lastLoadedKey: String,
        currentKey: String?,
        config: Source
    ) {
        val requestKey = accountParser.keyRequest
        // Text from any other key is ignored, leaving the stored value as it was.
        if (lastLoadedKey == requestKey.expected) {
            // Blank or null text clears the stored value, so the next key is built without
            // previous text.
            trimmedText =
                if (currentKey.isNullOrBlank()) null
                else currentKey.trim()
        }
    }
}
