package unnamed;

import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the property list that PlaylistSource gives parser 7 (an XML list of item elements, each
 * with a key and a value) into a map of playlist names to their addresses, in document order,
 * which PlaylistSource then adds as providers. An item without both a key and a value is left
 * out.
 */
public final class M3uWriter {
    private M3uWriter() {
    }

    public static void write(XmlReader reader, Map<String, String> items) throws IOException, XmlPullParserException {
        XmlPullParser parser = reader.parser;
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("item".equals(name)) {
                    key = null;
                    value = null;
                } else if ("key".equals(name)) {
                    key = StringUtils.trimToNull(parser.nextText());
                } else if ("value".equals(name)) {
                    value = StringUtils.trimToNull(parser.nextText());
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
                if (key != null && value != null) {
                    items.put(key, value);
                }
                key = null;
                value = null;
            }
        }
    }
}
