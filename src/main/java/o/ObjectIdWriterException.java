/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package o;

public class ObjectIdWriterException extends RuntimeException {
    public ObjectIdWriterException(String str) {
        super(str);
    }
}
