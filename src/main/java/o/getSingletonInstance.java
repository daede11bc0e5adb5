/*
 * Reads a list of RecognizerRunner entries from XML through the getCurrentState contract, with
 * fromXml delegating to parse.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class getSingletonInstance implements getCurrentState {
    private List<RecognizerRunner> items;

    /**
     * Starts on the element's start tag and consumes events until the end tag with the same name,
     * parsing each nested EncryptionProperty start tag into an entry. Any exception ends parsing
     * and returns this with the entries read so far.
     */
    public final getSingletonInstance parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            String name = xmlPullParser.getName();
            this.items = new ArrayList<>();
            // In XmlPullParser, event 3 is END_TAG and event 2 is START_TAG.
            while (eventType != 3 || !name.equals(xmlPullParser.getName())) {
                if (eventType == 2) {
                    if (name.equals(xmlPullParser.getName())) {
                        xmlPullParser.getAttributeValue(null, "Id");
                    } else if ("EncryptionProperty".equals(xmlPullParser.getName())) {
                        this.items.add(new RecognizerRunner().RemoteActionCompatParcelizer(xmlPullParser));
                    }
                }
                eventType = xmlPullParser.next();
            }
            return this;
        } catch (Throwable th) {
            return this;
        }
    }

    @Override // o.getCurrentState
    public final XmlSerializer toXml(XmlSerializer xmlSerializer) {
        BlinkIdActivity.IconCompatParcelizer();
        return null;
    }

    @Override // o.getCurrentState
    public final getCurrentState fromXml(XmlPullParser xmlPullParser) {
        return parse(xmlPullParser);
    }
}
