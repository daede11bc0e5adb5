package o;

/** A type resolver; NoOpTypeResolver is the one with no members. */
interface TypeResolver {
}
