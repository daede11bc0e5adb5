/*
 * Static shortcut that returns the value currently held by the ValueStore singleton.
 */
package o;

public final class ConfigAccessor {
    public static String getCurrentValue() {
        return ValueStore.getInstance().getValue();
    }
}
