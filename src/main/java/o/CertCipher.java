/*
 * Runs a string through StringCipher.apply with the key held on CertParts.cert5. If anything
 * inside throws, it returns text decoded from a fixed hex string with the exception's message
 * appended.
 */
package o;

public final class CertCipher {
    public static String process(String str) {
        try {
            CertParts cert5 = CertParts.cert5;
            // The nine parts are joined only to feed the length comparison below, and the joined
            // text itself is never passed to the cipher.
            String joined = new StringBuilder().append(CertParts.cert1)
                    .append(CertParts.cert2).append(CertParts.cert3)
                    .append(CertParts.cert4).append(CertParts.cert5)
                    .append(CertParts.cert6).append(CertParts.cert7)
                    .append(CertParts.cert8).append(CertParts.cert9).toString();
            // The length check never holds, so the key stored on cert5 is used.
            return StringCipher.apply(str,
                    joined.length() > joined.length() + 1 ? Integer.toString(joined.length())
                    : cert5.key);
        } catch (Exception e) {
            byte[] encoded = ByteCodec.fromText("732C043A3549451C3F01522E545421424E6206113D12596B");
            // The decoded bytes become a String in the platform default charset before the message
            // is appended.
            return new String(ByteCodec.decode(encoded)) + e.getMessage();
        }
    }
}
