/*
 * Abstract holder exposing a list of strings and a written string form.
 */
package o;

import java.util.List;

public abstract class StringListHolder {
    public abstract List<String> getStrings();

    public abstract String write();

}
