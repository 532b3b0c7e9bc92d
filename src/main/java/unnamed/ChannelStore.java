package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The followed programmes, keyed by programme id, kept in LogHub.CHANNELS. revision counts
 * changes; a store whose revision differs from ChannelStoreCache.cachedRevision is written again.
 */
public final class ChannelStore {
    public final LinkedHashMap<Long, Entry> entries = new LinkedHashMap<>();
    public int revision;
    /** The store that DispatchCallback's channel entry runs its task through. */
    public static final ChannelStore INSTANCE = new ChannelStore();

    /** Runs the task at once. */
    public static void runTask(ChannelStore store, Action task) {
        task.invoke();
    }

    public static final class Entry {
        public final long id;
        public final String title;
        /** When it was followed, in seconds. */
        public final int addedAt;

        public Entry(long id, String title, int addedAt) {
            this.id = id;
            this.title = title;
            this.addedAt = addedAt;
        }
    }

    public final void add(Entry entry) {
        synchronized (entries) {
            entries.put(entry.id, entry);
        }
    }

    /**
     * The channels an import read (StateFunction kind 3 saves each one before its collector takes
     * it), in the order they came. They are not part of what serialize writes.
     */
    public final ArrayList<java.io.Serializable> channels = new ArrayList<>();

    public final void save(java.io.Serializable channel) {
        synchronized (channels) {
            channels.add(channel);
        }
    }

    public final List<Entry> getItems() {
        synchronized (entries) {
            return new ArrayList<>(entries.values());
        }
    }

    public final byte[] serialize() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            synchronized (entries) {
                out.writeInt(entries.size());
                for (Entry entry : entries.values()) {
                    out.writeLong(entry.id);
                    out.writeUTF(entry.title == null ? "" : entry.title);
                    out.writeInt(entry.addedAt);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static final class Parser {
        /** Reads what serialize wrote. */
        public static ChannelStore parse(byte[] bytes) throws IOException {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            ChannelStore store = new ChannelStore();
            for (int i = in.readInt(); i > 0; i--) {
                store.add(new Entry(in.readLong(), in.readUTF(), in.readInt()));
            }
            return store;
        }
    }
}
