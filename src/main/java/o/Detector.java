/*
 * Parses an element whose value may come as plain text, as an encrypted value or with a MAC, and
 * keeps only the plain value. Parsing runs from the current start tag to its matching end tag.
 * serialize only calls BlinkIdActivity.onSerialize and returns null.
 */
package o;

import android.util.Base64;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class Detector implements getCurrentState {
    /**
     * Null until a PlainValue child is parsed, and parse never clears it, so it carries over
     * between parses.
     */
    Long plainValue;

    @Override // o.getCurrentState
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        BlinkIdActivity.onSerialize();
        return null;
    }

    @Override // o.getCurrentState
    public final getCurrentState read(XmlPullParser xmlPullParser) {
        return parse(xmlPullParser);
    }

    public final Detector parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            String name = xmlPullParser.getName();
            // Reads child elements until the end tag of the starting element.
            for (; eventType != 3 || !name.equals(xmlPullParser.getName()); eventType = xmlPullParser.next()) {
                if (eventType == 2 && !name.equals(xmlPullParser.getName())) {
                    if ("PlainValue".equals(xmlPullParser.getName())) {
                        // Text that is not a valid long throws NumberFormatException, which ends
                        // the loop through the catch and leaves plainValue unchanged.
                        this.plainValue = Long.parseLong(TokenBuffer$Parser.readText("PlainValue", xmlPullParser));
                    } else if ("EncryptedValue".equals(xmlPullParser.getName())) {
                        // The encrypted value is consumed by DirectApiErrorListener.
                        new DirectApiErrorListener().parse(xmlPullParser);
                    } else if ("ValueMAC".equals(xmlPullParser.getName())) {
                        // Flag 0 is Base64.DEFAULT. Invalid Base64 throws
                        // IllegalArgumentException, which likewise ends parsing.
                        Base64.decode(TokenBuffer$Parser.readText("ValueMAC", xmlPullParser), 0);
                    }
                }
            }
        } catch (Throwable th) {
        }
        return this;
    }
}
