/*
 * Concrete class with no members, usable only as a plain base type.
 */
package o;

public class EmptyBase {
}
