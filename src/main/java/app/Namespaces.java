/*
 * Holds the namespace URIs shared by the message classes as static strings set once when the class
 * loads. The serializers bind their prefixes to these values, so changing one changes every
 * element written in that namespace.
 */
package app;

public final class Namespaces
{
    public static String macAlgorithmNs;
    public static String keyProvNs;
    public static String pkcs5Ns;
    public static String xmldsigNs;
    public static String pskcNs;
    public static String derivedKeyNs;
    public static String xencNs;
    public static String xsiNs;
    
    static {
        // Fields are public and not final, so any code may reassign them after loading.
        Namespaces.keyProvNs = "urn:ietf:params:xml:ns:ietf.params.xml.ns.keyprov:dskpp";
        Namespaces.derivedKeyNs = "http://www.w3.org/2009/xmlsec-derivedkey#";
        Namespaces.xsiNs = "http://www.w3.org/2001/XMLSchema-instance";
        Namespaces.xencNs = "http://www.w3.org/2001/04/xmlenc#";
        Namespaces.pkcs5Ns = "http://www.rsasecurity.com/rsalabs/pkcs/schemas/pkcs-5v2-0#";
        Namespaces.macAlgorithmNs = "http://www.org.w3.org/2001/04/xmlenc#";
        Namespaces.pskcNs = "urn:ietf:params:xml:ns:ietf.params.xml.ns.keyprov:pskc";
        Namespaces.xmldsigNs = "http://www.org.w3.org/2000/09/xmldsig#";
    }
}
