/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package o;

import android.util.AndroidRuntimeException;

final class _createContext extends AndroidRuntimeException {
    public _createContext(String str) {
        super(str);
    }
}
