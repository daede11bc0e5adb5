package o;

/** Namespaces of the key provisioning elements that give one. */
public final class XmlNamespaces {
    /** PSKC's (RFC 6030), whose DeviceInfo elements o.DeviceInfo reads and writes. */
    public static final String deviceInfoNamespace = "urn:ietf:params:xml:ns:keyprov:pskc";

    private XmlNamespaces() {
    }
}
