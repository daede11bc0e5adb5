/*
 * Writes its list of extensions as XML, wrapping each extension's own output in an Extension
 * element in the default namespace.
 */
package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class ExtensionsSerializer implements XmlElement {
    List<XmlExtension> extensions;

    @Override
    public final XmlSerializer serialize(final XmlSerializer xmlSerializer) throws IOException {
        // A null list is replaced by an empty one, so nothing is written and later calls reuse the
        // same list.
        if (this.extensions == null) {
            this.extensions = new ArrayList<XmlExtension>();
        }
        final Iterator<XmlExtension> iterator = this.extensions.iterator();
        while (iterator.hasNext()) {
            // Elements come out in list order, and each extension writes only its content between
            // the tags.
            xmlSerializer.startTag(XmlNamespaces.DEFAULT, "Extension");
            iterator.next().serialize(xmlSerializer);
            xmlSerializer.endTag(XmlNamespaces.DEFAULT, "Extension");
        }
        return xmlSerializer;
    }

    @Override
    public final XmlElement parse(final XmlPullParser xmlPullParser) {
        XmlParseSupport.prepare();
        return null;
    }
}
