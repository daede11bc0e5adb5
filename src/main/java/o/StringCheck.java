/*
 * Tests a string, answering true or false or throwing CheckException.
 */
package o;

public interface StringCheck {
    public boolean check(String value) throws CheckException;
}
