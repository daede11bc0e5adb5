/*
 * Reads one XML entry holding a server id and a key container, walking the pull parser until the
 * end tag that matches the starting element's name. ServerID text is stored, KeyProtectionMethod
 * text is read and dropped, KeyContainer is parsed by its own class, and any other child is
 * skipped. serialize calls SerializerSupport.check and returns null.
 */
package app;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class ServerKeyEntry implements XmlElement {
    String serverId;
    KeyContainer keyContainer;

    public final ServerKeyEntry parseEntry(XmlPullParser xmlPullParser) {
        try {
            // The parser has to sit on the entry's start tag; that tag's name is the one that ends
            // the loop.
            int eventType = xmlPullParser.getEventType();
            String name = xmlPullParser.getName();
            while (true) {
                // In XmlPullParser, 3 is END_TAG and 2 is START_TAG; the name test keeps the
                // entry's own start tag from being handled as a child.
                if (eventType == 3 && name.equals(xmlPullParser.getName())) {
                    break;
                }
                if (eventType == 2 && !name.equals(xmlPullParser.getName())) {
                    if ("ServerID".equals(xmlPullParser.getName())) {
                        this.serverId = XmlReader.readText("ServerID", xmlPullParser);
                    } else if ("KeyProtectionMethod".equals(xmlPullParser.getName())) {
                        XmlReader.readText("KeyProtectionMethod", xmlPullParser);
                    } else if ("KeyContainer".equals(xmlPullParser.getName())) {
                        this.keyContainer = new KeyContainer().parse(xmlPullParser);
                    } else {
                        XmlReader.skip(xmlPullParser);
                    }
                }
                eventType = xmlPullParser.next();
            }
        } catch (Throwable th) {
        }
        return this;
    }

    @Override
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        SerializerSupport.check();
        return null;
    }

    @Override
    public final XmlElement parse(XmlPullParser xmlPullParser) {
        return parseEntry(xmlPullParser);
    }
}
