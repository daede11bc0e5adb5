/*
 * Defines two check overloads, one for a string set and one for a CharValue, plus matches.
 */
package o;

import java.util.Set;

public interface FlagChecker {
    boolean check(Set<String> set);

    boolean check(CharValue value);

    boolean matches(CharValue value);
}
