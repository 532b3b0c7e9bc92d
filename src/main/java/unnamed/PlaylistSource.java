/*
 * Loads a channel list from one playlist address and turns it into Channel objects. When the
 * settings allow direct opening, the download is kept in a saved file. readEntries picks a parser
 * from the first characters of the content and the address extension, then feeds entries through
 * an EpgRelationResolver into ChannelMapper. The same addresses, or the comma-separated urlList,
 * can also be loaded as a media library: fetchItems returns the items as a list and handleAction
 * streams them into a ValueStore. Both library paths run only when needsRefresh is set or the
 * stored "womlv" flag is "1", which readEntries writes. The nested Library loads one address as a
 * VOD source, and its FormatDetector caches sniffed formats per host-path key in a shared list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.LinkedList;
import studio.daldefen.ottnavigator.BaseApplication;
import appnovatica.stbp.R;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * A BaseProvider whose channels, archive addresses and optional media library all come from the
 * playlist address given by uriProvider or by the settings url.
 */
public class PlaylistSource extends BaseProvider {
    public PlaylistSource() {
        // Mask 15 has bits 1, 4 and 8 set. So defaultLimit and uriProvider become null and
        // sourceType becomes 1, whatever the three arguments are.
        this(null, null, null, 15);
    }

    /**
     * When true, hasScore reports it, and readEntries marks every loaded channel as favorite
     * unless the mapper raised its dropped flag.
     */
    public boolean enabled;
    /**
     * Despite its name, holds hours: accumulateHours stores days times 24 or seconds over 3600.
     * getScore returns it directly, and returns 72.0 when it is null.
     */
    public Double timeShiftDays;
    /**
     * Comma-separated library addresses. When set, the library paths use plain M3U parsing and
     * shouldSkip returns true for every channel that has a logo address.
     */
    public String urlList;
    /**
     * Merged with baseHeaders into the deduplicated category names.
     */
    public List<String> groupIds;
    /**
     * First choice in getConcurrency, ahead of defaultLimit and the fallback of 1.
     */
    public Integer maxConnections;
    /**
     * Passed as the label of the AccountInfo built by getAccountInfo.
     */
    public String label;
    /**
     * Set by shouldSkip when an entry looks like a movie or series. It enables the library paths
     * and lets an empty download still replace the saved copy in loadChannels.
     */
    public boolean needsRefresh;
    /**
     * Archive depth reported in AccountInfo; null and 0 are both reported as null.
     */
    public Integer retentionDays;
    /**
     * Fallback catchup source in getPlaybackUrl when the channel has no "c-s" attribute.
     */
    public String catchupSource;
    /**
     * Last fallback catchup type in getPlaybackUrl, after the channel "c" attribute and the
     * settings "a:t" attribute.
     */
    public CatchupType catchupType;
    public String catchupTemplate;

    /**
     * The constructor always sets this to null, so getCategoryNames takes its names from groupIds
     * alone.
     */
    public final List<String> baseHeaders;
    /**
     * Only read through getSourceType, which ignores it when the object is exactly PlaylistSource.
     */
    public final Integer sourceType;
    /**
     * Second choice in getConcurrency when maxConnections is null.
     */
    public final Integer defaultLimit;
    /**
     * When non-null, getUri returns its result instead of parsing the settings url.
     */
    public final Action<Uri> uriProvider;
    /**
     * Returned as-is by getDefaultIndex; -1 until something assigns it.
     */
    public int sourceIndex = -1;
    /**
     * Checked by isCacheable; the initial -1 makes isCacheable false.
     */
    public long lastAccessTime = -1;
    /**
     * Timestamp of the saved playlist file used by the last load, or 0 when the list came straight
     * from the network. getCacheTtl returns it.
     */
    public volatile long lastModified;
    /**
     * True when a refresh failed and the older saved copy was served instead; requiresLogin
     * returns it.
     */
    public volatile boolean stale;
    /**
     * Set by onActivated so the next loadChannels downloads again even if a saved copy exists;
     * cleared only after a successful replace.
     */
    public volatile boolean refreshRequested;
    /**
     * When this value is true, handleAction returns false without reading anything.
     */
    public final LazyValue lazyFlag = new LazyValue<>(new ActionRunner4(21, this));
    /** The reload interval the playlist's header asks for (its refresh attribute), in minutes; 0: none. */
    public int refreshMinutes;
    /** When the playlist's header asks for the next reload (its refresh-at attribute); -1: not asked. */
    public long refreshAt = -1L;

    /** The playlist's own reload interval, from its header. */
    @Override
    public int getRefreshIntervalSeconds() {
        // Converts minutes to seconds: a refresh attribute of 30 gives 1800, and 0 gives 0.
        return this.refreshMinutes * 60;
    }

    /**
     * Bits of i pick defaults: bit 1 nulls defaultLimit, bit 4 forces sourceType to 1, and bit 8
     * nulls uriProvider. The other arguments are kept only when their bit is clear.
     */
    public PlaylistSource(Integer num, Integer num2, Action<Uri> uriSupplier, int i) {
        super();
        this.defaultLimit = (i & 1) != 0 ? null : num;
        this.baseHeaders = null;
        this.sourceType = (i & 4) != 0 ? Integer.valueOf(1) : num2;
        this.uriProvider = (i & 8) != 0 ? null : uriSupplier;
    }

    @Override
    public List<Channel> loadChannels() {
        // Reset at the start of every load so the values from an earlier load never survive into
        // this one.
        lastModified = 0L;
        stale = false;
        Uri uri = getUri();
        String uriStr = uri != null ? uri.toString() : null;
        // Directly openable sources go through a saved file per settings id and address; others
        // are read from the network on every call.
        if (uriStr != null && (settings != null? settings : null).isDirectlyOpenable()) {
            File savedFile = SavedListStore.savedListFile(
                    (settings != null? settings : null).id, uriStr);
            // A fresh download happens only when activation asked for one or there is no saved
            // copy yet.
            if (refreshRequested || !savedFile.exists()) {
                File downloadedFile = SavedListStore.downloadToFile(savedFile,
                        (Action) () -> openFirstReachable(uriStr));
                // A failed download yields an empty list rather than null, so the checks below
                // need no null test on entries.
                List entries = downloadedFile != null
                        ? readEntries(new FileReadFunction(6, downloadedFile))
                        : EmptyItems.INSTANCE;
                boolean replaced = false;
                // An empty parse replaces the saved copy only when needsRefresh is set. Otherwise
                // a download that produced no channels would overwrite a working saved list.
                if (downloadedFile != null && (!entries.isEmpty() || needsRefresh)) {
                    replaced = SavedListStore.replaceFile(downloadedFile, savedFile,
                            (settings != null? settings : null).id, true);
                }
                // On success, the refresh request is cleared and lastModified takes the new file's
                // time before the fresh entries are returned.
                if (replaced) {
                    refreshRequested = false;
                    lastModified = savedFile.lastModified();
                    return entries;
                } else {
                    // The temporary download is removed whenever it did not become the saved copy.
                    if (downloadedFile != null) {
                        downloadedFile.delete();
                    }
                    // With no older copy to fall back on, whatever was parsed is returned,
                    // possibly an empty list.
                    if (!savedFile.exists()) {
                        return entries;
                    }
                    // Marks the result as stale and falls through to reading the older saved copy
                    // below.
                    stale = true;
                }
            }
            lastModified = savedFile.lastModified();
            String sourceName = TextUtils2.substringAfterLast(
                    TextUtils2.substringAfterDelimiter(uriStr, "://", uriStr), "/");
            // Reached both when no download was needed and after a failed refresh that left an
            // older copy.
            return readEntries(new FileReadFunction(4, savedFile));
        } else {
            // The callback receives the address string from readEntries and opens it over the
            // network.
            return readEntries((UnaryCallback) spec -> openFirstReachable((String) spec));
        }
    }

    @Override
    public List<VodItem> fetchItems(VodItem parent, ActivityNavigator.LoadContext context)
            throws IOException, XMLStreamException, XmlPullParserException {
        List empty = EmptyItems.INSTANCE;
        // The library is loaded only when needsRefresh is set or a previous readEntries stored
        // "womlv"="1" in the settings; otherwise the result is the shared empty list.
        if (!needsRefresh) {
            if (!Objects2.equal((settings != null? settings : null).attributes.get("womlv"), "1")) {
                return empty;
            }
        }
        ArrayList<VodItem> items = new ArrayList<>();
        // With urlList, each comma-separated address is loaded in turn; otherwise the single
        // address from getUri is used.
        for (String target : urlList != null ? TextUtils2.split(urlList, new String[]{","}, 0, 6)
                : Collections.singletonList(String.valueOf(getUri()))) {
            // A null reader, meaning no saved or downloaded content, skips that address silently.
            BufferedReader reader = openCachedReader(target);
            if (reader != null) {
                try {
                    // The mark limit of 1024 exceeds the 1000 characters read, so reset returns to
                    // the start and the parser sees the whole stream.
                    reader.mark(1024);
                    char[] buffer = new char[1000];
                    reader.read(buffer);
                    reader.reset();
                    // Formats 1 to 4 are M3U, OTV, XML and JSON; any other value adds nothing for
                    // this address.
                    int formatType = Library.FormatDetector.detect(target, new String(buffer));
                    Object loaded;
                    if (formatType == 1) {
                        // Addresses from urlList are parsed as plain M3U. The single-address case
                        // parses line by line with PlaylistEntryParser, which writes into the
                        // TopLevelCollector read below.
                        if (urlList != null) {
                            loaded = new M3uParser(reader).parse();
                        } else {
                            TopLevelCollector collector = new TopLevelCollector();
                            Holder mediaTypes = new Holder();
                            Holder contentInfo = new Holder();
                            M3uParser channelParser = new M3uParser(reader);
                            EnumMap channelMap = new EnumMap(M3uEntry.Attr.class);
                            EntryNormalizer counter = new EntryNormalizer();
                            ArrayList additionalData = new ArrayList();
                            HashMap fieldMap = new HashMap();
                            HashMap unknownFields = new HashMap();
                            HashMap genres = new HashMap();
                            kotlin.io.TextStreamsKt.forEachLine(reader, new PlaylistEntryParser(channelParser, channelMap, fieldMap,
                                    unknownFields, additionalData, genres, counter, collector, mediaTypes, contentInfo));
                            loaded = (ArrayList) collector.items;
                        }
                    } else if (formatType == 2) {
                        loaded = new OtvLoader(settings != null? settings : null, context, null, 12).load(null, reader);
                    } else if (formatType == 3) {
                        // The XML and JSON loaders take the address rather than the reader, so
                        // their content is fetched again by address.
                        loaded = new XmlLoader(null).load(target, context);
                    } else if (formatType == 4) {
                        loaded = new JsonLoader().load(target, null, context, 0);
                    } else {
                        loaded = empty;
                    }
                    // The first address that yields items sets the base list unchanged.
                    if (items.isEmpty()) {
                        items.addAll((Collection) loaded);
                    } else {
                        // merge children of items that are already known by id
                        ArrayList ids = new ArrayList(IterableUtils.collectionSizeOrDefault(items, 10));
                        for (int i = 0; i < items.size(); i++) {
                            ids.add(items.get(i).info.id);
                        }
                        // Built once per address from the earlier items only, so two new items
                        // with the same id from one address are both appended.
                        Set knownIds = CollectionUtils.toSet(ids);
                        for (VodItem item : (Iterable<VodItem>) loaded) {
                            if (knownIds.contains(item.info.id)) {
                                VodItem existing = null;
                                // Only the first existing item with a matching id receives the
                                // children.
                                for (VodItem candidate : items) {
                                    if (Objects2.equal(candidate.info.id, item.info.id)) {
                                        existing = candidate;
                                        break;
                                    }
                                }
                                if (existing != null) {
                                    SynchronizedList<VodItem> children = existing.getChildren();
                                    if (children != null) {
                                        children.addAll(item.getChildren());
                                    }
                                }
                                continue;
                            }
                            items.add(item);
                        }
                    }
                } catch (Throwable e) {
                    // On failure the reader is closed with the error kept as suppressed, and the
                    // error is rethrown; the normal path closes it below.
                    Closeables.closeWithSuppressed(reader, e);
                    throw e;
                }
                reader.close();
            }
        }
        return items;
    }

    @Override
    public final void onActivated() {
        // Forces the next loadChannels to download a fresh copy instead of reusing the saved file.
        refreshRequested = true;
    }

    @Override
    public final BaseProvider.AccountInfo getAccountInfo() {
        // A null retentionDays counts as 0 here, and 0 is then reported as null.
        int maxDays = retentionDays != null ? retentionDays : 0;
        return new BaseProvider.AccountInfo(maxDays != 0 ? retentionDays : null, label, 5);
    }

    @Override
    public final double getScore() {
        // The "a:d" settings value is in days and is scaled to hours: "3" gives 72.0. A
        // non-numeric value makes parseDouble throw.
        if ((settings != null? settings : null).attributes.get("a:d") != null) {
            String daysSinceCreation = (settings != null? settings : null).attributes.get("a:d");
            return 24.0 * (daysSinceCreation != null ? Double.parseDouble(daysSinceCreation) : 0.0);
        }
        // Without "a:d", the accumulated hours are used, or 72.0 when none have been recorded.
        return timeShiftDays != null ? timeShiftDays.doubleValue() : 72.0;
    }

    @Override
    public boolean hasCredentials() {
        // True whenever some address can be resolved, whether from uriProvider or from the
        // settings url.
        return getUri() != null;
    }

    public Uri getUri() {
        String uriStr;
        Action<Uri> supplier = uriProvider;
        if (supplier != null) {
            return supplier.invoke();
        }
        uriStr = (settings != null? settings: null).url;
        if (uriStr == null) {
            return null;
        }
        // The settings url is normalized before parsing, so every caller sees the same form as the
        // saved-file key uses.
        return Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(uriStr, false));
    }

    public BufferedReader openRemote(String url) throws FileNotFoundException {
        // Plain network reader with no extra headers; openCachedReader uses it for library
        // addresses.
        return HttpUtils.openReader(HttpUtils.instance, url, null, null, null, 30);
    }

    /**
     * The provider maps the address string to a BufferedReader, either from the saved file or from
     * the network. Any exception ends in an empty list.
     */
    public final ArrayList<Channel> readEntries(UnaryCallback provider) {
        String spec;
        BufferedReader reader = null;
        String format;
        try {
            Uri uri = getUri();
            // No address means nothing to read, so an empty list is returned without calling the
            // provider.
            if (uri == null || (spec = uri.toString()) == null) {
                return new ArrayList();
            }
            reader = (BufferedReader) provider.invoke(spec);
            if (reader == null) {
                return new ArrayList();
            }
            // skip a leading byte order mark
            reader.mark(1);
            if (reader.read() != '\uFEFF') {
                reader.reset();
            }
            reader.mark(1024);
            char[] buffer = new char[1000];
            reader.read(buffer);
            String head = new String(buffer);
            reader.reset();
            boolean isXml = StringExt.startsWithIgnoreCase(head, "<?xml", true);
            // The part of the address after the last occurrence of a pooled delimiter gives the
            // extension after its last dot, lowercased, used as a format hint.
            String extForm = TextUtils2.substringAfterLast(spec, EncodedStringPool.getString(3));
            if (extForm != null) {
                String ext = TextUtils2.extension(extForm, '.');
                if (ext != null) {
                    if (ext.length() != 0) {
                        ext = ext.toLowerCase(Locale.ROOT);
                    }
                } else {
                    ext = null;
                }
                format = ext;
            } else {
                format = null;
            }

            int parserType;
            // A subclass with a positive sourceType skips sniffing. The base class always returns
            // 0 here, so it always sniffs.
            if (getSourceType() > 0) {
                parserType = getSourceType();
            } else if (StringExt.startsWith(head, "#EXTM3U") || Objects2.equal(format, "m3u") || Objects2.equal(format, "m3u8")) {
                parserType = 1;
            } else if ((StringExt.startsWith(head, "{") && TextUtils2.contains(head, "provider") && TextUtils2.contains(head, "categories"))
                    || Objects2.equal(format, "otc") || (Objects2.equal(format, "json") && TextUtils2.contains(spec, "otc.json"))) {
                parserType = 9;
            } else if (isXml && TextUtils2.contains(head, "<items>", true) && TextUtils2.contains(head, "<category>", true)) {
                parserType = 2;
            } else if (isXml && TextUtils2.contains(head, "<webtvs>", true) && TextUtils2.contains(head, "<webtv ", true)) {
                parserType = 3;
            } else if (Objects2.equal(format, "xspf") || (TextUtils2.contains(head, "<trackList>") && TextUtils2.contains(head, "<track>"))) {
                parserType = 8;
            } else {
                // an XML document containing all of these tags is a property list
                boolean allTags = isXml;
                if (isXml) {
                    Iterator tags = java.util.Arrays.asList(new String[]{"list", "item", "key", "value"}).iterator();
                    while (tags.hasNext()) {
                        if (!TextUtils2.contains(head, "<" + (String) tags.next() + ">")) {
                            allTags = false;
                            break;
                        }
                    }
                }
                if (allTags) {
                    parserType = 7;
                } else {
                    // Last fallbacks: a "txt" extension gives 4, a "tv" extension or a "#SERVICE "
                    // line in the head gives 6, and anything else is parsed as M3U text.
                    parserType = Objects2.equal(format, "txt") ? 4 : (Objects2.equal(format, "tv") || TextUtils2.contains(head, "#SERVICE ")) ? 6 : 1;
                }
            }

            HashMap channelMap = new HashMap();
            ArrayList<Channel> channels = new ArrayList<Channel>();
            // The mapper may raise dropped; when it does, the favorite marking below is skipped.
            FlagHolder dropped = new FlagHolder();
            Holder groupHolder = new Holder();
            Function2 channelConsumer = new ChannelMapper(this, dropped, groupHolder, channelMap, channels);
            // The resolver reports groups into groupHolder so ChannelMapper can read them, and
            // passes entries to channelConsumer.
            EpgRelationResolver resolver = new EpgRelationResolver(new MultiActionFunction(6, this), groups -> {
                groupHolder.value = groups;
                return UnitObject.instance;
            }, channelConsumer, getEpgSource());
            switch (parserType) {
                case 1: new ChannelTextParser(reader, resolver);
                    break;
                case 2: new ItemsXmlParser(reader, resolver);
                    break;
                case 3: new WebTvParser(reader, resolver);
                    break;
                // Comma-separated text. "name,url" or "id,name,url" lines become channels, while
                // "$c_start…$c_end", "name,#group#" and "group,name" lines set the group for the
                // lines that follow.
                case 4: {
                    EnumMap channelTextMap = new EnumMap(M3uEntry.Attr.class);
                    String currentGroup = null;
                    String line;
                    while ((line = ChannelTextParser.Companion.getLine(reader)) != null) {
                        // Empty lines and lines without a comma are ignored.
                        if ((line.length() != 0) && TextUtils2.containsChar(line, ',')) {
                            List<String> parts = TextUtils2.split(line, new char[]{','}, 0, 6);
                            if (parts.size() == 1 && StringExt.startsWith(parts.get(0), "$c_start")) {
                                String groupName = CoroutineIntrinsics.trimToNull(StringExt.replace(StringExt.replace(parts.get(0), "$c_start", ""), "$c_end", ""));
                                currentGroup = groupName;
                            } else if (parts.size() == 2 && Objects2.equal(parts.get(1), "#group#")) {
                                currentGroup = CoroutineIntrinsics.trimToNull(parts.get(0));
                            } else if (2 <= parts.size() && parts.size() < 4 && Objects2.equal(parts.get(0), "group")) {
                                currentGroup = CoroutineIntrinsics.trimToNull(parts.get(1));
                            } else if (parts.size() >= 2) {
                                String id = parts.size() >= 3? TextUtils2.trim(parts.get(0)).toString() : null;
                                String title = TextUtils2.trim(parts.size()>= 3? parts.get(1) : parts.get(0)).toString();
                                if (title.length() > 0){
                                    boolean foundHttp = false;
                                    for (String prefix : (Iterable<String>) XspfPlaylistParser.STREAM_PREFIXES) {
                                        // The last part is the stream address and must start with
                                        // one of the known stream prefixes, or the line is
                                        // dropped.
                                        if (StringExt.startsWith(CollectionUtils.last(parts), prefix)) {
                                            foundHttp = true;
                                            break;
                                        }
                                    }
                                    if (foundHttp) {
                                        // The attribute map is reused across lines, so it is
                                        // cleared first to keep a previous line's id or group from
                                        // leaking into this entry.
                                        channelTextMap.clear();
                                        if (id != null) {
                                            channelTextMap.put(M3uEntry.Attr.CH_ID, id);
                                        }
                                        channelTextMap.put(M3uEntry.Attr.NAME, title);
                                        if (currentGroup != null) {
                                            channelTextMap.put(M3uEntry.Attr.GROUP_TITLE, currentGroup);
                                        }
                                        channelConsumer.invoke(channelTextMap, CollectionUtils.last(parts));
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                // Service lists: only lines starting with "#SERVICE " count, and each is split on
                // colons.
                case 6: {
                    EnumMap serviceMap = new EnumMap<>(M3uEntry.Attr.class);
                    String line;
                    while ((line = ChannelTextParser.Companion.getLine(reader)) != null) {
                        if ((line.length() != 0) && StringExt.startsWithIgnoreCase(line, "#SERVICE ", true)) {
                            List<String> parts = TextUtils2.split(line, new char[]{':'}, 0, 6);
                            if (parts.size() >= 2) {
                                // The last field becomes the channel name and the field before it
                                // is the stream address, with "%3a" decoded to ':'. Colons inside
                                // the address must therefore stay encoded, or the split would cut
                                // it.
                                String id = CollectionUtils.last(parts);
                                String title = StringExt.replaceIgnoreCase(parts.get(parts.size()-2), "%3a", ":", true);
                                boolean validEntry = false;
                                // A line is kept only when the name is non-empty and the decoded
                                // address starts with a stream prefix.
                                if (id.length() > 0) {
                                    for (String prefix : (Iterable<String>) XspfPlaylistParser.STREAM_PREFIXES) {
                                        if (StringExt.startsWith(title, prefix)) {
                                            validEntry = true;
                                            break;
                                        }
                                    }
                                }
                                if (validEntry) {
                                    serviceMap.clear();
                                    serviceMap.put(M3uEntry.Attr.NAME, id);
                                    channelConsumer.invoke(serviceMap, title);
                                }
                            }
                        }
                    }
                    break;
                }
                // Property-list XML is written into an ordered map. A parse error is only logged,
                // and the parser is always closed.
                case 7: {
                    LinkedHashMap items = new LinkedHashMap();
                    XmlReader parser = XmlReaders.open(XmlReaders.shared, reader);
                    try {
                        M3uWriter.write(parser, items);
                    } catch (Exception e) {
                        Log2.logError(e, null);
                    } finally {
                        parser.close();
                    }
                    if (items.isEmpty()) {
                        items = null;
                    }
                    if (items != null) {
                        // A non-empty map is handed to a task scheduled 500 ms later; this branch
                        // adds nothing to channels itself.
                        Log2.scheduleDelayed(500L, new TaskRunner2(this, 5, items));
                    }
                    break;
                }
                case 8: XspfPlaylistParser.parsePlaylist(reader, resolver);
                    break;
                case 9: new LocalizedParser(resolver).parseStream(reader);
                    break;
                default: new Throwable();
                    break;
            }
            // Closed here on success; the finally block closes it again, which BufferedReader
            // tolerates.
            reader.close();
            if (enabled && !dropped.value) {
                // Each channel of the result gets favorite set, but only when enabled and the
                // dropped flag stayed false.
                for (int i = 0; i < channels.size(); i++) {
                    channels.get(i).favorite = true;
                }
            }
            // An empty result while needsRefresh is set stores "womlv"="1". fetchItems and
            // handleAction check that flag to decide whether to load the media library at all.
            if (channels.isEmpty() && needsRefresh) {
                (settings != null ? settings : null).attributes.put("womlv", "1");
            }
            return channels;

        } catch (Exception e) {
            // ProtocolException and AbortException end the load without logging; every failure
            // returns an empty list.
            if (!(e instanceof ProtocolException) && !(e instanceof AbortException)) {
                Log2.logException(e);
            }
            return new ArrayList();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e2) {
                    // Ignore close exception
                }
            }
        }
    }

    /**
     * str is taken as days and str2 as seconds, both converted to whole hours. For example, "3"
     * and "7200" give max(72, 2) = 72.
     */
    public final int accumulateHours(String str, String str2) {
        double currentDays = timeShiftDays != null ? timeShiftDays : 0.0;
        // Integer division truncates seconds: 5400 seconds counts as 1 hour.
        double newDays = Math.max(CoroutineIntrinsics.parseIntOrDefault(0, str) * 24,
                CoroutineIntrinsics.parseIntOrDefault(0, str2) / ((60 * 60)));
        // The stored value only grows, so a shorter archive reported later never lowers it.
        timeShiftDays = Math.max(currentDays, newDays);
        return (int) newDays;
    }

    public Object getEpgSource() {
        // Passed to the EpgRelationResolver in readEntries; this class supplies none.
        return null;
    }

    @Override
    public String getTitle(Channel channel) {
        // Returns the channel's logo address with settings placeholders substituted; a null logo
        // gives null.
        RemoteConfigFetcher.fetchConfigUrl(channel, null, null, 6);
        String template = channel.logo;
        CatchupPlaceholder.PlaceholderContext ctx = new CatchupPlaceholder.PlaceholderContext((settings != null? settings : null), 0, 0, 14);
        if (template == null) {
            return null;
        }
        return CatchupPlaceholder.Companion.replacePlaceholders(template, ctx);
    }

    @Override
    public List<String> getCategoryNames(SessionState session) {
        // A HashSet removes duplicates between baseHeaders and groupIds, so the order of the
        // returned list is not defined.
        HashSet unique = new HashSet();
        Collection empty = EmptyItems.INSTANCE;
        unique.addAll(baseHeaders != null ? (Collection) baseHeaders : empty);
        unique.addAll(groupIds != null ? (Collection) groupIds : empty);
        return CollectionUtils.toList(unique);
    }

    @Override
    public final long getCacheTtl() {
        // Returns the saved file's timestamp, or 0 after a network-only load.
        return lastModified;
    }

    @Override
    public final boolean requiresLogin() {
        // True only after loadChannels fell back to an older saved copy.
        return stale;
    }

    @Override
    public final String getArchiveUrl(long timestamp, Channel channel) {
        // The "s-p" channel attribute is the archive template; without it there is no archive
        // address.
        String catchupAttr = channel.getAttribute("s-p");
        if (catchupAttr == null) {
            return null;
        }
        // Milliseconds become seconds, for example 1,700,000,000,000 becomes 1,700,000,000, used
        // as both time values in the placeholder context.
        int seconds = (int) (timestamp / 1000L);
        CatchupPlaceholder.PlaceholderContext ctx = new CatchupPlaceholder.PlaceholderContext(
                settings != null? settings : null,
                seconds,
                seconds, 8);
        return CatchupPlaceholder.Companion.replacePlaceholders(catchupAttr, ctx);
    }

    @Override
    public String getPlaybackUrl(Channel channel, ListItem mediaSource, int startOffset) {
        RemoteConfigFetcher.fetchConfigUrl(channel, (int) mediaSource.getStart(), null, 4);
        // The catchup type comes from the channel "c" attribute, then the settings "a:t"
        // attribute, then the catchupType field; it may still end up null.
        CatchupType resolvedType = CatchupType.parser.parse(channel.getAttribute("c"));
        String customSource = null;
        if (resolvedType == null) {
            resolvedType = CatchupType.parser.parse((settings != null? settings : null).attributes.get("a:t"));
            if (resolvedType == null) {
                resolvedType = catchupType;
            }
        }
        // The catchup source comes from the channel "c-s" attribute, falling back to
        // catchupSource.
        customSource = channel.getAttribute("c-s");
        if (customSource == null) {
            customSource = catchupSource;
        }
        String deeplink = null;
        // A source without '/' is discarded unless the type is Append. For example, "c-s"="abc"
        // with Shift falls back to the logo address.
        if (customSource != null && !TextUtils2.containsChar(customSource, '/')
                && resolvedType != CatchupType.Append) {
            customSource = null;
        }
        // When the source or the logo mentions "catchup-id", the value for the placeholder is
        // taken from the resolved entry's extras.
        if (customSource != null && TextUtils2.contains(customSource, "catchup-id", true)
                || (channel.logo != null && TextUtils2.contains(channel.logo, "catchup-id", true))) {
            Map<String, String> params = CommonUtils.resolveEntry(channel, mediaSource).extras;
            deeplink = params != null ? params.get("catchup-id") : null;
        }
        String sourceUrl = channel.logo;
        // Start is the program start plus the requested offset; the end is the program end
        // converted from milliseconds to seconds.
        int startTimestamp = (int) (startOffset + mediaSource.getStart());
        CatchupPlaceholder.PlaceholderContext ctx = new CatchupPlaceholder.PlaceholderContext(settings!=null? settings: null,
                startTimestamp, (int) (mediaSource.program.endTime / 1000L), deeplink);
        CatchupType activeCatchup = (resolvedType != null)? resolvedType: CatchupType.Default;
        // Append adds the source to the end of the logo address; any other type with a source uses
        // the source in place of the logo.
        if (resolvedType == CatchupType.Append) {
            sourceUrl = StringConcat.concat(sourceUrl, customSource);
        } else if (customSource != null) {
            sourceUrl = customSource;
        }
        // A Default type with no source behaves as Shift.
        if (activeCatchup == CatchupType.Default && customSource == null) {
            activeCatchup = CatchupType.Shift;
        }
        String finalUrl = null;
        if (sourceUrl != null) {
            // Placeholders are filled once before the type applies its change, and again at the
            // end for any placeholders the change introduced.
            finalUrl = CatchupPlaceholder.Companion.replacePlaceholders(sourceUrl, ctx);
        }

        if (finalUrl == null) return null;

        // Append has already changed the address, so only the other types apply their own rewrite
        // with the source and start time.
        if ((activeCatchup != CatchupType.Append)) {
            CatchupType.Context catchupCtx = new CatchupType.Context(customSource,
                    settings!=null? settings: null, startTimestamp);
            finalUrl = activeCatchup.apply(finalUrl, catchupCtx);
        }
        if (finalUrl == null) return null;
        return CatchupPlaceholder.Companion.replacePlaceholders(finalUrl, ctx);
    }

    @Override
    public String getDisplayName(VodItem mediaItem) {
        // Returns the item's subtitle after the remote config call for this item.
        RemoteConfigFetcher.fetchConfigUrl(null, null, mediaItem, 3);
        return mediaItem.subtitle;
    }

    @Override
    public final int getDefaultIndex() {
        return sourceIndex;
    }

    @Override
    public final boolean hasScore() {
        return enabled;
    }

    @Override
    public int getConcurrency() {
        // For example, maxConnections null and defaultLimit 4 gives 4; both null gives 1.
        return maxConnections != null? maxConnections :
               defaultLimit != null? defaultLimit :
               1;
    }

    @Override
    public final boolean isCacheable() {
        // True only when lastAccessTime is at least 1 and no later than now plus the retry delay,
        // so the unset value -1 and 0 never count.
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;
        return 1 <= lastAccessTime && lastAccessTime <= now;
    }

    public int getSourceType() {
        // The exact base class reports 0 so readEntries sniffs the content; a subclass reports
        // sourceType, which the default constructor sets to 1.
        if (getClass().equals(PlaylistSource.class)) {
            return 0;
        }
        return sourceType != null? sourceType : 0;
    }

    /**
     * Returns false only for entries that look like movies or series, and sets needsRefresh when
     * it does. Every other entry, including one without a logo address, returns true.
     */
    public boolean shouldSkip(Channel channel, Map<M3uEntry.Attr, String> map) {
        String logo = channel.logo;
        if (logo != null) {
            // With urlList set, any channel with a logo address returns true without being
            // checked.
            if (urlList != null) {
                return true;
            }
            boolean vodCategory = TextUtils2.contains(logo, "/movie/", false)
                    || TextUtils2.contains(logo, "/movies/", false)
                    || TextUtils2.contains(logo, "/series/", false)
                    || Objects2.equal(map.get(M3uEntry.Attr.TYPE), "movie")
                    || Objects2.equal(map.get(M3uEntry.Attr.TYPE), "series")
                    || Objects2.equal(map.get(M3uEntry.Attr.TYPE), "series");
            if (!vodCategory) {
                Iterable vodExtensions = (Iterable) XspfPlaylistParser.VIDEO_EXTENSIONS;
                String exStr = EncodedStringPool.getString(3);
                // Otherwise the extension after the last dot of the part after a pooled delimiter,
                // lowercased, is looked up in VIDEO_EXTENSIONS; a null extension is looked up as
                // null.
                String extension = TextUtils2.substringAfterLast(logo, exStr);
                if (extension != null) {
                    extension = TextUtils2.lastSegmentAfter('.', extension, extension);
                    if (extension != null) {
                        extension = extension.length() != 0? extension.toLowerCase(Locale.ROOT) : extension;
                    }
                }
                vodCategory = CollectionUtils.contains(vodExtensions, extension);
            }
            if (vodCategory) {
                needsRefresh = true;
                return false;
            }
        }
        return true;
    }

    public final BufferedReader openCachedReader(String url) throws FileNotFoundException {
        // Sources that are not directly openable read library addresses straight from the network.
        if (!(settings != null? settings : null).isDirectlyOpenable()) {
            return openRemote(url);
        }
        File localFile = SavedListStore.savedListFile(
                (settings != null? settings : null).id, url);
        // A saved copy is downloaded once, on first use, and never refreshed here; a download
        // failure leaves the file missing and the method returns null.
        if (!localFile.exists()) {
            File downloaded = SavedListStore.downloadToFile(localFile,
                    (Action) () -> {
                        try {
                            return openRemote(url);
                        } catch (FileNotFoundException e) {
                            return null;
                        }
                    });
            if (downloaded != null) {
                // The last argument is false here, unlike loadChannels, which passes true when it
                // replaces the channel list.
                SavedListStore.replaceFile(downloaded, localFile,
                        (settings != null? settings : null).id, false);
            }
        }
        FileInputStream fileStream = null;
        try {
            // An empty or missing file gives null; Compression.wrap may wrap a compressed stream
            // before the reader is built.
            if (localFile.length() > 0) {
                fileStream = new FileInputStream(localFile);
                BufferedInputStream buffered = new BufferedInputStream(fileStream, 8192);
                InputStream finalStream = Compression.wrap(buffered);
                if (finalStream != null) {
                    return new BufferedReader(new InputStreamReader(finalStream, TextCharsets.DEFAULT));
                }
                // When the wrapper returns null, the raw stream is closed before null is returned.
                fileStream.close();
            }
        } catch (Exception e) {
            // Any failure while opening closes the file stream and returns null instead of
            // throwing.
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ignored) {
                    // Ignore close exception
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public boolean isSpecialType() {
        // True for LegacySource objects and their subclasses.
        return this instanceof LegacySource;
    }

    public BufferedReader openFirstReachable(String url) {
        // The loop runs over a one-element list, so only the given address is tried.
        for (String currentUrl : java.util.Arrays.asList(new String[]{url})) {
            try {
                Map headers = new HashMap();
                // The settings "ua" value, trimmed to null when blank, chooses the User-Agent
                // header; with no result the header is left out.
                String header = (settings != null? settings : null).attributes.get("ua");
                header = CoroutineIntrinsics.trimToNull(header);
                String finalUa = UserAgents.userAgentFor(header);
                if (finalUa != null) {
                    headers.put("User-Agent", finalUa);
                }
                int timeout = (int) Prefs.timeoutSeconds.get(true);
                // A timeout preference of 0 or less is passed as null.
                Integer timeoutValue = timeout > 0 ? Integer.valueOf(timeout) : null;
                BufferedReader stream = HttpUtils.openReader(HttpUtils.instance, currentUrl, headers, timeoutValue, null, 20);
                String urlForm = currentUrl;
                urlForm = TextUtils2.substringAfterLast(
                        TextUtils2.substringAfterDelimiter(urlForm, "://", urlForm), "/");
                if (stream != null) {
                    return stream;
                }
            } catch (Exception e) {
                // try the next address
            }
        }
        return null;
    }

    @Override
    public boolean handleAction(ValueStore sink, ActivityNavigator.LoadContext context) throws IOException, XMLStreamException, XmlPullParserException {
        // A true lazy flag makes the method report failure before anything is read.
        if (((Boolean)lazyFlag.getValue()) == true) {
            return false;
        }
        boolean needsRefresh$each = needsRefresh;
        if (!needsRefresh$each) {
            needsRefresh$each = Objects2.equal((settings!=null? settings: null).attributes.get("womlv"), "1");
        }
        // With no library to load, the method succeeds without touching the sink.
        if (!needsRefresh$each) {
            return true;
        }
        // What the readers below write goes straight to the sink.
        ValueStore requestCallback = sink;
        Iterable<String> urlsToRead;
        if (urlList != null) {
            String splitter = ",";
            urlsToRead = TextUtils2.split(urlList,
                    new String[]{splitter},
                    0, 6);
        } else {
        Uri uri = getUri();
        urlsToRead = Collections.singletonList(String.valueOf(uri));
        }

        for (String target : urlsToRead) {
            // A missing reader for any address logs the address without its query and returns
            // false, skipping the remaining addresses.
            BufferedReader bufferedReader = openCachedReader(target);
            if (bufferedReader != null) {
                try {
                    bufferedReader.mark(1024);
                    char[] buffer = new char[1000];
                    bufferedReader.read(buffer);
                    bufferedReader.reset();
                    // Format values match those used in fetchItems; values outside 1 to 4 leave
                    // the sink untouched for that address.
                    int formatType = Library.FormatDetector.detect(target, new String(buffer));
                    switch (formatType) {
                        case 1:
                            if (urlList != null) {
                                M3uParser parser = new M3uParser(bufferedReader);
                                // The null root means M3U items from urlList go into the sink at
                                // top level.
                                parser.parseInto(requestCallback, null);
                            } else {
                                Holder mediaTypes = new Holder();
                                Holder contentInfo = new Holder();
                                M3uParser channelParser = new M3uParser(bufferedReader);
                                EnumMap channelMap = new EnumMap(M3uEntry.Attr.class);
                                EntryNormalizer counter = new EntryNormalizer();
                                ArrayList additionalData = new ArrayList();
                                HashMap fieldMap = new HashMap();
                                HashMap unknownFields = new HashMap();
                                HashMap genres = new HashMap();
                                PlaylistEntryParser callback = new PlaylistEntryParser(channelParser, channelMap, fieldMap, unknownFields, additionalData, genres, counter, requestCallback, mediaTypes, contentInfo);
                                kotlin.io.TextStreamsKt.forEachLine(bufferedReader, callback);
                            }
                            break;
                        case 4:
                            JsonLoader jsonLoader = new JsonLoader();
                            // JSON and XML are loaded by address again, and their items are
                            // written at top level.
                            Dispatch.writeTopLevel(requestCallback, jsonLoader.load(target, null, context, 0), null);
                            break;
                        case 3:
                            XmlLoader xmlLoader = new XmlLoader(null);
                            Dispatch.writeTopLevel(requestCallback, xmlLoader.load(target, context), null);
                            break;
                        case 2:
                            // The OTV loader gets the sink and writes into it while reading the
                            // already opened stream.
                            OtvLoader oTVLoader = new OtvLoader(settings != null? settings : null, context, requestCallback, 8);
                            oTVLoader.load(null, bufferedReader);
                            break;
                    }
                } catch (Throwable e) {
                    // The reader is closed with the failure kept as suppressed, and the failure
                    // propagates to the caller.
                    Closeables.closeWithSuppressed(bufferedReader, e);
                    throw e;
                }
                bufferedReader.close();
            } else {
                String startsWith = "no media library from ";
                String before = TextUtils2.substringBeforeChar('?', target, target);
                KeyFormatUtils.log(StringConcat.concat(startsWith, before));
                return false;
            }
        }
        return true;
    }

    /**
     * Represents a media source backed by a playlist URL (M3U/OTV/XML/JSON),
     * detecting the playlist format and normalizing it into the VOD [ValueStore] model.
     */
    public static final class Library extends BaseVodItem {

        /**
         * Returned by getKind as given to the constructor.
         */
        public final int kind;
        /**
         * "u" followed by the base-36 hash of the normalized address, so equal addresses always
         * give equal ids.
         */
        public final String id;
        public final String label;
        public final String customTitle;

        /** Playlist format: 1=M3U, 2=OTV, 3=XML, 4=JSON; null means it is detected from the URL or the content */
        public final Integer format;
        /**
         * When true, items are placed under a titled root group instead of at top level.
         */
        public final boolean withRoot;
        public final String url;

        /**
         * Bits of defaultsMask pick defaults: 4 sets the label to "playlist", 8 drops customTitle,
         * 0x10 leaves format null so it is detected, and 0x20 turns on withRoot.
         */
        public Library(String url, int kind, String label, int defaultsMask, String customTitle) {
            super();
            this.kind = kind;
            this.label = (defaultsMask & 4) != 0 ? "playlist" : label;
            this.customTitle = (defaultsMask & 8) != 0 ? null : customTitle;
            // Without bit 0x10 the format is fixed at 1, so only M3U or detection is possible
            // through this constructor.
            this.format = (defaultsMask & 0x10) != 0 ? null : 1;
            this.withRoot = (defaultsMask & 0x20) != 0;

            this.url = UrlBuilder.UrlFactory.normalizeUrl(url, false);
            // 64-bit FNV-1a hash of the normalized URL, written in base 36
            int length = this.url.length();
            long hash = -3750763034362895579L;
            for (int pos = 0; pos < length; pos++) {
                hash = (hash ^ this.url.charAt(pos)) * 1099511628211L;
            }
            // Masking clears the sign bit, so Long.toString never gives a leading '-'.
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
        public static String resolveRoot(Library source, Holder<String> root, ValueStore writer) {
            String rootStr = root.value;
            if (rootStr == null) {
                VodItem group = new VodItem(null, ContentGroup.Group);
                String customTitle = source.customTitle;
                if (customTitle == null) {
                    // Without a custom title, the root is named with the localized playlist title,
                    // a space and the label.
                    customTitle = Strings2.concat3(BaseApplication.context.getString(R.string.vod_root_title_playlist), " ", source.label);
                }

                group.info.title = customTitle;
                rootStr = root.value = writer.store(group, null);
            }

            return rootStr;
        }

        // Cache for detected formats (host -> format)
        public static final CopyOnWriteArrayList<KotlinPair<String, Integer>> typeCache = new CopyOnWriteArrayList();

        // Detects playlist format by URL extension or content sniffing
        public static final class FormatDetector {
            /**
             * Decides by the last path segment first: ".otv" or "otv.json" gives 2, ".xml" gives
             * 3, and ".m3u" or ".m3u8" gives 1. Only other addresses are sniffed.
             */
            public static int detect(String url, String text) {
                String normalizedUrl = UrlBuilder.UrlFactory.normalizeUrl(url, false);
                String path = Uri.parse(normalizedUrl).getLastPathSegment();
                path = path != null ? path.length() == 0 ? "" : path.toLowerCase(Locale.ROOT) : "";
                if (!StringExt.endsWith(path, ".otv", false) && !StringExt.endsWith(path, "otv.json", false)) {
                    if (StringExt.endsWith(path, ".xml", false)) {
                        return 3;
                    }

                    if (!StringExt.endsWith(path, ".m3u", false) && !StringExt.endsWith(path, ".m3u8", false)) {
                        String key;
                        // Only http addresses get a cache key, built from the original address
                        // after "://"; other addresses are never cached.
                        if (StringExt.startsWith(normalizedUrl, "http", true)) {
                            String afterScheme = TextUtils2.substringAfter(url, "://", url);
                            key = TextUtils2.replaceChar('/', afterScheme, afterScheme);
                        } else {
                            key = "";
                        }

                        // The cache is consulted only when the caller supplied no text, so callers
                        // that pass sniffed text always re-detect.
                        if (text == null && key.length() > 0) {
                            Iterator itr = Library.typeCache.iterator();
                            KotlinPair cached = null;
                            while (itr.hasNext()) {
                                Object o = itr.next();
                                if (Objects2.equal(((KotlinPair) o).first, key)) {
                                    cached = (KotlinPair) o;
                                    break;
                                }
                            }

                            if (cached != null) {
                                return ((Number) cached.second).intValue();
                            }
                        }

                        if (text == null) {
                            // With no text and no cache hit, the start of the content is fetched
                            // from the address.
                            text = HttpUtils.fetchString(HttpUtils.instance, url, null, 1000, 46);
                        }

                        String line = (String) null;
                        if (text != null) {
                            line = MiscUtils.stripBom(text);
                        }

                        String firstLine = CoroutineIntrinsics.trimToNull(line);
                        // Blank or missing content gives -1, which is not cached, so the next call
                        // tries again.
                        if (firstLine == null) {
                            return -1;
                        } else {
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
                                CopyOnWriteArrayList cache = Library.typeCache;
                                // The result is stored under the key unless an equal pair is
                                // already in the list.
                                cache.addIfAbsent(new KotlinPair(key, res));
                            }

                            return res;
                        }
                    }

                    return 1;
                } else {
                    return 2;
                }
            }

            /**
             * Loads the items of a container from the context url, or from the container's etag
             * when the url is null; with neither, it returns the shared empty list.
             */
            public static List loadFor(VodItem container, ActivityNavigator.LoadContext ctx, Integer format) throws IOException, XMLStreamException, XmlPullParserException {
                String url = ctx.url;
                List res = EmptyItemList.INSTANCE;
                String detectUrl;
                if (url == null) {
                    String etag = container.etag;
                    if (etag == null) {
                        return res;
                    }
                    detectUrl = UrlBuilder.UrlFactory.normalizeUrl(etag, false);
                } else {
                    detectUrl = url;
                }

                int formatType;
                if (format != null) {
                    // A given format skips detection; otherwise the address is sniffed with no
                    // text, so the cache may answer.
                    formatType = format;
                } else {
                    formatType = FormatDetector.detect(detectUrl, null);
                }

                if (formatType == 1) {
                    if (url == null) {
                        url = container.etag;
                        if (url == null) {
                            return res;
                        }
                    }

                    try {
                        // M3U is read straight from the network, with no saved copy.
                        BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, url, null, null, null, 30);
                        if (reader != null) {
                            try {
                                List<VodItem> parsed = (new M3uParser(reader)).parse();
                                // The parsed items are attached as children to turn the container
                                // into a group, then copied out and the children cleared. The
                                // caller therefore gets the items while the container is left with
                                // no children.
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
                                    Closeables.closeWithSuppressed(reader, e);
                                }
                            }

                            reader.close();
                        }
                    } catch (Exception e2) {
                        // Errors are appended to the context log and reported, and an empty list
                        // is returned.
                        ctx.log.append("error (" + e2.getMessage() + ")");
                        Log2.report(e2, null);
                        return res;
                    }

                    res = new ArrayList<>(container.getChildren());
                    container.getChildren().clear();
                    return res;
                }
                if (formatType == 3) {
                    // XML loads into the container itself using the possibly null context url.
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
                // Any other format value returns the empty list.
                return res;
            }
        }

        @Override
        public boolean load(ValueStore writer, ActivityNavigator.LoadContext params) throws IOException, XMLStreamException, XmlPullParserException {
            return loadEntries(writer, params);
        }

        @Override
        public List<VodItem> listItems(ActivityNavigator.LoadContext params) {
            return loadChildren(params);
        }

        public boolean loadEntries(ValueStore writer, ActivityNavigator.LoadContext params) throws IOException, XMLStreamException, XmlPullParserException {
            // Shared between PlaylistRootSink and resolveRoot, so at most one root group is stored
            // per call.
            Holder<String> root = new Holder<String>();
            ValueStore sink2;
            if (this.withRoot) {
                // Only the OTV branch writes through this wrapping sink; the other branches pass
                // the root id explicitly.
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
                    // An empty JSON or XML result writes nothing and creates no root group, yet
                    // still reports success.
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
                    (new OtvLoader(null, params, sink2, 8)).load(UrlBuilder.UrlFactory.createUrlFlagged(6, url), null);
                    return true;
                }
                case 1: {
                    // M3U
                    BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, this.url, null, null, null, 30);
                    // A null reader logs the address and reports failure; a parse error closes the
                    // reader and propagates.
                    if (reader != null) {
                        try {
                            (new M3uParser(reader)).parseInto(writer, this.withRoot ? resolveRoot(this, root, writer) : null);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                Closeables.closeWithSuppressed(reader, e);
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
            // Format values outside 1 to 4, including -1 from failed detection, report failure.
            return false;
        }

        /**
         * Builds and returns the list of top-level items for this source (optionally wrapped into a root group).
         */
        public ArrayList<VodItem> loadChildren(ActivityNavigator.LoadContext params) {
            // Builds the whole tree in memory, unlike loadEntries, which writes into a ValueStore.
            ArrayList<VodItem> children = new ArrayList();

            try {
                VodItem root = new VodItem((VodItem) null, ContentGroup.Group);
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
                // An unknown format leaves the root empty, so an empty list is returned.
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
                        for (VodItem item : (new OtvLoader(null, params, null, 12)).load(UrlBuilder.UrlFactory.createUrlFlagged(6, url), null)) {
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
                                    item.index = root.index;
                                    item.parent = root;
                                }

                                root.getChildren().addAll((Collection) parsed);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    Closeables.closeWithSuppressed(reader, e);
                                }
                            }

                            reader.close();
                        }
                        break;
                }

                // Without withRoot, each top-level item is detached from the root and returned
                // flat; with it, the single root is returned.
                if (!root.getChildren().isEmpty()) {
                    if (!this.withRoot) {
                        for (VodItem childItem : root.getChildren()) {
                            childItem.parent = null;
                            children.add(childItem);
                        }
                    } else {
                        children.add(root);
                    }

                    // Breadth-first walk from the root's children; the root itself gets no number.
                    LinkedList queue = new LinkedList(root.getChildren());

                    for (int depth = 1; !queue.isEmpty(); ++depth) {
                        result = (VodItem) queue.remove();
                        // Despite the variable's name, each dequeued item gets the next number in
                        // visit order. For example, root children A and B, with C under A, give
                        // A=1, B=2, C=3.
                        result.flags = depth;
                        queue.addAll(result.getChildren());
                    }
                }
            } catch (Exception ex) {
                // Any exception is reported, and whatever was added to the result so far is
                // returned.
                Log2.report(ex, null);
            }
            return children;
        }
}
}
