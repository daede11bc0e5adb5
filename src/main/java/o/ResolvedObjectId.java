package o;

/**
 * Constructible only through the access constructor, since the no-argument one is private.
 */
final class ResolvedObjectId implements IdResolver {
    private ResolvedObjectId() {}

    // Access constructor; the argument is not used.
    ResolvedObjectId(ResolverAccess access) {}
}
