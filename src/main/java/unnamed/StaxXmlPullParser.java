/*
 * Adapts a StAX stream reader from Woodstox to the XmlPullParser interface, so pull-style parsing
 * code can run on it. The constructor fixes the reader's settings, most accessors read the
 * reader's current event, and toPullEventType maps StAX event codes onto the pull event types. The
 * reader advances only inside next(); nextTag, nextText and nextToken all go through it. next()
 * absorbs two failures: truncated input becomes END_DOCUMENT, and an over-long attribute makes it
 * skip the offending element instead of failing the parse.
 */
package unnamed;

import com.ctc.wstx.exc.WstxEOFException;
import com.ctc.wstx.exc.WstxLazyException;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.codehaus.stax2.XMLStreamReader2;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** StAX (Streaming API for XML) based implementation of {@link org.xmlpull.v1.XmlPullParser}.*/
public final class StaxXmlPullParser implements XmlPullParser {
    /**
     * The single underlying reader; every accessor reads its current event, so values change after
     * each next().
     */
    public final XMLStreamReader reader;

    public StaxXmlPullParser(Reader reader) throws XMLStreamException {
        XMLInputFactory newInstance = XMLInputFactory.newInstance();
        // With DTD support off, a DOCTYPE is not processed for entity definitions or attribute
        // defaults.
        newInstance.setProperty("javax.xml.stream.supportDTD", Boolean.FALSE);
        // Text and attribute values are capped at 100000 characters; going over a cap raises the
        // errors whose messages getText and next check for.
        newInstance.setProperty("com.ctc.wstx.maxTextLength", 100000);
        newInstance.setProperty("com.ctc.wstx.maxAttributeSize", 100000);
        newInstance.setProperty("com.ctc.wstx.allowXml11EscapedCharsInXml10", Boolean.TRUE);
        newInstance.setProperty("javax.xml.stream.isNamespaceAware", Boolean.FALSE);
        // Coalescing delivers a run of adjacent text and CDATA as one CHARACTERS event, which
        // nextText relies on to read an element's body with a single next().
        newInstance.setProperty("javax.xml.stream.isCoalescing", Boolean.TRUE);
        XMLStreamReader createXMLStreamReader = newInstance.createXMLStreamReader(reader);
        this.reader = createXMLStreamReader;
    }

    @Override
    public void defineEntityReplacementText(String entityName, String str) {
        LogSink sink = ParseLog.sink;
    }

    @Override
    public int getAttributeCount() {
        return reader.getAttributeCount();
    }

    @Override
    public String getAttributeName(int index) {
        return reader.getAttributeLocalName(index);
    }

    @Override
    public String getAttributeNamespace(int index) {
        return reader.getAttributeNamespace(index);
    }

    @Override
    public String getAttributePrefix(int index) {
        return reader.getAttributePrefix(index);
    }

    @Override
    public String getAttributeType(int index) {
        return reader.getAttributeType(index);
    }

    @Override
    public String getAttributeValue(int index) {
        return reader.getAttributeValue(index);
    }

    @Override
    public String getAttributeValue(String namespace, String name) {
        return reader.getAttributeValue(namespace, name);
    }

    @Override
    public int getColumnNumber() {
        return reader.getLocation().getColumnNumber();
    }

    /**
     * Depth is not tracked; -1 is returned at every position.
     */
    @Override
    public int getDepth() {
        return -1;
    }

    /**
     * Goes through toPullEventType, so before the first next() the StAX START_DOCUMENT state reads
     * as TEXT.
     */
    @Override
    public int getEventType() {
        return toPullEventType(reader.getEventType());
    }

    @Override
    public boolean getFeature(String name) {
        LogSink sink = ParseLog.sink;
        return false;
    }

    @Override
    public String getInputEncoding() {
        return reader.getEncoding();
    }

    @Override
    public int getLineNumber() {
        return reader.getLocation().getLineNumber();
    }

    @Override
    public String getName() {
        return reader.getLocalName();
    }

    @Override
    public String getNamespace() {
        return reader.getNamespaceURI();
    }

    @Override
    public String getNamespace(String prefix) {
        return reader.getNamespaceContext().getNamespaceURI(prefix);
    }

    @Override
    public int getNamespaceCount(int depth) {
        return 0;
    }

    @Override
    public String getNamespacePrefix(int index) {
        return null;
    }

    @Override
    public String getNamespaceUri(int index) {
        return null;
    }

    @Override
    public String getPositionDescription() {
        XMLStreamReader xMLStreamReader = this.reader;
        StringBuilder sb = new StringBuilder("line ");
        sb.append(xMLStreamReader.getLocation().getLineNumber());
        sb.append(", column ");
        sb.append(xMLStreamReader.getLocation().getColumnNumber());
        return sb.toString();
    }

    @Override
    public String getPrefix() {
        return reader.getPrefix();
    }

    @Override
    public Object getProperty(String name) {
        LogSink sink = ParseLog.sink;
        return null;
    }

    @Override
    public String getText() {
        // Woodstox can defer a text failure until the text is read; such an error with "size
        // limit" in its message yields an empty string, while any other lazy error, or one without
        // a message, is rethrown.
        try {
            return this.reader.getText();
        } catch (WstxLazyException e) {
            String message = e.getMessage();
            if (message == null || !StringUtils.contains(message, "size limit", true)) {
                throw e;
            }
            LogSink sink = ParseLog.sink;
            return "";
        }
    }

    @Override
    public char[] getTextCharacters(int[] holderForStartAndLength) {
        // Builds a new array from getText on each call, treating null as empty; a given holder
        // receives start 0 and the array length, e.g. {0, 5} for "hello".
        String text = getText();
        char[] charArray = (text == null ? "" : text).toCharArray();
        if (holderForStartAndLength != null) {
            holderForStartAndLength[0] = 0;
            holderForStartAndLength[1] = charArray.length;
        }
        return charArray;
    }

    @Override
    public boolean isAttributeDefault(int index) {
        LogSink sink = ParseLog.sink;
        return false;
    }

    @Override
    public boolean isEmptyElementTag() {
        XMLStreamReader xMLStreamReader = this.reader;
        // Only a START_ELEMENT read through a Stax2 reader can report an empty tag such as <a/>; a
        // reader without the Stax2 interface gives false here.
        if (!xMLStreamReader.isStartElement() || !(xMLStreamReader instanceof XMLStreamReader2)) {
            return false;
        }
        try {
            return ((XMLStreamReader2) xMLStreamReader).isEmptyElement();
        } catch (XMLStreamException e) {
            // The checked XMLStreamException is rethrown unchanged even though this method does
            // not declare it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isWhitespace() {
        return reader.isWhiteSpace();
    }

    @Override
    public int next() throws org.xmlpull.v1.XmlPullParserException {
        try {
            int endDocument;
            XMLStreamReader xMLStreamReader = this.reader;
            try {
                // StAX END_DOCUMENT is used when input is exhausted, so the result maps to pull
                // END_DOCUMENT.
                endDocument = xMLStreamReader.hasNext() ? xMLStreamReader.next() : XMLStreamConstants.END_DOCUMENT;
            } catch (Exception e) {
                if (e instanceof WstxEOFException) {
                    LogSink sink = ParseLog.sink;
                    // An unexpected end of input is reported as pull END_DOCUMENT, so truncated
                    // input ends the parse instead of failing.
                    return END_DOCUMENT;
                } else {
                    String message = e.getMessage();
                    // Errors other than an oversized attribute become an XmlPullParserException
                    // carrying line, column, the current element name and the original message,
                    // with the original exception as cause; either location part is null when the
                    // reader has no location.
                    if (message == null || !StringUtils.contains(message, "maximum attribute size", true)) {
                        Location location = xMLStreamReader.getLocation();
                        Integer valueOf = location != null ? Integer.valueOf(location.getLineNumber()) : null;
                        Location location2 = xMLStreamReader.getLocation();
                        Integer valueOf2 = location2 != null ? Integer.valueOf(location2.getColumnNumber()) : null;
                        String str = "n/a";
                        try {
                            // getLocalName throws when the reader is not on an element, so the
                            // name falls back to n/a.
                            str = xMLStreamReader.getLocalName();
                        } catch (Exception unused) {
                        }
                        String message2 = e.getMessage();
                        StringBuilder sb = new StringBuilder("at l=");
                        sb.append(valueOf);
                        sb.append(", col=");
                        sb.append(valueOf2);
                        sb.append(", ev=");
                        throw new XmlPullParserException(ConfigFunctions.joinBuilder(sb, str, ": ", message2), this, e);
                    }
                    try {
                        xMLStreamReader.getLocalName();
                    } catch (Exception unused2) {
                    }
                    Location location3 = xMLStreamReader.getLocation();
                    if (location3 != null) {
                        location3.getLineNumber();
                    }
                    Location location4 = xMLStreamReader.getLocation();
                    if (location4 != null) {
                        location4.getColumnNumber();
                    }
                    // After an attribute-size error, skips the offending element. The counter
                    // starts at 1, START_ELEMENT adds one and END_ELEMENT subtracts one.
                    // Skipping stops at zero, at end of input, or on an error not about attribute
                    // size.
                    int i = 1;
                    while (i > 0 && xMLStreamReader.hasNext()) {
                        try {
                            // Example: if the error hit on <big ...><c/></big>, the counter goes
                            // from 1 to 2 on <c>, back to 1 on </c>, and to 0 on </big>, which
                            // ends the loop.
                            int next = xMLStreamReader.next();
                            if (next != XMLStreamConstants.START_ELEMENT) {
                                if (next != XMLStreamConstants.END_ELEMENT) {
                                    if (next != XMLStreamConstants.CHARACTERS) {
                                        continue;
                                    } else {
                                        xMLStreamReader.getText();
                                    }
                                } else {
                                    i--;
                                    xMLStreamReader.getLocalName();
                                }
                            } else {
                                i++;
                                xMLStreamReader.getLocalName();
                                int attributeCount = xMLStreamReader.getAttributeCount();
                                for (int i2 = 0; i2 < attributeCount; i2++) {
                                    xMLStreamReader.getAttributeLocalName(i2);
                                    xMLStreamReader.getAttributeValue(i2);
                                }
                            }
                        } catch (Exception e2) {
                            // Further attribute-size errors while skipping are swallowed and the
                            // loop goes on; the check matches the message in lower-case or
                            // capitalised form, and any other error ends skipping.
                            String message3 = e2.getMessage();
                            if (message3 == null || !StringUtils.contains(message3, "maximum attribute size", false)) {
                                String message4 = e2.getMessage();
                                if (message4 == null || !StringUtils.contains(message4, "Maximum attribute size", false)) {
                                    break;
                                }
                            }
                        }
                    }
                    // One more advance moves past the skipped element's end tag, so the caller
                    // receives the event after it, or END_DOCUMENT if input ran out.
                    endDocument = xMLStreamReader.hasNext() ? xMLStreamReader.next() : XMLStreamConstants.END_DOCUMENT;
                    LogSink sink = ParseLog.sink;
                }
            }
            return toPullEventType(endDocument);
        } catch (Throwable thrown) {
            // Anything that escaped is rethrown as is, including the XmlPullParserException built
            // above or a checked XMLStreamException from the advance after skipping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int nextTag() throws org.xmlpull.v1.XmlPullParserException {
        // Whitespace-only text between tags is skipped. Comments and other events also map to
        // TEXT, and isWhiteSpace is false for them, so a comment before the tag makes this call
        // throw.
        int next = next();
        while (next == TEXT) {
            if (!this.reader.isWhiteSpace()) {
                break;
            }
            next = next();
        }
        if (next == START_TAG || next == END_TAG) {
            return next;
        }
        throw new XmlPullParserException("Expected start or end tag", this, null);
    }

    @Override
    public String nextText() throws org.xmlpull.v1.XmlPullParserException {
        String str = "";
        // From a START_TAG, one next() lands either on END_TAG, giving "" for <a></a> or <a/>, or
        // on TEXT, whose content is kept before advancing again, so <a>hi</a> returns "hi". A
        // child element instead of text fails the END_TAG check.
        if (getEventType() != START_TAG) {
            throw new XmlPullParserException("Parser must be on START_TAG to read next text", this, null);
        }
        if (next() == TEXT) {
            String text = getText();
            if (text == null) {
                text = "";
            }
            str = text;
            next();
        }
        if (getEventType() != END_TAG) {
            throw new XmlPullParserException("Expected END_TAG after text", this, null);
        }
        return str;
    }

    @Override
    public int nextToken() throws org.xmlpull.v1.XmlPullParserException {
        // No finer tokens are produced; nextToken returns exactly what next returns.
        return next();
    }

    @Override
    public void require(int type, String namespace, String name) {
        LogSink sink = ParseLog.sink;
    }

    @Override
    public void setFeature(String name, boolean flag) {
        LogSink sink = ParseLog.sink;
    }

    @Override
    public void setInput(InputStream inputStream, String str) {
        LogSink sink = ParseLog.sink;
    }

    @Override
    public void setInput(Reader in) {
        LogSink sink = ParseLog.sink;
    }

    @Override
    public void setProperty(String name, Object value) {
        LogSink sink = ParseLog.sink;
    }

    /**
     * Maps StAX event codes onto four pull types: START_ELEMENT to START_TAG, END_ELEMENT to
     * END_TAG, END_DOCUMENT to END_DOCUMENT, and everything else, including comments, processing
     * instructions and START_DOCUMENT, to TEXT.
     */
    public static int toPullEventType(int i) {
        if (i != XMLStreamConstants.START_ELEMENT) {
            if (i != XMLStreamConstants.END_ELEMENT) {
                return (i == XMLStreamConstants.CHARACTERS || i != XMLStreamConstants.END_DOCUMENT) ? TEXT : END_DOCUMENT;
            }
            return END_TAG;
        }
        return START_TAG;
    }

    // Rethrows checked stream exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
