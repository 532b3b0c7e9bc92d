package unnamed;

import android.content.Context;

import org.msgpack.core.MessageFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The app's stored states: each constant keeps the latest LogEvent posted to it (its attributes,
 * the programme it is about and its packet of data) and writes it to its own file, so that it is
 * read back after a restart. Writes go to a background thread; flush writes what is pending at
 * once. The backup (MultiCaseAction, StateFunction) writes every state under its tag.
 */
public enum LogHub {
    /** The channel store's configuration (ChannelStore.serialize). */
    CHANNELS,
    /** The favourite ids and titles (DataStore). */
    FAVORITES,
    /** The watched list (WatchedListWriter). */
    WATCHED,
    /** What played last: type, channel, category and the programme (ProgrammeRepository). */
    LAST_PLAYED,
    /** The playback positions (ProgressTracker.snapshot). */
    PROGRESS,
    /** The programmes of the primary list (SessionTracker). */
    PRIMARY_PROGRAMS,
    /** The programmes of the secondary list (SessionTracker). */
    SECONDARY_PROGRAMS,
    /** The programmes watched recently, newest first, at most 50 (SwitchTask3). */
    RECENT_PROGRAMS,
    /** The profiles (ProfileManager). */
    PROFILES,
    /** The cached media entries (CachedListLoader). */
    MEDIA_ENTRIES,
    /** The channels' own settings, by channel key (ChannelRepository). */
    CHANNEL_DATA,
    /** The groups' own settings, by group key. */
    GROUP_DATA,
    /** The search history, a "^"-separated "list" attribute. */
    SEARCH_HISTORY,
    /** The guide names matched to channel tags (EpgLoader). */
    EPG_MAPPING,
    /** The multi-view layouts: attribute "1" to "9", each a list of channel ids. */
    STUDIO_LAYOUTS,
    /** The last channel, serialized with a leading format byte. */
    LAST_CHANNEL,
    /** The episodes' watch metadata (MetadataCache2.serialize; SwitchAction2 21 saves it). */
    SHOW_METADATA;

    /** Format of the stored files. */
    private static final byte FORMAT = 1;

    /** The last profile fetched (ContentHelper reads it; null until one is fetched). Kept in memory. */
    public static final java.util.concurrent.atomic.AtomicReference<CachedProfile> current = new java.util.concurrent.atomic.AtomicReference<>();

    /** Every state, in declaration order. */
    public static final List<LogHub> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    /** The states that flush before the caches are cleared: all of them. */
    public static final List<LogHub> listeners = new CopyOnWriteArrayList<>(values());

    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    /** The name of the state's file and its key in a backup. */
    public final String tag;
    /** The same name, for the settings that list the states. */
    public final String value;
    /** The title that menus show. */
    public final String label;
    /** Written once per item in a backup, not once: no state is kept per item here. */
    public final boolean repeatPerItem = false;
    /** The same flag under the name the restore (SyncResponseHandler) reads it by. */
    public final boolean perProfile = repeatPerItem;

    private LogEvent event;
    private boolean loaded;
    private boolean dirty;

    LogHub() {
        this.tag = name().toLowerCase(java.util.Locale.ROOT);
        this.value = tag;
        String words = name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
        this.label = Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /** The latest event, read from the file on first use; null when there is none. */
    public synchronized LogEvent latest() {
        if (!loaded) {
            loaded = true;
            event = readFile();
        }
        return event;
    }

    public LogEvent get() {
        return latest();
    }

    public LogEvent current() {
        return latest();
    }

    public LogEvent getLatest() {
        return latest();
    }

    public LogEvent load() {
        return latest();
    }

    /** Keeps event as the latest and writes it in the background. */
    public void post(LogEvent event) {
        synchronized (this) {
            this.event = event;
            this.loaded = true;
            this.dirty = true;
        }
        writer.execute(this::flush);
    }

    public void send(LogEvent event) {
        post(event);
    }

    public void save(LogEvent event) {
        post(event);
    }

    public void log(LogEvent event) {
        post(event);
    }

    /** Forgets the latest event and deletes the file. */
    public synchronized void clear() {
        synchronized (this) {
            this.event = null;
            this.loaded = true;
            this.dirty = false;
        }
        File file = file();
        if (file != null) {
            file.delete();
        }
    }

    /** Writes the latest event now if it was not written yet. */
    public synchronized void flush() {
        LogEvent pending;
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
            pending = event;
        }
        File file = file();
        if (file == null) {
            return;
        }
        try {
            if (pending == null) {
                file.delete();
                return;
            }
            byte[] bytes = encode(pending);
            File temp = new File(file.getPath() + ".tmp");
            FileOutputStream out = new FileOutputStream(temp);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
        } catch (IOException e) {
            TaskUtils.logError(e, null);
        }
    }

    private File file() {
        Context context = BaseApplication.instance;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "states");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, tag);
    }

    private LogEvent readFile() {
        File file = file();
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            RandomAccessFile in = new RandomAccessFile(file, "r");
            byte[] bytes = new byte[(int) in.length()];
            try {
                in.readFully(bytes);
            } finally {
                in.close();
            }
            return decode(bytes);
        } catch (Exception e) {
            // A damaged file counts as no state.
            TaskUtils.logError(e, null);
            return null;
        }
    }

    /**
     * The stored form of an event: the format byte, the attributes (a map, or nil when empty), the
     * programme as a one-entry guide packet (or nil) and the packet with its section code (or nil
     * when there is none or it is not a section).
     */
    public static byte[] encode(LogEvent event) throws IOException {
        ByteArrayPacker packer = StreamFactory.create();
        try {
            packer.writeByte(FORMAT);
            Map<String, String> attributes = event.attributes;
            if (attributes.isEmpty()) {
                packer.writeNull();
            } else {
                packer.writeMapSize(attributes.size());
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    packer.writeString(entry.getKey());
                    packer.writeString(entry.getValue());
                }
            }
            writeSection(packer, event.program != null ? new EpgsPacket(Collections.singletonList(event.program)) : null);
            writeSection(packer, event.packet instanceof SectionWriter ? (SectionWriter) event.packet : null);
            return packer.toByteArray2();
        } finally {
            packer.close();
        }
    }

    private static void writeSection(ByteArrayPacker packer, SectionWriter section) throws IOException {
        if (section == null) {
            packer.writeNull();
            return;
        }
        packer.writeShort(section.type.code);
        section.write(packer);
    }

    /** Reads what encode wrote. */
    public static LogEvent decode(byte[] bytes) throws IOException {
        CacheUnpacker source = ByteCodec.instance.decode(bytes);
        try {
            byte format = source.readByte();
            Map<String, String> attributes = null;
            if (source.peek() == MessageFormat.NIL) {
                source.readNil();
            } else {
                int size = source.readMapSize();
                attributes = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    attributes.put(source.readStringValue(), source.readStringValue());
                }
            }
            SectionWriter programs = readSection(source, format);
            SectionWriter packet = readSection(source, format);
            ProgramEntry program = null;
            if (programs instanceof EpgsPacket && !((EpgsPacket) programs).items.isEmpty()) {
                program = ((EpgsPacket) programs).items.get(0);
            }
            return new LogEvent(program, attributes, packet, 0);
        } finally {
            source.close();
        }
    }

    private static SectionWriter readSection(CacheUnpacker source, byte format) throws IOException {
        if (source.peek() == MessageFormat.NIL) {
            source.readNil();
            return null;
        }
        short code = source.readShort();
        for (SectionWriter.SectionType type : SectionWriter.SectionType.values()) {
            if (type.code == code) {
                return type.factory.invoke(source, format);
            }
        }
        throw new IOException("unknown section " + code);
    }
}
