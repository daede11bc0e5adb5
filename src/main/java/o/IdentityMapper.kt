/*
 * Maps every value to itself, returning the given instance without change.
 */
package o

private object IdentityMapper : ValueMapper {
    override fun map(value: Value): Value = value
}
