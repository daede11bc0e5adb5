/*
 * Captures an arbitrary XML element from a pull parser. The element's own attributes go into a
 * QName-keyed map. Each nested element is handed to TokenBuffer.Parser.parseElement, and the
 * results are stored in order in nodes. DeviceInfo and ExtensionList use it for their Extensions
 * children.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class AnyElement implements XmlElement {
    private Map<QName, String> attributes = new HashMap<QName, String>();
    private List<Object> nodes;

    @Override
    public XmlSerializer serialize(XmlSerializer xmlSerializer) {
        Unsupported.operation();
        return null;
    }

    @Override
    public XmlElement read(XmlPullParser xmlPullParser) {
        return this.parse(xmlPullParser);
    }

    /**
     * Expects the parser to sit on the element's start tag, whose name picks the START_TAG (2)
     * that owns the attributes and the END_TAG (3) that stops the loop and leaves the parser
     * there.
     */
    public AnyElement parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            String name = xmlPullParser.getName();
            // Each call starts from an empty map and list, so parsing again with the same instance
            // drops earlier content.
            this.attributes = new HashMap();
            this.nodes = new ArrayList<Object>();
            while (eventType != 3 || !name.equals(xmlPullParser.getName())) {
                if (eventType == 2) {
                    if (name.equals(xmlPullParser.getName())) {
                        int i = 0;
                        while (i < xmlPullParser.getAttributeCount()) {
                            // Target and Id are read but not kept as attributes
                            if (xmlPullParser.getAttributeName(i).equals("Target") || xmlPullParser.getAttributeName(i).equals("Id")) {
                                xmlPullParser.getAttributeValue(i);
                            } else {
                                QName qName = new QName(xmlPullParser.getAttributeName(i));
                                this.attributes.put(qName, xmlPullParser.getAttributeValue(i));
                            }
                            ++i;
                        }
                    } else {
                        this.nodes.add(TokenBuffer.Parser.parseElement(xmlPullParser));
                    }
                }
                eventType = xmlPullParser.next();
            }
            return this;
        }
        catch (Throwable throwable) {
            return this;
        }
    }
}
