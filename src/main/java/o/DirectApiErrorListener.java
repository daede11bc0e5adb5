/*
 * Parses an element entirely through the imports base class: each of its three entry points runs
 * imports.write on the parser and returns this instance.
 */
package o;

import org.xmlpull.v1.XmlPullParser;

public final class DirectApiErrorListener extends imports {

    /**
     * Detector uses this to consume EncryptedValue children.
     */
    public final DirectApiErrorListener parse(XmlPullParser xmlPullParser) {
        super.write(xmlPullParser);
        return this;
    }

    @Override // o.imports, o.getCurrentState
    public final getCurrentState read(XmlPullParser xmlPullParser) {
        super.write(xmlPullParser);
        return this;
    }

    @Override // o.imports
    public final imports write(XmlPullParser xmlPullParser) {
        super.write(xmlPullParser);
        return this;
    }
}
