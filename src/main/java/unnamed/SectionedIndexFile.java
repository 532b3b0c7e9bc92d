/*
 * Reads and writes a single-file columnar index made of a 24-byte header, a table of 24-byte
 * section entries, then the section bodies. IndexWriter.addEntry appends one row to several
 * parallel SpillBuffers, which hold data in memory until it outgrows 32768 bytes and then spill to
 * temp files. save lays out only the non-empty columns, streams them to a temp file and renames it
 * over the target. IndexLoader.open checks the header against the caller's checksum and record
 * count, and the constructor resolves the fixed-width columns and the prefix-compressed string
 * heap, treating any section that fails its checks as absent.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Read view over a sectioned index file: a 24-byte header, a table of 24-byte section entries, then the section data.
 */
@SuppressWarnings("unused")
public final class SectionedIndexFile {
    private static final int MAGIC = 1331057475;
    private static final int VERSION = 1;
    private static final int HEADER_SIZE = 24;
    /**
     * MAX_SECTIONS bounds the table read in open; MAX_PREFIXES bounds the prefix list both when
     * reading and, through canAddPrefix, when writing, so the writer never produces a list this
     * reader rejects.
     */
    private static final int MAX_SECTIONS = 256;
    private static final int MAX_PREFIXES = 4096;

    /**
     * Section type tags; lookups pair each with a version number, so a section with the right type
     * but another version counts as missing.
     */
    private static final int TYPE_PREFIX_HEAP = 1;
    private static final int TYPE_DURATION = 2;
    private static final int TYPE_AGE = 3;
    private static final int TYPE_PC_SERIES = 4;
    private static final int TYPE_PC_EPOCH = 5;
    private static final int TYPE_PC_POINTS = 6;

    public final ByteBuffer buffer;
    public final int count;
    public final ArrayList<Section> sections;
    /**
     * Absolute column offsets for the fixed-width sections, or -1 when a section is missing or its
     * size is not exactly count items; getShortValue returns 0 in the -1 case.
     */
    public final int shortTableOffset;
    public final int byteTableOffset;
    public final int secondaryShortTableOffset;
    public final int tertiaryShortTableOffset;
    /**
     * Shared key prefixes, where prefix id n is stored at index n - 1; empty when no usable string
     * section exists.
     */
    public final String[] prefixes;
    /** Start of the heap-form offset table (count+1 uint32s), or -1 when the string section is absent or invalid. */
    public final int offsetTableStart;
    /**
     * heapStart is the absolute buffer position of the string heap and heapLength its size; the
     * offsets in the offset table are relative to heapStart.
     */
    public final int heapStart;
    public final int heapLength;

    public SectionedIndexFile(ByteBuffer buffer, int count, long fileLength, ArrayList<Section> sections) {
        this.buffer = buffer;
        this.count = count;
        this.sections = sections;

        // Item sizes mirror what addEntry writes per record: two bytes each for duration, series
        // and epoch, one byte for age.
        shortTableOffset = sectionOffset(TYPE_DURATION, 2, 2);
        byteTableOffset = sectionOffset(TYPE_AGE, 1, 1);
        secondaryShortTableOffset = sectionOffset(TYPE_PC_SERIES, 2, 2);
        tertiaryShortTableOffset = sectionOffset(TYPE_PC_EPOCH, 2, 2);

        String[] parsedPrefixes = new String[0];
        int parsedOffsetTable = -1;
        int parsedHeapStart = 0;
        int parsedHeapLength = 0;
        // The string section holds a big-endian prefix count, then each prefix as a 2-byte
        // unsigned length plus UTF-8 bytes, then count+1 uint32 heap offsets, then the heap
        // itself.
        Section strings = findSection(TYPE_PREFIX_HEAP, 3);
        if (strings != null) {
            try {
                int base = (int) strings.offset;
                int end = (int) (strings.offset + strings.size);
                int cursor = base;
                int list = buffer.getInt(cursor);
                cursor += 4;
                if (list < 0 || list > MAX_PREFIXES) { throw new IllegalStateException("prefixes " + list); }
                parsedPrefixes = new String[list];
                for (int i = 0; i < list; i++) {
                    int length = buffer.getShort(cursor) & 0xFFFF;
                    cursor += 2;
                    int stringEnd = cursor + length;
                    // Each prefix must end inside this section, so bytes of a neighbouring section
                    // are never read as a prefix.
                    if (stringEnd > end) { throw new IllegalStateException("prefix past the column"); }
                    byte[] bytes = new byte[length];
                    for (int b = 0; b < length; b++) { bytes[b] = buffer.get(cursor + b); }
                    parsedPrefixes[i] = new String(bytes, StandardCharsets.UTF_8);
                    cursor = stringEnd;
                }
                parsedOffsetTable = cursor;
                // Example: with count 3 and prefixes ending at position 120, the offsets take 16
                // bytes at 120..135 and the heap starts at 136; long arithmetic keeps a large
                // count from wrapping.
                long heapStartPosition = (count + 1) * 4L + cursor;
                if (heapStartPosition > end) { throw new IllegalStateException("offsets past the column"); }
                parsedHeapLength = (int) (end - heapStartPosition);
                // Only the final offset is checked here; getString checks each record's span again
                // when it is read.
                long lastOffset = Integer.toUnsignedLong(
                        buffer.getInt(parsedOffsetTable + (count * 4)));
                if (lastOffset > parsedHeapLength) { throw new IllegalStateException("heap past the column"); }
                parsedHeapStart = (int) heapStartPosition;
            } catch (Exception e) {
                parsedPrefixes = new String[0];
                parsedOffsetTable = -1;
                parsedHeapStart = 0;
                parsedHeapLength = 0;
            }
        }
        prefixes = parsedPrefixes;
        offsetTableStart = parsedOffsetTable;
        heapStart = parsedHeapStart;
        heapLength = parsedHeapLength;
    }

    /**
     * Linear scan over the section table; with duplicate type and version pairs, the first entry
     * wins.
     */
    public Section findSection(int type, int version) {
        for (Section section : sections) {
            if (section.type == type && section.version == version) {
                return section;
            }
        }
        return null;
    }

    /**
     * Returns the unsigned 16-bit duration for a column, or 0 when the section is absent or the
     * column is out of range, which matches the writer leaving out all-zero columns.
     */
    public int getShortValue(int column) {
        if (shortTableOffset < 0 || column < 0 || column >= count) { return 0; }
        return buffer.getShort(shortTableOffset + (column * 2)) & 0xFFFF;
    }

    /**
     * Returns the section's column offset when it is present and exactly [itemSize] bytes per column.
     */
    public int sectionOffset(int type, int version, int itemSize) {
        Section section = findSection(type, version);
        // The size must equal itemSize times count exactly, so every column index below count maps
        // to a byte inside the section.
        if (section == null || section.size != (long) itemSize * count) { return -1; }
        return (int) section.offset;
    }

    /**
     * True when the prefix-heap string section is present and intact.
     */
    public boolean hasStringTable() {
        return offsetTableStart >= 0;
    }

    /**
     * Decodes the string for [column]: a varint prefix id, then the suffix bytes in its heap span.
     */
    public String getString(int column) {
        if (offsetTableStart < 0 || column < 0 || column >= count) { return null; }
        int entry = offsetTableStart + (column * 4);
        long start = Integer.toUnsignedLong(buffer.getInt(entry));
        long end = Integer.toUnsignedLong(buffer.getInt(entry + 4));
        // An empty span means addEntry stored no bytes for that record (a null or empty key, or a
        // heap at its size limit), so null is returned rather than an empty string.
        if (end <= start || end > heapLength) { return null; }
        int pos = heapStart + (int) start;
        int spanEnd = heapStart + (int) end;

        // The prefix id is a little-endian base-128 varint: 300 arrives as 0xAC 0x02, giving 44 |
        // (2 << 7) = 300.
        int prefixId = 0;
        int shift = 0;
        while (pos < spanEnd) {
            byte current = buffer.get(pos++);
            prefixId |= (current & 0x7F) << shift;
            if ((current & 0x80) == 0) { break; }
            shift += 7;
            // A shift past 28 means more than five bytes, which cannot describe an int id.
            if (shift > 28) { return null; }
        }
        // Id 0 means the span holds the whole key; any other id n selects prefixes[n - 1], which
        // is why n may equal prefixes.length.
        if (prefixId > prefixes.length) { return null; }
        byte[] suffix = new byte[spanEnd - pos];
        for (int i = 0; i < suffix.length; i++) { suffix[i] = buffer.get(pos + i); }
        String tail = new String(suffix, StandardCharsets.UTF_8);
        return prefixId == 0 ? tail : PaddingUtils.concat(prefixes[prefixId - 1], tail);
    }

    /**
     * One section-table entry; offset is an absolute byte position in the file and size a byte
     * count.
     */
    public static final class Section {
        public final int type;
        public final int version;
        public final long offset;
        public final long size;

        public Section(int type, int version, long offset, long size) {
            this.type = type;
            this.version = version;
            this.offset = offset;
            this.size = size;
        }
    }

    /**
     * Reads the persisted index, returning null when absent or when the header/sections are unusable.
     */
    public static final class IndexLoader {
        /**
         * record must equal the record count stored in the header, and it becomes count, against
         * which every column size is checked later.
         */
        public static SectionedIndexFile open(File file, long checksum, int record, boolean mmap) {
            try {
                if (!file.isFile()) { return null; }
                long fileLength = file.length();
                // Files over Integer.MAX_VALUE bytes are refused because ByteBuffer positions are
                // ints.
                if (fileLength < HEADER_SIZE || fileLength > Integer.MAX_VALUE) { return null; }
                ByteBuffer buffer = null;
                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    if (mmap) {
                        try {
                            buffer = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fileLength);
                        } catch (Throwable ignored) {
                            buffer = null;
                        }
                    }
                    // Falls back to an in-memory copy when mapping is off or fails.
                    if (buffer == null) {
                        byte[] bytes = new byte[(int) fileLength];
                        raf.seek(0);
                        raf.readFully(bytes);
                        buffer = ByteBuffer.wrap(bytes);
                    }
                }
                // Header fields: magic at 0, version at 4, source checksum at 8, record count at
                // 16, section count at 20; a checksum or record-count mismatch makes the file
                // count as stale.
                if (buffer.getInt(0) != MAGIC || buffer.getInt(4) != VERSION || buffer.getLong(8) != checksum || buffer.getInt(16) != record) {
                    return null;
                }
                int sectionCount = buffer.getInt(20);
                // The section table must fit in the file: for example, 3 sections need 24 + 3 * 24
                // = 96 bytes.
                if (sectionCount < 0 || sectionCount > MAX_SECTIONS || (long) HEADER_SIZE + ((long) sectionCount * 24) > fileLength) { return null; }
                ArrayList<Section> sections = new ArrayList<>(sectionCount);
                for (int i = 0; i < sectionCount; i++) {
                    int position = HEADER_SIZE + (i * 24);
                    int type = buffer.getInt(position);
                    int version = buffer.getInt(position + 4);
                    long offset = buffer.getLong(position + 8);
                    long size = buffer.getLong(position + 16);
                    if (offset < 0 || size < 0 || offset + size > fileLength) { return null; }
                    sections.add(new Section(type, version, offset, size));
                }
                return new SectionedIndexFile(buffer, record, fileLength, sections);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    /**
     * Builds an index column by column, spilling large columns to temp files, and writes it to a temp file beside the
     * destination before renaming it in.
     */
    public static final class IndexWriter {
        /**
         * cacheFile serves as the directory for spill files; the destination of the index is
         * passed to save separately.
         */
        public final File cacheFile;
        public final String name;
        public final SpillBuffer prefixOffsetBuffer = new SpillBuffer("po");
        public final SpillBuffer prefixBuffer = new SpillBuffer("ph");
        public final SpillBuffer durationBuffer = new SpillBuffer("du");
        public final SpillBuffer ageBuffer = new SpillBuffer("ag");
        public final SpillBuffer windowBuffer = new SpillBuffer("se");
        public final SpillBuffer supportBuffer = new SpillBuffer("ep");
        public final SpillBuffer countBuffer = new SpillBuffer("pc");
        public final SpillBuffer evidenceBuffer = new SpillBuffer("pe");
        /**
         * Lists every column buffer so that reset can close and delete all spill files in one
         * pass.
         */
        public final List<SpillBuffer> buffers = Arrays.asList(prefixOffsetBuffer, prefixBuffer, durationBuffer, ageBuffer, windowBuffer, supportBuffer, countBuffer, evidenceBuffer);
        /**
         * Maps a prefix string to its 1-based id, which equals its position in prefixList plus
         * one.
         */
        public final HashMap<String, Integer> prefixIndex = new HashMap<>();
        public final ArrayList<String> prefixList = new ArrayList<>();
        public final CacheKeyBuilder.Filter prefixFilter = new CacheKeyBuilder.Filter();
        /**
         * recordCount goes into the header; the other counts decide which sections save emits,
         * since a column holding only zeros or no strings is left out.
         */
        public int recordCount;
        public int stringCount;
        public int durationCount;
        public int ageCount;
        public int epochCount;
        public int pcEntryTotal;
        public boolean failed;
        public int prefixBytes;
        public int candidateHits;
        public long stringBytes;

        public IndexWriter(File file, String name) {
            this.cacheFile = file;
            this.name = name;
        }

        /**
         * Closes each spill stream and deletes each spill file, ignoring close errors; in-memory
         * positions and totals are left as they are.
         */
        public void reset() {
            for (SpillBuffer buffer : buffers) {
                try {
                    OutputStream stream = buffer.spillStream;
                    if (stream != null) { stream.close(); }
                } catch (Exception ignored) {
                }
                buffer.spillStream = null;
                File spill = buffer.spillFile;
                if (spill != null) { spill.delete(); }
                buffer.spillFile = null;
            }
        }

        /**
         * Appends one record. Once any append fails, the writer is [failed] and later appends are no-ops, so [save]
         * bails out; an incomplete columnar append would silently shift every later record.
         */
        public void addEntry(String key, int durationMs, int lastTimestampSec, int seriesDomain, int epochDomain, int[] legacyScores, int maxEntries) {
            // offsetPool and prefixBuffer are the same buffer, the string heap.
            SpillBuffer offsetPool = prefixBuffer;
            if (failed) { return; }
            try {
                // Every record first stores the heap position where its string starts; the next
                // record's entry, or the final one save appends, marks where the string ends.
                prefixOffsetBuffer.writeInt((int) prefixBuffer.totalBytes);
                // Strings stop being stored once the heap reaches 0x70000000 bytes, which keeps
                // the int offsets positive; such a record then gets an empty span.
                if (key != null && !key.isEmpty() && prefixBuffer.totalBytes < 0x70000000L) {
                    int prefixId = encodePrefix(key);
                    // The tail drops the prefix's characters from the key; encodePrefix only
                    // returns ids of prefixes taken from the start of a key, so the substring is
                    // valid.
                    String tail = prefixId == 0 ? key : key.substring(prefixList.get(prefixId - 1).length());
                    byte[] tailBytes = tail.getBytes(StandardCharsets.UTF_8);
                    int remainder = prefixId;
                    // Writes the prefix id as a little-endian base-128 varint, low seven bits
                    // first with the high bit set on all but the last byte, which getString
                    // decodes.
                    while (remainder >= 0x80) {
                        offsetPool.writeByte(0x80 | (remainder & 0x7F));
                        remainder >>>= 7;
                    }
                    offsetPool.writeByte(remainder);
                    // reserve guarantees tailBytes.length contiguous free bytes, which the direct
                    // arraycopy relies on; totalBytes has to be advanced by hand because writeByte
                    // is bypassed.
                    offsetPool.reserve(tailBytes.length);
                    System.arraycopy(tailBytes, 0, offsetPool.buffer, offsetPool.position, tailBytes.length);
                    offsetPool.position += tailBytes.length;
                    offsetPool.totalBytes += tailBytes.length;
                    stringBytes += key.length() + 1L;
                    stringCount++;
                }
                // Each numeric field goes through MathUtils.clamp with the bounds of its column
                // width (65535 for shorts, 255 for the age byte), and only non-zero results count
                // toward emitting the column.
                int duration = MathUtils.clamp(durationMs, 0, 65535);
                durationBuffer.writeShort(duration);
                if (duration > 0) { durationCount++; }
                int age = MathUtils.clamp(lastTimestampSec, 0, 255);
                ageBuffer.writeByte(age);
                if (age > 0) { ageCount++; }
                int window = MathUtils.clamp(seriesDomain, 0, 65535);
                int support = MathUtils.clamp(epochDomain, 0, 65535);
                windowBuffer.writeShort(window);
                supportBuffer.writeShort(support);
                if (window > 0 || support > 0) { epochCount++; }
                // The per-record evidence count is capped at 255 so it fits its single count byte,
                // and exactly that many ints follow in evidenceBuffer.
                int evidence = legacyScores == null ? 0 : Math.min(maxEntries, Math.min(legacyScores.length, 255));
                countBuffer.writeByte(evidence);
                for (int i = 0; i < evidence; i++) { evidenceBuffer.writeInt(legacyScores[i]); }
                pcEntryTotal += evidence;
                recordCount++;
            } catch (Exception ignored) {
                failed = true;
                reset();
            }
        }

        /**
         * Writes the index to file, returning false on any failure; the target is only replaced by
         * a complete temp file whose length matches the header.
         */
        public boolean save(File file, long sourceChecksum) {
            ArrayList<String> prefixList = this.prefixList;
            SpillBuffer headerBuffer = this.prefixBuffer;
            SpillBuffer prefixOffsetBuffer = this.prefixOffsetBuffer;
            if (failed) { return false; }
            // Appending System.nanoTime gives repeated saves distinct temp names in the
            // destination's directory.
            File temporary = new File(file.getParentFile(), file.getName() + ".tmp." + System.nanoTime());
            boolean committed = false;
            try {
                File parent = file.getParentFile();
                if (parent != null) { parent.mkdirs(); }
                // Appending the heap's final length gives the offset table its count+1-th entry,
                // which closes the last record's span.
                prefixOffsetBuffer.writeInt((int) headerBuffer.totalBytes);
                // Builds the prefix list in memory, in the big-endian layout the constructor
                // parses, so its byte length is known before the header is written.
                ByteCounterStream stringTable = new ByteCounterStream(1024);
                int count = prefixList.size();
                stringTable.write(count >>> 24);
                stringTable.write(count >>> 16);
                stringTable.write(count >>> 8);
                stringTable.write(count);
                for (String prefix : prefixList) {
                    byte[] bytes = prefix.getBytes(StandardCharsets.UTF_8);
                    int length = bytes.length;
                    stringTable.write(length >>> 8);
                    stringTable.write(length);
                    stringTable.write(bytes, 0, bytes.length);
                }

                ArrayList<SectionDescriptor> sections = new ArrayList<>();
                // A section is emitted only when some record has a string or non-zero value; the
                // loader then finds the column missing and the accessors fall back to null or 0.
                if (stringCount > 0) {
                    sections.add(new SectionDescriptor(TYPE_PREFIX_HEAP, 3,
                            stringTable.byteCount() + prefixOffsetBuffer.totalBytes + headerBuffer.totalBytes,
                            stream -> {
                                try {
                                    stringTable.writeTo(stream);
                                } catch (IOException e) {
                                    throw sneakyThrow(e);
                                }
                                prefixOffsetBuffer.flushTo(stream);
                                headerBuffer.flushTo(stream);
                                return UnitObject.INSTANCE;
                            }));
                }
                if (durationCount > 0) {
                    sections.add(new SectionDescriptor(TYPE_DURATION, 2, durationBuffer.totalBytes, stream -> {
                        durationBuffer.flushTo(stream);
                        return UnitObject.INSTANCE;
                    }));
                }
                if (ageCount > 0) {
                    sections.add(new SectionDescriptor(TYPE_AGE, 1, ageBuffer.totalBytes, stream -> {
                        ageBuffer.flushTo(stream);
                        return UnitObject.INSTANCE;
                    }));
                }
                // Series and epoch columns share one counter, so they are emitted together or not
                // at all.
                if (epochCount > 0) {
                    sections.add(new SectionDescriptor(TYPE_PC_SERIES, 2, windowBuffer.totalBytes, stream -> {
                        windowBuffer.flushTo(stream);
                        return UnitObject.INSTANCE;
                    }));
                    sections.add(new SectionDescriptor(TYPE_PC_EPOCH, 2, supportBuffer.totalBytes, stream -> {
                        supportBuffer.flushTo(stream);
                        return UnitObject.INSTANCE;
                    }));
                }
                if (pcEntryTotal > 0) {
                    // Holds one count byte per record followed by all evidence ints, giving
                    // recordCount + 4 * pcEntryTotal bytes.
                    sections.add(new SectionDescriptor(TYPE_PC_POINTS, 4, countBuffer.totalBytes + evidenceBuffer.totalBytes,
                            stream -> {
                                countBuffer.flushTo(stream);
                                evidenceBuffer.flushTo(stream);
                                return UnitObject.INSTANCE;
                            }));
                }

                // Section offsets are assigned back to back after the table: with two sections,
                // data starts at 24 + 2 * 24 = 72.
                long cursor = HEADER_SIZE + (long) sections.size() * 24;
                long bodyLength = 0;
                for (SectionDescriptor section : sections) { bodyLength += section.length; }
                if (cursor + bodyLength > Integer.MAX_VALUE) { return false; }
                ByteBuffer header = ByteBuffer.allocate((int) cursor);
                header.putInt(MAGIC).putInt(VERSION).putLong(sourceChecksum).putInt(recordCount).putInt(sections.size());
                for (SectionDescriptor section : sections) {
                    long length = section.length;
                    header.putInt(section.type).putInt(section.version).putLong(cursor).putLong(length);
                    cursor += length;
                }
                try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(temporary), 65536)) {
                    out.write(header.array());
                    // Sections are written in the same order their offsets were assigned, so each
                    // writer's output lands at its recorded offset.
                    for (SectionDescriptor section : sections) { section.writer.invoke(out); }
                }
                // cursor now equals the expected file size, so any gap between a declared length
                // and the bytes actually flushed fails the save.
                if (temporary.length() != cursor) { return false; }
                // When the first rename fails, for example because the destination exists, the old
                // file is deleted and the rename is tried once more.
                if (!temporary.renameTo(file)) {
                    file.delete();
                    if (!temporary.renameTo(file)) { return false; }
                }
                committed = true;
                return true;
            } catch (Exception ignored) {
                return false;
            } finally {
                // Runs on every exit path: an uncommitted temp file is removed, and reset deletes
                // spill files whose contents flushTo has already copied.
                if (!committed) { temporary.delete(); }
                reset();
            }
        }

        /**
         * Returns a 1-based prefix id for key, or 0 to store the whole key; directory prefixes
         * need a second sighting, while a scheme-and-host prefix is added at once.
         */
        public int encodePrefix(String key) {
            int directorySlash = StringUtils.indexOfChar(key, '/', 0, 6);
            if (directorySlash >= 8) {
                String prefix = key.substring(0, directorySlash + 1);
                Integer existing = prefixIndex.get(prefix);
                if (existing != null) { return existing; }
                int hash = prefix.length();
                long signature = 0xcbf29ce484222325L;
                // 64-bit FNV-1a over the prefix's UTF-16 chars, giving the signature that the
                // filter tracks.
                for (int i = 0; i < hash; i++) { signature = (signature ^ prefix.charAt(i)) * 0x100000001b3L; }
                // A directory is promoted only when the filter already reports its signature, so a
                // first sighting usually just records the signature below and a later key with the
                // same directory gets the id.
                if (prefixFilter.mightContain(signature) && canAddPrefix(prefix)) {
                    prefixList.add(prefix);
                    prefixBytes += prefix.length();
                    int added = prefixList.size();
                    prefixIndex.put(prefix, added);
                    return added;
                }
                // At most 16384 signatures are recorded, and candidateHits counts only adds the
                // filter accepts.
                if (candidateHits < 16384 && prefixFilter.add(signature)) {
                    candidateHits++;
                }
                // Fallback for keys with a scheme: the part up to the slash after the host becomes
                // a prefix right away, provided that slash lies before the directory slash.
                int schemeEnd = StringUtils.indexOfSubstring(key, "://", 0, false, 6);
                if (schemeEnd > 0) {
                    int hostEnd = StringUtils.indexOfCharFrom(key, '/', schemeEnd + 3, 4);
                    if (hostEnd >= 8 && hostEnd < directorySlash) {
                        String directory = key.substring(0, hostEnd + 1);
                        existing = prefixIndex.get(directory);
                        if (existing != null) { return existing; }
                        if (canAddPrefix(directory)) {
                            prefixList.add(directory);
                            prefixBytes += directory.length();
                            int added = prefixList.size();
                            prefixIndex.put(directory, added);
                            return added;
                        }
                    }
                }
            }
            return 0;
        }

        /**
         * Limits: at most 4096 prefixes, 262144 chars in all, and under 16384 chars each, so a
         * prefix's UTF-8 form, at most 3 bytes per char or 49149 bytes, fits the 2-byte length
         * field.
         */
        public boolean canAddPrefix(String value) {
            return prefixList.size() < MAX_PREFIXES && prefixBytes + value.length() <= 256 * 1024 && value.length() < 16384;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * ByteArrayOutputStream that exposes how many bytes it holds.
         */
        public static final class ByteCounterStream extends ByteArrayOutputStream {
            /**
             * Exposes the protected count so save can declare the string table's length in the
             * header before writing it.
             */
            public long byteCount() {
                return (long) this.count;
            }

            public ByteCounterStream(int initialSize) {
                super(initialSize);
            }
        }

        /**
         * Append-only byte column: bytes fill an in-memory array and overflow goes to one spill
         * file, while totalBytes counts both parts together.
         */
        public final class SpillBuffer {
            private static final int INITIAL = 4096;
            private static final int MAX = 32768;
            public int position;
            public File spillFile;
            public FileOutputStream spillStream;
            public long totalBytes;
            public final String name;
            public byte[] buffer;

            public SpillBuffer(String name) {
                this.name = name;
                buffer = new byte[Math.min(MAX, INITIAL)];
            }

            public void writeByte(int value) throws IOException {
                reserve(1);
                buffer[position++] = (byte) value;
                totalBytes += 1;
            }

            /**
             * Closes the spill stream first so all spilled bytes are on disk, then copies the
             * file, then the in-memory remainder, keeping bytes in append order; errors propagate
             * unchecked to save.
             */
            public void flushTo(OutputStream out) {
                try {
                    OutputStream stream = spillStream;
                    if (stream != null) { stream.close(); }
                    spillStream = null;
                    File spill = spillFile;
                    if (spill != null) {
                        try (FileInputStream in = new FileInputStream(spill)) { kotlin.io.ByteStreamsKt.copyTo(in, out, 65536); }
                    }
                    out.write(buffer, 0, position);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            public void writeInt(int value) throws IOException {
                reserve(4);
                buffer[position++] = (byte) (value >>> 24);
                buffer[position++] = (byte) (value >>> 16);
                buffer[position++] = (byte) (value >>> 8);
                buffer[position++] = (byte) value;
                totalBytes += 4;
            }

            /**
             * Ensures needed contiguous free bytes at position; totalBytes is left unchanged
             * because the callers account for what they write.
             */
            public void reserve(int needed) throws IOException {
                IndexWriter build = IndexWriter.this;
                if (position + needed <= buffer.length) { return; }
                // Grow the buffer in place up to MAX before touching disk.
                if (buffer.length < MAX) {
                    // Growth example: a full 4096-byte buffer asked for 4 more becomes min(32768,
                    // max(8192, 4100)) = 8192 bytes.
                    buffer = Arrays.copyOf(buffer, Math.min(MAX, Math.max(buffer.length * 2, position + needed)));
                    if (position + needed <= buffer.length) { return; }
                }
                // Otherwise spill the filled part to a temp file and carry on in the buffer.
                if (spillStream == null) {
                    //noinspection ResultOfMethodCallIgnored
                    build.cacheFile.mkdirs();
                    spillFile = new File(build.cacheFile, StringJoiner.appendLongAndString(new StringBuilder().append(build.name).append(".").append(name).append("."), System.nanoTime(), ".sctmp"));
                    spillStream = new FileOutputStream(spillFile);
                }
                // Spill example: at position 30000 in a 32768-byte buffer, a 5000-byte request
                // writes the 30000 bytes out and restarts at position 0.
                spillStream.write(buffer, 0, position);
                position = 0;
                // A request larger than the whole buffer, such as a long key tail, gets a fresh
                // array of exactly that size so the caller can copy into it contiguously.
                if (needed > buffer.length) { buffer = new byte[needed]; }
            }

            public void writeShort(int value) throws IOException {
                reserve(2);
                buffer[position++] = (byte) (value >>> 8);
                buffer[position++] = (byte) value;
                totalBytes += 2;
            }
        }
    }
}
