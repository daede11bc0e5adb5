/*
 * Reads an XML element holding a salt, an iteration count and a key length from a pull parser.
 * Each parseXml loop must begin with the parser on the element's start tag, and it walks events up
 * to the end tag of the same name, filling fields from known child elements. Any exception ends
 * parsing early and returns the object with whatever fields were already set. Writing is not
 * supported: serialize calls UnsupportedOperations.fail and returns null.
 */
package o;

import android.util.Base64;

import java.math.BigInteger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class SessionFile implements XmlSection {
    /**
     * Each field stays null until its child element is parsed.
     */
    Salt salt;
    BigInteger iterationCount;
    BigInteger keyLength;

    public static final class Salt implements XmlSection {
        /**
         * Decoded bytes of the Specified child, or null if it never appears.
         */
        byte[] value;

        public final Salt parseXml(XmlPullParser xmlPullParser) {
            Salt salt;
            try {
                int eventType = xmlPullParser.getEventType();
                String name = xmlPullParser.getName();
                while (true) {
                    // Event type 3 is END_TAG and 2 is START_TAG; the loop stops at the end tag
                    // matching the name read on entry and leaves the parser there.
                    if (eventType != 3 || !name.equals(xmlPullParser.getName())) {
                        if (eventType == 2) {
                            if ("Specified".equals(xmlPullParser.getName())) {
                                // Flag 0 selects the default Base64 alphabet. Malformed text
                                // throws, and the catch then returns this with value unchanged.
                                this.value = Base64.decode(TokenBuffer$Parser.readText("Specified", xmlPullParser), 0);
                            } else if ("OtherSource".equals(xmlPullParser.getName())) {
                                // The OtherSource child is consumed by its own parser, and the
                                // result is discarded.
                                new SessionFilesProvider().parseXml(xmlPullParser);
                            }
                        }
                        eventType = xmlPullParser.next();
                    } else {
                        salt = this;
                        break;
                    }
                }
                return salt;
            } catch (Throwable th) {
                return this;
            }
        }

        @Override // o.XmlSection
        public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
            UnsupportedOperations.fail();
            return null;
        }

        @Override // o.XmlSection
        public final XmlSection parse(XmlPullParser xmlPullParser) {
            return parseXml(xmlPullParser);
        }
    }

    private SessionFile parseXml(XmlPullParser xmlPullParser) {
        SessionFile sessionFile;
        try {
            int eventType = xmlPullParser.getEventType();
            String name = xmlPullParser.getName();
            while (true) {
                if (eventType != 3 || !name.equals(xmlPullParser.getName())) {
                    // A nested start tag that carries the outer element's own name is not treated
                    // as a child.
                    if (eventType == 2 && !name.equals(xmlPullParser.getName())) {
                        if ("Salt".equals(xmlPullParser.getName())) {
                            this.salt = new Salt().parseXml(xmlPullParser);
                        } else if ("IterationCount".equals(xmlPullParser.getName())) {
                            // The text is parsed as a long, so a non-number or an out-of-range
                            // value throws, and parsing stops with the fields read so far.
                            this.iterationCount = BigInteger.valueOf(Long.valueOf(TokenBuffer$Parser.readText("IterationCount", xmlPullParser)).longValue());
                        } else if ("KeyLength".equals(xmlPullParser.getName())) {
                            this.keyLength = BigInteger.valueOf(Long.valueOf(TokenBuffer$Parser.readText("KeyLength", xmlPullParser)).longValue());
                        } else if ("".equals(xmlPullParser.getName())) {
                            new EmptyTagParser().parseXml(xmlPullParser);
                        }
                    }
                    eventType = xmlPullParser.next();
                } else {
                    sessionFile = this;
                    break;
                }
            }
            return sessionFile;
        } catch (Throwable th) {
            return this;
        }
    }

    @Override // o.XmlSection
    public final XmlSection parse(XmlPullParser xmlPullParser) {
        return parseXml(xmlPullParser);
    }

    @Override // o.XmlSection
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        UnsupportedOperations.fail();
        return null;
    }
}
