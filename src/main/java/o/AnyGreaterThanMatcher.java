/*
 * Accepts a value that converts to a number strictly below at least one numeric entry in the
 * inherited values.
 */
package o;

final class AnyGreaterThanMatcher extends ValueMatcher {
    @Override // o.ValueMatcher
    protected final boolean matches(Object obj) {
        Number number = toNumber(obj);
        if (number == null) {
            return false;
        }
        for (Object obj2 : this.values) {
            // Non-numeric entries are skipped.
            if ((obj2 instanceof Number) && number.doubleValue() < ((Number) obj2).doubleValue()) {
                return true;
            }
        }
        return false;
    }
}
