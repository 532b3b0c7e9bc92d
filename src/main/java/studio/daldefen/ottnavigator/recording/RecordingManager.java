package studio.daldefen.ottnavigator.recording;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import unnamed.BaseProvider;
import unnamed.Channel;
import unnamed.DataSourceOpener;
import unnamed.HlsDownloader;
import unnamed.MediaRequestUtil;
import unnamed.Objects2;
import unnamed.Prefs;
import unnamed.ProgrammeCache;
import unnamed.ProviderRegistry;
import unnamed.ProviderUrlResolver;
import unnamed.Storage;
import unnamed.StreamSource;
import unnamed.ThreadSafeCache;

/**
 * Creates recordings, runs the download of one (called on its "rec-" thread once it may start),
 * stops running ones and keeps the stored states right after a restart. The recording settings
 * (padding around a programme, the space kept free) are read here.
 */
public final class RecordingManager {

    /** Minutes a scheduled recording starts before its programme. */
    public static final Prefs.Setting<Long> preRollMinutes = new Prefs.Setting<>("rec_pre_roll", 1L);
    /** Minutes a recording goes on after its programme ends. */
    public static final Prefs.Setting<Long> postRollMinutes = new Prefs.Setting<>("rec_post_roll", 5L);
    /** Megabytes that a storage keeps free; a recording does not start or grow below it. */
    public static final Prefs.Setting<Long> minFreeMegabytes = new Prefs.Setting<>("rec_min_free_mb", 500L);

    /** The running recordings by id; put(id, null) drops one. */
    public static final ThreadSafeCache<String, ActiveRecording> activeRecordings = new ThreadSafeCache<>(3);
    /** What a recording thread waits on until its time; stopRecording wakes it. */
    public static final Object waitLock = new Object();

    /** A recording whose thread runs: its provider, whether it reads the archive, and the stop flag. */
    public static final class ActiveRecording {
        /** The provider's id: only so many of one provider's downloads run at once. */
        public final int id;
        public final boolean isArchive;
        public final Thread thread;
        public volatile boolean stopRequested;
        public volatile HlsDownloader downloader;

        public ActiveRecording(int providerId, boolean isArchive, Thread thread) {
            this.id = providerId;
            this.isArchive = isArchive;
            this.thread = thread;
        }
    }

    private RecordingManager() {
    }

    public static long getPreRollMillis() {
        return Math.max(0L, preRollMinutes.getLong(true)) * 60000L;
    }

    public static long getPostRollMillis() {
        return Math.max(0L, postRollMinutes.getLong(true)) * 60000L;
    }

    /** What a recording of the running programme adds after its end. */
    public static long getEndPaddingMillis() {
        return getPostRollMillis();
    }

    public static long getMinFreeSpace() {
        return Math.max(0L, minFreeMegabytes.getLong(true)) * 1048576L;
    }

    /** Recording is switched on and a storage is set. */
    public static boolean isAvailable() {
        return Prefs.recordingEnabled.getBoolean(true) && RecordingStorage.isStorageAvailable();
    }

    /** The earliest start of the recordings still waiting, or null when none waits. */
    public static Long getEarliestStart() {
        Long earliest = null;
        for (Object item : RecordingRepository.getRecordings()) {
            Recording recording = (Recording) item;
            if (recording.state != Recording.RecordingState.SCHEDULED || activeRecordings.get(recording.id) != null) {
                continue;
            }
            if (earliest == null || recording.startTime < earliest) {
                earliest = recording.startTime;
            }
        }
        return earliest;
    }

    /**
     * A new recording of channel (not yet stored) for start to end in ms; programStart is where the
     * programme starts (programEnd, where it ends, is inside start to end). It goes to the storage
     * set now.
     */
    public static Recording createRecording(Channel channel, Recording.RecordingKind kind, String title, String subtitle,
                                            String thumbnailUrl, long start, long end, long programStart, long programEnd) {
        BaseProvider provider = ProviderRegistry.findHandler(channel);
        int providerId = provider != null && provider.settings != null ? provider.settings.id : -1;
        Recording recording = new Recording(UUID.randomUUID().toString(), channel.channelKey, title, subtitle, kind,
                start, end, programStart, title, RecordingStorage.getStoragePath(), null, null, null, null, null, false,
                false, null, providerId, thumbnailUrl);
        recording.channelName = channel.displayName();
        recording.logoUrl = channel.logo;
        return recording;
    }

    /** Records channel from now until end (the padding is in end already) and stores it. */
    public static Recording createLiveRecording(Channel channel, long end, String title, String description,
                                                long programStart, long programEnd) {
        Recording recording = createRecording(channel, Recording.RecordingKind.Live, title, description, null,
                System.currentTimeMillis(), end, programStart, programEnd);
        store(recording);
        return recording;
    }

    /** Schedules a programme from start to end, with the pre- and post-roll around it, and stores it. */
    public static Recording createScheduledRecording(Channel channel, long start, long end, String title,
                                                     String description, String thumbnailUrl) {
        Recording recording = createRecording(channel, Recording.RecordingKind.Live, title, description, thumbnailUrl,
                start - getPreRollMillis(), end + getPostRollMillis(), start, end);
        store(recording);
        return recording;
    }

    private static void store(final Recording recording) {
        RecordingRepository.reload(new Added(recording));
        RecScheduler.scheduleAlarm();
    }

    /** The stored list with recording added at its end. */
    public static final class Added implements Function1<List, List> {
        final Recording recording;

        public Added(Recording recording) {
            this.recording = recording;
        }

        @Override
        public List invoke(List recordings) {
            ArrayList list = new ArrayList(recordings);
            list.add(recording);
            return list;
        }
    }

    /**
     * Stops a recording: a running one is told to stop and woken (what it wrote stays); one that
     * waits or that no thread runs any more is closed with what it has.
     */
    public static void stopRecording(String id) {
        ActiveRecording active = activeRecordings.get(id);
        if (active != null) {
            active.stopRequested = true;
            HlsDownloader downloader = active.downloader;
            if (downloader != null) {
                downloader.stop();
            }
            synchronized (waitLock) {
                waitLock.notifyAll();
            }
            return;
        }
        final long now = System.currentTimeMillis();
        RecordingRepository.createRecording(id, new Stopped(now));
        RecScheduler.scheduleAlarm();
    }

    /**
     * Closes a stopped recording at end: what it wrote stays (partial); one that wrote nothing is
     * dropped. A recording that is no longer active stays as it is.
     */
    public static final class Stopped implements Function1<Recording, Recording> {
        final long end;

        public Stopped(long end) {
            this.end = end;
        }

        @Override
        public Recording invoke(Recording recording) {
            if (!recording.state.active) {
                return recording;
            }
            return finish(recording, recording.size > 0 ? Recording.RecordingState.PARTIAL
                    : Recording.RecordingState.DELETED, recording.size > 0 ? null : "stopped", end);
        }
    }

    /**
     * After a restart: a recording left "recording" with no thread is closed with what it wrote, and
     * a waiting live one whose end has passed is missed.
     */
    public static void updateRecordingStates() {
        final long now = System.currentTimeMillis();
        RecordingRepository.reload(new Function1<List, List>() {
            @Override
            public List invoke(List recordings) {
                ArrayList list = new ArrayList(recordings.size());
                for (Object item : recordings) {
                    Recording recording = (Recording) item;
                    if (activeRecordings.get(recording.id) == null) {
                        if (recording.state == Recording.RecordingState.RECORDING) {
                            recording = finish(recording, recording.size > 0 ? Recording.RecordingState.PARTIAL
                                    : Recording.RecordingState.FAILED, recording.size > 0 ? null : "interrupted", now);
                        } else if (recording.state == Recording.RecordingState.SCHEDULED
                                && recording.kind == Recording.RecordingKind.Live && recording.endTime <= now
                                && recording.size == 0) {
                            recording = Recording.copy(recording, Recording.RecordingState.MISSED, "missed", null, null,
                                    null, null, 0, 0L, 0L, 0L, 0, 0L, now, null, 0, 0L, false, null, false, null, null,
                                    keep(13, 14, 25), 3);
                        }
                    }
                    list.add(recording);
                }
                return list;
            }
        });
    }

    /** A copy in state with problem, ended at end; the other values stay. */
    static Recording finish(Recording recording, Recording.RecordingState state, String problem, long end) {
        return Recording.copy(recording, state, problem, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, end, null, 0, 0L,
                false, null, false, null, null, keep(13, 14, 25), 3);
    }

    /** The copy mask that replaces the values in the given slots and keeps the others. */
    static int keep(int... slots) {
        int mask = -1;
        for (int slot : slots) {
            mask &= ~(1 << slot);
        }
        return mask;
    }

    /**
     * Downloads the recording's programme from its provider into numbered parts of a folder on its
     * storage, then stores the outcome: completed, partial (something was written) or failed.
     */
    public static void runRecording(String id) throws IOException, InterruptedException {
        Recording recording = RecordingRepository.findRecording(id);
        if (recording == null || recording.state != Recording.RecordingState.SCHEDULED) {
            return;
        }
        long now = System.currentTimeMillis();
        Channel channel = ProgrammeCache.programmeByKey(recording.channelId);
        String path = recording.storagePath != null ? recording.storagePath : RecordingStorage.getStoragePath();
        if (channel == null || path == null) {
            RecordingRepository.createRecording(id, new Outcome(null, null, Recording.RecordingState.FAILED,
                    channel == null ? "channel" : "storage", now));
            return;
        }
        Storage storage = RecordingStorage.getStore(path);
        long free = storage.getFreeSpace();
        if (free >= 0 && free < getMinFreeSpace()) {
            RecordingRepository.createRecording(id, new Outcome(null, null, Recording.RecordingState.FAILED, "space", now));
            return;
        }
        String dir = recording.dirName != null ? recording.dirName
                : storage.createUniqueEntry(RecordingStorage.buildFileName(recording));
        final String folder = dir;
        RecordingRepository.createRecording(id, new Function1<Recording, Recording>() {
            @Override
            public Recording invoke(Recording r) {
                return Recording.copy(r, Recording.RecordingState.RECORDING, null, null, null, folder, null, 0, 0L, 0L, 0L,
                        0, System.currentTimeMillis(), recording.endTime, null, 0, 0L, false, null, false, null, null,
                        keep(13, 14, 17, 24, 25), 3);
            }
        });

        PartSink sink = new PartSink(storage, dir, id);
        long stopTime = Math.max(recording.endTime, now) + Math.max(recording.endTime - recording.startTime, 0L) * 2
                + 600000L;
        HlsDownloader downloader = new HlsDownloader(
                new HlsDownloader.DownloadParams(stopTime, recording.endTime - recording.startTime, false, Long.MAX_VALUE,
                        0L, 0, null, 0L, 448),
                new ProviderUrlResolver(channel, recording.streamId, recording.startTime, recording.endTime),
                (DataSourceOpener) MediaRequestUtil.cache.getValue(), sink, new HlsDownloader.DownloadListener() {}, 32);
        ActiveRecording active = activeRecordings.get(id);
        if (active != null) {
            active.downloader = downloader;
            if (active.stopRequested) {
                downloader.stop();
            }
        }
        HlsDownloader.DownloadResult result = downloader.download();
        Recording.RecordingState state;
        String problem = null;
        List holes = null;
        if (result.state == HlsDownloader.DownloadState.Completed) {
            state = Recording.RecordingState.COMPLETED;
        } else if (result.bytes > 0 && result.state == HlsDownloader.DownloadState.Failed) {
            // The download broke off: the rest is a hole, which the channel's archive may fill.
            state = Recording.RecordingState.ERROR;
            problem = "gaps";
            holes = Collections.singletonList(new Recording.Segment(recording.startTime + result.durationMs,
                    recording.endTime, result.durationMs, result.bytes));
        } else if (result.bytes > 0) {
            state = Recording.RecordingState.PARTIAL;
        } else {
            state = Recording.RecordingState.FAILED;
            problem = result.state == HlsDownloader.DownloadState.Stopped ? "stopped" : "download";
        }
        Outcome outcome = new Outcome(result, dir, state, problem, System.currentTimeMillis());
        outcome.parts = sink.part;
        outcome.holes = holes;
        Recording done = RecordingRepository.createRecording(id, outcome);
        if (done != null) {
            RecordingStorage.writeInfo(done);
            if (!done.holes.isEmpty()) {
                RecordingPatcher.fillHolesFromArchive(channel, id);
            }
        }
    }

    /** The stored recording after its download: format, folder, size, length and state. */
    static final class Outcome implements Function1<Recording, Recording> {
        final HlsDownloader.DownloadResult result;
        final String dir;
        final Recording.RecordingState state;
        final String problem;
        final long end;
        int parts;
        List holes;

        Outcome(HlsDownloader.DownloadResult result, String dir, Recording.RecordingState state, String problem, long end) {
            this.result = result;
            this.dir = dir;
            this.state = state;
            this.problem = problem;
            this.end = end;
        }

        @Override
        public Recording invoke(Recording r) {
            if (result == null) {
                return finish(r, state, problem, end);
            }
            return Recording.copy(withFormat(r, dir, result.videoFormat, result.audioFormat, result.segmented),
                    state, problem, null, null, dir, null, parts, result.bytes, result.durationMs, result.durationMs,
                    holes != null ? holes.size() : 0, 0L, end, null, 0, 0L, false, holes, false, null, null,
                    keep(13, 14, 17, 19, 20, 21, 22, 23, 25), holes != null ? 2 : 3);
        }
    }

    /** The recording with its files' folder, formats (their extensions) and layout, all else kept. */
    static Recording withFormat(Recording r, String dir, String video, String audio, boolean segmented) {
        Recording base = new Recording(r.id, r.channelId, r.title, r.subtitle, r.kind, r.startTime, r.endTime,
                r.programStart, r.streamId, r.storagePath, dir, video, audio, video, audio, segmented, segmented,
                r.encryptionKey, r.providerId, r.thumbnailUrl);
        return Recording.copy(base, r.state, r.problem, r.details, r.channelName, r.dirName, r.logoUrl,
                r.fileIndex, r.size, r.durationMillis, r.recordedMs, r.gapCount, r.actualStart, r.actualEnd, r.history,
                r.watchedSeconds, r.lastPlayed, r.resumable, r.holes, r.deleted, null, null, 0, 0);
    }

    /**
     * Writes the download as part01, part02, ... of one folder, going on in the next part before one
     * would grow past what the storage takes in one file; a segmented one as its tracks' parts and
     * indexes (the recording folder's writer that the pending NetworkFetcher also is).
     */
    static final class PartSink implements StreamSource {
        final Storage storage;
        final String dir;
        final String id;
        int part;

        PartSink(Storage storage, String dir, String id) {
            this.storage = storage;
            this.dir = dir;
            this.id = id;
        }

        @Override
        public long getLength() {
            return -1;
        }

        @Override
        public OutputStream openTrackStream(int index, String type, String ext) throws IOException {
            part = Objects2.equals(type, "v") ? index : part;
            return storage.openOutputStream(dir, RecordingStorage.segmentFileName(index, type, ext));
        }

        @Override
        public OutputStream openIndexStream(String type) throws IOException {
            return storage.openOutputStream(dir, RecordingStorage.getIndexName(type));
        }

        @Override
        public OutputStream openStream(int index, final String ext) throws IOException {
            part = index;
            // The running recording keeps its parts' extension, so that the recording server finds them.
            RecordingRepository.createRecording(id, (Function1<Recording, Recording>) r -> r.videoExtension != null ? r
                    : withFormat(r, r.filePath, ext, r.audioExtension, false));
            final long limit = storage.getMaxEntrySize() > 0 ? storage.getMaxEntrySize() : Long.MAX_VALUE;
            final OutputStream first = storage.openOutputStream(dir, RecordingStorage.partFileName(index, ext));
            return new OutputStream() {
                OutputStream current = first;
                long written;

                @Override
                public void write(int b) throws IOException {
                    write(new byte[]{(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] data, int offset, int length) throws IOException {
                    if (written > 0 && written + length > limit) {
                        current.close();
                        part++;
                        current = storage.openOutputStream(dir, RecordingStorage.partFileName(part, ext));
                        written = 0;
                    }
                    current.write(data, offset, length);
                    written += length;
                }

                @Override
                public void flush() throws IOException {
                    current.flush();
                }

                @Override
                public void close() throws IOException {
                    current.close();
                }
            };
        }
    }
}
