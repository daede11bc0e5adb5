/*
 * XML element holding a MAC value and its algorithm name. serialize writes MacAlgorithm as an
 * attribute and the MAC bytes as Base64 text, and it omits either one when that field is null.
 * read delegates to parse, which fills both fields from a pull parser.
 */
package o;

import android.util.Base64;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class MacElement implements XmlElement {
    byte[] mac;
    String macAlgorithm;

    @Override // o.XmlElement
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) throws IOException {
        String algorithm = this.macAlgorithm;
        if (algorithm != null) {
            xmlSerializer.attribute("", "MacAlgorithm", algorithm);
        }
        byte[] macBytes = this.mac;
        if (macBytes != null) {
            // Flag 2 is Base64.NO_WRAP, so the encoded MAC is written as a single line.
            xmlSerializer.text(Base64.encodeToString(macBytes, 2));
        }
        return xmlSerializer;
    }

    @Override // o.XmlElement
    public final XmlElement read(XmlPullParser xmlPullParser) {
        return parse(xmlPullParser);
    }

    public final MacElement parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            String name = xmlPullParser.getName();
            // read until the end tag matching the start element
            while (true) {
                // Event 3 is XmlPullParser.END_TAG and 2 is START_TAG; the loop ends only at an
                // end tag named like the element the parser was on at entry.
                if (eventType == 3 && name.equals(xmlPullParser.getName())) {
                    return this;
                }
                if (eventType == 2 && name.equals(xmlPullParser.getName())) {
                    this.macAlgorithm = xmlPullParser.getAttributeValue(null, "MacAlgorithm");
                    this.mac = Base64.decode(TokenBuffer.Parser.readText(name, xmlPullParser), 0);
                }
                eventType = xmlPullParser.next();
            }
        } catch (Throwable unused) {
            return this;
        }
    }
}
