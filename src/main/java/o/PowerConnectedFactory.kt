/*
 * Creates a new PowerConnectedImpl for each request of the power connected type.
 */
package o

object PowerConnectedFactory: (NativeOwner, NativeReader) -> PowerConnectedType {
    override fun invoke(p1: NativeOwner, p2: NativeReader) = PowerConnectedImpl()
}
