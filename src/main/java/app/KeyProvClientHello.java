/*
 * Builds a complete client hello XML document in one call. It opens the document, binds fixed
 * prefixes to the Namespaces values and writes the root element. It then lets the base message
 * class write its part and adds each optional capability element that is set. Last, it closes the
 * document. Because it starts and ends the document itself, it expects a serializer on which no
 * document has been started yet.
 */
package app;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public final class KeyProvClientHello extends ClientMessage {
    SupportedKeyPackages keyPackages;
    Extensions extensions;
    AlgorithmList keyTypes;
    ProtocolVariants protocolVariants;
    AuthenticationData authenticationData;
    AlgorithmList encryptionAlgorithms;
    AlgorithmList macAlgorithms;

    @Override
    public final XmlSerializer serialize(final XmlSerializer xmlSerializer) throws IOException {
        xmlSerializer.startDocument("utf-8", null);
        xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        // Prefixes are bound before the root start tag so their declarations are emitted on the
        // root element and nested elements in those namespaces reuse them.
        xmlSerializer.setPrefix("ns2", Namespaces.xmldsigNs);
        xmlSerializer.setPrefix("ns4", Namespaces.keyProvNs);
        xmlSerializer.setPrefix("ns3", Namespaces.macAlgorithmNs);
        xmlSerializer.setPrefix("ns5", Namespaces.pskcNs);
        xmlSerializer.setPrefix("ns6", Namespaces.derivedKeyNs);
        xmlSerializer.setPrefix("ns7", Namespaces.xencNs);
        xmlSerializer.setPrefix("ns8", Namespaces.pkcs5Ns);
        xmlSerializer.setPrefix("xsi", Namespaces.xsiNs);
        xmlSerializer.startTag(Namespaces.keyProvNs, "KeyProvClientHello");

        // Base message content is written first, directly inside the root, ahead of all the
        // optional elements below.
        super.serialize(xmlSerializer);

        // Each optional element is written only when its field is non-null, in this fixed order:
        // key types, encryption algorithms, MAC algorithms, protocol variants, key packages,
        // authentication data, extensions. Each field writes only its inner content; the wrapping
        // tag comes from here.
        if (this.keyTypes != null) {
            xmlSerializer.startTag(Namespaces.keyProvNs, "SupportedKeyTypes");
            this.keyTypes.serialize(xmlSerializer);
            xmlSerializer.endTag(Namespaces.keyProvNs, "SupportedKeyTypes");
        }
        if (this.encryptionAlgorithms != null) {
            xmlSerializer.startTag(Namespaces.keyProvNs, "SupportedEncryptionAlgorithms");
            this.encryptionAlgorithms.serialize(xmlSerializer);
            xmlSerializer.endTag(Namespaces.keyProvNs, "SupportedEncryptionAlgorithms");
        }
        if (this.macAlgorithms != null) {
            xmlSerializer.startTag(Namespaces.keyProvNs, "SupportedMacAlgorithms");
            this.macAlgorithms.serialize(xmlSerializer);
            xmlSerializer.endTag(Namespaces.keyProvNs, "SupportedMacAlgorithms");
        }
        if (this.protocolVariants != null) {
            xmlSerializer.startTag(Namespaces.keyProvNs, "SupportedProtocolVariants");
            this.protocolVariants.serialize(xmlSerializer);
            xmlSerializer.endTag(Namespaces.keyProvNs, "SupportedProtocolVariants");
        }
        if (this.keyPackages != null) {
            xmlSerializer.startTag(Namespaces.keyProvNs, "SupportedKeyPackages");
            this.keyPackages.serialize(xmlSerializer);
            xmlSerializer.endTag(Namespaces.keyProvNs, "SupportedKeyPackages");
        }
        if (this.authenticationData != null) {
            xmlSerializer.startTag(Namespaces.keyProvNs, "AuthenticationData");
            this.authenticationData.serialize(xmlSerializer);
            xmlSerializer.endTag(Namespaces.keyProvNs, "AuthenticationData");
        }
        if (this.extensions != null) {
            xmlSerializer.startTag(Namespaces.keyProvNs, "Extensions");
            this.extensions.serialize(xmlSerializer);
            xmlSerializer.endTag(Namespaces.keyProvNs, "Extensions");
        }
        xmlSerializer.endTag(Namespaces.keyProvNs, "KeyProvClientHello");
        // Closes any start tags still open and flushes the output, finishing the document.
        xmlSerializer.endDocument();
        return xmlSerializer;
    }
}
