/*
 * Parses an XML element into a list of child values, reading from the parser's current start tag
 * to the matching end tag. serialize only calls BlinkIdActivity.onSerialize and returns null.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class Detector$Result$DetectionCode implements getCurrentState {
    /**
     * Replaced with a new list at the start of every parse, so a reused instance keeps only the
     * latest element's children.
     */
    List<Object> values;

    @Override // o.getCurrentState
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        BlinkIdActivity.onSerialize();
        return null;
    }

    @Override // o.getCurrentState
    public final getCurrentState read(XmlPullParser xmlPullParser) {
        return parse(xmlPullParser);
    }

    public final Detector$Result$DetectionCode parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            this.values = new ArrayList<>();
            String name = xmlPullParser.getName();
            // Reads child elements until the end tag of the starting element.
            for (; eventType != 3 || !name.equals(xmlPullParser.getName()); eventType = xmlPullParser.next()) {
                if (eventType == 2) {
                    if (name.equals(xmlPullParser.getName())) {
                        // The starting tag itself reaches this branch on the first pass. Its
                        // Algorithm attribute is read but not kept.
                        xmlPullParser.getAttributeValue(null, "Algorithm");
                    } else if ("".equals(xmlPullParser.getName())) {
                        // A matching child is read with setLabelCardholderName using a QName in
                        // the XML signature namespace.
                        this.values.add(new setLabelCardholderName(new QName("http://www.org.w3.org/2000/09/xmldsig#", ""), sessionFile.class, new sessionFile()).read(xmlPullParser));
                    }
                }
            }
        } catch (Throwable th) {
        }
        return this;
    }
}
