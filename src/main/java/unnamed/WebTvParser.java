package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.EnumMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a "webtvs" XML channel list, which PlaylistSource gives parser 3: each webtv element
 * carries its channel in attributes, title the name, url the stream address and iconsrc the logo.
 * Every channel with a title and an address that starts with one of the stream prefixes is
 * reported through the resolver.
 */
public final class WebTvParser {
    public final EpgRelationResolver resolver;

    public WebTvParser(BufferedReader reader, EpgRelationResolver resolver) throws IOException, XmlPullParserException {
        this.resolver = resolver;
        EnumMap<M3uEntry.Attr, String> entry = new EnumMap<>(M3uEntry.Attr.class);
        XmlReader handle = XmlReaders.open(XmlReaders.shared, reader);
        try {
            XmlPullParser parser = handle.parser;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"webtv".equals(parser.getName())) {
                    continue;
                }
                String title = StringUtils.trimToNull(parser.getAttributeValue(null, "title"));
                String address = StringUtils.trimToNull(parser.getAttributeValue(null, "url"));
                if (title == null || address == null || !ItemsXmlParser.isStream(address)) {
                    continue;
                }
                entry.clear();
                entry.put(M3uEntry.Attr.NAME, title);
                String logo = StringUtils.trimToNull(parser.getAttributeValue(null, "iconsrc"));
                if (logo != null) {
                    entry.put(M3uEntry.Attr.TVG_LOGO, logo);
                }
                resolver.onChannel(entry, address);
            }
        } finally {
            handle.close();
        }
    }
}
