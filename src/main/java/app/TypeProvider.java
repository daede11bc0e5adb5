/*
 * Interface that reports a Class object through getType; the wildcard accepts any class.
 */
package app;

public interface TypeProvider
{
    Class<?> getType();
}
