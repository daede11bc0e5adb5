package o;

/** The token a parseVersion handler is given besides a result (its write). */
public final class _startNullToken {
}
