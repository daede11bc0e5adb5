/*
 * Reads a KeyInfo XML element from a pull parser and keeps only its KeyDerivationMethod child, in
 * derivationMethod. Other recognised children are dispatched, but nothing from them is stored.
 * parse() runs the private loop, which starts on the element's own start tag and walks events
 * until the end tag of the same name. Serialising is not supported.
 */
package o;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class KeyInfoElement implements XmlElement {
    KeyDerivationMethodElement derivationMethod;

    private KeyInfoElement parseKeyInfo(XmlPullParser elementName) {
        try {
            int elementType = elementName.getEventType();
            // The starting tag's name marks the element being read: the loop stops at the first
            // end tag with this name, and start tags with it are not dispatched.
            String s = elementName.getName();
            while (elementType != XmlPullParser.END_TAG || !s.equals(elementName.getName())) {
                if (elementType == XmlPullParser.START_TAG && !s.equals(elementName.getName())) {
                    if ("KeyDerivationMethod".equals(elementName.getName())) {
                        // The child reader gets the live parser, so the loop's next() resumes from
                        // wherever that reader leaves it.
                        this.derivationMethod = new KeyDerivationMethodElement().readFrom(elementName);
                    } else if ("ReferenceList".equals(elementName.getName())) {
                        new ReferenceListElement();
                    } else if ("CarriedKeyName".equals(elementName.getName())) {
                        XmlReaders.readElementText("CarriedKeyName", elementName);
                    } else if ("MasterKeyName".equals(elementName.getName())) {
                        XmlReaders.readElementText("MasterKeyName", elementName);
                    } else if ("Recipient".equals(elementName.getName())) {
                        XmlReaders.readElementText("Recipient", elementName);
                    } else if ("Id".equals(elementName.getName())) {
                        XmlReaders.readElementText("Id", elementName);
                    } else if ("Type".equals(elementName.getName())) {
                        XmlReaders.readElementText("Type", elementName);
                    }
                }
                elementType = elementName.next();
            }
        } catch (Throwable ignore) {
            // parse errors leave the element as read so far
        }
        return this;
    }

    @Override
    public final XmlSerializer serialize(XmlSerializer serializer) {
        // null is returned only if unsupported() returns normally.
        SerializeSupport.unsupported();
        return null;
    }

    @Override
    public final XmlElement parse(XmlPullParser parser) {
        return this.parseKeyInfo(parser);
    }
}
