/*
 * Returns a new LocationAvailability as the location feature availability each time it is invoked.
 */
package o

object EmptyResultFactory : (NativeOwner, NativeReader) -> LocationFeature.Availability {
    override fun invoke(
        p1: NativeOwner,
        p2: NativeReader
    ): LocationFeature.Availability =
        LocationAvailability()
}
