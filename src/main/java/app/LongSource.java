/*
 * Interface that supplies one long value on each call to read.
 */
package app;

public interface LongSource
{
    long read();
}
