/*
 * Holds text that detect appends when no root check matches.
 */
package o;

public final class RootLog {
    public static String log = "";
}
