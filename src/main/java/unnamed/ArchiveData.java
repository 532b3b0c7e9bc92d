package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The archive programme index ("programmes.oaix"), read from the file that ProgrammeCache
 * writes. A 64-byte header (magic "OAIX", version, creation time, record, group, key and hash
 * counts, eight section offsets) is followed by the sections: channel keys, strings (titles and
 * subtitles), groups of 44 bytes, records of 16 bytes (start, group, key and duration, flags),
 * the time index (record positions by start), the group hash table and the top tags.
 * Times are in seconds.
 */
public final class ArchiveData {
    public static final int MAGIC = 1329678680;
    public static final int FORMAT_VERSION = 3;
    public static final int GROUP_SIZE = 44;
    public static final int RECORD_SIZE = 16;

    public final ByteBuffer buffer;
    /**
     * What ProgrammeCache.install stores as the index's version (SettingsDefaults2.indexVersion),
     * which offers the archive from 20 on: its record count. The header's format version (3) is not read.
     */
    public final int version;
    public final long createdAt;
    /** Records in the file. */
    public final int entryCount;
    public final int groupCount;
    public final int hashSize;
    public final int keyOffset;
    public final int stringOffset;
    /** Start of the group table. */
    public final int recordOffset;
    /** Start of the record table. */
    public final int entryOffset;
    /** Start of the time index. */
    public final int indexOffset;
    public final int hashOffset;
    public final int tagOffset;
    /** Size of the file in bytes. */
    public final long size;
    public final String[] keys;
    /** The most used tags; a group's tag mask has bit i set for labels[i]. */
    public final String[] labels;
    /** The same array as labels. */
    public final String[] categoryNames;
    /** Groups in the file. */
    public final int count;

    public ArchiveData(ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer.getInt(0) != MAGIC) {
            throw new IllegalArgumentException("not an archive index");
        }
        this.version = buffer.getInt(16);
        this.createdAt = buffer.getLong(8);
        this.entryCount = buffer.getInt(16);
        this.groupCount = buffer.getInt(20);
        this.count = this.groupCount;
        int keyCount = buffer.getInt(24);
        this.hashSize = buffer.getInt(28);
        this.keyOffset = buffer.getInt(32);
        this.stringOffset = buffer.getInt(36);
        this.recordOffset = buffer.getInt(40);
        this.entryOffset = buffer.getInt(44);
        this.indexOffset = buffer.getInt(48);
        this.hashOffset = buffer.getInt(52);
        this.tagOffset = buffer.getInt(56);
        this.size = buffer.capacity();
        this.keys = new String[keyCount];
        int pos = this.keyOffset;
        for (int i = 0; i < keyCount; i++) {
            this.keys[i] = stringAt(pos);
            pos += 2 + (buffer.getShort(pos) & 0xffff);
        }
        int tagCount = buffer.getInt(this.tagOffset);
        this.labels = new String[tagCount];
        this.categoryNames = this.labels;
        pos = this.tagOffset + 4;
        for (int i = 0; i < tagCount; i++) {
            this.labels[i] = stringAt(pos);
            pos += 2 + (buffer.getShort(pos) & 0xffff);
        }
    }

    /** The length-prefixed UTF-8 string at an absolute position. */
    public final String stringAt(int pos) {
        int length = this.buffer.getShort(pos) & 0xffff;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = this.buffer.get(pos + 2 + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // ---- records ----

    private int record(int record) {
        return this.entryOffset + record * RECORD_SIZE;
    }

    /** Start of a record, in seconds. */
    public final int timeAt(int record) {
        return this.buffer.getInt(record(record));
    }

    public final int startAt(int record) {
        return timeAt(record);
    }

    public final int startSecondsOf(int record) {
        return timeAt(record);
    }

    /** The group (programme) a record belongs to. */
    public final int groupOf(int record) {
        return this.buffer.getInt(record(record) + 4);
    }

    public final int rowOf(int record) {
        return groupOf(record);
    }

    public final int programRefAt(int record) {
        return groupOf(record);
    }

    /** The channel key index of a record. */
    public final int keyIndexAt(int record) {
        return this.buffer.getInt(record(record) + 8) & 0xffff;
    }

    public final int durationMinutesOf(int record) {
        return this.buffer.getInt(record(record) + 8) >>> 16;
    }

    public final int endAt(int record) {
        return timeAt(record) + durationMinutesOf(record) * 60;
    }

    public final int recordFlagsAt(int record) {
        return this.buffer.getInt(record(record) + 12);
    }

    /** Bits 20-31 of the flags. */
    public final int seasonAt(int record) {
        return recordFlagsAt(record) >>> 20;
    }

    /** Bits 6-19 of the flags; 0 when the record has no episode number. */
    public final int episodeAt(int record) {
        return recordFlagsAt(record) >>> 6 & 0x3fff;
    }

    /** Bits 3-5 of the flags. */
    public final int episodeTotalAt(int record) {
        return recordFlagsAt(record) >>> 3 & 7;
    }

    public final int timeOf(int record) {
        return timeAt(record);
    }

    public final int startSecondsAt(int record) {
        return timeAt(record);
    }

    public final int endSecondsAt(int record) {
        return endAt(record);
    }

    public final int durationOf(int record) {
        return durationMinutesOf(record);
    }

    public final int durationMinutesAt(int record) {
        return durationMinutesOf(record);
    }

    public final int channelIdAt(int record) {
        return keyIndexAt(record);
    }

    /** Season and episode tell a group's children apart. */
    public final int majorKeyOf(int record) {
        return seasonAt(record);
    }

    public final int minorKeyOf(int record) {
        return episodeAt(record);
    }

    public final int seasonOf(int record) {
        return seasonAt(record);
    }

    public final int episodeOf(int record) {
        return episodeAt(record);
    }

    public final int episodeTotalOf(int record) {
        return episodeTotalAt(record);
    }

    // ---- groups ----

    private int group(int group) {
        return this.recordOffset + group * GROUP_SIZE;
    }

    public final long hashOf(int group) {
        return this.buffer.getLong(group(group));
    }

    /** Position of the group's first record in the record table. */
    public final int firstChildOf(int group) {
        return this.buffer.getInt(group(group) + 8);
    }

    public final int childCountOf(int group) {
        return this.buffer.getInt(group(group) + 12);
    }

    public final int lastTimeOf(int group) {
        return this.buffer.getInt(group(group) + 16);
    }

    public final String titleOf(int group) {
        return stringAt(this.stringOffset + this.buffer.getInt(group(group) + 20));
    }

    /** The group's latest subtitle, or null. */
    public final String subtitleOf(int group) {
        int offset = this.buffer.getInt(group(group) + 24);
        return offset == 0 ? null : stringAt(this.stringOffset + offset);
    }

    /** The record's episode title: its group's subtitle (the file keeps one per group), or null. */
    public final String episodeTitle(int record) {
        return subtitleOf(groupOf(record));
    }

    /** The group's description: the file holds titles and subtitles only, so there is none. */
    public final String details(int group) {
        return null;
    }

    public final int groupFlagsOf(int group) {
        return this.buffer.get(group(group) + 28) & 0xff;
    }

    public final int attributesOf(int group) {
        return (this.buffer.get(group(group) + 29) & 0xff) << 16 | this.buffer.getShort(group(group) + 30) & 0xffff;
    }

    public final long tagMaskOf(int group) {
        return this.buffer.getLong(group(group) + 32);
    }

    public final int rankOf(int group) {
        return this.buffer.getInt(group(group) + 40);
    }

    public final String nameOf(int group) {
        return titleOf(group);
    }

    public final String titleAt(int group) {
        return titleOf(group);
    }

    public final long programmeIdAt(int group) {
        return hashOf(group);
    }

    public final int indexOfProgramme(long id) {
        return findIndex(id);
    }

    public final int episodeCountAt(int group) {
        return childCountOf(group);
    }

    /** The group's type: its most counted type slot plus one, 0 when none. */
    public final int typeOf(int group) {
        return groupFlagsOf(group) & 7;
    }

    public final int kindAt(int group) {
        return typeOf(group);
    }

    /** Whether most records of the group carry an episode number, so repeats are dropped. */
    public final boolean hasUniqueChildren(int group) {
        return (groupFlagsOf(group) & 8) != 0;
    }

    /** Bit i set for each of labels[i] the group carries. */
    public final long flagsOf(int group) {
        return tagMaskOf(group);
    }

    public final long categoryMaskAt(int group) {
        return tagMaskOf(group);
    }

    public final long getFrameKey(int group) {
        return hashOf(group);
    }

    /** The year of a group: the low 16 bits of its attributes, 0 when unknown. */
    public final int yearOf(int group) {
        return attributesOf(group) & 0xffff;
    }

    /**
     * The group's age rating level: the high byte of its attributes (the largest rating of its
     * records, 0-255, as StatsAccumulator folds it in).
     */
    public final int levelOf(int group) {
        return attributesOf(group) >>> 16;
    }

    /** The group's lasting id: its hash. */
    public final Long idOf(int group) {
        return hashOf(group);
    }

    public final long keyAt(int group) {
        return hashOf(group);
    }

    /**
     * A poster path the index itself holds for the group. The index format (and its Builder)
     * stores no image path, so there is none, and ArchiveFrameCapturer's captured frame serves.
     */
    public final String getCachedPath(int group) {
        return null;
    }

    /** A frame captured from the group's archive, as the poster. */
    public final String posterOf(int group) {
        return ArchiveFrameCapturer.INSTANCE.getFramePath(this, group);
    }

    /** The group with this hash, through the hash table, or -1. */
    public final int findIndex(long hash) {
        int size = this.hashSize;
        if (size <= 0) {
            return -1;
        }
        long mixed = hash ^ hash >>> 29;
        int slot = (int) (mixed ^ mixed >>> 32);
        for (int i = 0; i < size; i++) {
            slot &= size - 1;
            int entry = this.buffer.getInt(this.hashOffset + slot * 4);
            if (entry == 0) {
                return -1;
            }
            if (hashOf(entry - 1) == hash) {
                return entry - 1;
            }
            slot++;
        }
        return -1;
    }

    /** Opens index files. read is static, so callers may call it through a null Reader. */
    public static final class Reader {
        /** The index in file, or null when it is missing, unreadable or of another format. */
        public static ArchiveData read(File file) {
            if (file == null || !file.isFile()) {
                return null;
            }
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                ByteBuffer buffer = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, raf.length());
                if (buffer.capacity() < 64 || buffer.getInt(0) != MAGIC || buffer.getInt(4) != FORMAT_VERSION) {
                    return null;
                }
                return new ArchiveData(buffer);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Collects channel keys, records and per-group aggregates in memory before ProgrammeCache
     * writes them. A group is one programme, found by its hash.
     */
    public static final class Builder {
        public final ArrayList<String> keys = new ArrayList<>();
        public byte[] keyKinds = new byte[64];
        public final ArrayList<String> tags = new ArrayList<>();
        public final HashMap<String, Integer> tagIndex = new HashMap<>();

        public int count;
        public int[] recordGroup;
        public int[] recordStart;
        public int[] recordKeyAndDuration;
        public int[] recordFlags;

        public int groupCount;
        public final HashMap<Long, Integer> groupByHash = new HashMap<>();
        public final ArrayList<String> groupTitles = new ArrayList<>();
        public final ArrayList<String> groupSubtitles = new ArrayList<>();
        public long[] groupHash = new long[256];
        public int[] groupRecordCount = new int[256];
        public int[] groupLatestStart = new int[256];
        public int[] groupFlaggedCount = new int[256];
        public int[] groupRestrictedCount = new int[256];
        public int[] groupTotalDuration = new int[256];
        public long[] groupDayMask = new long[256];
        public int[] groupAttributes = new int[256];
        public long[] groupTags = new long[256];
        public int[] groupSubtitleTimes = new int[256];
        /** Seven counters per group: five tag types, then two channel kinds. */
        public short[] groupTypeCounts = new short[256 * 7];

        public Builder(int capacity) {
            int size = Math.max(16, capacity);
            this.recordGroup = new int[size];
            this.recordStart = new int[size];
            this.recordKeyAndDuration = new int[size];
            this.recordFlags = new int[size];
        }

        /** The group with this hash, made with this title when new. */
        public final int groupIndexFor(long hash, String title) {
            Integer found = this.groupByHash.get(hash);
            if (found != null) {
                return found;
            }
            int g = this.groupCount;
            if (g == this.groupHash.length) {
                int grown = g * 2;
                this.groupHash = Arrays.copyOf(this.groupHash, grown);
                this.groupRecordCount = Arrays.copyOf(this.groupRecordCount, grown);
                this.groupLatestStart = Arrays.copyOf(this.groupLatestStart, grown);
                this.groupFlaggedCount = Arrays.copyOf(this.groupFlaggedCount, grown);
                this.groupRestrictedCount = Arrays.copyOf(this.groupRestrictedCount, grown);
                this.groupTotalDuration = Arrays.copyOf(this.groupTotalDuration, grown);
                this.groupDayMask = Arrays.copyOf(this.groupDayMask, grown);
                this.groupAttributes = Arrays.copyOf(this.groupAttributes, grown);
                this.groupTags = Arrays.copyOf(this.groupTags, grown);
                this.groupSubtitleTimes = Arrays.copyOf(this.groupSubtitleTimes, grown);
                this.groupTypeCounts = Arrays.copyOf(this.groupTypeCounts, grown * 7);
            }
            this.groupHash[g] = hash;
            this.groupTitles.add(title);
            this.groupSubtitles.add(null);
            this.groupByHash.put(hash, g);
            this.groupCount = g + 1;
            return g;
        }

        /**
         * Bits 0-2: the group's most counted type slot plus one (0 when none); bit 4: at least
         * half of its records were kept as restricted.
         */
        public final int groupFlags(int g) {
            int best = -1;
            int bestCount = 0;
            for (int i = 0; i < 7; i++) {
                int c = this.groupTypeCounts[g * 7 + i];
                if (c > bestCount) {
                    bestCount = c;
                    best = i;
                }
            }
            int n = this.groupRecordCount[g];
            return (best + 1) | (n > 0 && this.groupRestrictedCount[g] * 2 >= n ? 16 : 0);
        }

        /** Counts the bytes written, so ProgrammeCache can note the section offsets. */
        public static final class Writer {
            public final OutputStream out;
            public int position;

            public Writer(OutputStream out) {
                this.out = out;
            }

            public final void writeInt(int value) throws IOException {
                this.out.write(value >>> 24);
                this.out.write(value >>> 16);
                this.out.write(value >>> 8);
                this.out.write(value);
                this.position += 4;
            }

            public final void writeShort(int value) throws IOException {
                this.out.write(value >>> 8);
                this.out.write(value);
                this.position += 2;
            }

            /** UTF-8 with a 2-byte length, cut to 65535 bytes. */
            public final void writeString(String value) throws IOException {
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                int length = Math.min(bytes.length, 65535);
                writeShort(length);
                this.out.write(bytes, 0, length);
                this.position += length;
            }
        }
    }
}
