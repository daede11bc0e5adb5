package o;

/** The argument of ResolvedObjectId's access constructor, which it does not use. */
final class ResolverAccess {
}
