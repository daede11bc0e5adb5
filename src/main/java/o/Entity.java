/*
 * Reads one XML element with a pull parser, from its start tag to its matching end tag. It keeps
 * the Id and Algorithm attributes and passes AlgorithmParameters, Data, Policy and each Extensions
 * child to their own parsers. Issuer, KeyProfileId, KeyReference, FriendlyName and UserId are read
 * through TokenBuffer$Parser.readElement, and their values are not kept. serialize calls
 * BlinkIdActivity.unsupported and returns null.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class Entity implements XmlElement {
    String algorithm;
    Detector$Result policy;
    AlgorithmParametersElement algorithmParameters;
    List<ExtensionElement> extensions;
    DataElement data;
    String id;

    /**
     * The parser must sit on this element's start tag, because the name read there is the end tag
     * the loop waits for.
     */
    public final Entity parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            // Reset on each parse, so only the latest call's Extensions children remain.
            this.extensions = new ArrayList();
            String name = xmlPullParser.getName();
            // Event 3 is END_TAG and 2 is START_TAG; the loop stops at the first end tag bearing
            // this element's name.
            while (eventType != 3 || !name.equals(xmlPullParser.getName())) {
                if (eventType == 2) {
                    // The first pass sees the element's own start tag, because eventType is read
                    // before any next().
                    if (name.equals(xmlPullParser.getName())) {
                        this.id = xmlPullParser.getAttributeValue(null, "Id");
                        this.algorithm = xmlPullParser.getAttributeValue(null, "Algorithm");
                    } else if ("Issuer".equals(xmlPullParser.getName())) {
                        TokenBuffer$Parser.readElement("Issuer", xmlPullParser);
                    } else if ("AlgorithmParameters".equals(xmlPullParser.getName())) {
                        this.algorithmParameters = new AlgorithmParametersElement().parse(xmlPullParser);
                    } else if ("KeyProfileId".equals(xmlPullParser.getName())) {
                        TokenBuffer$Parser.readElement("KeyProfileId", xmlPullParser);
                    } else if ("KeyReference".equals(xmlPullParser.getName())) {
                        TokenBuffer$Parser.readElement("KeyReference", xmlPullParser);
                    } else if ("FriendlyName".equals(xmlPullParser.getName())) {
                        TokenBuffer$Parser.readElement("FriendlyName", xmlPullParser);
                    } else if ("Data".equals(xmlPullParser.getName())) {
                        this.data = new DataElement().parse(xmlPullParser);
                    } else if ("UserId".equals(xmlPullParser.getName())) {
                        TokenBuffer$Parser.readElement("UserId", xmlPullParser);
                    } else if ("Policy".equals(xmlPullParser.getName())) {
                        this.policy = new Detector$Result().parse(xmlPullParser);
                    } else if ("Extensions".equals(xmlPullParser.getName())) {
                        this.extensions.add(new ExtensionElement().parse(xmlPullParser));
                    }
                }
                eventType = xmlPullParser.next();
            }
        } catch (Throwable unused) {
        }
        return this;
    }

    @Override
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        BlinkIdActivity.unsupported();
        return null;
    }

    @Override
    public final XmlElement read(XmlPullParser xmlPullParser) {
        return parse(xmlPullParser);
    }
}
