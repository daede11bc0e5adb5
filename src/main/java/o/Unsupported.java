package o;

/** Refuses the direction an element does not support: writing a read-only one, reading a write-only one. */
public final class Unsupported {
    private Unsupported() {
    }

    public static void operation() {
        throw new UnsupportedOperationException();
    }
}
