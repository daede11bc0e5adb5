package o

/**
 * Selects the key name that a definition refers to.
 */
object ParserNameSelector {

    /**
     * Assumes the definition already passed ParserTypeFilter.check; any other type makes the cast
     * throw ClassCastException.
     */
    fun select(serializer: ValidatorDefinition): String =
        when (serializer) {
            is KeyBoundDefinition -> serializer.targetKey
            else ->
                (serializer as BoundCompareKeyDefinition).keyReference.keyName
        }

}
