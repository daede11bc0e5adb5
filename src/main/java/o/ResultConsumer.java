/*
 * Interface that adds nothing to ContentTarget and only narrows the type.
 */
package o;

public interface ResultConsumer extends ContentTarget {
}
