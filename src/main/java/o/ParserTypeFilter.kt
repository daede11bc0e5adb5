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
    fun check(serializer: SerbiaReferenceParser) =
        serializer is SerbiaAccountParserTemplate.Result ||
                serializer is SerbiaAccountParser

}
