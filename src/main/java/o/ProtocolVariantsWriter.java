/*
 * Writes the content of a protocol-variants element. Its only possible child is a TwoPass element
 * in the two-pass namespace, which wraps twoPass's own output.
 */
package o;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class ProtocolVariantsWriter
implements XmlElement {
    TwoPassElement twoPass;

    @Override
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) throws IOException {
        // With twoPass unset nothing is written, leaving the caller's enclosing element empty.
        if (this.twoPass != null) {
            xmlSerializer.startTag(XmlNamespaces.twoPassNamespace, "TwoPass");
            this.twoPass.serialize(xmlSerializer);
            xmlSerializer.endTag(XmlNamespaces.twoPassNamespace, "TwoPass");
        }
        return xmlSerializer;
    }

    @Override
    public final XmlElement read(XmlPullParser xmlPullParser) {
        Unsupported.operation();
        return null;
    }
}
