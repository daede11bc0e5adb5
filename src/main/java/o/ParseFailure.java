/*
 * Unchecked exception with no message or cause, thrown without needing a throws clause.
 */
package o;

public final class ParseFailure extends RuntimeException {
    public ParseFailure() {
    }
}
