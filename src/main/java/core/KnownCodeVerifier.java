/*
 * Accepts an int only when CodeLookup.lookup maps it to a nonzero value, and one shared INSTANCE
 * serves all callers.
 */
package core;

final class KnownCodeVerifier implements NumberVerifier {
    static final NumberVerifier INSTANCE;

    private KnownCodeVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return CodeLookup.lookup(i) != 0;
    }

    static {
        INSTANCE = new KnownCodeVerifier();
    }
}
