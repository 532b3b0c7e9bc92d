package unnamed;

import java.util.ArrayList;
import unnamed.NfoLibraryTask.NfoApplier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Builds the VOD group tree from a local media directory: a content root, then
 * groups below it, with sources, artwork and subtitles attached to the items.
 */
public final class MediaFileHelper {

    public static final Set<String> MOVIE_DIRS = SetFactory.setOf(new String[]{
        "movies", "movie", "films", "film", "video", "videos",
        "фильмы", "кино", "видео",
        "series", "tvseries", "tvshows", "shows", "tv", "сериалы",
        "media", "медиа"});

    public static final List<String> IMAGE_EXTS = Arrays.asList("jpg", "jpeg", "png", "webp", "tbn");
    public static final Set<String> SUBTITLE_EXTS = SetFactory.setOf(new String[]{"srt", "ass", "ssa", "vtt"});
    /** Sidecar extensions: metadata, images and subtitles. */
    public static final LinkedHashSet SIDECAR_EXTS = SetFactory.plus(SetFactory.plus(
        Collections.singleton("nfo"), (Iterable) IMAGE_EXTS), (Iterable) SUBTITLE_EXTS);

    /** Base names of poster artwork files. */
    public static final List<String> POSTER_BASES = Arrays.asList("poster", "folder", "cover", "show");
    /** Base names of fanart artwork files. */
    public static final List<String> FANART_BASES = Arrays.asList("fanart", "backdrop", "background");

    /** Subfolders searched for external subtitles. */
    public static final List<String> SUBTITLE_DIRS = Arrays.asList("subs", "subtitles");

    /** Folder names of extras such as samples and trailers. */
    public static final Set<String> EXTRA_DIRS = SetFactory.setOf(new String[]{"sample", "trailer",
        "extras", "featurettes", "behind the scenes",
        "deleted scenes", "interviews", "trailers", "samples"});

    public final String rootTitle;
    public final String showTitle;
    public final String altTitle;
    public final int libraryId;

    public MediaFileHelper(String rootTitle, String showTitle, String altTitle, int libraryId, NfoApplier options) {
        this.rootTitle = rootTitle;
        this.showTitle = showTitle;
        this.altTitle = altTitle;
        this.libraryId = libraryId;
    }

    /** Copies the parsed NFO metadata onto the item and its program info. */
    public static void applyMetadata(VodItem item, MovieInfo m, boolean episode) {
        ProgramEntry info = item.info;
        String title = m.title;
        List<String> actors = m.actors;
        List<String> directors = m.directors;
        List<String> countries = m.countries;
        List<String> genreList = m.genres;
        if (title != null) {
            if (episode) {
                info.episodeTitle = title;
            } else {
                item.setTitle(title);
            }
        }
        int year = m.year;
        if (year > 0) {
            info.year = year;
        }
        String plot = m.plot;
        if (plot != null) {
            info.summary = plot;
        }
        if (!((Collection) genreList).isEmpty()) {
            info.categories = genreList;
        }
        if (!((Collection) countries).isEmpty()) {
            info.castMembers = countries;
        }
        if (!((Collection) directors).isEmpty()) {
            info.directors = directors;
        }
        if (!((Collection) actors).isEmpty()) {
            info.actors = actors;
        }
        double rating = m.rating;
        if (rating > 0.0) {
            info.rating = rating;
        }
        if (episode) {
            int season = m.season;
            if (season > 0) {
                info.seasonNumber = season;
            }
            int episodeNo = m.episode;
            if (episodeNo > 0) {
                info.episodeNumber = episodeNo;
            }
        }
        int runtime = m.runtime;
        if (runtime > 0) {
            info.startTime = 0L;
            info.endTime = runtime * 60000L;
        }

        boolean isGroup = item.kind == ContentGroup.Group;

        if (m.imdbId != null && !isGroup) {
            info.coverUrl = m.imdbId;
        }
        if (m.tmdbId != null) {
            if (isGroup) {
                item.setAttribute("ntv", m.tmdbId);
            } else {
                info.iconUrl = m.tmdbId;
            }
        }
        if (m.poster != null) {
            info.posterUrl = m.poster;
        }
        if (m.fanart != null) {
            item.setAttribute("bdi", m.fanart);
        }
    }

    /**
     * Adds a source record under a key built from the title and the resolution tag,
     * or the file name when there is no tag. A non-empty content id becomes the item key.
     */
    public static final void indexEntry(MediaFileHelper mediaFileHelper, LinkedHashMap<String, KotlinPair<String, ArrayList<SourceRecord>>> linkedHashMap, String videoTitle, String resolutionTag, FileEntry fileEntry, VodItem vodItem, String resolutionTag2, String str) {
        String key = null;
        if (str != null) {
            if (str.length() <= 0) {
                str = null;
            }
            if (str != null) {
                // 64-bit FNV-1a hash of the content id
                int n = str.length();
                long h = -3750763034362895579L;
                for (int i = 0; i < n; ++i) {
                    h = (h ^ str.charAt(i)) * 1099511628211L;
                }
                key = "@n".concat(Long.toString(h & 0x7fffffffffffffffL, 36));
            }
        }
        if (key != null) {
            vodItem.key = key;
        }
        String titleKey = ConfigFunctions.concat3(videoTitle, "\u0000", resolutionTag == null ? "\u0001" + fileEntry.name : resolutionTag);
        KotlinPair<String, ArrayList<SourceRecord>> pair2 = linkedHashMap.get(titleKey);
        if (pair2 == null) {
            pair2 = new KotlinPair<>(videoTitle, new ArrayList<>());
            linkedHashMap.put(titleKey, pair2);
        }
        ((ArrayList) pair2.second).add(new SourceRecord(fileEntry, vodItem, resolutionTag2));
    }

    /** The item of one key's indexed records: their sources merged into one (mergeSources). */
    public static final List<VodItem> buildEntries(ArrayList<ArchiveTriple> records) throws JSONException {
        return Collections.singletonList(mergeSources((ArrayList) records));
    }

    public static final GroupRef getOrCreateGroup(ValueStore taskContext2, HashMap<String, GroupRef> map, GroupRef groupRef, String title) {
        GroupRef groupRef2 = map.get(title);
        if (groupRef2 == null) {
            String parentKey = groupRef.groupKey;
            VodItem group = new VodItem(null, ContentGroup.Group);
            group.setTitle(title);
            String entryKey = taskContext2.createEntry(group, parentKey);
            groupRef2 = new GroupRef(entryKey);
            map.put(title, groupRef2);
        }
        return groupRef2;
    }

    public static final GroupRef getRootGroup(Holder<GroupRef> holder, ValueStore taskContext2, Holder<GroupRef> holder2, MediaFileHelper mediaFileHelper) {
        GroupRef groupRef = holder.value;
        if (groupRef == null) {
            String parentKey = getTitleGroup(holder2, taskContext2, mediaFileHelper).groupKey;
            VodItem group = new VodItem(null, ContentGroup.Group);
            group.setTitle(mediaFileHelper.showTitle);
            group.sortOverride = 559;
            group.setAttribute("_bt", "root_vod");
            String entryKey = taskContext2.createEntry(group, parentKey);
            GroupRef created = new GroupRef(entryKey);
            holder.value = created;
            return created;
        }
        return groupRef;
    }

    public static final GroupRef getTitleGroup(Holder<GroupRef> holder, ValueStore taskContext2, MediaFileHelper mediaFileHelper) {
        GroupRef groupRef = holder.value;
        if (groupRef == null) {
            VodItem group = new VodItem(null, ContentGroup.Group);
            group.setTitle(mediaFileHelper.rootTitle);
            String entryKey = taskContext2.createEntry(group, null);
            GroupRef created = new GroupRef(entryKey);
            holder.value = created;
            return created;
        }
        return groupRef;
    }

    /** File entries of one folder, keyed by their lower-cased names. */
    public static final class Index {
        public final HashMap<String, FileEntry> entries;

        public Index() {
            this(null);
        }

        /** The argument is ignored. */
        public Index(Object unused) {
            HashMap<String, FileEntry> map = new HashMap<>();
            entries = map;
        }
    }

    /** Path and name helpers. */
    public static final class Normalizer {
        /** File name without folder and extension. */
        public static String baseName(String stem) {
            String name = StringUtils.substringAfterLast('/', stem, stem);
            return StringUtils.substringBeforeLast('.', name, name);
        }

        /** Lower-cased extension of the file name, or empty. */
        public static String fileStem(String path) {
            return StringUtils.substringAfterLast('.',
                StringUtils.substringAfterLast('/', path, path), "")
                .toLowerCase(Locale.ROOT);
        }

        /** Letters and digits only: groups "Show.S01" and "Show S01" as one key. */
        public static String alphanumericKey(String key) {
            StringBuilder sb = new StringBuilder(key.length());
            String lower = key.toLowerCase(Locale.ROOT);
            int n = lower.length();
            for (int i = 0; i < n; i++) {
                char c = lower.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }

    public static final class GroupRef {
        public final String groupKey;

        public GroupRef(String str) {
            this.groupKey = str;
        }
    }

    public static FileEntry findEntry(Index index, String str) {
        return index.entries.get(str.toLowerCase(Locale.ROOT));
    }

    /**
     * Merges several sources of one title into a single item: missing metadata is
     * filled from the other sources and all sources are stored under "srcs".
     */
    public static VodItem mergeSources(ArrayList<ArchiveTriple<FileEntry, VodItem, String>> arrayList) throws JSONException {
        if (arrayList.size() == 1) {
            return (VodItem) ((ArchiveTriple) arrayList.get(0)).second;
        }
        Iterator iterator = arrayList.iterator();
        if (iterator.hasNext()) {
            Object best = iterator.next();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ArchiveTriple bestTriple = (ArchiveTriple) best;
                ArchiveTriple nextTriple = (ArchiveTriple) next;
                int compare = BitOps.compare(((FileEntry) bestTriple.first).lastModified,
                    ((FileEntry) nextTriple.first).lastModified);
                if (compare == 0) {
                    compare = BitOps.compare(((FileEntry) bestTriple.first).name, ((FileEntry) nextTriple.first).name);
                }
                if (compare > 0) {
                    best = next;
                }
            }
            VodItem primary = (VodItem) ((ArchiveTriple) best).second;
            for (ArchiveTriple triple : arrayList) {
                VodItem other = (VodItem) triple.second;
                String summary = primary.info.getSummary();
                if (summary == null || StringUtils.isBlank(summary)) {
                    primary.info.summary = other.info.getSummary();
                }
                String posterUrl = primary.info.posterUrl;
                if (posterUrl == null || StringUtils.isBlank(posterUrl)) {
                    primary.info.posterUrl = other.info.posterUrl;
                }
                String mediaPath = primary.getAttribute("bdi");
                if (mediaPath == null || StringUtils.isBlank(mediaPath)) {
                    primary.setAttribute("bdi", other.getAttribute("bdi"));
                }
                Collection<String> categories = (Collection) primary.info.getCategories();
                if (categories == null || categories.isEmpty()) {
                    primary.info.categories = other.info.getCategories();
                }
            }
            IntBox comparator = new IntBox(1);
            Iterable sorted = ListUtils.sortedWith(arrayList, new TieBreakComparator(comparator));
            ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(sorted, 10));
            for (ArchiveTriple triple : (Iterable<ArchiveTriple>) sorted) {
                FileEntry file = (FileEntry) triple.first;
                VodItem source = (VodItem) triple.second;
                String tag = (String) triple.third;
                String subs = source.getAttribute("subs");
                String label = tag.length() == 0 ? Normalizer.baseName(file.name) : tag;
                arrayList2.add(new VideoSourceUtils.SourceEntry(label,
                    VideoSourceUtils.parseHeight(tag),
                    source.sortKey,
                    Collections.singletonMap("subs", subs == null ? "" : subs),
                    source == primary));
            }
            primary.setAttribute("srcs", VideoSourceUtils.serializeSources(arrayList2));
            return primary;
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    /** First image found for any of the base names, trying each image extension. */
    public static FileEntry findInFolders(Index index, List<String> list) {
        for (String str : list) {
            for (String str2 : IMAGE_EXTS) {
                FileEntry fileEntry = index.entries.get(str.toLowerCase(Locale.ROOT) + "." + str2);
                if (fileEntry != null) {
                    return fileEntry;
                }
            }
        }
        return null;
    }

    /** First of the leading names that is not a season folder, else the root title. */
    public final String pickName(int limit, List<String> list) {
        int n = Math.min(limit, list.size());
        for (int i = 0; i < n; i++) {
            String candidate = list.get(i);
            int season = TitleScorer.parseSeasonNumber(candidate);
            boolean isSeason = season >= 0;
            if (!isSeason) return candidate;
        }
        return this.rootTitle;
    }

    public final boolean matchesTitle(String str) {
        String alphanumericKey = Normalizer.alphanumericKey(str);
        return alphanumericKey.equals(Normalizer.alphanumericKey(showTitle)) ||
            alphanumericKey.equals(Normalizer.alphanumericKey(altTitle)) ||
            MediaFileHelper.MOVIE_DIRS.contains(alphanumericKey);
    }

    /** File URL with the modification time in seconds appended. */
    public final String buildUrl(FileEntry file) {
        String name = file.name;
        long lastModified = file.lastModified;
        return ImageUrlBuilder.build(libraryId, name) + "?m=" + lastModified / 1000L;
    }

    /**
     * Collects subtitle files next to the video (or all of them when a subtitle folder is
     * given, plus those in its subtitle subfolders) and stores them under "subs".
     */
    public final void attachSubtitles(VodItem cur, String stem, Index index, String subtitleFolder, HashMap<String, Index> map) {
        String prefix = stem.toLowerCase(Locale.ROOT).concat(".");
        ArrayList files = new ArrayList();
        Set<String> subExts = SUBTITLE_EXTS;
        if (index != null) {
            for (Map.Entry<String, FileEntry> entry : index.entries.entrySet()) {
                String name = entry.getKey();
                FileEntry file = entry.getValue();
                if (subExts.contains(Normalizer.fileStem(name))
                        && (subtitleFolder != null || kotlin.text.StringsKt.startsWith(name, prefix, false))) {
                    files.add(file);
                }
            }
        }
        if (subtitleFolder != null) {
            for (String sub : SUBTITLE_DIRS) {
                Index folder = map.get(ConfigFunctions.concat3(subtitleFolder, "/", sub).toLowerCase(Locale.ROOT));
                if (folder != null) {
                    ArrayList matching = new ArrayList();
                    for (FileEntry file : folder.entries.values()) {
                        if (subExts.contains(Normalizer.fileStem(file.name))) {
                            matching.add(file);
                        }
                    }
                    files.addAll(matching);
                }
            }
        }
        if (!files.isEmpty()) {
            Iterable sorted = ListUtils.sortedWith(files, new NameComparator());
            ArrayList tracks = new ArrayList(IterableUtils.sizeOrDefault(sorted, 10));
            for (FileEntry f : (Iterable<FileEntry>) sorted) {
                String url = ImageUrlBuilder.build(libraryId, f.name);
                tracks.add(new SubtitleTrack(url, SubtitleBuilder.idOf(url), 4));
            }
            String serialized = SubtitleBuilder.build(tracks);
            if (serialized != null) {
                cur.setAttribute("subs", serialized);
            }
        }
    }
}
