/*
 * Pull-parses one XML element and its children into fields: a single EncryptionKey and MACMethod,
 * and lists of KeyPackage and Extensions entries. Parsing starts on the parser's current event.
 * Each recognised child start tag is handed to its own element parser, and the loop ends at the
 * end tag whose name matches the element parsing started on. Any throwable raised while parsing
 * also ends it and returns the object as filled so far. read simply delegates to parse.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class KeyInfoParser implements XmlNode {
    EncryptionKeyElement encryptionKey;
    private List<ExtensionsElement> extensions;
    List<KeyPackageElement> keyPackages;
    MacMethodElement macMethod;

    public final KeyInfoParser parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            // Both lists are replaced on every call, so parsing again discards the earlier
            // entries.
            this.keyPackages = new ArrayList<>();
            this.extensions = new ArrayList<>();
            // The parser must be positioned on a named element: if getName returns null here, the
            // first start tag comparison throws, and parsing returns with empty lists.
            String name = xmlPullParser.getName();
            int i = eventType;
            while (true) {
                // Stops at the end tag of the element parsing started on.
                if (i != 3 ? false : name.equals(xmlPullParser.getName())) {
                    return this;
                }
                // Event type 2 is XmlPullParser.START_TAG, and the 3 in the end check is END_TAG.
                if (i == 2) {
                    if (name.equals(xmlPullParser.getName())) {
                        xmlPullParser.getAttributeValue(null, "Version");
                        xmlPullParser.getAttributeValue(null, "Id");
                    } else if ("EncryptionKey".equals(xmlPullParser.getName())) {
                        this.encryptionKey = new EncryptionKeyElement().parse(xmlPullParser);
                    } else if ("MACMethod".equals(xmlPullParser.getName())) {
                        this.macMethod = new MacMethodElement().parse(xmlPullParser);
                    } else if ("KeyPackage".equals(xmlPullParser.getName())) {
                        // KeyPackage and Extensions may repeat, so each occurrence is appended; a
                        // repeated EncryptionKey or MACMethod replaces the earlier one.
                        this.keyPackages.add(new KeyPackageElement().parse(xmlPullParser));
                    } else if ("Signature".equals(xmlPullParser.getName())) {
                        new SignatureElement().parse(xmlPullParser);
                    } else if ("Extensions".equals(xmlPullParser.getName())) {
                        this.extensions.add(new ExtensionsElement().parse(xmlPullParser));
                    }
                }
                i = xmlPullParser.next();
            }
        } catch (Throwable th) {
            return this;
        }
    }

    @Override
    public final XmlNode read(XmlPullParser xmlPullParser) {
        return parse(xmlPullParser);
    }

    @Override
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        BlinkIdActivity.onSerializeRequested();
        return null;
    }
}
