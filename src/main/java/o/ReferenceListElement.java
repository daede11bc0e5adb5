/*
 * XmlElement whose parse and serialize return null without reading the parser or writing to the
 * serializer.
 */
package o;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class ReferenceListElement implements XmlElement {
    @Override
    public final XmlSerializer serialize(XmlSerializer serializer) {
        return null;
    }

    @Override
    public final XmlElement parse(XmlPullParser parser) {
        return null;
    }
}
