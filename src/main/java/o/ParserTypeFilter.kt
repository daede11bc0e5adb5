package o

/**
 * Helper functionality used to filter parsers for [ValidatorChain].
 */
object ParserTypeFilter {

    /**
     * Checks if provided parser is one of:
     * - [KeyBoundDefinition]
     * - [BoundCompareKeyDefinition]
     */
    fun check(serializer: ValidatorDefinition) =
        serializer is KeyBoundDefinition ||
                serializer is BoundCompareKeyDefinition

}
