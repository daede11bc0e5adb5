package o

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xmlpull.v1.XmlPullParser
import javax.xml.parsers.DocumentBuilderFactory

/** Reads an element from an XmlPullParser into a DOM tree. */
class XmlHelper {
    companion object {
        @JvmStatic
        fun createDocument(): Document =
            DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().newDocument()
    }

    /** Reads the element the parser stands on (its attributes, text and child elements) up to its end tag. */
    class ElementReader {
        fun parse(parser: XmlPullParser, document: Document): Element {
            val element = document.createElementNS(parser.namespace.ifEmpty { null }, parser.name)
            for (i in 0 until parser.attributeCount)
                element.setAttributeNS(parser.getAttributeNamespace(i).ifEmpty { null }, parser.getAttributeName(i), parser.getAttributeValue(i))
            while (true) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> element.appendChild(parse(parser, document))
                    XmlPullParser.TEXT -> element.appendChild(document.createTextNode(parser.text))
                    XmlPullParser.END_TAG, XmlPullParser.END_DOCUMENT -> return element
                }
            }
        }
    }
}
