/*
 * Holds the mutable inputs of a key-based operation: a key, a registrar, data and extra data.
 */
package o;

import java.security.Key;

public final class CryptoState extends StateBase {
    byte[] extraData;
    Key key = null;
    Registrar registrar = null;
    byte[] data = null;
}
