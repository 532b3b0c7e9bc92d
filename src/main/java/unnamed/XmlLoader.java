package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Loads an XML media playlist (the format that PlaylistSource's detector gives 3: the document
 * starts with "<?"). Each channel element becomes a VodItem under the container, with the same
 * fields as the JSON playlist (JsonLoader, ActionDispatcher8's case 10): title, logo_30x30,
 * description, playlist_url ("submenu" or a link that is loaded later through the etag),
 * stream_url (a show) and search_on (a search group); a submenu element holds nested channels.
 */
public final class XmlLoader {
    /** Request headers for the playlist's url; null sends none. */
    public final Map<String, String> headers;
    /** The url of the playlist being read (prepare), named when it gives no answer. */
    public String url;

    public XmlLoader(Map<String, String> headers) {
        this.headers = headers;
    }

    /** The loader without request headers, for what needs no url (applyTitle). */
    public static final XmlLoader instance = new XmlLoader(null);

    /**
     * Sets a group's shown text (ActionTask kind 7): the summary, and the title when one is given
     * (null keeps the entry's own). The locale flag is the caller's; the text is kept as given.
     */
    public final void applyTitle(ProgramEntry info, String summary, String title, boolean eastSlavic) {
        info.summary = summary;
        if (title != null) {
            info.title = title;
        }
    }

    /** The top-level entries of the playlist at url. */
    public final List<VodItem> load(String url, ActivityNavigator.LoadContext context) throws IOException, XmlPullParserException {
        return loadItems(null, context, url);
    }

    /** As load. */
    public final List<VodItem> parse(String url, ActivityNavigator.LoadContext context) throws IOException, XmlPullParserException {
        return loadItems(null, context, url);
    }

    /** As load. */
    public final List<VodItem> loadFromUrl(String url, ActivityNavigator.LoadContext context) throws IOException, XmlPullParserException {
        return loadItems(null, context, url);
    }

    /** The entries under container, from url or, without one, from the container's etag. */
    public final List<VodItem> loadInto(VodItem container, ActivityNavigator.LoadContext context, String url) throws IOException, XmlPullParserException {
        if (url == null) {
            url = container.etag;
            if (url == null) {
                return new ArrayList<>();
            }
        }
        return loadItems(container, context, url);
    }

    /** Hands the entries under item, read from url, to the consumer in one chunk. */
    public final void loadInto(String url, VodItem item, ActivityNavigator.LoadContext context, ItemSink consumer) throws IOException, XmlPullParserException {
        consumer.accept(loadItems(item, context, url));
    }

    /** Takes url as the playlist being read. */
    public final void prepare(String url) {
        this.url = url;
    }

    /**
     * The channel entries of the playlist at url, as children of container (null for a top
     * level). With no answer from the url, the context's log says so and the list is empty.
     */
    public final List<VodItem> loadItems(VodItem container, ActivityNavigator.LoadContext context, String url) throws IOException, XmlPullParserException {
        prepare(url);
        ArrayList<VodItem> items = new ArrayList<>();
        BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, url, headers, null, null, 28);
        if (reader == null) {
            if (context != null) {
                context.log.append("no playlist from " + TextUtils2.substringBeforeChar('?', this.url, this.url));
            }
            return items;
        }
        XmlReader xml = new XmlReader(reader);
        try {
            XmlPullParser parser = xml.parser;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "channel".equals(parser.getName())) {
                    items.add(readChannel(parser, container));
                }
            }
        } finally {
            xml.close();
        }
        return items;
    }

    /** Reads one channel element, the parser standing on its start tag, up to its end tag. */
    public final VodItem readChannel(XmlPullParser parser, VodItem parent) throws IOException, XmlPullParserException {
        VodItem item = new VodItem(parent, ContentGroup.DeferredGroup);
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                return item;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("submenu".equals(name)) {
                item.kind = ContentGroup.Group;
                int submenuDepth = parser.getDepth();
                while (!((event = parser.next()) == XmlPullParser.END_TAG && parser.getDepth() == submenuDepth) && event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG && "channel".equals(parser.getName())) {
                        item.getChildren().add(readChannel(parser, item));
                    }
                }
                continue;
            }
            String text = parser.nextText();
            switch (name) {
                case "title": {
                    ArrayList<String> lines = new ArrayList<>();
                    for (String line : Constants.normalize(text).split("\n")) {
                        String trimmed = AppUtils.trimToNull(line);
                        if (trimmed != null) {
                            lines.add(trimmed);
                        }
                    }
                    item.setTitle(String.join(" ", lines));
                    break;
                }
                case "logo_30x30":
                    item.info.iconUrl = text.trim();
                    break;
                case "description":
                    item.info.summary = Constants.normalize(text);
                    break;
                case "playlist_url":
                    if ("submenu".equals(text.trim())) {
                        item.kind = ContentGroup.Group;
                    } else {
                        item.etag = text.trim();
                    }
                    break;
                case "stream_url":
                    item.kind = ContentGroup.Show;
                    item.subtitle = text.trim();
                    break;
                case "search_on":
                    item.kind = ContentGroup.SearchGroup;
                    break;
                default:
                    break;
            }
        }
    }
}
