/*
 * Declares one operation that maps an input string to an output string.
 */
package o;

public interface StringTransformer {

    String transform(String str);
}
