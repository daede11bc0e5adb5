/*
 * A type that reports its expiry time as a long.
 */
package o;

public interface Expirable {
    long expiresAt();
}
