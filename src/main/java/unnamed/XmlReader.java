package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** An XML pull parser over a reader, which close() closes. */
public final class XmlReader {
    public final XmlPullParser parser;
    public final Reader source;

    public XmlReader(Reader source) throws XmlPullParserException {
        this(source, false);
    }

    /** namespaces: whether the parser processes namespaces. */
    public XmlReader(Reader source, boolean namespaces) throws XmlPullParserException {
        this.source = source;
        this.parser = Xml.newPullParser();
        this.parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, namespaces);
        this.parser.setInput(source);
    }

    /** Moves to the next event and gives its type. */
    public final int next() throws XmlPullParserException, IOException {
        return parser.next();
    }

    public final void close() throws IOException {
        source.close();
    }
}
