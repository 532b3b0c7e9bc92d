package unnamed;

import android.net.Uri;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents a media source backed by a playlist URL (M3U/OTV/XML/JSON),
 * detecting the playlist format and normalizing it into the VOD [EntrySink] model.
 */
public final class PlaylistSource extends BaseVodItem {

    public final int kind;
    public final String id;
    public final String label;
    public final String customTitle;

    /** Playlist format: 1=M3U, 2=OTV, 3=XML, 4=JSON; null means it is detected from the URL or the content */
    public final Integer format;
    public final boolean withRoot;
    public final String url;

    public PlaylistSource(String url, int kind, String label, int defaultsMask, String customTitle) {
        super();
        this.kind = kind;
        // Bit 4 of defaultsMask replaces the given label with "playlist", and bit 8 drops the
        // custom title so the generated root title is used.
        this.label = (defaultsMask & 4) != 0 ? "playlist" : label;
        this.customTitle = (defaultsMask & 8) != 0 ? null : customTitle;
        // Bit 0x10 leaves format null, which makes every load detect the format; without it the
        // format is fixed at 1 (M3U) and detection never runs.
        this.format = (defaultsMask & 0x10) != 0 ? null : 1;
        // Bit 0x20 wraps all loaded items under one generated root group.
        this.withRoot = (defaultsMask & 0x20) != 0;

        // The id is hashed from the normalized URL, so URLs that normalize to the same string
        // share an id.
        this.url = Resolvers.UrlResolver.normalizeUrl(url, false);
        // 64-bit FNV-1a hash of the normalized URL, written in base 36
        int length = this.url.length();
        long hash = -3750763034362895579L;
        for (int pos = 0; pos < length; pos++) {
            hash = (hash ^ this.url.charAt(pos)) * 1099511628211L;
        }
        // Masking clears the sign bit, so the base-36 text never carries a minus sign.
        this.id = "u".concat(Long.toString(0x7fffffffffffffffL & hash, 36));
    }


    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Creates the root group at most once per Holder. Later calls return the id already stored
     * in root.value.
     */
    public static String resolveRoot(PlaylistSource source, Holder<String> root, EntrySink writer) {
        String rootStr = root.value;
        if (rootStr == null) {
            VodItem group = new VodItem(null, ContentGroup.Group);
            String customTitle = source.customTitle;
            if (customTitle == null) {
                customTitle = Strings2.concat3(BaseApplication.context.getString(R.string.vod_root_title_playlist), " ", source.label);
            }

            group.info.title = customTitle;
            // The id returned by the writer is cached in root so every top-level item attaches to
            // the same group.
            rootStr = root.value = writer.store(group, null);
        }

        return rootStr;
    }

    // Cache for detected formats (host -> format)
    public static final CopyOnWriteArrayList<Pair2<String, Integer>> typeCache = new CopyOnWriteArrayList();

    // Detects playlist format by URL extension or content sniffing
    public static final class FormatDetector {
        /**
         * Returns 1=M3U, 2=OTV, 3=XML or 4=JSON, or -1 when the content is empty. The extension
         * checks run first, and OTV is tested before XML and M3U.
         */
        public static int detect(String url, String text) {
            String normalizedUrl = Resolvers.UrlResolver.normalizeUrl(url, false);
            String path = Uri.parse(normalizedUrl).getLastPathSegment();
            // A missing last path segment becomes "" so the extension checks below simply fail and
            // content sniffing runs.
            path = path != null ? path.length() == 0 ? "" : path.toLowerCase(Locale.ROOT) : "";
            if (!StringExt.endsWith(path, ".otv", false) && !StringExt.endsWith(path, "otv.json", false)) {
                if (StringExt.endsWith(path, ".xml", false)) {
                    return 3;
                }

                if (!StringExt.endsWith(path, ".m3u", false) && !StringExt.endsWith(path, ".m3u8", false)) {
                    String key;
                    // Only http(s) URLs get a cache key. Any other scheme leaves the key empty, so
                    // its result is never cached or looked up.
                    if (StringExt.startsWith(normalizedUrl, "http", true)) {
                        String afterScheme = TextUtils2.substringAfter(url, "://", url);
                        key = TextUtils2.replaceChar('/', afterScheme, afterScheme);
                    } else {
                        key = "";
                    }

                    // The cache is consulted only when no text was passed in. Supplied text is
                    // always sniffed.
                    if (text == null && key.length() > 0) {
                        Iterator itr = PlaylistSource.typeCache.iterator();
                        Pair2 cached = null;
                        while (itr.hasNext()) {
                            Object o = itr.next();
                            if (Objects2.equal(((Pair2) o).first, key)) {
                                cached = (Pair2) o;
                                break;
                            }
                        }

                        if (cached != null) {
                            return ((Number) cached.second).intValue();
                        }
                    }

                    if (text == null) {
                        // The playlist is fetched only on a cache miss, and a null fetch result
                        // makes detection return -1.
                        text = HttpUtils.fetchString(HttpUtils.instance, url, null, 1000, 46);
                    }

                    String line = (String) null;
                    if (text != null) {
                        line = MiscUtils.stripBom(text);
                    }

                    String firstLine = CoroutineIntrinsics.trimToNull(line);
                    if (firstLine == null) {
                        // -1 matches no case in the callers: loadEntries returns false, and
                        // loadChildren and loadFor return empty lists. It is also never cached.
                        return -1;
                    } else {
                        // A leading "[" means OTV, "<?" means XML, "{" means JSON, and anything
                        // else is treated as M3U.
                        int res = 2;
                        if (!StringExt.startsWith(firstLine, "[", false)) {
                            if (StringExt.startsWith(firstLine, "<?", false)) {
                                res = 3;
                            } else if (StringExt.startsWith(firstLine, "{", false)) {
                                res = 4;
                            } else {
                                res = TextUtils2.contains(firstLine, "#EXTINF", false) ? 1 : 1;
                            }
                        }

                        if (key.length() > 0) {
                            CopyOnWriteArrayList cache = PlaylistSource.typeCache;
                            // addIfAbsent keeps the first result stored for a key.
                            // CopyOnWriteArrayList lets the lookup loop above iterate without
                            // locking.
                            cache.addIfAbsent(new Pair2(key, res));
                        }

                        return res;
                    }
                }

                return 1;
            } else {
                return 2;
            }
        }

        public static List loadFor(VodItem container, VodLoader.LoadContext ctx, Integer format) throws IOException, XMLStreamException, XmlPullParserException {
            String url = ctx.url;
            List res = EmptyItemList.INSTANCE;
            String detectUrl;
            // Without a context URL the container's etag serves as the playlist URL; with neither,
            // nothing is loaded.
            if (url == null) {
                String etag = container.etag;
                if (etag == null) {
                    return res;
                }
                detectUrl = Resolvers.UrlResolver.normalizeUrl(etag, false);
            } else {
                detectUrl = url;
            }

            int formatType;
            if (format != null) {
                formatType = format;
            } else {
                formatType = PlaylistSource.FormatDetector.detect(detectUrl, null);
            }

            if (formatType == 1) {
                if (url == null) {
                    url = container.etag;
                    if (url == null) {
                        return res;
                    }
                }

                try {
                    // Detection may use the normalized etag, but the fetch uses the etag as it
                    // stands.
                    BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, url, null, null, null, 30);
                    if (reader != null) {
                        try {
                            List<VodItem> parsed = (new M3uParser(reader)).parse();
                            container.kind = ContentGroup.Group;
                            for (VodItem item : parsed) {
                                item.index = container.index;
                                item.parent = container;
                            }

                            container.getChildren().addAll((Collection) parsed);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                Closeables.closeAndAddSuppressed(reader, e);
                            }
                        }

                        reader.close();
                    }
                } catch (Exception e2) {
                    ctx.task.logger.log("error (" + e2.getMessage() + ")");
                    ErrorReporter.report(e2);
                    return res;
                }

                // The parsed children are copied out and the container is emptied. Returned items
                // still point to the container as their parent.
                res = ListUtils.copyList(container.getChildren());
                container.getChildren().clear();
                return res;
            }
            if (formatType == 3) {
                return (new XmlLoader(null)).loadInto(container, ctx, url);
            }
            if (formatType == 4) {
                JsonLoader jsonLoader = new JsonLoader();
                if (url == null) {
                    url = container.etag;
                    if (url == null) {
                        return res;
                    }
                }
                return jsonLoader.load(url, container, ctx, 0);
            }
            return res;
        }
    }

    @Override
    public boolean load(EntrySink writer, VodLoader.LoadContext params) throws IOException, XMLStreamException, XmlPullParserException {
        return loadEntries(writer, params);
    }

    @Override
    public List<VodItem> listItems(VodLoader.LoadContext params) {
        return loadChildren(params);
    }

    public boolean loadEntries(EntrySink writer, VodLoader.LoadContext params) throws IOException, XMLStreamException, XmlPullParserException {
        Holder<String> root = new Holder<String>();
        EntryConsumer sink2;
        if (this.withRoot) {
            // Only the OTV path writes through this root-aware sink. The JSON, XML and M3U paths
            // call resolveRoot directly.
            sink2 = new PlaylistRootSink(this, root, writer);
        } else {
            sink2 = writer;
        }

        String url = this.url;
        Integer fmt2 = this.format;
        int formatType = fmt2 != null ? fmt2 : FormatDetector.detect(url, null);

        switch (formatType) {
            case 4: {
                // JSON
                List items = (new JsonLoader()).load(url, null, params, 0);
                // An empty result writes nothing, so no root group is created for an empty
                // playlist.
                if (items.isEmpty()) {
                    items = null;
                }

                if (items != null) {
                    Dispatch.writeTopLevel(writer, items, this.withRoot ? resolveRoot(this, root, writer) : null);
                }

                return true;
            }
            case 3: {
                // XML
                List items = (new XmlLoader(null)).parse(url, params);
                if (items.isEmpty()) {
                    items = null;
                }

                if (items != null) {
                    Dispatch.writeTopLevel(writer, items, this.withRoot ? resolveRoot(this, root, writer) : null);
                }

                return true;
            }
            case 2: {
                // OTV
                (new OtvLoader(null, params, sink2, 8)).load(Resolvers.UrlResolver.createUrlFlagged(6, url), null);
                return true;
            }
            case 1: {
                // M3U
                BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, this.url, null, null, null, 30);
                if (reader != null) {
                    try {
                        (new M3uParser(reader)).parseInto(writer, this.withRoot ? resolveRoot(this, root, writer) : null);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeAndAddSuppressed(reader, e);
                        }
                    }

                    reader.close();
                    return true;
                }

                String line = "no media library from " + TextUtils2.replaceChar('?', url, url);
                KeyFormatUtils.log(line);
                return false;
            }
        }
        // Reached for -1 or any unknown format value.
        return false;
    }

    /**
     * Builds and returns the list of top-level items for this source (optionally wrapped into a root group).
     */
    public ArrayList<VodItem> loadChildren(VodLoader.LoadContext params) {
        ArrayList<VodItem> children = new ArrayList();

        try {
            // The root is always built, but it is returned only when withRoot is set and it has
            // children.
            VodItem root = new VodItem((String) null, ContentGroup.Group);
            VodItem result;
            String customTitle = this.customTitle;
            if (customTitle == null) {
                customTitle = BaseApplication.context.getString(R.string.vod_root_title_playlist);
                customTitle = customTitle + " " + label;
            }

            root.info.title = customTitle;
            Integer format = this.format;
            String url = this.url;
            int formatType = format != null ? format : FormatDetector.detect(url, null);
            switch (formatType) {
                case 4:
                    // JSON
                    for (VodItem item : (new JsonLoader()).load(url, null, params, 0)) {
                        item.parent = root;
                        root.getChildren().add(item);
                    }
                    break;
                case 3:
                    // XML
                    for (VodItem item : (new XmlLoader(null)).parse(url, params)) {
                        item.parent = root;
                        root.getChildren().add(item);
                    }
                    break;
                case 2:
                    // OTV
                    for (VodItem item : (List<VodItem>) (new OtvLoader(null, params, null, 12)).load(Resolvers.UrlResolver.createUrlFlagged(6, url), null)) {
                        item.parent = root;
                        root.getChildren().add(item);
                    }
                    break;
                case 1:
                    // M3U
                    BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, url, null, null, null, 30);
                    if (reader != null) {
                        try {
                            List parsed = (new M3uParser(reader)).parse();
                            for (Object objItem : parsed) {
                                VodItem item = (VodItem) objItem;
                                // Parsed M3U items take the root's index before they are attached.
                                item.index = root.index;
                                item.parent = root;
                            }

                            root.getChildren().addAll((Collection) parsed);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                Closeables.closeAndAddSuppressed(reader, e);
                            }
                        }

                        reader.close();
                    }
                    break;
            }

            // With no children the result is empty, even when withRoot is set.
            if (!root.getChildren().isEmpty()) {
                if (!this.withRoot) {
                    for (VodItem childItem : root.getChildren()) {
                        // The parent is cleared because unwrapped items are returned as top-level
                        // entries.
                        childItem.parent = null;
                        children.add(childItem);
                    }
                } else {
                    children.add(root);
                }

                // Breadth-first walk over every descendant, assigning the running counter to each
                // item's flags.
                LinkedList queue = new LinkedList(root.getChildren());

                for (int depth = 1; !queue.isEmpty(); ++depth) {
                    result = (VodItem) queue.remove();
                    result.flags = depth;
                    queue.addAll(result.getChildren());
                }
            }
        } catch (Exception ex) {
            // Errors are reported, not thrown. A failure while loading leaves the returned list
            // empty.
            ErrorReporter.report(ex);
        }
        return children;
    }
}
