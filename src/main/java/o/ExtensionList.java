/*
 * Reads a container element whose Extensions children become AnyElement objects. An Id child is
 * consumed and discarded, other children are passed over, and the root start tag is skipped by its
 * name check.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class ExtensionList
implements XmlElement {
    private List<AnyElement> extensions;

    /**
     * The parser must start on the container's start tag, and the loop stops on the matching end
     * tag (3). Any exception returns the list gathered so far.
     */
    public final ExtensionList parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            this.extensions = new ArrayList<AnyElement>();
            String name = xmlPullParser.getName();
            while (eventType != 3 || !name.equals(xmlPullParser.getName())) {
                if (eventType == 2 && !name.equals(xmlPullParser.getName())) {
                    if ("Id".equals(xmlPullParser.getName())) {
                        TokenBuffer.Parser.readText("Id", xmlPullParser);
                    } else if ("Extensions".equals(xmlPullParser.getName())) {
                        this.extensions.add(new AnyElement().parse(xmlPullParser));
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

    @Override
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        Unsupported.operation();
        return null;
    }

    @Override
    public final XmlElement read(XmlPullParser xmlPullParser) {
        return this.parse(xmlPullParser);
    }
}
