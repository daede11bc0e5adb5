/*
 * Key protection methods, each carrying its identifying URN in uri.
 */
package o;

public enum KeyProtectionMethod {
    PASS_PHRASE_WRAP("urn:ietf:params:xml:schema:ietf.params.xml.ns.keyprov:dskpp:passphrase-wrap");

    final String uri;

    private KeyProtectionMethod(String uri) {
        this.uri = uri;
    }
}
