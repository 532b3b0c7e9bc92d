/*
 * Fills gaps in a stored recording by downloading each missing time range from the channel's
 * archive with HlsDownloader and splicing it into the recording's storage. Unsegmented recordings
 * are rewritten into a new directory of transport-stream parts. The original bytes are copied up
 * to each hole's byte position, and the downloaded piece is inserted there with its timestamps
 * shifted to follow what was already written. Segmented recordings instead receive the archive's
 * segment files under fresh segment numbers, and their index lines are merged into the existing
 * index files. ChunkReader and ChunkWriter carry the read and write cursors shared by
 * patchHolesFromFiles and chunkCopy. Progress and outcomes go to the recording's entry through
 * logMessage.
 */
package studio.daldefen.ottnavigator.recording;

import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.BaseApplication;
import unnamed.JoinFormatter;
import unnamed.DataSourceOpener;
import unnamed.ByteUtils;
import unnamed.MapUtils;
import unnamed.LineMapper;
import unnamed.BitOps;
import unnamed.Closeables;
import unnamed.ListHolder;
import unnamed.IterableUtils;
import unnamed.PatchedRecordingUpdate;
import unnamed.RecordingUpdate;
import unnamed.ConfigFunctions;
import unnamed.Channel;
import unnamed.TaskRouter;
import unnamed.PlayerLauncher;
import unnamed.Objects2;
import unnamed.SortKeyComparator;
import unnamed.StreamSource;
import unnamed.ListUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils;
import unnamed.FileUtils;
import unnamed.ProviderUrlResolver;
import unnamed.MediaRequestUtil;
import unnamed.Storage;
import unnamed.KotlinPair;
import unnamed.HlsDownloader;
import unnamed.ArrayUtils;
import unnamed.LineMerger;

/**
 * Static helpers only; the class keeps no state of its own, and all cursors live in ChunkReader
 * and ChunkWriter instances created per patch.
 */
public final class RecordingPatcher {

    /**
     * Downloads one hole into a single file, starting 2 seconds before the hole so the piece
     * overlaps the data before the gap. For example, a hole from 100000 to 160000 gives startTime
     * 98000 and duration 62000. Returns true only when the download completed, came as "ts", and
     * left a non-empty file.
     */
    public static boolean tryFetchHole(Channel channel, Recording recording, Recording.Segment segment, final File file) {
        long startTime = segment.start - 2000L;
        long duration = segment.end - startTime;

        StreamSource streamSource = new StreamSource() {
            @Override
            public OutputStream openStream(int index, String type) throws FileNotFoundException {
                // Index 1 (or lower) opens the file fresh, and every higher index appends, so all
                // downloaded parts end up concatenated in the one file.
                boolean append = index > 1;
                return new FileOutputStream(file, append);
            }

            @Override
            public long getLength() {
                return -1;
            }
        };

        // The deadline is three times the requested span, but never less than ten minutes from
        // now. With a duration of 62000, three times is 186000, so the 600000 floor applies.
        long stopTm = System.currentTimeMillis() + Math.max(duration * 3, 600000L);
        HlsDownloader.DownloadParams parameters = new HlsDownloader.DownloadParams(stopTm, duration, true, Long.MAX_VALUE, 0L, 0, null, 0L, 496);
        HlsDownloader downloader = new HlsDownloader(parameters,
                new ProviderUrlResolver(channel, recording.streamId, startTime, segment.end),
                (DataSourceOpener) MediaRequestUtil.cache.getValue(), streamSource,
                new HlsDownloader.DownloadListener() {}, 96);
        HlsDownloader.DownloadResult result = downloader.download();
        // A download that finished in any other container format is rejected, because
        // patchHolesFromFiles splices raw 188-byte transport-stream packets.
        return result.state == HlsDownloader.DownloadState.Completed &&
                Objects2.equalsSafe(result.videoFormat, "ts") && file.length() > 0;
    }

    /**
     * Segmented counterpart of tryFetchHole. It starts 6 seconds before the hole and writes into
     * the directory `file`: numbered part files, per-track segment files and one index file per
     * content type, named by the same RecordingStorage helpers the recording itself uses. Returns
     * null unless the download completed as segmented and produced a non-empty video ("v") index.
     */
    public static HlsDownloader.DownloadResult fetchHole(Channel channel, Recording recording, Recording.Segment segment, final File file) {
        long startTime = segment.start - 6000L;
        long duration = segment.end - startTime;

        StreamSource streamSource = new StreamSource() {
            @Override
            public OutputStream openStream(int index, String type) throws FileNotFoundException {
                return new FileOutputStream(new File(file, RecordingStorage.partFileName(index, type)));
            }

            @Override
            public OutputStream openTrackStream(int index, String extension, String type) throws FileNotFoundException {
                return new FileOutputStream(new File(file, RecordingStorage.segmentFileName(index, extension, type)));
            }

            @Override
            public OutputStream openIndexStream(String type) throws FileNotFoundException {
                return new FileOutputStream(new File(file, RecordingStorage.getIndexName(type)));
            }

            @Override
            public long getLength() {
                return -1;
            }
        };

        // Same deadline rule as tryFetchHole: three times the span, at least ten minutes.
        long stopTm = System.currentTimeMillis() + Math.max(duration * 3, 600000L);
        HlsDownloader.DownloadParams parameters = new HlsDownloader.DownloadParams(stopTm, duration, true, Long.MAX_VALUE, 0L, 0,
                ArrayUtils.asList(PlayerLauncher.getLanguagePreferences(4)), 0L, 432);
        HlsDownloader downloader = new HlsDownloader(parameters,
                new ProviderUrlResolver(channel, recording.streamId, startTime, segment.end),
                (DataSourceOpener) MediaRequestUtil.cache.getValue(), streamSource,
                new HlsDownloader.DownloadListener() {}, 32);
        HlsDownloader.DownloadResult result = downloader.download();
        // The "v" index is what fillHolesFromArchive reads first for every hole, so without it the
        // result is of no use.
        if (result.state != HlsDownloader.DownloadState.Completed || !result.segmented ||
                new File(file, RecordingStorage.getIndexName("v")).length() <= 0) {
            return null;
        }
        return result;
    }

    /**
     * Prefixes the message with the current local time as HH:mm:ss and hands it to
     * RecordingRepository.createRecording for the recording id. A new SimpleDateFormat is built on
     * each call rather than shared.
     */
    public static void logMessage(String id, String message) {
        String text = ConfigFunctions.concat3(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()), " ", message);
        RecordingRepository.createRecording(id, new TaskRouter(11, text));
    }

    /**
     * Only acts for a favorite channel with at least one hole. It returns quietly when the
     * recording, its storagePath or its dirName is missing. It may block the calling thread for up
     * to three minutes before fetching.
     */
    public static void fillHolesFromArchive(final Channel channel, final String id) throws IOException, InterruptedException {
        Recording recording = RecordingRepository.findRecording(id);
        if (recording == null) {
            return;
        }
        List<Recording.Segment> gapsList = recording.holes;

        String path = recording.storagePath;
        if (path == null) {
            return;
        }
        String requestedId = recording.dirName;
        if (requestedId == null) {
            return;
        }
        if (channel.favorite && !gapsList.isEmpty()) {
            // Finds the latest end time among all holes, so the wait below covers every hole, not
            // just the first.
            long endTimes = gapsList.get(0).end;
            int i = 1;
            while (true) {
                if (i >= gapsList.size()) {
                    break;
                }
                long endTime = gapsList.get(i).end;
                if (endTimes < endTime) {
                    endTimes = endTime;
                }
                i++;
            }

            // wait until the archive has the latest hole
            long sleepPeriod = endTimes + 90000L - System.currentTimeMillis();
            // If the latest hole ended 30000 ms ago, sleepPeriod is 60000 and the thread sleeps
            // one minute. If it ended more than 90 s ago, there is no wait. Holes that end in the
            // future are capped at a 180000 ms sleep.
            if (sleepPeriod > 0) {
                long millis = Math.min(sleepPeriod, 180000L);
                Thread.sleep(millis);
            }

            // Holes that start before channel.getExpiryTime() are dropped and not attempted at
            // all.
            ArrayList holes2 = new ArrayList();
            for (Recording.Segment segment : gapsList) {
                if (segment.start >= channel.getExpiryTime()) {
                    holes2.add(segment);
                }
            }
            // Ascending position order matters for the unsegmented path. chunkCopy only moves
            // forward through the original data, so each hole must lie after the previous one.
            List sortedHoles = ListUtils.sortedWith(holes2, new Comparator() {
                @Override
                public final int compare(Object obj1, Object obj2) {
                    return Long.compare(((Recording.Segment) obj1).position, ((Recording.Segment) obj2).position);
                }
            });

            if (sortedHoles.isEmpty()) {
                return;
            }
            logMessage(id, "filling " + sortedHoles.size() + " holes from the archive");

            // Unsegmented recording: download each hole into a .ts file, then rebuild the
            // recording around those files.
            if (!recording.segmented) {
                Context context = BaseApplication.instance;
                File cacheDir = context.getCacheDir();
                // Scratch directory under the app cache, keyed by recording id. It is wiped first
                // so leftovers from an earlier run cannot be mistaken for new pieces.
                final File file = new File(cacheDir, "rec-patch/".concat(id));
                FileUtils.deleteRecursively(file);
                file.mkdirs();
                try {
                    ArrayList holeFiles = new ArrayList();
                    int i2 = 0;
                    for (Object obj : sortedHoles) {
                        int index2 = i2 + 1;
                        Recording.Segment segment = (Recording.Segment) obj;
                        // Files are numbered from zero in sorted order, so hole0.ts belongs to the
                        // lowest position.
                        File holeFile = new File(file, "hole" + i2 + ".ts");
                        if (tryFetchHole(channel, recording, segment, holeFile)) {
                            holeFiles.add(new KotlinPair(segment, holeFile));
                        } else {
                            logMessage(id, "hole at " + segment.position + ": not in the archive");
                        }
                        i2 = index2;
                    }
                    // Returning here still runs the finally block, so the scratch directory is
                    // removed even when nothing was fetched.
                    if (holeFiles.isEmpty()) {
                        return;
                    }
                    // The pieces are read from the scratch directory, so this call must finish
                    // before the finally block deletes it.
                    patchHolesFromFiles(id, path, requestedId, holeFiles);
                } finally {
                    FileUtils.deleteRecursively(file);
                }
            } else {
                String encryptionKey = recording.encryptionKey;
                String termCriteria = recording.videoFormat;
                String str3 = recording.audioFormat;
                // Encrypted segmented recordings are left with their holes; only a log line is
                // written.
                if (encryptionKey != null) {
                    logMessage(id, "holes of an encrypted recording stay");
                    return;
                } else {
                    Storage store = RecordingStorage.getStore(path);
                    // Video is always patched; audio ("a") only when the recording has an audio
                    // format.
                    List contentTypes = ArrayUtils.listOfNotNull(new String[]{"v", str3 != null ? "a" : null});
                    // Maps each content type to the recording's format for that track. A missing
                    // audio format becomes "", but that entry is only read when "a" is in
                    // contentTypes.
                    Map namesMap = MapUtils.mapOf(new KotlinPair("v", termCriteria), new KotlinPair("a", str3 == null ? "" : str3));
                    // existingCount actually holds the parsed index lines per content type.
                    // counter holds the next free segment number per type.
                    HashMap existingCount = new HashMap();
                    HashMap counter = new HashMap();
                    ArrayList typeList = (ArrayList) contentTypes;
                    Iterator typeIterator = typeList.iterator();
                    while (typeIterator.hasNext()) {
                        String contentType = (String) typeIterator.next();
                        // Each type's index file is read whole as UTF-8 and split into lines.
                        // LineMapper turns each line into a LineMerger.Line, and lines it maps to
                        // null are dropped.
                        InputStream input = store.openInputStream(0L, requestedId, RecordingStorage.getIndexName(contentType));
                        List lastIndex;
                        try {
                            String text = new String(Closeables.readAllBytes(input), Charsets.UTF_8);
                            lastIndex = SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(text), new LineMapper()));
                        } catch (Throwable th) {
                            Closeables.closeWithSuppressed(input, th);
                            throw th;
                        }
                        input.close();

                        existingCount.put(contentType, lastIndex);

                        Iterator lineIterator = lastIndex.iterator();
                        Integer maxIndex;
                        // Takes the highest part number already referenced. Parts 1, 2 and 5 give
                        // 5, so new segments start at 6. An empty index gives 0, so they start at
                        // 1.
                        if (!lineIterator.hasNext()) {
                            maxIndex = null;
                        } else {
                            maxIndex = ((LineMerger.Line) lineIterator.next()).part;
                            while (lineIterator.hasNext()) {
                                Integer next = ((LineMerger.Line) lineIterator.next()).part;
                                if (maxIndex.compareTo(next) < 0) {
                                    maxIndex = next;
                                }
                            }
                        }
                        int nextIndex = maxIndex != null ? maxIndex : 0;
                        counter.put(contentType, nextIndex + 1);
                    }
                    Context context = BaseApplication.instance;
                    File cacheDir = context.getCacheDir();
                    // Scratch directory for the per-hole downloads, cleared first as in the
                    // unsegmented path.
                    final File file = new File(cacheDir, "rec-patch/".concat(id));
                    FileUtils.deleteRecursively(file);
                    file.mkdirs();
                    // datesList collects the holes actually filled. bytesHolder.value sums the
                    // bytes copied into the store.
                    ArrayList datesList = new ArrayList();
                    ListHolder bytesHolder = new ListHolder();
                    try {
                        ArrayList withOffset = new ArrayList();
                        for (Object obj : sortedHoles) {
                            // Holes with a negative offset are skipped here without a log line,
                            // since their offset is the merge point passed to
                            // LineMerger.mergeLines.
                            if (((Recording.Segment) obj).offset >= 0L) {
                                withOffset.add(obj);
                            }
                        }
                        Iterator holeIterator = ListUtils.sortedWith(withOffset, new SortKeyComparator(2)).iterator();
                        int indexCounter = 0;
                        while (holeIterator.hasNext()) {
                            Recording.Segment segment = (Recording.Segment) holeIterator.next();
                            int holeIndex = indexCounter + 1;
                            // Each attempted hole gets its own subdirectory (hole0, hole1, …) so
                            // its part, segment and index names cannot clash with another hole's.
                            File dirName = new File(file, "hole" + indexCounter);
                            dirName.mkdirs();
                            HlsDownloader.DownloadResult downloadResult = fetchHole(channel, recording, segment, dirName);
                            // The offset is logged divided by 1000 with an "s" suffix.
                            long holeID = segment.offset;
                            if (downloadResult != null) {
                                String jj = downloadResult.audioFormat;
                                String j0 = downloadResult.videoFormat;
                                // Archive segments are only spliced in when both the video and
                                // audio formats equal the recording's. On any mismatch the hole
                                // stays, and its subdirectory remains until the scratch directory
                                // is wiped.
                                if (!Objects2.equalsSafe(j0, termCriteria) || !Objects2.equalsSafe(jj, str3)) {
                                    logMessage(id, "hole at " + holeID / 1000 + "s: the archive comes as " + j0 + "/" + jj);
                                } else {
                                    Iterator ii = typeList.iterator();
                                    while (ii.hasNext()) {
                                        String ind = (String) ii.next();
                                        String indexText = FileUtils.readText(new File(dirName, RecordingStorage.getIndexName(ind)));
                                        List newLines = SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(indexText), new LineMapper()));
                                        HashMap renumbered = new HashMap();
                                        // Collects the part numbers the downloaded index refers
                                        // to, one entry per index line.
                                        ArrayList lineIndexes = new ArrayList(IterableUtils.sizeOrDefault(newLines, 10));
                                        for (Object line : newLines) {
                                            lineIndexes.add(Integer.valueOf(((LineMerger.Line) line).part));
                                        }
                                        // distinct keeps each archive part once, in first-seen
                                        // order, and hands it the next free number. With counter
                                        // "v" at 6 and archive parts 1 and 2, renumbered becomes
                                        // {1→6, 2→7} and counter ends at 8.
                                        Iterator indexIterator = ListUtils.distinct(lineIndexes).iterator();
                                        while (indexIterator.hasNext()) {
                                            int index = ((Number) indexIterator.next()).intValue();
                                            int input2 = ((Number) MapUtils.getValue(ind, counter)).intValue();
                                            counter.put(ind, input2 + 1);
                                            renumbered.put(index, input2);
                                            String segmentType = RecordingStorage.segmentFileName(index, ind, (String) MapUtils.getValue(ind, namesMap));
                                            FileInputStream input3 = new FileInputStream(new File(dirName, segmentType));
                                            try {
                                                // archive segments are stored under the recording's next free numbers
                                                String outType = RecordingStorage.segmentFileName(input2, ind, (String) MapUtils.getValue(ind, namesMap));
                                                OutputStream output = store.openOutputStream(requestedId, outType);
                                                try {
                                                    // Copies through a 940000-byte buffer and adds the
                                                    // number of bytes copied to the running total later
                                                    // passed to PatchedRecordingUpdate.
                                                    bytesHolder.value += kotlin.io.ByteStreamsKt.copyTo(input3, output, 940000);
                                                } catch (Throwable th) {
                                                    Closeables.closeWithSuppressed(output, th);
                                                    throw th;
                                                }
                                                output.close();
                                            } catch (Throwable th2) {
                                                Closeables.closeWithSuppressed(input3, th2);
                                                throw th2;
                                            }
                                            input3.close();
                                        }
                                        // Index lines as they stand after any holes already merged
                                        // in this run.
                                        List existing = (List) MapUtils.getValue(ind, existingCount);
                                        ArrayList copied = new ArrayList(IterableUtils.sizeOrDefault(newLines, 10));
                                        for (Object obj3 : newLines) {
                                            LineMerger.Line line = (LineMerger.Line) obj3;
                                            // Each downloaded line is copied with its part number
                                            // swapped for the renumbered one, so it points at the
                                            // segment just written to the store.
                                            copied.add(LineMerger.Line.copy(line, ((Number) MapUtils.getValue(Integer.valueOf(line.part), renumbered)).intValue(), null, 30));
                                        }
                                        // The merged list replaces the stored one, so the next
                                        // hole merges into the index that already contains this
                                        // hole's lines.
                                        existingCount.put(ind, LineMerger.mergeLines(existing, holeID, copied));
                                    }
                                    // Only fully copied holes are recorded, and only then is their
                                    // download directory removed.
                                    datesList.add(segment);
                                    FileUtils.deleteRecursively(dirName);
                                }
                            } else {
                                logMessage(id, "hole at " + holeID / 1000 + "s: not in the archive");
                            }
                            indexCounter = holeIndex;
                        }
                    } catch (Throwable th) {
                        FileUtils.deleteRecursively(file);
                        throw th;
                    }
                    FileUtils.deleteRecursively(file);
                    // With nothing filled, the index files in the store are left untouched.
                    if (datesList.isEmpty()) {
                        return;
                    }
                    // If the recording disappeared while downloading, its index files are not
                    // rewritten.
                    if (RecordingRepository.findRecording(id) == null) {
                        return;
                    }
                    // Every index file is rewritten from the merged lines, joined with an empty
                    // separator by JoinFormatter. The segment files they point to were already
                    // copied above.
                    Iterator updateIterator = typeList.iterator();
                    while (updateIterator.hasNext()) {
                        String contentTypePrefix = (String) updateIterator.next();
                        String indexName = RecordingStorage.getIndexName(contentTypePrefix);
                        String updatedLine = ListUtils.joinToString((Iterable) (List) MapUtils.getValue(contentTypePrefix, existingCount), "", null, null,
                                new JoinFormatter(), 30);
                        byte[] data = updatedLine.getBytes(Charsets.UTF_8);
                        store.writeEntry(requestedId, indexName, data);
                    }
                    // Adds up the filled time. Holes of 10000 ms and 25000 ms give a totalDuration
                    // of 35000.
                    long totalDuration = 0L;
                    for (Object element : datesList) {
                        Recording.Segment filled = (Recording.Segment) element;
                        totalDuration += filled.end - filled.start;
                    }

                    // A null result from the repository update ends the method without logging
                    // success or writing info.
                    Recording updated = RecordingRepository.createRecording(id, new PatchedRecordingUpdate(datesList, bytesHolder, totalDuration));
                    if (updated == null) {
                        return;
                    }
                    logMessage(id, "filled " + datesList.size() + " holes from the archive");
                    Recording current = RecordingRepository.findRecording(id);
                    // Writes info for the latest stored version of the recording, falling back to
                    // the one the update returned.
                    RecordingStorage.writeInfo(current != null ? current : updated);
                }
            }
        }
    }

    /**
     * Rebuilds an unsegmented recording into a new entry named after dirName with a ".patched"
     * suffix. It then deletes the original and renames the new entry into its place. `holes` holds
     * KotlinPair(segment, file) in ascending position order, and each segment.position is a byte
     * offset into the concatenated original parts.
     */
    public static void patchHolesFromFiles(String id, String storageName, String dirName, ArrayList holes) throws IOException {
        Recording recording = RecordingRepository.findRecording(id);
        if (recording == null) {
            return;
        }
        Storage store = RecordingStorage.getStore(storageName);
        long currentSpace = store.getFreeSpace();
        // The check is skipped when the store reports a negative free space. Otherwise it requires
        // the minimum free space plus the whole recording's size, because a full copy is written
        // before the original is deleted.
        if (0 <= currentSpace) {
            long minimumSpace = RecordingManager.getMinFreeSpace() + recording.size;
            if (currentSpace < minimumSpace) {
                logMessage(id, "no room to fill the holes");
                return;
            }
        }

        // The store may return a different name than requested, so the returned one is used
        // everywhere after this.
        String newDirName = store.createUniqueEntry(dirName + ".patched");
        String prefix = recording.videoFormat;
        ChunkWriter writer = new ChunkWriter(store, newDirName, prefix);
        ChunkReader source = new ChunkReader(store, dirName, prefix);
        // The two holders keep the last primary and secondary timestamps written so far. A value
        // of -1 means none has been seen yet.
        ListHolder timestamps = new ListHolder();
        timestamps.value = -1;
        ListHolder timestamps2 = new ListHolder();
        timestamps2.value = -1;
        // 940000 bytes is exactly 5000 packets of 188 bytes, so full buffers never split a packet.
        byte[] buffer = new byte[940000];
        try {
            try {
                int size = holes.size();
                for (int i = 0; i < size; i++) {
                    KotlinPair hole = (KotlinPair) holes.get(i);
                    Recording.Segment segment = (Recording.Segment) hole.first;
                    File file = (File) hole.second;
                    // Copies the original data from the reader's current position up to this
                    // hole's byte position before the piece is inserted.
                    chunkCopy(source, buffer, writer, timestamps, timestamps2, segment.position);
                    FileInputStream is = new FileInputStream(file);
                    // offset that puts the piece's timestamps right after the last ones written
                    Long shift = null;
                    try {
                        while (true) {
                            int offset = 0;
                            // Keeps reading until the buffer is full or the file ends, since a
                            // single read may return fewer bytes.
                            while (offset < 940000) {
                                int read = is.read(buffer, offset, 940000 - offset);
                                if (read < 0) {
                                    break;
                                }
                                offset += read;
                            }
                            // whole 188-byte transport stream packets only
                            int totalRead = offset / 188 * 188;
                            // A read of 1000 bytes writes 940 and drops the trailing 60. A file
                            // with less than one whole packet left ends the loop.
                            if (totalRead <= 0) {
                                break;
                            }
                            // The shift is computed once per piece from its first buffer and then
                            // applied to all of its buffers. If the last written primary timestamp
                            // is 900000 and the piece starts at 100, the shift is 900000 + 3600 −
                            // 100 = 903500.
                            if (shift == null) {
                                ByteUtils.Timestamps first = ByteUtils.readFirstTimestamps(totalRead, buffer);
                                // The primary timestamp is preferred. The secondary is used only
                                // when either side lacks a primary, and with neither available the
                                // piece is written unshifted.
                                if (timestamps.value >= 0 && first.primary >= 0) {
                                    shift = timestamps.value + 3600 - first.primary;
                                } else if (timestamps2.value >= 0 && first.secondary >= 0) {
                                    shift = timestamps2.value + 3600 - first.secondary;
                                } else {
                                    shift = 0L;
                                }
                            }
                            ByteUtils.shiftTimestamps(shift, buffer, totalRead);
                            // Recording the last shifted timestamps lets the following buffer or
                            // piece continue from them.
                            ByteUtils.Timestamps element = ByteUtils.readLastTimestamps(totalRead, buffer);
                            if (element.primary >= 0) {
                                timestamps.value = element.primary;
                            }
                            if (element.secondary >= 0) {
                                timestamps2.value = element.secondary;
                            }
                            writer.write(totalRead, buffer);
                        }
                    } catch (Throwable th) {
                        Closeables.closeWithSuppressed(is, th);
                        throw th;
                    }
                    is.close();
                }
                // After the last hole, the rest of the original is copied through to its end.
                chunkCopy(source, buffer, writer, timestamps, timestamps2, Long.MAX_VALUE);
            } catch (Exception e) {
                try {
                    InputStream input = source.input;
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    OutputStream output = writer.output;
                    // Clearing writer.output first keeps the finally block from closing the same
                    // stream a second time.
                    writer.output = null;
                    if (output != null) {
                        output.close();
                    }
                } catch (Exception ignored) {
                }
                store.deleteEntry(newDirName);
                throw e;
            }
        } finally {
            try {
                InputStream input = source.input;
                if (input != null) {
                    input.close();
                }
            } catch (Exception ignored) {
            }
            // Unlike the input, a failure closing the output here is not swallowed, since it can
            // mean the new data did not fully reach the store.
            OutputStream output = writer.output;
            writer.output = null;
            if (output != null) {
                output.close();
            }
        }

        // If the recording was removed during the copy, the new entry is discarded and the
        // original is left alone.
        if (RecordingRepository.findRecording(id) == null) {
            store.deleteEntry(newDirName);
            return;
        }
        store.deleteEntry(dirName);
        // If the rename fails, the recording is pointed at the ".patched" name instead.
        String tempDir = store.renameEntry(newDirName, dirName) ? dirName : newDirName;

        ArrayList holeSegments = new ArrayList(IterableUtils.sizeOrDefault(holes, 10));
        int count = holes.size();
        for (int i = 0; i < count; i++) {
            Recording.Segment element2 = (Recording.Segment) ((KotlinPair) holes.get(i)).first;
            holeSegments.add(element2);
        }

        // Converting to a set drops repeated segments, so a duplicate hole is counted once in the
        // summed duration.
        Set filled = ListUtils.toSet(holeSegments);
        long sum = 0L;
        for (Recording.Segment segment : (Set<Recording.Segment>) filled) {
            sum += segment.end - segment.start;
        }
        // The writer is passed along, including its partIndex and totalBytes after the last write.
        Recording updated = RecordingRepository.createRecording(id, new RecordingUpdate(sum, filled, writer, tempDir));
        if (updated == null) {
            return;
        }
        logMessage(id, "filled " + filled.size() + " holes from the archive");
        Recording current = RecordingRepository.findRecording(id);
        RecordingStorage.writeInfo(current != null ? current : updated);
    }

    /**
     * Copies from the reader's current byte position up to `limit`, moving on to the next part
     * file whenever one is exhausted. It stops at the limit or when the next part file does not
     * exist, so Long.MAX_VALUE copies everything that remains.
     */
    public static final void chunkCopy(ChunkReader source, byte[] buffer, ChunkWriter writer, ListHolder timestamps, ListHolder timestamps2, long limit) throws IOException {
        while (true) {
            long position = source.position;
            if (position >= limit) {
                return;
            }
            // Reads at most one buffer and never past the limit. At position 1000000 with limit
            // 1500000, the length is 500000.
            int length = (int) Math.min(940000L, limit - position);
            String prefix = source.format;
            String dirName = source.dirName;
            Storage storage = source.storage;
            int read;
            while (true) {
                InputStream is = source.input;
                if (is == null) {
                    // A negative entry size marks the end of the recording's parts; read is set to
                    // -1 so the outer loop stops.
                    if (storage.getEntrySize(dirName, RecordingStorage.partFileName(source.partIndex, prefix)) < 0L) {
                        read = -1;
                        break;
                    }
                    is = storage.openInputStream(0L, dirName, RecordingStorage.partFileName(source.partIndex, prefix));
                    source.input = is;
                }
                // Any read that returns no bytes closes this part and retries with the next one,
                // so empty part files are skipped.
                read = is.read(buffer, 0, length);
                if (read > 0) {
                    source.position += read;
                    break;
                }
                is.close();
                source.input = null;
                source.partIndex++;
            }

            if (read <= 0) {
                break;
            }
            // only the data close to the limit decides the last timestamps
            if (limit - source.position < 1880000L) {
                // 1880000 is two full buffers, so only the last two chunks before the limit update
                // the timestamps used to shift the next piece.
                ByteUtils.Timestamps last = ByteUtils.readLastTimestamps(read, buffer);
                if (last.primary >= 0) {
                    timestamps.value = last.primary;
                }
                if (last.secondary >= 0) {
                    timestamps2.value = last.secondary;
                }
            }
            writer.write(read, buffer);
        }
    }

    /**
     * Read cursor over a recording's numbered part files. partIndex starts at 1, input is null
     * between parts, and position counts bytes consumed across all parts, matching the byte
     * offsets in hole positions.
     */
    public static final class ChunkReader {
        public final Storage storage;
        public final String dirName;
        public final String format;
        public int partIndex;
        public InputStream input;
        public long position;

        public ChunkReader(Storage storage, String dirName, String prefix) {
            this.storage = storage;
            this.dirName = dirName;
            format = prefix;
            partIndex = 1;
        }
    }

    /**
     * Write cursor that splits output into numbered part files no bigger than the store's maximum
     * entry size. totalBytes counts all bytes written, and partBytes counts only those in the
     * current part.
     */
    public static final class ChunkWriter {

        public final Storage storage;
        public final String dirName;
        public final String format;
        public int partIndex;
        public long totalBytes;
        public OutputStream output;
        public long partBytes;

        public ChunkWriter(Storage storage, String dirName, String prefix) {
            this.storage = storage;
            this.dirName = dirName;
            format = prefix;
        }

        /**
         * Opens a new part when none is open or when this chunk would push the current one past
         * getMaxEntrySize(). With a maximum of 1000000, partBytes of 940000 and a length of
         * 940000, a new part begins. A chunk larger than the maximum is still written whole into a
         * fresh part.
         */
        public final void write(int length, byte[] buffer) throws IOException {
            OutputStream current = output;
            if (current == null || partBytes + length > storage.getMaxEntrySize()) {
                if (output != null) {
                    output.close();
                }
                // partIndex starts at 0 and is incremented before use, so the first part written
                // is part 1, the same number ChunkReader starts from.
                int n = ++partIndex;
                String fileName = RecordingStorage.partFileName(n, format);
                output = storage.openOutputStream(dirName, fileName);
                partBytes = 0;
            }
            output.write(buffer, 0, length);
            partBytes += length;
            totalBytes += length;
        }
    }

}
