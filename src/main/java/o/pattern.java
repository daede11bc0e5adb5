/*
 * Plain mutable holder of two public int values.
 */
package o;

public final class pattern {
    public int first;
    public int second;
}
