/*
 * Reads an M3U playlist line by line and turns it into a tree of VodItem entries stored through a
 * ValueStore. Tag lines starting with '#' are merged into one attribute map, and the next line
 * that begins with a known stream prefix consumes those attributes into an item. Playlist-typed
 * items become deferred groups. Other items go under a group made once per group title, and those
 * with a season, an episode or a series id are gathered under a series entry per group. parse runs
 * all this against an in-memory store under a temporary root and returns that root's children.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class M3uParser {

    /**
     * Supplies the EntryNormalizer that each parseInto call obtains once and applies to every new
     * item's info.
     */
    public final LazyValueSupplier cache;
    public final BufferedReader reader;

    public static final class ChannelEntry {

        public final VodItem item;
        public final String key;

        public ChannelEntry(VodItem vodItem, String str) {
            this.item = vodItem;
            this.key = str;
        }
    }

    /**
     * Per-group lookup of series entries: seriesByName is keyed by series id and titleByName by
     * title, so the same series in two groups gets two entries.
     */
    public static final class SeriesIndex {
        public final HashMap<String, ChannelEntry> seriesByName = new HashMap<>();
        public final HashMap<String, ChannelEntry> titleByName = new HashMap<>();
    }

    public M3uParser(BufferedReader bufferedReader) {
        LazyValueSupplier supplier = new LazyValueSupplier(28);
        this.reader = bufferedReader;
        this.cache = supplier;
    }

    public final List<VodItem> parse() throws IOException {
        MemoryValueStore helper = new MemoryValueStore();
        // The root group is registered first, and the key it returns becomes the parent for
        // everything parseInto adds.
        parseInto(helper, helper.readValue(new VodItem(null, ContentGroup.Group), null));
        Iterable items = (Iterable) ListUtils.toList(ListUtils.first(helper.target).loadChildren());
        Iterator iterator = items.iterator();
        // Clearing parent detaches the returned items from the temporary root made for this parse.
        while (iterator.hasNext()) {
            ((VodItem) iterator.next()).parent = null;
        }
        return (List) items;
    }

    public final void parseInto(ValueStore valueStore, String str) throws IOException {
        // Tags accumulate here across '#' lines and are cleared only after an item is built, so a
        // stream line without a usable name leaves them in place for the next one.
        EnumMap attributes = new EnumMap(M3uEntry.Attr.class);
        EntryNormalizer sink = (EntryNormalizer) this.cache.invoke();
        // Starts with the root key str, so defaultGroup returns str and items without a group
        // title land directly under the root. A separate default group is created only when str is
        // null.
        Holder holder = new Holder();
        holder.value = str;
        // Maps each group title to its group key, so each distinct group title makes one group.
        // Its logo comes from the entry that introduced it.
        HashMap groups = new HashMap();
        // Maps each group key to that group's SeriesIndex, created on the group's first series
        // entry.
        HashMap seriesIndexes = new HashMap();
        BufferedReader source = this.reader;
        // The mark lets reset undo the one character read below when it is not a byte order mark.
        source.mark(1);
        // Skip a leading byte order mark.
        if (source.read() != 65279) {
            source.reset();
        }
        Iterator lines = source.lines().iterator();
        while (lines.hasNext()) {
            String line = (String) lines.next();
            // Blank lines are skipped without touching the collected tags.
            if (!StringUtils.isBlank(line)) {
                if (line.charAt(0) == '#') {
                    M3uEntry.parseTags(line, attributes);
                } else {
                    Iterable<String> prefixes = (Iterable) XspfPlaylistParser.STREAM_PREFIXES;
                    // With no prefixes configured, every non-tag line is ignored.
                    if ((prefixes instanceof Collection) && ((Collection) prefixes).isEmpty()) {
                        continue;
                    }
                    for (String prefix : prefixes) {
                        // Case-sensitive prefix test. A line matching no prefix is ignored, and
                        // the first match ends the prefix loop through the break below.
                        if (kotlin.text.StringsKt.startsWith(line, prefix, false)) {
                            M3uEntry.Attr nameKey = M3uEntry.Attr.NAME;
                            CharSequence sequence = (CharSequence) attributes.get(nameKey);
                            // Without a non-blank NAME tag, no item is created.
                            if (sequence != null && !StringUtils.isBlank(sequence)) {
                                int isGroup;
                                // CONTENT_TYPE or TYPE equal to "playlist" makes the entry a group
                                // rather than a show.
                                if ("playlist".equals(attributes.get(M3uEntry.Attr.CONTENT_TYPE))
                                        || "playlist".equals(attributes.get(M3uEntry.Attr.TYPE))) {
                                    isGroup = 1;
                                } else {
                                    isGroup = 0;
                                }
                                VodItem vodItem = new VodItem(null, isGroup != 0 ? ContentGroup.Group : ContentGroup.Show);
                                vodItem.setTitle(StringUtils.trim((String) attributes.get(nameKey)).toString());
                                sink.normalize(vodItem.info, 0);
                                String logo = AppUtils.toUrlOrNull((String) attributes.get(M3uEntry.Attr.TVG_LOGO));
                                if (logo != null) {
                                    vodItem.info.posterUrl = logo;
                                }
                                // A playlist entry keeps its trimmed line as etag and becomes a
                                // deferred group in the default group. None of the attribute
                                // handling below is applied to it.
                                if (isGroup != 0) {
                                    vodItem.kind = ContentGroup.DeferredGroup;
                                    vodItem.etag = StringUtils.trim(line).toString();
                                    valueStore.writeValue(vodItem, defaultGroup(holder, valueStore));
                                } else {
                                    vodItem.subtitle = StringUtils.trim(line).toString();
                                    String season = (String) attributes.get(M3uEntry.Attr.TVG_SEASON);
                                    if (season != null) {
                                        // Season and episode are parsed as base-10 ints; a value
                                        // that does not parse leaves the field as it was.
                                        Number number = NumberParser.toIntOrNull(10, season);
                                        if (number != null) {
                                            int intValue = number.intValue();
                                            vodItem.info.seasonNumber = intValue;
                                        }
                                    }
                                    String episode = (String) attributes.get(M3uEntry.Attr.TVG_EPISODE);
                                    if (episode != null) {
                                        Number number = NumberParser.toIntOrNull(10, episode);
                                        if (number != null) {
                                            int intValue = number.intValue();
                                            vodItem.info.episodeNumber = intValue;
                                        }
                                    }
                                    // Copies each attribute that has a storage key, so every such
                                    // tag present is also kept on the item under that key.
                                    for (M3uEntry.Attr attribute : (Iterable<M3uEntry.Attr>) M3uEntry.Attr.ENTRIES) {
                                        if (attribute.key != null) {
                                            String value = (String) attributes.get(attribute);
                                            if (value != null) {
                                                vodItem.setAttribute(attribute.key, value);
                                            }
                                        }
                                    }
                                    String tmdb = (String) attributes.get(M3uEntry.Attr.TVG_TMDB);
                                    if (tmdb != null) {
                                        vodItem.info.iconUrl = tmdb;
                                    }
                                    String imdb = (String) attributes.get(M3uEntry.Attr.TVG_IMDB);
                                    if (imdb != null) {
                                        vodItem.info.coverUrl = imdb;
                                    }
                                    String groupTitle = (String) attributes.get(M3uEntry.Attr.GROUP_TITLE);
                                    String groupKey;
                                    if (groupTitle == null) {
                                        groupKey = defaultGroup(holder, valueStore);
                                    } else {
                                        Object knownGroup = groups.get(groupTitle);
                                        if (knownGroup == null) {
                                            VodItem groupItem = new VodItem(null, ContentGroup.Group);
                                            groupItem.setTitle(groupTitle);
                                            String groupLogo = M3uEntry.groupLogo(attributes);
                                            if (groupLogo != null) {
                                                groupItem.info.posterUrl = groupLogo;
                                            }
                                            UnitObject unit = UnitObject.instance;
                                            // New groups hang from str directly, not from the key
                                            // held in holder.
                                            knownGroup = valueStore.readValue(groupItem, str);
                                            groups.put(groupTitle, knownGroup);
                                        }
                                        groupKey = (String) knownGroup;
                                    }
                                    String series = (String) attributes.get(M3uEntry.Attr.TVG_SERIE);
                                    String seriesTitle = (String) attributes.get(M3uEntry.Attr.SERIE_TITLE);
                                    ProgramEntry info = vodItem.info;
                                    // An item with no positive season, no positive episode and no
                                    // series id goes straight into its group. Example: season 0
                                    // and episode 3 take the series path, because 3 > 0.
                                    if (info.seasonNumber <= 0 && info.episodeNumber <= 0 && series == null) {
                                        valueStore.writeValue(vodItem, groupKey);
                                    } else {
                                        Object knownIndex = seriesIndexes.get(groupKey);
                                        if (knownIndex == null) {
                                            knownIndex = new SeriesIndex();
                                            seriesIndexes.put(groupKey, knownIndex);
                                        }
                                        SeriesIndex index = (SeriesIndex) knownIndex;
                                        HashMap<String, ChannelEntry> titleByName = index.titleByName;
                                        // Called with a title and the series id, or null, only
                                        // when no existing entry matches; its result is used as
                                        // the entry.
                                        ChannelParserFunction createEntry = new ChannelParserFunction(valueStore, groupKey, index, 1);
                                        ChannelEntry entry;
                                        // A series id is looked up first. Without one, entries are
                                        // matched by the series title if given, otherwise by their
                                        // own title. A new series entry takes that title too.
                                        if (series != null) {
                                            entry = index.seriesByName.get(series);
                                            if (entry == null) {
                                                entry = (ChannelEntry) createEntry.invoke(seriesTitle == null ? vodItem.info.title : seriesTitle, series);
                                            }
                                        } else {
                                            String name = seriesTitle == null ? vodItem.info.title : seriesTitle;
                                            entry = titleByName.get(name);
                                            if (entry == null) {
                                                entry = (ChannelEntry) createEntry.invoke(name, null);
                                            }
                                        }
                                        VodItem item = entry.item;
                                        // When a series title is given and differs, the entry is
                                        // renamed and indexed under it. Example: series id 42
                                        // first arrives without a series title, so its entry takes
                                        // that episode's own title. A later episode with id 42 and
                                        // series title "Show" finds it by id, renames it "Show"
                                        // and adds "Show" to titleByName, where entries without an
                                        // id but titled "Show" then find it.
                                        if (seriesTitle != null && !Objects2.areEqual(item.info.title, seriesTitle)) {
                                            item.setTitle(seriesTitle);
                                            titleByName.putIfAbsent(seriesTitle, entry);
                                        }
                                        // The episode is stored under the series entry's key, not
                                        // under the group.
                                        valueStore.writeValue(vodItem, entry.key);
                                    }
                                }
                                // Clearing here keeps one entry's tags from leaking into the next.
                                attributes.clear();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /** The catalogue's movies root, created on first use and then kept in the holder. */
    public static ChannelEntry movieRoot(Holder holder, ValueStore valueStore) {
        return root(holder, valueStore, ContentGroup.moviesTitle(), "root_vod", 559);
    }

    /** The catalogue's series root, created on first use and then kept in the holder. */
    public static ChannelEntry seriesRoot(Holder holder, ValueStore valueStore) {
        return root(holder, valueStore, ContentGroup.seriesTitle(), "root_series", 817);
    }

    /**
     * Shared by movieRoot and seriesRoot. The first call builds a group with the given title,
     * "_bt" attribute and sort override, registers it with no parent and caches the entry in the
     * holder; later calls return the cached entry.
     */
    private static ChannelEntry root(Holder holder, ValueStore valueStore, String title, String kind, int sortOverride) {
        ChannelEntry root = (ChannelEntry) holder.value;
        if (root == null) {
            VodItem item = new VodItem(null, ContentGroup.Group);
            item.setTitle(title);
            item.setAttribute("_bt", kind);
            item.sortOverride = sortOverride;
            root = new ChannelEntry(item, valueStore.readValue(item, null));
            holder.value = root;
        }
        return root;
    }

    /**
     * Returns the key cached in the holder, or else registers a group with the default title and
     * no parent, then caches and returns its key. In parseInto the holder starts with the root
     * key, so the creation branch runs only when that key is null.
     */
    public static final String defaultGroup(Holder<String> holder, ValueStore valueStore) {
        String str = holder.value;
        if (str == null) {
            VodItem item = new VodItem(null, ContentGroup.Group);
            item.setTitle(ContentGroup.defaultTitle());
            UnitObject unit = UnitObject.instance;
            String s = valueStore.readValue(item, null);
            holder.value = s;
            return s;
        }
        return str;
    }
}
