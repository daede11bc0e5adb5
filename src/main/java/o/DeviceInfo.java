/*
 * Maps a device description element to fields and back. parse walks the pull parser from the
 * current start tag to its matching end tag. It copies the text or dates of known children into
 * fields and collects Extensions children as AnyElement objects. serialize writes the set fields
 * back as children in the device-info namespace, with no enclosing tag of its own. serialNo and
 * the two dates are package-visible, so other classes in the package can read or set them
 * directly.
 */
package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class DeviceInfo
implements XmlElement {
    String serialNo;
    private String deviceBinding;
    private List<AnyElement> extensions;
    private String issueNo;
    private String manufacturer;
    private String model;
    XMLGregorianCalendar startDate;
    XMLGregorianCalendar expiryDate;

    /**
     * Output order is fixed: Manufacturer, SerialNo, Model, IssueNo, DeviceBinding, StartDate,
     * ExpiryDate, then the extensions; null fields are left out entirely rather than written
     * empty.
     */
    @Override
    public final XmlSerializer serialize(XmlSerializer xmlSerializer) throws IOException {
        if (this.manufacturer != null) {
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "Manufacturer").text(this.manufacturer).endTag(XmlNamespaces.deviceInfoNamespace, "Manufacturer");
        }
        if (this.serialNo != null) {
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "SerialNo").text(this.serialNo).endTag(XmlNamespaces.deviceInfoNamespace, "SerialNo");
        }
        if (this.model != null) {
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "Model").text(this.model).endTag(XmlNamespaces.deviceInfoNamespace, "Model");
        }
        if (this.issueNo != null) {
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "IssueNo").text(this.issueNo).endTag(XmlNamespaces.deviceInfoNamespace, "IssueNo");
        }
        if (this.deviceBinding != null) {
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "DeviceBinding").text(this.deviceBinding).endTag(XmlNamespaces.deviceInfoNamespace, "DeviceBinding");
        }
        if (this.startDate != null) {
            // XMLGregorianCalendar.toString yields the calendar's XML Schema lexical form.
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "StartDate").text(this.startDate.toString()).endTag(XmlNamespaces.deviceInfoNamespace, "StartDate");
        }
        if (this.expiryDate != null) {
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "ExpiryDate").text(this.expiryDate.toString()).endTag(XmlNamespaces.deviceInfoNamespace, "ExpiryDate");
        }
        // An instance that was never parsed has no list, so one is created here, and after this
        // call extensions is never null.
        if (this.extensions == null) {
            this.extensions = new ArrayList<AnyElement>();
        }
        Iterator<AnyElement> iterator = this.extensions.iterator();
        // Each extension gets its own Extensions wrapper, so three extensions produce three
        // sibling Extensions elements.
        while (iterator.hasNext()) {
            xmlSerializer.startTag(XmlNamespaces.deviceInfoNamespace, "Extensions");
            iterator.next().serialize(xmlSerializer);
            xmlSerializer.endTag(XmlNamespaces.deviceInfoNamespace, "Extensions");
        }
        return xmlSerializer;
    }

    @Override
    public final XmlElement read(XmlPullParser xmlPullParser) {
        return this.parse(xmlPullParser);
    }

    /**
     * The parser must sit on this element's start tag, and its name stops the loop at the matching
     * end tag (3). Example: for <DeviceInfo><Model>M1</Model></DeviceInfo>, the DeviceInfo start
     * tag matches no field and is skipped by continue. The Model start tag fills model, and the
     * loop ends on the DeviceInfo end tag.
     */
    public final DeviceInfo parse(XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.getEventType();
            // Only extensions is reset per parse; the other fields keep their earlier values when
            // the new input lacks those elements.
            this.extensions = new ArrayList<AnyElement>();
            String name = xmlPullParser.getName();
            // Because this is a for loop, each continue still runs next(), so every branch
            // advances the parser by one event.
            for (; eventType != 3 || !name.equals(xmlPullParser.getName()); eventType = xmlPullParser.next()) {
                if (eventType == 2) {
                    if ("Manufacturer".equals(xmlPullParser.getName())) {
                        this.manufacturer = TokenBuffer.Parser.readText("Manufacturer", xmlPullParser);
                    } else if ("SerialNo".equals(xmlPullParser.getName())) {
                        this.serialNo = TokenBuffer.Parser.readText("SerialNo", xmlPullParser);
                    } else if ("Model".equals(xmlPullParser.getName())) {
                        this.model = TokenBuffer.Parser.readText("Model", xmlPullParser);
                    } else if ("IssueNo".equals(xmlPullParser.getName())) {
                        this.issueNo = TokenBuffer.Parser.readText("IssueNo", xmlPullParser);
                    } else {
                        String value;
                        if ("DeviceBinding".equals(xmlPullParser.getName())) {
                            value = TokenBuffer.Parser.readText("DeviceBinding", xmlPullParser);
                        } else if ("StartDate".equals(xmlPullParser.getName())) {
                            this.startDate = TokenBuffer.Parser.readDate("StartDate", xmlPullParser);
                            continue;
                        } else if ("ExpiryDate".equals(xmlPullParser.getName())) {
                            this.expiryDate = TokenBuffer.Parser.readDate("ExpiryDate", xmlPullParser);
                            continue;
                        } else {
                            // Start tags that match no known name and are not Extensions,
                            // including this element's own start tag, are passed over here without
                            // reading their content.
                            if (!"UserId".equals(xmlPullParser.getName())) {
                                if ("Extensions".equals(xmlPullParser.getName())) {
                                    // AnyElement.parse stops on the Extensions end tag, so the
                                    // next() that follows moves past it.
                                    this.extensions.add(new AnyElement().parse(xmlPullParser));
                                }
                                continue;
                            }
                            value = TokenBuffer.Parser.readText("UserId", xmlPullParser);
                        }
                        this.deviceBinding = value;
                    }
                }
            }
            return this;
        }
        catch (Throwable throwable) {
            return this;
        }
    }
}
