/*
 * Contract for building Mac and MessageDigest objects from a key reference and an input, and for
 * turning their results into strings. It also has two setters that take a key reference and a
 * string.
 */
package o;

import java.security.MessageDigest;

import javax.crypto.Mac;

public interface HashProvider extends BaseProvider {
    Mac createMac(KeyRef key, Object input);

    Mac createMacSafe(KeyRef key, Object input);

    String macToString(Mac mac);

    MessageDigest createDigest(KeyRef key, Object input);

    String digestToString(MessageDigest messageDigest);

    void init(KeyRef key, String value);

    void setAlgorithm(KeyRef key, String value);
}
