package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads an XML channel list of the kind that PlaylistSource gives parser 2 (an "items" document
 * with "category" elements): each category names its category_id and category_title, each
 * channel its title, stream_url, logo_30x30 and category_id. Every channel whose stream address
 * starts with one of the stream prefixes is reported through the resolver, with the title of its
 * category as its group.
 */
public final class ItemsXmlParser {
    public final EpgRelationResolver resolver;

    public ItemsXmlParser(BufferedReader reader, EpgRelationResolver resolver) throws IOException, XmlPullParserException {
        this.resolver = resolver;
        HashMap<String, String> categories = new HashMap<>();
        ArrayList<HashMap<String, String>> channels = new ArrayList<>();
        XmlReader handle = XmlReaders.open(XmlReaders.shared, reader);
        try {
            XmlPullParser parser = handle.parser;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("category".equals(name)) {
                    HashMap<String, String> fields = readFields(parser);
                    String id = fields.get("category_id");
                    if (id != null) {
                        categories.put(id, fields.get("category_title"));
                    }
                } else if ("channel".equals(name)) {
                    channels.add(readFields(parser));
                }
            }
        } finally {
            handle.close();
        }
        // Categories may follow the channels in the document, so channels are reported at the end.
        EnumMap<M3uEntry.Attr, String> entry = new EnumMap<>(M3uEntry.Attr.class);
        for (HashMap<String, String> fields : channels) {
            String title = StringUtils.trimToNull(fields.get("title"));
            String address = StringUtils.trimToNull(fields.get("stream_url"));
            if (title == null || address == null || !isStream(address)) {
                continue;
            }
            entry.clear();
            entry.put(M3uEntry.Attr.NAME, title);
            String group = StringUtils.trimToNull(categories.get(fields.get("category_id")));
            if (group != null) {
                entry.put(M3uEntry.Attr.GROUP_TITLE, group);
            }
            String logo = StringUtils.trimToNull(fields.get("logo_30x30"));
            if (logo != null) {
                entry.put(M3uEntry.Attr.TVG_LOGO, logo);
            }
            resolver.onChannel(entry, address);
        }
    }

    /** The text of each child element of the element that the parser stands on, by tag name. */
    public static HashMap<String, String> readFields(XmlPullParser parser) throws IOException, XmlPullParserException {
        HashMap<String, String> fields = new HashMap<>();
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == depth + 1) {
                String name = parser.getName();
                fields.put(name, parser.nextText().trim());
            }
        }
        return fields;
    }

    /** Whether the address starts with one of the stream prefixes that the other parsers accept. */
    public static boolean isStream(String address) {
        for (String prefix : XspfPlaylistParser.STREAM_PREFIXES) {
            if (address.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
