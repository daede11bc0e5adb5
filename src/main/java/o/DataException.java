/*
 * Checked exception carrying a message, optionally with the throwable that caused it.
 */
package o;

public class DataException extends Exception
{
    public DataException(final String s) {
        super(s);
    }
    
    public DataException(final String s, final Throwable t) {
        super(s, t);
    }
}
