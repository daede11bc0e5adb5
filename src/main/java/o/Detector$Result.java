/*
 * Parses an XML element holding key-usage policy data into a PIN policy, a list of key usages and
 * any unrecognised children, reading from the current start tag to its matching end tag. Date and
 * transaction-count children are read only to advance the parser. serialize only calls
 * BlinkIdActivity.onSerialize and returns null.
 */
package o;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class Detector$Result implements getCurrentState {
    /**
     * Filled from KeyUsage children in document order, and rebuilt on each parse.
     */
    List<finalize> keyUsages;
    /**
     * Holds the last PINPolicy child seen. parse does not reset it, so a reused instance can keep
     * one from an earlier element.
     */
    getResult pinPolicy;
    private List<Object> otherValues;

    @Override // o.getCurrentState
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) {
        BlinkIdActivity.onSerialize();
        return null;
    }

    @Override // o.getCurrentState
    public final getCurrentState read(XmlPullParser xmlPullParser) {
        return parse(xmlPullParser);
    }

    public final Detector$Result parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            this.keyUsages = new ArrayList<>();
            this.otherValues = new ArrayList<>();
            String name = xmlPullParser.getName();
            // Reads child elements until the end tag of the starting element.
            for (; eventType != 3 || !name.equals(xmlPullParser.getName()); eventType = xmlPullParser.next()) {
                // Only child start tags are handled, because the name check skips the starting tag
                // itself.
                if (eventType == 2 && !name.equals(xmlPullParser.getName())) {
                    if ("StartDate".equals(xmlPullParser.getName())) {
                        TokenBuffer$Parser.read("StartDate", xmlPullParser);
                    } else if ("ExpiryDate".equals(xmlPullParser.getName())) {
                        TokenBuffer$Parser.read("ExpiryDate", xmlPullParser);
                    } else if ("PINPolicy".equals(xmlPullParser.getName())) {
                        this.pinPolicy = new getResult().parse(xmlPullParser);
                    } else if ("KeyUsage".equals(xmlPullParser.getName())) {
                        this.keyUsages.add(finalize.fromValue(TokenBuffer$Parser.readText("KeyUsage", xmlPullParser)));
                    } else if ("NumberOfTransactions".equals(xmlPullParser.getName())) {
                        // A non-numeric count makes Long.valueOf throw. The catch below absorbs
                        // it, ending the loop and returning the fields read so far.
                        BigInteger.valueOf(Long.valueOf(TokenBuffer$Parser.readText("NumberOfTransactions", xmlPullParser)).longValue());
                    } else {
                        // Any other child is passed to TokenBuffer$Parser.write, and its result is
                        // kept in otherValues.
                        this.otherValues.add(TokenBuffer$Parser.write(xmlPullParser));
                    }
                }
            }
        } catch (Throwable th) {
        }
        return this;
    }
}
