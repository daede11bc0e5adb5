package o;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * An element of the key provisioning messages: it writes itself into a serializer and reads
 * itself from a parser standing on its start tag.
 */
public interface XmlElement {
    XmlSerializer serialize(XmlSerializer serializer) throws IOException;

    XmlElement parse(XmlPullParser parser);

    default XmlElement read(XmlPullParser parser) {
        return parse(parser);
    }
}
