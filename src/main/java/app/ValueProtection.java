package app;

/** How attribute values are held in memory: every value is kept as its own copy of the bytes. */
public final class ValueProtection {
    private static final ValueProtection CURRENT = new ValueProtection();

    public static ValueProtection current() {
        return CURRENT;
    }

    byte[] protect(byte[] plain) {
        return plain.clone();
    }

    byte[] unprotect(byte[] stored) {
        return stored.clone();
    }
}
