/*
 * Null-tolerant equality: same reference, including two nulls, is equal; a null first argument
 * with a non-null second is unequal; otherwise first.equals(second) decides.
 */
package app;

public final class ObjectUtils
{
    public static boolean areEqual(final Object first, final Object second) {
        boolean equal = false;
        if (first == second) {
            equal = true;
        }
        else {
            if (first == null) {
                return false;
            }
            if (first.equals(second)) {
                equal = true;
            }
        }
        return equal;
    }
}
