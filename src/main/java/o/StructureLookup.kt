/*
 * No result is cached: every call repeats the lookup through getStreet.read.
 */
package o

/**
 * Resolves a [setItemActiveIndicatorShapeAppearance] from [structure] each time it is invoked.
 */
public class StructureLookup(
    private val structure: copyCurrentStructure,
    private val function: Function0<*>?,
) : () -> setItemActiveIndicatorShapeAppearance {

    /**
     * This is always null, because it is a val set to null.
     */
    private val expiry: extractExpiryDateNativeSet? = null

    /**
     * The class token fixes the type that the lookup returns.
     */
    override fun invoke(): setItemActiveIndicatorShapeAppearance {
        return getStreet.read(
            structure,
            expiry,
            setItemActiveIndicatorShapeAppearance::class,
            function,
        )
    }
}
