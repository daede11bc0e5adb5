/*
 * Wraps one value of a fixed class so it can be written to and read from XML. A value that is
 * itself an XmlElement handles its own serializing and parsing. A String value is written and read
 * as the element's text.
 */
package o;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class XmlElementHolder<T> implements XmlElement {
    private Class<T> valueClass;
    T value;

    public static final class Marker {
    }

    /**
     * Class and name must be non-null; the name is checked but not stored, and the initial value
     * may be null.
     */
    public XmlElementHolder(QName qName, Class<T> cls, T t) {
        if (cls == null || qName == null) {
            throw new IllegalArgumentException();
        }
        this.valueClass = cls;
        this.value = t;
    }

    @Override
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) throws IOException {
        T t = this.value;
        if (t instanceof XmlElement) {
            ((XmlElement) t).serialize(xmlSerializer);
        } else {
            // Non-element values are written as the text of their toString().
            xmlSerializer.text(t.toString());
        }
        return xmlSerializer;
    }

    @Override
    public final XmlElement parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            // Each parse replaces the value with a new instance made by the class's no-argument
            // constructor, so the old value is dropped first.
            T newInstance = this.valueClass.newInstance();
            this.value = newInstance;
            // 3 and 4 are XmlPullParser END_TAG and TEXT; if the parser is not yet on text, it
            // moves one event ahead and counts anything but text as an end tag.
            int i = 3;
            if (newInstance instanceof XmlElement) {
                ((XmlElement) newInstance).parse(xmlPullParser);
            } else if (newInstance instanceof String) {
                if (eventType != 4) {
                    if (xmlPullParser.next() == 4) {
                        i = 4;
                    }
                    eventType = i;
                }
                // For <a>hi</a> with the parser on the start tag, next() gives TEXT and the value
                // becomes "hi"; for <a/> it gives END_TAG and the value stays the empty new
                // String.
                if (eventType == 4) {
                    this.value = (T) xmlPullParser.getText();
                }
            }
        } catch (Throwable ignored) {
        }
        // Any failure is swallowed and the holder returned anyway, with the value left at whatever
        // it held when the failure occurred.
        return this;
    }
}
