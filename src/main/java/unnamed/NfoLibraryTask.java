/*
 * Builds a video library from the files of one media folder and writes it into a ValueStore as
 * nested groups of movies and series. load lists the files, or reuses the cached listing, then
 * parses sidecar metadata files in parallel into MetadataCache. It then sorts video files into
 * movies, multi-part movies and episodes using file and folder names, with nearby sidecar images
 * and metadata. NfoApplier fills empty fields from cached lookups and collects titles still
 * unresolved, which are handed to TaskQueue afterwards. FolderScanner produces the file listing,
 * either from a WebDAV full listing or by scanning directories with a thread pool.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

import studio.daldefen.ottnavigator.BaseApplication;

public final class NfoLibraryTask extends VodCatalogRoot {
    public static final Set<String> ignoredNames = SetFactory.setOf(new String[]{
            "@eadir", "#recycle", "$recycle.bin", "#snapshot",
            "@recycle", ".@__thumb", "lost+found", "system volume information", "@tmp"
    });
    /**
     * Shared by every instance and guarded by its own monitor; holds the source kinds for which a
     * background metadata lookup has been posted, so a second load for the same kind does not post
     * another one.
     */
    public static final HashSet<Integer> runningIds = new HashSet<>();
    public final int taskId;
    public final EndpointConfig source;
    public final String path;
    public final MediaFolder folder;
    public final boolean includeSubfolders;
    public final String label;

    /**
     * One queued metadata lookup; the constructor stores the year in index and the title in path,
     * keyed by the normalized lookup key.
     */
    public static final class PendingEntry {
        public final String key;
        public final String path;
        public final int index;
        public final boolean isPartial;

        public PendingEntry(String key, int index, String path, boolean isPartial) {
            this.key = key;
            this.path = path;
            this.index = index;
            this.isPartial = isPartial;
        }
    }

    /* ===================================================== */
    /*  NFO APPLIER                                          */
    /* ===================================================== */

    public static final class NfoApplier {
        /**
         * Accessed under synchronized (cache) when reading tmdbEntries; readNfo reads and writes
         * it through get and put.
         */
        public final MetadataCache cache;
        public final MediaFolder folder;
        public final String rootKey;
        /**
         * Keyed by lookup key in insertion order, so lookups are handed on in the order titles
         * were first seen.
         */
        public final LinkedHashMap<String, PendingEntry> pending;

        public NfoApplier(MetadataCache cache, MediaFolder folder, String rootKey) {
            this.cache = cache;
            this.folder = folder;
            this.rootKey = rootKey;
            this.pending = new LinkedHashMap<>();
        }

        /**
         * Fills only the empty fields of item from a cached lookup result, or queues a lookup.
         * Items that already carry either id, or that already have the attribute checked at the
         * start, are left untouched, so a value taken from an NFO file is never overwritten.
         */
        public final void apply(VodItem item, boolean isPartial) throws IOException {
            ProgramEntry p = item.info;

            if (p.primaryId != null || p.secondaryId != null) return;
            if (item.getAttribute("") != null) return;

            String title = item.info.title;
            // Blank titles become null, so a title of only spaces skips the item just as a missing
            // one does.
            if (StringUtils.isBlank(title)) title = null;
            if (title == null) return;

            int year = p.year;

            String fp = isPartial ? "" : "";
            // Lowercases and keeps only letters and digits; for example "The Matrix: Reloaded"
            // with year 2003 becomes "thematrixreloaded", giving "thematrixreloaded|2003" after
            // the fp prefix.
            String t = title.toLowerCase(Locale.ROOT)
                    .chars()
                    .filter(cha -> Character.isLetterOrDigit(cha))
                    .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append)
                    .toString();
            String key = fp + t + "|" + year;

            TmdbMetadata.ResolvedMetadata ready = null;
            // The cache may be read while other threads are writing it, so the lookup holds the
            // cache monitor and copies out only the details reference.
            synchronized (cache) {
                MetadataCache.TmdbEntry lookup = cache.tmdbEntries.get(key);
                if (lookup != null) ready = lookup.details;
            }

            if (ready != null) {
                String plot = p.summary;
                if (plot == null || StringUtils.isBlank(plot)) p.summary = ready.title;
                if (p.posterUrl == null || StringUtils.isBlank(p.posterUrl)) p.posterUrl = ready.posterUrl;
                if (item.getAttribute("bdi") == null) item.setAttribute("bdi", ready.backdropUrl);
                // A rating below 1.0 counts as missing; the cached rating is used only if it is
                // positive.
                if (p.rating < 1.0 && ready.rating > 0.0) p.rating = ready.rating;
                if (p.year == 0 && ready.year > 0) p.year = ready.year;

                if (p.categories == null || p.categories.isEmpty()) p.categories = ready.genres;
                if (p.getActors() == null || p.getActors().isEmpty()) p.actors = ready.actors;
                if (p.getDirectors() == null || p.getDirectors().isEmpty()) p.directors = ready.directors;

                // Group items keep the resolved id as an attribute, other items as primaryId; load
                // later copies that attribute from a show group into its episodes.
                if (item.kind == ContentGroup.Group) {
                    item.setAttribute("", ready.id);
                } else {
                    p.primaryId = ready.id;
                }

                return;
            }

            // Lookups are only queued when a lookup key is configured and the title was not tried before
            if (rootKey != null && !cache.isValid(key)) {
                // putIfAbsent keeps the first entry for a key, so a title seen in several files is
                // queued once with the year and flag of its first occurrence.
                pending.putIfAbsent(key, new PendingEntry(key, p.year, title, isPartial));
            }
        }

        /**
         * Returns the parsed metadata of a sidecar file, using the cache first. Files over 1 MiB
         * are refused. Any read or parse error gives null without caching, so the file is tried
         * again on the next call.
         */
        public final MovieInfo readNfo(FileEntry e) {
            MetadataCache cache = this.cache;
            MovieInfo cached = cache.get(e);
            if (cached != null) return cached;
            if (e.length > 1048576L) return null;

            try (InputStream is = folder.openPathAt(0L, e.path)) {
                // The whole stream is read into memory and decoded with TextCharsets.DEFAULT
                // before parsing; the 1 MiB limit above bounds that buffer.
                MovieInfo c = MovieInfo.Parser.parseNfo(new String(kotlin.io.ByteStreamsKt.readBytes(is), TextCharsets.DEFAULT));
                cache.put(e, c);
                return c;
            } catch (Exception ignored) {
                return null;
            }
        }
    }

/* ===================================================== */
    /*  TASK ENTRY                                          */
/* ===================================================== */

    public NfoLibraryTask(EndpointConfig source, int flags) {
        this.folder = ImageUrlBuilder.archiveFor(source);
        // True when bit 0b100 of flags is clear; it decides below whether the cached listing may
        // be reused and whether background lookups are posted.
        this.includeSubfolders = (flags & 0b100) == 0;
        this.source = source;
        // taskId is derived from the source kind, so two sources with the same kind share an id.
        this.taskId = source.kind + 31;
        this.path = source.user;
        this.label = NumberText.withPrefix(source.kind, "");
    }

    @Override
    public final String getKey() {
        return label;
    }

    @Override
    public final String getSubtitle() {
        // Picks between two fixed strings by a case-insensitive prefix test on source.url.
        return kotlin.text.StringsKt.startsWith(source.url, "", true) ? "" : "";
    }

    @Override
    public final String getTitle() {
        return path;
    }

    @Override
    public final int getTaskId() {
        return taskId;
    }

    @Override
    public final List<VodItem> getItems(ActivityNavigator.LoadContext ctx) {
        // Nothing is returned here; load writes all groups and items directly into the ValueStore.
        return Collections.emptyList();
    }

    @Override
    public final boolean load(ValueStore sw, ActivityNavigator.LoadContext ctx) throws IOException, InterruptedException, JSONException {
        Context context = BaseApplication.context;
        // The cache is loaded per source kind from the app files directory and saved again at the
        // end of load.
        MetadataCache cache = MetadataCache.Persistence.load(context.getFilesDir(), source.kind);

        // The cached listing is reused only when allowed, otherwise the archive is scanned again
        List<FileEntry> files = cache.files;
        if (files == null || !includeSubfolders) {
            try {
                files = FolderScanner.scan(folder);
            } catch (Exception l) {
                ErrorInfo info = ErrorInfo.Factory.fromException(l);
                throw new ScanException(info, l);
            }
            // After a fresh scan, cached metadata for paths that no longer exist is dropped by
            // keeping only keys in the new path set, and dirty marks the cache for saving.
            synchronized (cache) {
                cache.files = files;
                HashSet<String> paths = new HashSet<>();
                for (FileEntry file : files) {
                    paths.add(file.path);
                }
                cache.infoEntries.keySet().retainAll(paths);
                cache.dirty = true;
            }
        }

        // Candidates are files whose path ends with the fixed suffix (case-insensitive), are at
        // most 1 MiB, and have no cache entry yet, so unchanged files are not parsed twice across
        // loads.
        List<FileEntry> nfoTargets = files.stream()
                .filter(fileEntry -> kotlin.text.StringsKt.endsWith(fileEntry.path, "", true) && fileEntry.length <= 1048576L)
                .filter(file -> cache.get(file) == null)
                .toList();

        if (!nfoTargets.isEmpty()) {
            // Four threads parse candidates in parallel; each result goes into the cache, and
            // files that fail to read or parse are skipped silently and simply stay uncached.
            ExecutorService executor = Executors.newFixedThreadPool(4);
            for (FileEntry file : nfoTargets) {
                executor.execute(() -> {
                    try {
                        byte[] data;
                        try (InputStream in = folder.openPathAt(0L, file.path)) {
                            data = kotlin.io.ByteStreamsKt.readBytes(in);
                        }
                        String xml = new String(data, TextCharsets.DEFAULT);
                        MovieInfo info = MovieInfo.Parser.parseNfo(xml);
                        cache.put(file, info);
                    } catch (Exception ignoredException) {
                    }
                });
            }
            // shutdown lets queued parses finish; waiting stops after at most ten minutes and
            // shutdownNow in finally interrupts anything still running, even when the wait is
            // interrupted.
            executor.shutdown();
            try {
                executor.awaitTermination(10L, TimeUnit.MINUTES);
            } finally {
                executor.shutdownNow();
            }
        }

        // The cleaned metadata-language preference becomes rootKey; NfoApplier queues lookups only
        // when it is non-null.
        NfoApplier applier = new NfoApplier(cache, folder, TextUtil.clean(Prefs.METADATA_LANGUAGE.get(true)));
        MediaFileHelper fh = new MediaFileHelper(
                source.user,
                ContentGroup.moviesTitle(),
                ContentGroup.seriesTitle(),
                source.kind,
                applier
        );
        List<String> fanartNames = MediaFileHelper.FANART_BASES;
        List<String> posterNames = MediaFileHelper.POSTER_BASES;

        HashMap<String, MediaFileHelper.Index> arrFolders = new HashMap<>();
        List<FileEntry> arrFiles = new ArrayList<>();

        // Video files are collected for grouping, and sidecar files are indexed per folder so each
        // video can find its metadata, poster, fanart and subtitles next to it.
        for (FileEntry e : files) {
            String ext = MediaFileHelper.Normalizer.fileStem(e.path);
            if (TitleScorer.videoExtensions.contains(ext)) {
                arrFiles.add(e);
            } else if (MediaFileHelper.SIDECAR_EXTS.contains(ext)) {
                // Folder and file name keys are both lowercased, so sidecar lookups by folder and
                // name do not depend on case.
                String fld = kotlin.text.StringsKt.substringBeforeLast(e.path, '/', "").toLowerCase(Locale.ROOT);
                arrFolders.computeIfAbsent(fld, k -> new MediaFileHelper.Index(null))
                        .entries.put(kotlin.text.StringsKt.substringAfterLast(e.path, '/', e.path).toLowerCase(Locale.ROOT), e);
            }
        }

        HashMap<String, String> fileToParentMap = new HashMap<>();
        HashMap<String, FileEntry> isoMap = new HashMap<>();
        List<FileEntry> filteredArrFiles = new ArrayList<>();

        // Files under a VIDEO_TS or AUDIO_TS segment, compared case-insensitively, are dropped
        // here entirely; the search below then looks for the first segment equal to the fixed
        // marker.
        outer:
        for (FileEntry a : arrFiles) {
            List<String> x = StringUtils.split(a.path, new char[]{}, 0, 6);
            for (String seg : x) {
                if (kotlin.text.StringsKt.equals(seg, "VIDEO_TS", true) || kotlin.text.StringsKt.equals(seg, "AUDIO_TS", true)) {
                    continue outer;
                }
            }

            int ix = -1;
            for (int i = 0; i < x.size(); i++) {
                if (kotlin.text.StringsKt.equals(x.get(i), "", true)) {
                    ix = i;
                    break;
                }
            }

            // Files with no marker segment pass straight through as ordinary videos.
            if (ix < 0) {
                filteredArrFiles.add(a);
                continue;
            }

            // A marker in the first segment leaves no enclosing folder to name the disc, so such
            // files are dropped, as are those failing the fileStem check.
            if (ix == 0) continue;
            if (!MediaFileHelper.Normalizer.fileStem(a.path).equals("")) continue;

            // Files inside a disc structure are represented by the largest one, keyed by the disc folder
            String virt = ListUtils.join(x.subList(0, ix), "/", null, null, null, 62);
            FileEntry best = isoMap.get(virt);
            // A missing entry counts as -1, so the first file always wins, even one of length 0;
            // afterwards only a strictly larger file replaces it, for example an 8 GB file
            // replaces a 4 GB one.
            long bs = (best != null) ? best.length : -1L;
            if (bs < a.length) isoMap.put(virt, a);
        }

        for (Map.Entry<String, FileEntry> en : isoMap.entrySet()) {
            String virtual = en.getKey();
            FileEntry real = en.getValue();
            // The synthetic path repeats the last folder of the disc path as the file name plus a
            // fixed suffix, for example "Movies/Alien" gives "Movies/Alien/Alien" followed by that
            // suffix, so name parsing sees the folder title.
            String displayName = Strings2.concat(virtual, "/", kotlin.text.StringsKt.substringAfterLast(virtual, '/', virtual), "");
            FileEntry synthetic = new FileEntry(displayName, real.length, real.lastModified);
            // Maps the synthetic path back to the largest real file, so the item URL built later
            // points at a real file.
            fileToParentMap.put(displayName, real.path);
            filteredArrFiles.add(synthetic);
        }

        // Drops split-file pieces: a six-character base name starting with "part" whose last two
        // characters are digits, such as "part01", is removed, while "part0a" or "party1" is kept.
        filteredArrFiles = filteredArrFiles.stream()
                .filter(file -> {
                    String base = MediaFileHelper.Normalizer.baseName(file.path).toLowerCase(Locale.ROOT);
                    if ((kotlin.text.StringsKt.startsWith(base, "part", false) || kotlin.text.StringsKt.startsWith(base, "audio", false))
                            && base.length() == 6) {
                        String suffix = base.substring(4);
                        for (int i = 0; i < suffix.length(); i++) {
                            char ch = suffix.charAt(i);
                            if ('0' > ch || ch > '9') return true;
                        }
                        return false;
                    }
                    return true;
                })
                .toList();

        // Skips files under any folder listed in EXTRA_DIRS, small samples and trailers, so only
        // main features and episodes are grouped.
        List<FileEntry> filtered = new ArrayList<>();
        for (FileEntry file : filteredArrFiles) {
            String lowerName = MediaFileHelper.Normalizer.baseName(file.path).toLowerCase(Locale.ROOT);
            String fileDir = kotlin.text.StringsKt.substringBeforeLast(file.path, '/', "");
            List<String> parts;
            if (fileDir.isEmpty()) {
                parts = Collections.emptyList();
            } else {
                parts = StringUtils.split(fileDir, new char[]{}, 0, 6);
            }
            boolean insideAssets = parts.stream()
                    .map(part -> part.toLowerCase(Locale.ROOT))
                    .anyMatch(MediaFileHelper.EXTRA_DIRS::contains);
            if (insideAssets) continue;
            if (lowerName.equals("sample")
                    || kotlin.text.StringsKt.endsWith(lowerName, "-sample", false)
                    || kotlin.text.StringsKt.endsWith(lowerName, ".sample", false)
                    || kotlin.text.StringsKt.startsWith(lowerName, "sample-", false)) {
                // Sample-named files are skipped only below 300 MiB (314572800 bytes); larger ones
                // are kept as real videos.
                if (0L <= file.length && file.length < 314572800L) continue;
            }
            if (kotlin.text.StringsKt.endsWith(lowerName, "-trailer", false) || lowerName.equals("trailer")) continue;
            filtered.add(file);
        }

        // Every later list is indexed in this sorted order; arrFiles2 relies on matching positions
        // with arrFiles1.
        List<FileEntry> arrFiles1 = ListUtils.sortedWith(filtered, new SortComparator3(1));

        if (!arrFiles1.isEmpty()) {
            // Counts videos per parent folder; a folder name is used as a movie title only when it
            // holds exactly one video.
            HashMap<String, Integer> arrFolderCount = new HashMap<>();
            for (FileEntry item : arrFiles1) {
                String parent = kotlin.text.StringsKt.substringBeforeLast(item.path, '/', "");
                arrFolderCount.put(parent, arrFolderCount.getOrDefault(parent, 0) + 1);
            }
            // Per folder, the distinct normalized titles of files with season or episode markers;
            // two or more mean several shows share the folder, so its name is not used as the show
            // name.
            HashMap<String, Set<String>> folderSequels = new HashMap<>();
            ArrayList<TitleScorer.ParseResult> arrFiles2 = new ArrayList<>(arrFiles1.size());
            for (FileEntry file : arrFiles1) {
                String dir = kotlin.text.StringsKt.substringBeforeLast(file.path, '/', "");
                // The second argument tells the parser whether the file's own folder parses as a
                // season number.
                TitleScorer.ParseResult parsed = TitleScorer.parseName(
                        MediaFileHelper.Normalizer.baseName(file.path),
                        TitleScorer.parseSeasonNumber(kotlin.text.StringsKt.substringAfterLast(dir, '/', dir)) >= 0
                );
                arrFiles2.add(parsed);
                if (parsed.hasSeasonOrEpisode) {
                    folderSequels
                            .computeIfAbsent(dir, k -> new HashSet<>())
                            .add(MediaFileHelper.Normalizer.alphanumericKey(parsed.title));
                }
            }
            // Holders let the getRootGroup and getTitleGroup helpers create the root, movies and
            // series groups lazily and reuse them on later calls.
            Holder<MediaFileHelper.GroupRef> rootRef = new Holder<>();
            Holder<MediaFileHelper.GroupRef> moviesRef = new Holder<>();
            Holder<MediaFileHelper.GroupRef> seriesRef = new Holder<>();
            HashMap<String, MediaFileHelper.GroupRef> movieFolders = new HashMap<>();
            HashMap<String, MediaFileHelper.GroupRef> seriesFolders = new HashMap<>();
            HashMap<String, KotlinPair<MediaFileHelper.GroupRef, VodItem>> seriesGroups = new HashMap<>();
            HashMap<String, MediaFileHelper.GroupRef> partGroups = new HashMap<>();

            // The movies root is created up front as soon as one file is a movie
            for (int i = 0; i < arrFiles1.size(); i++) {
                // getRootGroup runs here, before the main loop, whenever at least one file will be
                // treated as a movie, so it is called ahead of any series group created inside the
                // loop.
                if (!arrFiles2.get(i).hasSeasonOrEpisode) {
                    String p = kotlin.text.StringsKt.substringBeforeLast(arrFiles1.get(i).path, '/', "");
                    if (TitleScorer.parseSeasonNumber(kotlin.text.StringsKt.substringAfterLast(p, '/', p)) < 0) {
                        MediaFileHelper.getRootGroup(moviesRef, sw, rootRef, fh);
                        break;
                    }
                }
            }

            // Collects entries from indexEntry in insertion order; after the loop each value's
            // container key and record list are written with sw.addItems.
            LinkedHashMap<String, KotlinPair<String, ArrayList<SourceRecord>>> order3Map = new LinkedHashMap<>();

            for (int idx = 0; idx < arrFiles1.size(); idx++) {
                FileEntry item = arrFiles1.get(idx);
                TitleScorer.ParseResult o = arrFiles2.get(idx);
                boolean isEpisode = o.hasSeasonOrEpisode;
                int part = o.part;
                int year = o.year;
                String title = o.title;
                String filePath = item.path;
                String dir = kotlin.text.StringsKt.substringBeforeLast(filePath, '/', "");
                List<String> pathParts;
                if (dir.isEmpty()) {
                    pathParts = Collections.emptyList();
                } else {
                    pathParts = StringUtils.split(dir, new char[]{}, 0, 6);
                }
                String v0 = kotlin.text.StringsKt.substringBeforeLast(filePath, '/', "");
                String vb = MediaFileHelper.Normalizer.baseName(filePath);
                // The sidecar index of the file's own folder, or null when that folder has no
                // sidecar files.
                MediaFileHelper.Index folderHolder = arrFolders.get(v0.toLowerCase(Locale.ROOT));

                // True when the last folder parses as a season number, for example "Season 02";
                // such a file is treated as an episode even without an episode marker in its name.
                boolean inSeasonFolder = !pathParts.isEmpty()
                        && TitleScorer.parseSeasonNumber(ListUtils.last(pathParts)) >= 0;

                VodItem i0 = new VodItem(null, ContentGroup.Show);
                int kind = fh.libraryId;
                // Disc entries use their synthetic path for naming but the real file path for the
                // URL.
                String lookupKey = fileToParentMap.get(filePath);
                if (lookupKey != null) {
                    filePath = lookupKey;
                }
                i0.subtitle = ImageUrlBuilder.itemUrl(kind, filePath);
                long modified = item.lastModified;
                // lastModified is in milliseconds and addedAt in seconds, for example
                // 1700000000000 ms becomes 1700000000; zero or negative times leave addedAt unset.
                if (modified > 0L) i0.info.addedAt = (int) (modified / 1000L);

                if (!isEpisode && !inSeasonFolder) {
                    // Movie: the enclosing folder may carry the real title and year
                    TitleScorer.ParseResult folderName;
                    // The last folder is parsed as a title candidate unless fh.matchesTitle
                    // accepts it; season and episode fields are cleared so a folder such as a
                    // show-like name cannot turn a movie into an episode.
                    if (!pathParts.isEmpty() && !fh.matchesTitle(ListUtils.last(pathParts))) {
                        folderName = TitleScorer.parseName(ListUtils.last(pathParts), false);
                        if (folderName.hasSeasonOrEpisode) {
                            folderName = new TitleScorer.ParseResult(folderName.title, folderName.year, 0, 0, null,
                                    false, folderName.extras, 0);
                        }
                    } else {
                        folderName = null;
                    }
                    boolean singleInFolder;
                    if (folderName != null) {
                        Integer count = arrFolderCount.get(v0);
                        singleInFolder = (count != null ? count : 0) == 1;
                    } else {
                        singleInFolder = false;
                    }
                    TitleScorer.ParseResult folderMovie;
                    // The folder title replaces the file title only for the single video of its
                    // folder, and only when the folder is at least two levels deep, carries a
                    // year, or the file gave no title; for example "Films/Alien (1979)/alien.mkv"
                    // gives title "Alien" and year 1979.
                    if (singleInFolder && folderName != null && folderName.title.length() > 0
                            && (pathParts.size() >= 2 || folderName.year > 0 || title.length() == 0)) {
                        folderMovie = folderName;
                    } else {
                        folderMovie = null;
                    }
                    boolean sameTitle;
                    if (folderName != null) {
                        String folderTitle = folderName.title;
                        sameTitle = folderTitle.length() > 0
                                && MediaFileHelper.Normalizer.alphanumericKey(folderTitle).equals(MediaFileHelper.Normalizer.alphanumericKey(title));
                    } else {
                        sameTitle = false;
                    }
                    // useFolder decides whether the folder's shared sidecars (movie.nfo, generic
                    // posters and fanart) belong to this movie and whether the folder itself is
                    // left out of the group path.
                    boolean useFolder = folderMovie != null || sameTitle;
                    if (folderMovie != null) {
                        title = folderMovie.title;
                    } else if (title.length() == 0) {
                        title = vb;
                    }
                    i0.setTitle(title);
                    ProgramEntry meta = i0.info;
                    // Year priority: folder title's year, then the file name's year, then the
                    // folder's year when both titles match, otherwise 0.
                    int movieYear;
                    if (folderMovie != null && folderMovie.year > 0) {
                        movieYear = folderMovie.year;
                    } else if (year > 0) {
                        movieYear = year;
                    } else if (folderName != null && sameTitle) {
                        movieYear = folderName.year;
                    } else {
                        movieYear = 0;
                    }
                    meta.year = movieYear;

                    MediaFileHelper.Index sharedFolder = folderHolder != null && useFolder ? folderHolder : null;
                    FileEntry nfo;
                    // A sidecar named after the video is tried first; movie.nfo is used only when
                    // the folder belongs to this movie.
                    if (folderHolder == null || (nfo = MediaFileHelper.findEntry(folderHolder, vb + "")) == null) {
                        nfo = sharedFolder != null ? MediaFileHelper.findEntry(sharedFolder, "movie.nfo") : null;
                    }
                    if (nfo != null) {
                        MovieInfo info = applier.readNfo(nfo);
                        if (info != null) {
                            MediaFileHelper.applyMetadata(i0, info, false);
                        }
                    }

                    // Poster lookup order: "<name>-poster" or "<name>" beside the video, then the
                    // generic poster names plus "movie" in a folder that belongs to the movie.
                    FileEntry posterEntry;
                    if (folderHolder == null || (posterEntry = MediaFileHelper.findInFolders(folderHolder,
                            Arrays.asList(new String[]{vb + "-poster", vb}))) == null) {
                        posterEntry = sharedFolder != null
                                ? MediaFileHelper.findInFolders(sharedFolder, ListUtils.plus(posterNames, "movie")) : null;
                    }
                    if (posterEntry != null) {
                        i0.info.posterUrl = fh.buildUrl(posterEntry);
                    }
                    FileEntry artFanEntry;
                    if (folderHolder == null || (artFanEntry = MediaFileHelper.findInFolders(folderHolder,
                            Collections.singletonList(vb + "-fanart"))) == null) {
                        artFanEntry = sharedFolder != null ? MediaFileHelper.findInFolders(sharedFolder, fanartNames) : null;
                    }
                    if (artFanEntry != null) {
                        i0.setAttribute("bdi", fh.buildUrl(artFanEntry));
                    }

                    // The id is captured before apply runs, so it reflects only ids set from
                    // sidecar metadata, not ones filled from the lookup cache.
                    ProgramEntry group1e = i0.info;
                    String tmdbId0;
                    if (group1e.primaryId != null) {
                        tmdbId0 = "".concat(group1e.primaryId);
                    } else {
                        tmdbId0 = group1e.secondaryId != null ? "".concat(group1e.secondaryId) : null;
                    }
                    applier.apply(i0, false);
                    fh.attachSubtitles(i0, vb, folderHolder, useFolder ? v0 : null, arrFolders);
                    // With useFolder the movie's own folder is left out of the name picked for the
                    // group, so one-movie folders do not add an extra group level.
                    MediaFileHelper.GroupRef folderRef = MediaFileHelper.getOrCreateGroup(sw, movieFolders,
                            MediaFileHelper.getRootGroup(moviesRef, sw, rootRef, fh),
                            fh.pickName(useFolder ? pathParts.size() - 1 : pathParts.size(), pathParts));
                    // Without an id, the folder, normalized title and year form the identity key,
                    // so two files with the same title and year in one folder share a key.
                    if (tmdbId0 == null) {
                        String name = i0.info.title;
                        if (StringUtils.isBlank(name)) {
                            name = null;
                        }
                        if (name != null) {
                            tmdbId0 = v0 + "|" + MediaFileHelper.Normalizer.alphanumericKey(name) + "|" + i0.info.year;
                        } else {
                            tmdbId0 = null;
                        }
                    }
                    String parentId = folderRef.groupKey;
                    // part comes from the file name parse; a value above 0 marks one piece of a
                    // multi-part movie.
                    if (part > 0) {
                        // Parts of one movie are collected under a common group
                        String partKey = parentId + "" + MediaFileHelper.Normalizer.alphanumericKey(i0.info.title) + "|" + i0.info.year;
                        // The part group is keyed by parent group, normalized title and year, so
                        // the first part creates it, copying year, summary, poster, genres and
                        // backdrop, and later parts reuse it.
                        MediaFileHelper.GroupRef partGroup = partGroups.get(partKey);
                        if (partGroup == null) {
                            VodItem group = new VodItem(null, ContentGroup.Group);
                            group.setTitle(i0.info.title);
                            ProgramEntry groupMeta = group.info;
                            ProgramEntry itemMeta = i0.info;
                            groupMeta.year = itemMeta.year;
                            groupMeta.summary = itemMeta.summary;
                            groupMeta.posterUrl = itemMeta.posterUrl;
                            groupMeta.categories = itemMeta.categories;
                            group.setAttribute("bdi", i0.getAttribute("bdi"));
                            String groupId = sw.addGroup(group, folderRef.groupKey);
                            partGroup = new MediaFileHelper.GroupRef(groupId);
                            partGroups.put(partKey, partGroup);
                        }
                        i0.info.part = part;
                        String partTitle = NumberText.withPrefix(part, "part");
                        // Each part's identity key appends the part number to the movie key,
                        // keeping parts distinct.
                        String partId = tmdbId0 != null ? tmdbId0 + "" + part : null;
                        MediaFileHelper.indexEntry(fh, order3Map, partGroup.groupKey, partTitle, item, i0, o.extras, partId);
                    } else {
                        // Single movies are indexed under their folder group with the normalized
                        // title and year as their key.
                        String normalized = MediaFileHelper.Normalizer.alphanumericKey(i0.info.title);
                        MediaFileHelper.indexEntry(fh, order3Map, parentId,
                                normalized + "|" + i0.info.year, item, i0, o.extras, tmdbId0);
                    }
                } else {
                    // Episode: find the folder that names the show
                    int folderIndex;
                    // For a season folder the show folder is the one above it; with only a season
                    // folder this gives -1 and no show folder is used.
                    if (inSeasonFolder) {
                        folderIndex = pathParts.size() - 2;
                    } else if (!pathParts.isEmpty()) {
                        Set<String> sequels = folderSequels.get(v0);
                        int sequelCount = sequels != null ? sequels.size() : 0;
                        // The file's own folder names the show only when it holds at most one
                        // distinct series title and fh.matchesTitle does not accept it.
                        if (sequelCount <= 1 && !fh.matchesTitle(ListUtils.last(pathParts))) {
                            folderIndex = pathParts.size() - 1;
                        } else {
                            folderIndex = -1;
                        }
                    } else {
                        folderIndex = -1;
                    }
                    int showIndex = folderIndex >= 0 && !fh.matchesTitle(pathParts.get(folderIndex)) ? folderIndex : -1;
                    // showPath joins the folders down to the show folder, for example "TV/Show
                    // Name" for "TV/Show Name/Season 02/Show.Name.S02E03.mkv"; it locates
                    // tvshow.nfo and show art.
                    String showPath = showIndex >= 0
                            ? ListUtils.join(pathParts.subList(0, showIndex + 1), "/", null, null, null, 62) : null;
                    TitleScorer.ParseResult showName;
                    if (showIndex >= 0) {
                        showName = TitleScorer.parseName(pathParts.get(showIndex), false);
                        if (showName.hasSeasonOrEpisode) {
                            showName = new TitleScorer.ParseResult(showName.title, showName.year, 0, 0, null,
                                    false, showName.extras, 0);
                        }
                    } else {
                        showName = null;
                    }
                    String showTitle;
                    // Show title fallback order: parsed show folder, file title, the nearest
                    // folder from the end that is neither accepted by matchesTitle nor a season
                    // folder, then the file base name.
                    if (showName != null && showName.title.length() != 0) {
                        showTitle = showName.title;
                    } else {
                        showTitle = title.length() == 0 ? null : title;
                        if (showTitle == null) {
                            ListIterator<String> iterator = pathParts.listIterator(pathParts.size());
                            String found = null;
                            while (iterator.hasPrevious()) {
                                String segment = iterator.previous();
                                if (!fh.matchesTitle(segment) && TitleScorer.parseSeasonNumber(segment) < 0) {
                                    found = segment;
                                    break;
                                }
                            }
                            showTitle = found;
                            if (showTitle == null) {
                                showTitle = vb;
                            }
                        }
                    }

                    // The series root is created once per load and stored in seriesRef, so all
                    // shows share it.
                    MediaFileHelper.GroupRef seriesRoot = seriesRef.value;
                    if (seriesRoot == null) {
                        String rootId = MediaFileHelper.getTitleGroup(rootRef, sw, fh).groupKey;
                        VodItem rootGroup = new VodItem(null, ContentGroup.Group);
                        rootGroup.setTitle(fh.rootTitle);
                        rootGroup.sortOverride = 817;
                        rootGroup.setAttribute("", "root_series");
                        String rootGroupId = sw.addGroup(rootGroup, rootId);
                        seriesRoot = new MediaFileHelper.GroupRef(rootGroupId);
                        seriesRef.value = seriesRoot;
                    }
                    // Shows are grouped under series-side folder groups kept separately from the
                    // movie folders.
                    MediaFileHelper.GroupRef showFolder = MediaFileHelper.getOrCreateGroup(sw, seriesFolders, seriesRoot,
                            fh.pickName(showIndex >= 0 ? showIndex : pathParts.size(), pathParts));
                    // One show group per folder group and normalized show title; episodes with the
                    // same show title in different folder groups get separate groups.
                    String groupKey = Strings2.concat3(showFolder.groupKey, "", MediaFileHelper.Normalizer.alphanumericKey(showTitle));
                    KotlinPair<MediaFileHelper.GroupRef, VodItem> gp = seriesGroups.get(groupKey);
                    // A new show group gets tvshow.nfo metadata, poster and fanart from the show
                    // folder, then a cache lookup via apply with isPartial true, before it is
                    // added.
                    if (gp == null) {
                        VodItem vg = new VodItem(null, ContentGroup.Group);
                        vg.setTitle(showTitle);
                        ProgramEntry vgMeta = vg.info;
                        int showYear;
                        if (showName != null && showName.year > 0) {
                            showYear = showName.year;
                        } else {
                            showYear = year;
                        }
                        vgMeta.year = showYear;
                        MediaFileHelper.Index showFiles = showPath != null
                                ? arrFolders.get(showPath.toLowerCase(Locale.ROOT)) : null;
                        if (showFiles != null) {
                            FileEntry showNfo = MediaFileHelper.findEntry(showFiles, "tvshow.nfo");
                            if (showNfo != null) {
                                MovieInfo info = applier.readNfo(showNfo);
                                if (info != null) {
                                    MediaFileHelper.applyMetadata(vg, info, false);
                                }
                            }
                        }
                        if (showFiles != null) {
                            FileEntry img2 = MediaFileHelper.findInFolders(showFiles, posterNames);
                            if (img2 != null) {
                                vg.info.posterUrl = fh.buildUrl(img2);
                            }
                        }
                        if (showFiles != null) {
                            FileEntry fanart2 = MediaFileHelper.findInFolders(showFiles, fanartNames);
                            if (fanart2 != null) {
                                vg.setAttribute("bdi", fh.buildUrl(fanart2));
                            }
                        }
                        applier.apply(vg, true);
                        String id2 = sw.addGroup(vg, showFolder.groupKey);
                        gp = new KotlinPair<>(new MediaFileHelper.GroupRef(id2), vg);
                        seriesGroups.put(groupKey, gp);
                    }
                    MediaFileHelper.GroupRef gRef2 = gp.first;
                    VodItem jg = gp.second;
                    i0.setTitle(jg.info.title);
                    ProgramEntry episodeMeta = i0.info;
                    // A missing season in the file name falls back to the season folder number,
                    // otherwise 0.
                    int season = o.season;
                    if (season <= 0) {
                        if (inSeasonFolder) {
                            season = TitleScorer.parseSeasonNumber(ListUtils.last(pathParts));
                        } else {
                            season = 0;
                        }
                    }
                    episodeMeta.seasonNumber = season;
                    i0.info.episodeNumber = o.episode;
                    ProgramEntry so = i0.info;
                    String epTitleRaw = o.episodeTitle;
                    // Files in a season folder without an episode marker keep their own title as
                    // episode title, unless it equals the show title ignoring case.
                    if (epTitleRaw == null) {
                        if (!isEpisode && title.length() > 0) {
                            epTitleRaw = title;
                            if (kotlin.text.StringsKt.equals(epTitleRaw, showTitle, true)) {
                                epTitleRaw = null;
                            }
                        } else {
                            epTitleRaw = null;
                        }
                    }
                    so.episodeTitle = epTitleRaw;
                    // A year from the file name overrides the show's year for this episode; the
                    // episode's own sidecar metadata is applied afterwards.
                    if (year > 0) i0.info.year = year;

                    if (folderHolder != null) {
                        FileEntry episodeNfo = MediaFileHelper.findEntry(folderHolder, vb + "");
                        if (episodeNfo != null) {
                            MovieInfo infoEp = applier.readNfo(episodeNfo);
                            if (infoEp != null) {
                                MediaFileHelper.applyMetadata(i0, infoEp, true);
                            }
                        }
                    }
                    if (folderHolder != null) {
                        FileEntry i0ImageEntry = MediaFileHelper.findInFolders(folderHolder,
                                CollectionsHelper.listOf(new String[]{vb + "-thumb", vb}));
                        if (i0ImageEntry != null) {
                            i0.info.posterUrl = fh.buildUrl(i0ImageEntry);
                        }
                    }

                    // Missing episode details are taken from the show
                    ProgramEntry so2 = i0.info;
                    // Genres, cast, actors, directors and year come from the show group only when
                    // the episode has none.
                    ProgramEntry so3 = jg.info;
                    List<String> genres = so2.categories;
                    if (genres == null || genres.isEmpty()) {
                        so2.categories = so3.categories;
                    }
                    List<String> countries = so2.castMembers;
                    if (countries == null || countries.isEmpty()) {
                        so2.castMembers = so3.castMembers;
                    }
                    List<String> actors = so2.getActors();
                    if (actors == null || actors.isEmpty()) {
                        so2.actors = so3.getActors();
                    }
                    List<String> directors = so2.getDirectors();
                    if (directors == null || directors.isEmpty()) {
                        so2.directors = so3.getDirectors();
                    }
                    if (so2.year == 0) {
                        so2.year = so3.year;
                    }
                    // The show's resolved id is copied only to items with both a season and an
                    // episode number above 0.
                    if (i0.info.primaryId == null && i0.info.seasonNumber > 0 && i0.info.episodeNumber > 0) {
                        i0.info.primaryId = jg.getAttribute("");
                    }
                    fh.attachSubtitles(i0, vb, folderHolder, null, arrFolders);
                    // Episode identity key: show path, or folder plus normalized show title,
                    // followed by season and episode; files without an episode number get no key.
                    String o2 = i0.info.episodeNumber > 0
                            ? (showPath == null ? Strings2.concat3(v0, "|", MediaFileHelper.Normalizer.alphanumericKey(showTitle)) : showPath)
                            + "" + i0.info.seasonNumber + "" + i0.info.episodeNumber
                            : null;
                    String containerKey2 = gRef2.groupKey;
                    String k2;
                    if (i0.info.episodeNumber > 0) {
                        k2 = i0.info.seasonNumber + "" + i0.info.episodeNumber;
                    } else {
                        k2 = null;
                    }
                    MediaFileHelper.indexEntry(fh, order3Map, containerKey2, k2, item, i0, o.extras, o2);
                }
            }

            // Each container's records are converted to ArchiveTriples and written once, after all
            // files are processed.
            for (KotlinPair<String, ArrayList<SourceRecord>> listVal : order3Map.values()) {
                String containerKey = listVal.first;
                ArrayList<SourceRecord> items = listVal.second;
                ArrayList<ArchiveTriple> records = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                for (SourceRecord s : items) {
                    records.add(new ArchiveTriple(s.source, s.config, s.label));
                }
                sw.addItems(MediaFileHelper.buildEntries(records), containerKey);
            }
        }

        // Saved after the store is filled, so metadata parsed during this load is kept for the
        // next one.
        cache.save();

        // Missing metadata is looked up in the background, once per source
        if (!applier.pending.isEmpty() && !includeSubfolders) {
            EndpointConfig t = this.source;
            LinkedHashMap<String, PendingEntry> v = applier.pending;
            boolean alreadyRunning;
            // add returns false when the kind is already present, so only the first load for a
            // source kind posts the lookup.
            synchronized (runningIds) {
                alreadyRunning = !runningIds.add(t.kind);
            }
            if (!alreadyRunning) {
                // The pending map itself is handed over; this load does not modify it afterwards.
                TaskQueue.post(TaskQueue.instance, new DispatchTask2(t, 9, v));
                return true;
            }
        }

        return true;
    }

    public static final class FolderScanner {

        /**
         * Empty names, hidden names starting with a dot and any name in ignoredNames are skipped,
         * together with everything beneath them.
         */
        public static boolean isIgnoredName(String n) {
            return n.length() == 0
                    || StringUtils.startsWithChar(n, '.')
                    || ignoredNames.contains(n.toLowerCase(Locale.ROOT));
        }

        /**
         * Returns media and sidecar files sorted by path. For WebDAV one full listing is used and
         * only directories it does not cover are scanned; other storage is scanned from the root.
         * Errors from scan workers are rethrown unchecked.
         */
        public static List<FileEntry> scan(MediaFolder root) {
            try {
                ArrayList<FileEntry> files = new ArrayList<>();
                ArrayList<String> dirs = new ArrayList<>();
                // Only WebDavStorage offers a full listing; other folders scan from the root
                // directory.
                List<KotlinPair<String, FileStat>> rf = root instanceof WebDavStorage ? ((WebDavStorage) root).listAll() : null;
                if (rf != null) {
                    // Folders that contain listed entries are already covered by the listing
                    HashSet<String> importantDirs = new HashSet<>();
                    // Any path that is the parent of a listed entry already has its contents in
                    // the listing.
                    for (KotlinPair<String, FileStat> entry : rf) {
                        importantDirs.add(kotlin.text.StringsKt.substringBeforeLast(entry.first, '/', ""));
                    }

                    outer:
                    for (KotlinPair<String, FileStat> p : rf) {
                        String dir = p.first;
                        FileStat prop = p.second;
                        List<String> positions = StringUtils.split(dir, new char[]{}, 0, 6);
                        for (String n : positions) {
                            if (isIgnoredName(n)) continue outer;
                        }

                        // Entries deeper than nine segments are ignored.
                        if (positions.size() > 9) continue;

                        // Directories whose contents the listing lacks are queued for scanning
                        // instead of being added as files.
                        if (prop.directory) {
                            if (!importantDirs.contains(dir)) {
                                dirs.add(dir);
                            }
                            continue;
                        }
                        if (isMediaFile(prop.name)) {
                            files.add(new FileEntry(dir, prop.size, prop.modified));
                        }
                    }

                    // When the listing covered every directory, no worker threads are started.
                    if (dirs.isEmpty()) {
                        return ListUtils.sortedWith(files,
                                (FileEntry left, FileEntry right) -> kotlin.comparisons.ComparisonsKt.compareValues(left.path, right.path));
                    }
                } else {
                    dirs.add("");
                }

                // ScanTask instances share files, error, pending, latch and executor, so workers
                // can add results, report one error and submit further directories.
                ExecutorService executor = Executors.newFixedThreadPool(4);

                AtomicInteger pending = new AtomicInteger();
                CountDownLatch latch = new CountDownLatch(1);
                Holder<Exception> error = new Holder<>();

                // The extra count held during submission keeps the latch closed until every
                // directory has been submitted; it is released right after the loop.
                pending.incrementAndGet();
                for (String path : dirs) {
                    // Depth is the number of segments: "a/b" gives 1 slash plus 1, so 2; the root
                    // path "" gives 0.
                    int depth = (int) path.chars().filter(c -> c == '/').count() + (path.isEmpty() ? 0 : 1);

                    pending.incrementAndGet();
                    executor.execute(new ScanTask(
                            root, path, depth, files, error, pending, latch, executor
                    ));
                }
                if (pending.decrementAndGet() == 0) latch.countDown();

                // shutdownNow in finally stops remaining workers even if waiting is interrupted.
                try {
                    latch.await();
                } finally {
                    executor.shutdownNow();
                }

                Exception e = error.value;
                if (e != null) {
                    throw e;
                }

                // files is locked while sorting, since it is shared with the worker threads.
                synchronized (files) {
                    return ListUtils.sortedWith(files,
                            (FileEntry left, FileEntry right) -> kotlin.comparisons.ComparisonsKt.compareValues(left.path, right.path));
                }
            } catch (Throwable thrown) {
                // Every throwable, checked or not, leaves scan unchanged; load wraps it in
                // ScanException.
                throw sneakyThrow(thrown);
            }
        }

        public static boolean isMediaFile(String name) {
            // The extension after the last dot is lowercased and checked against the video and
            // sidecar extension sets.
            String ext = kotlin.text.StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);

            return TitleScorer.videoExtensions.contains(ext)
                    || MediaFileHelper.SIDECAR_EXTS.contains(ext);
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked, so the original throwable is thrown as is, without wrapping.
            throw (T) thrown;
        }
    }
}
