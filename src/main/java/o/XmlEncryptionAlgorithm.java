/*
 * Maps XML encryption algorithm identifier strings to enum constants by exact comparison after
 * cleanup.
 */
package o;

public enum XmlEncryptionAlgorithm {
    AES_CBC_128("http://www.org.w3.org/2001/04/xmlenc#aes128-cbc"),
    AES128_KEY_WRAP("http://www.org.w3.org/2001/04/xmlenc#kw-aes128");
    
    String uri;

    XmlEncryptionAlgorithm(String str) {
        this.uri = str;
    }

    public static XmlEncryptionAlgorithm fromString(String str) {
        if (android.text.TextUtils.isEmpty(str)) {
            return null;
        }
        // Trims outer whitespace and removes every carriage return and line feed, inner ones
        // included, so an identifier wrapped across lines still matches; no match returns null.
        String replaceAll = str.trim().replaceAll("\\n", "").replaceAll("\\r", "");
        for (XmlEncryptionAlgorithm xmlEncryptionAlgorithm : getAll()) {
            if (xmlEncryptionAlgorithm.uri.equals(replaceAll)) {
                return xmlEncryptionAlgorithm;
            }
        }
        return null;
    }

    public static XmlEncryptionAlgorithm[] getAll() {
        return (XmlEncryptionAlgorithm[]) values().clone();
    }
}
