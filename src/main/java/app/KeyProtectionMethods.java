/*
 * Writes a list of key protection entries as XML. Plain strings become
 * SupportedKeyProtectionMethod elements with the string as text. Payload objects are wrapped in a
 * Payload element and write their own content inside it. parse calls Errors.unsupported and
 * returns null.
 */
package app;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class KeyProtectionMethods implements XmlElement {
    /**
     * Mixed list of String and Payload entries, written in list order; entries of any other type
     * are skipped without output.
     */
    List<Object> payloads;

    @Override
    public final XmlSerializer serialize(final XmlSerializer xmlSerializer) throws IOException {
        // A null list is replaced by an empty one, so nothing is written rather than failing on
        // iteration.
        if (this.payloads == null) {
            this.payloads = new ArrayList<Object>();
        }
        for (Object o : this.payloads) {
            if (o instanceof String) {
                xmlSerializer.startTag(Namespaces.keyProvNs, "SupportedKeyProtectionMethod").text((String)o).endTag(Namespaces.keyProvNs, "SupportedKeyProtectionMethod");
            }
            else {
                if (!(o instanceof Payload)) {
                    continue;
                }
                xmlSerializer.startTag(Namespaces.keyProvNs, "Payload");
                ((Payload)o).serialize(xmlSerializer);
                xmlSerializer.endTag(Namespaces.keyProvNs, "Payload");
            }
        }
        return xmlSerializer;
    }

    @Override
    public final XmlElement parse(final XmlPullParser xmlPullParser) {
        Errors.unsupported();
        return null;
    }

}
