/*
 * Abstract class with no members, usable only as a supertype.
 */
package app;

public abstract class EmptyBase {
}
