/*
 * TypeResolver implementation with no fields or methods beyond an empty constructor.
 */
package o;

final class NoOpTypeResolver implements TypeResolver {
    public NoOpTypeResolver() {
    }
}
