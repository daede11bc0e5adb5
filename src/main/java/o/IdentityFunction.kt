/*
 * Function object that returns its Transformable argument unchanged.
 */
package o

internal object IdentityFunction : (Transformable) -> Transformable {
    override operator fun invoke(left: Transformable): Transformable {
        return left
    }
}
