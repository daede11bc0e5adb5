/*
 * Creates a fresh LocationResult for each request of the location result type.
 */
package o

object LocationResultFactory: (NativeOwner, NativeReader) -> LocationResultType {
    override fun invoke(p1: NativeOwner, p2: NativeReader) = LocationResult()
}
