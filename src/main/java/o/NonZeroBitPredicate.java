/*
 * Stateless singleton condition that accepts an int when IntLookup.lookup returns a nonzero result
 * for it.
 */
package o;

final class NonZeroBitPredicate implements IntCondition {
    static final IntCondition INSTANCE = new NonZeroBitPredicate();

    private NonZeroBitPredicate() {
    }

    @Override // o.IntCondition
    public final boolean test(int i) {
        return IntLookup.lookup(i) != 0;
    }
}
