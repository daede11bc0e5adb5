/*
 * Callback receiving a result or a token, each returning a boolean.
 */
package o;

public interface parseVersion<R> {
    boolean onResult(R result);

    boolean write(_startNullToken token);
}
