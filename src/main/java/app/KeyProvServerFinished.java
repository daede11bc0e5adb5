/*
 * Reads a server finished message from a pull parser, filling in the key package and MAC found
 * inside the root element. Both parse entry points share one routine and return this same object.
 */
package app;

import org.xmlpull.v1.XmlPullParser;

public final class KeyProvServerFinished extends ServerMessage
{
    KeyPackage keyPackage;
    MacData macData;
    
    @Override
    public final ServerMessage parseMessage(final XmlPullParser parser) {
        return this.parseBody(parser);
    }
    @Override
    public final XmlElement parse(final XmlPullParser parser) {
        return this.parseBody(parser);
    }
    
    public final KeyProvServerFinished parseBody(final XmlPullParser parser) {
        try {
            // Walks events until the end tag of the root element; in XmlPullParser, event 2 is a
            // start tag and 3 an end tag. The continue below still advances the parser because it
            // runs the loop update.
            for (int eventType = parser.getEventType(); eventType != 3 || !"KeyProvServerFinished".equals(parser.getName()); eventType = parser.next()) {
                if (eventType == 2) {
                    if ("KeyProvServerFinished".equals(parser.getName())) {
                        super.parseMessage(parser);
                    }
                    else if ("KeyPackage".equals(parser.getName())) {
                        this.keyPackage = new KeyPackage().parseKeyPackage(parser);
                    }
                    else if (!"Extensions".equals(parser.getName())) {
                        if ("Mac".equals(parser.getName())) {
                            this.macData = new MacData().parseMac(parser);
                        }
                        else{
                            if (!"AuthenticationData".equals(parser.getName())) {
                                continue;
                            }
                            // Extensions and AuthenticationData are not read into fields;
                            // Errors.unsupported is called for them instead.
                            new AuthenticationDataParser();

                            Errors.unsupported();
                        }
                    }
                    else {
                        new Extensions();

                        Errors.unsupported();
                    }
                }
            }
            return this;
        }
        catch (Throwable t) {
            return this;
        }
    }
}
