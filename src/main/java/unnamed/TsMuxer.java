/*
 * Writes ready-made 188-byte transport-stream data from a video queue and an audio queue into one
 * output, and can also parse an existing transport stream into its elementary streams and PES
 * units. drainPackets interleaves the two queues by 33-bit timestamp. Before a packet it writes a
 * PAT and a PMT whenever the stream set in streams and currentStream changes, or once 64 packets
 * have passed. buildSection and writePacket build those tables, taking the section version from
 * continuityCounter and the per-PID counters from continuityCounters. normalizeTimestamps and
 * applyTimestampOffset shift audio timestamps once the offset between the audio and video starts
 * is known.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Packages elementary streams into an MPEG-2 Transport Stream.
 */
public final class TsMuxer {

    // CRC-32/MPEG-2 lookup table for PSI sections
    public static final int[] CRC_TABLE = new int[256];
    static {
        // Builds the table MSB first: each index is shifted into the top byte, then put through
        // eight shift-and-xor steps with the polynomial 0x04C11DB7.
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            CRC_TABLE[i] = crc;
        }
    }

    /**
     * One queued unit of output bytes with its 33-bit timestamp. drainPackets writes the data as
     * it is and counts it as data.length / 188 packets.
     */
    public static final class TimedPacket {
        public final long timestamp;
        public final byte[] data;

        public TimedPacket(long timestamp, byte[] data) {
            this.timestamp = timestamp;
            this.data = data;
        }
    }

    /**
     * Bytes gathered for one PID from one unit start up to the next, kept as whole 188-byte
     * transport packets with their headers.
     */
    public static final class PesPacket {
        public final long timestamp;
        public final byte[] data;
        public final int pid;

        public PesPacket(long timestamp, byte[] data, int pid) {
            this.pid = pid;
            this.timestamp = timestamp;
            this.data = data;
        }
    }

    /**
     * One PMT entry: its stream type, its PID and the raw bytes of its ES info descriptors.
     */
    public static final class ElementaryStream {
        public final int streamType;
        public final int pid;
        public final byte[] data;

        public ElementaryStream(int streamType, byte[] data, int pid) {
            this.streamType = streamType;
            this.pid = pid;
            this.data = data;
        }
    }

    public static final class TsParseResult {
        public final ArrayList esPackets;
        /**
         * Stays -1 when no PMT was read.
         */
        public final int pcrPid;
        public final ArrayList pesPackets;

        public TsParseResult(int pcrPid, ArrayList esPackets, ArrayList pesPackets) {
            this.esPackets = esPackets;
            this.pcrPid = pcrPid;
            this.pesPackets = pesPackets;
        }
    }

    public static final class StreamInfo {
        public final int streamType;
        public final int pid;
        public final byte[] data;

        public StreamInfo(int streamType, byte[] data, int pid) {
            this.streamType = streamType;
            this.pid = pid;
            this.data = data;
        }
    }

    public static final Set<Integer> validStreamTypes = SetUtils.setOf(new Integer[]{
            3, 4, 15, 17, 129, 135, 6
    });

    public static final class SpanUtil {
        /**
         * Returns the distance from head to tail timestamp modulo 2^33, so a wrap past the 33-bit
         * limit still gives a small positive span. Fewer than two packets give 0. Example: head
         * 0x1FFFFFF00 and tail 0x100 give 0x200.
         */
        public static final long span(TimedPacketDeque deque) {
            Set<Integer> unused = validStreamTypes;

            if (deque.size < 2) {
                return 0L;
            }
            long last = ((TimedPacket) deque.last()).timestamp;
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            long first = ((TimedPacket) deque.elementData[deque.head]).timestamp;
            return (last - first) & 0x1FFFFFFFFL;
        }
    }

    public final DataOutput output;
    public final TimedPacketDeque<TimedPacket> videoQueue = new TimedPacketDeque<>();
    public final TimedPacketDeque<TimedPacket> audioQueue = new TimedPacketDeque<>();
    public List<StreamInfo> streams = EmptyList.INSTANCE;
    /**
     * An extra stream, appended after streams in both the PMT and the stream key.
     */
    public StreamInfo currentStream;
    /**
     * A negative value makes the PMT name the first listed stream's PID as the PCR PID.
     */
    public int pcrPid = -1;
    public int programPid = -1;
    public Long ptsOffset;
    /**
     * Text form of the current stream set. A change triggers a new table version and immediate
     * tables.
     */
    public String streamKey = "";
    /**
     * buildSection uses this as the 5-bit version number of the PAT and PMT sections. It advances
     * only when the stream key changes after its first value.
     */
    public int continuityCounter;
    /**
     * Holds packetCount at the last PAT and PMT write; -1 forces both tables before the next
     * packet.
     */
    public long lastPatTime = -1L;
    public long packetCount;
    /**
     * One 4-bit counter per 13-bit PID, indexed 0 to 8191.
     */
    public final int[] continuityCounters = new int[8192];

    public static final int[] SAMPLE_RATES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350
    };

    public long lastTimestamp = -1;
    public long audioStartTs = -1;
    public long videoStartTs = -1;

    public TsMuxer(DataOutput dataOutput) {
        this.output = dataOutput;
    }

    /**
     * Finds the first offset in the first 188 bytes that holds 0x47 and also has 0x47 at +188 and
     * +376 wherever those bytes exist. A candidate also needs a whole packet after it. Returns the
     * offset in a one-element array, or null when the data is shorter than 188 bytes or no offset
     * qualifies.
     */
    private static int[] findSyncOffset(byte[] data) {
        int length = data.length;
        int offset = 0;
        int maxSearch = Math.min(length, 188);

        while (true) {
            if (offset >= maxSearch) {
                offset = -1;
                break;
            }
            if (data[offset] == 0x47) {
                boolean validSync = true;
                for (int k = 1; k <= 2; k++) {
                    int nextOffset = offset + (k * 188);
                    if (nextOffset < length && data[nextOffset] != 0x47) {
                        validSync = false;
                        break;
                    }
                }
                // a sync byte only counts when a whole packet follows it
                if (validSync && offset + 188 > length) {
                    validSync = false;
                }
                if (validSync) {
                    break;
                }
            }
            offset++;
        }
        return offset >= 0 ? new int[]{offset} : null;
    }

    /**
     * Walks the data one packet at a time from the first sync. PID 0 yields PMT PIDs, a PMT yields
     * the PCR PID and the stream list, and every other allowed PID gathers PES units. Returns null
     * when no sync is found.
     */
    public static TsParseResult parseTransportStream(byte[] data) {
        int[] initResult = findSyncOffset(data);
        if (initResult == null) {
            Diagnostics.log("not TS");
            return null;
        }
        int pos = initResult[0];

        Set pmtPids = new HashSet();
        List esStreams = new ArrayList();
        List rawPesPackets = new ArrayList();
        Map pesBuffers = new HashMap();
        int pcrPid = -1;

        while (pos + 188 <= data.length) {
            // Sync is lost here: the code scans up to one packet ahead for a 0x47 that passes the
            // same checks as findSyncOffset. If there is none, parsing stops and what was gathered
            // so far is returned.
            if (data[pos] != 0x47) {
                boolean found = false;
                int resyncLimit = Math.min(data.length, pos + 188);
                for (int i = pos; i < resyncLimit; i++) {
                    if (data[i] == 0x47) {
                        boolean validSync = true;
                        for (int k = 1; k <= 2; k++) {
                            int nextOffset = i + (k * 188);
                            if (nextOffset < data.length && data[nextOffset] != 0x47) {
                                validSync = false;
                                break;
                            }
                        }
                        if (validSync && i + 188 > data.length) {
                            validSync = false;
                        }
                        if (validSync) {
                            pos = i;
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    break;
                }
                continue;
            }

            // Reads the 13-bit PID, the unit start flag and the 2-bit adaptation field control
            // from the 4-byte header.
            int pid = ((data[pos + 1] & 0x1F) << 8) | (data[pos + 2] & 0xFF);
            boolean pusi = (data[pos + 1] & 0x40) != 0;
            int afc = (data[pos + 3] >> 4) & 0x03;

            // offset stays -1 for control values 0 and 2, which fails the range checks below. With
            // value 3 the payload starts after the adaptation field, whose length is byte 4.
            int offset = -1;
            if (afc == 1) {
                offset = pos + 4;
            } else if (afc == 3) {
                offset = pos + 5 + (data[pos + 4] & 0xFF);
            }

            if (pid == 0 && pusi && offset < pos + 188 && pos + 4 <= offset) {
                // PAT: collect the PMT PIDs
                int pointer = data[offset] & 0xFF;
                // The pointer field skips to the section start. Entries begin 8 bytes in, and
                // limit stops before the 4-byte CRC, clipped to this packet, so a section is read
                // only up to the packet's end.
                int sectionPos = offset + 1 + pointer;
                if (sectionPos + 3 <= pos + 188) {
                    int sectionLength = ((data[sectionPos + 1] & 0x0F) << 8) | (data[sectionPos + 2] & 0xFF);
                    int p = sectionPos + 8;
                    int limit = Math.min(sectionPos + 3 + sectionLength - 4, pos + 188);

                    while (p + 4 <= limit) {
                        int programNumber = ((data[p] & 0xFF) << 8) | (data[p + 1] & 0xFF);
                        // Program number 0 is skipped, so its PID is not taken as a PMT PID.
                        if (programNumber != 0) {
                            int pmtPid = ((data[p + 2] & 0x1F) << 8) | (data[p + 3] & 0xFF);
                            pmtPids.add(pmtPid);
                        }
                        p += 4;
                    }
                }
            } else if (pmtPids.contains(pid) && pusi && offset < pos + 188 && pos + 4 <= offset) {
                // PMT: only the first one is read
                int pmtPointer = data[offset] & 0xFF;
                // PMTs are read only while no stream has been found yet. The 12-byte section
                // header must fit in this packet before the PCR PID and the program info length
                // are read.
                if (esStreams.isEmpty() && offset + 1 + pmtPointer + 12 <= pos + 188) {
                    int pointer = pmtPointer;
                    int sectionPos = offset + 1 + pointer;
                    int sectionLength = ((data[sectionPos + 1] & 0x0F) << 8) | (data[sectionPos + 2] & 0xFF);
                    int limit = Math.min(sectionPos + 3 + sectionLength - 4, pos + 188);
                    pcrPid = ((data[sectionPos + 8] & 0x1F) << 8) | (data[sectionPos + 9] & 0xFF);
                    int programInfoLength = ((data[sectionPos + 10] & 0x0F) << 8) | (data[sectionPos + 11] & 0xFF);
                    int esOffset = sectionPos + 12 + programInfoLength;

                    // Each entry is 5 bytes of type, PID and info length, followed by that many
                    // descriptor bytes. The copy is clipped to limit, but the next entry still
                    // starts after the full declared length.
                    while (esOffset + 5 <= limit) {
                        int streamType = data[esOffset] & 0xFF;
                        int esPid = ((data[esOffset + 1] & 0x1F) << 8) | (data[esOffset + 2] & 0xFF);
                        int esInfoLength = ((data[esOffset + 3] & 0x0F) << 8) | (data[esOffset + 4] & 0xFF);
                        int infoStart = esOffset + 5;
                        int infoEnd = Math.min(infoStart + esInfoLength, limit);
                        RangeChecks.checkToIndex(infoEnd, data.length);
                        byte[] esInfo = Arrays.copyOfRange(data, infoStart, infoEnd);
                        esStreams.add(new ElementaryStream(streamType, esInfo, esPid));
                        esOffset = infoStart + esInfoLength;
                    }
                }
            } else if (pid != 0 && !pmtPids.contains(pid) && pid != 0x1FFF && (pid < 16 || pid >= 32)) {
                // PES payload: a unit start closes the previous buffer of this PID
                if (pusi) {
                    // The closed unit keeps the timestamp read at its start. Packets on a PID
                    // before its first unit start find no buffer below and are dropped.
                    KotlinPair prev = (KotlinPair) pesBuffers.remove(Integer.valueOf(pid));
                    if (prev != null) {
                        long prevTimestamp = ((Number) prev.first).longValue();
                        byte[] prevData = ((ByteArrayOutputStream) prev.second).toByteArray();
                        rawPesPackets.add(new PesPacket(prevTimestamp, prevData, pid));
                    }
                    long timestamp = -1L;
                    // Needs 14 header bytes in this packet and the 00 00 01 start code. Flag value
                    // 2 reads the timestamp at byte 9. Flag value 3 reads the second timestamp at
                    // byte 14, which needs 19 bytes. Otherwise the timestamp stays -1.
                    if (offset > 0 && offset + 14 <= pos + 188) {
                        if (data[offset] == 0 && data[offset + 1] == 0 && data[offset + 2] == 1) {
                            int ptsDtsFlags = (data[offset + 7] >> 6) & 0x03;
                            if (ptsDtsFlags == 2) {
                                timestamp = readTimestamp(offset + 9, data);
                            } else if (ptsDtsFlags == 3 && offset + 19 <= pos + 188) {
                                timestamp = readTimestamp(offset + 14, data);
                            }
                        }
                    }
                    pesBuffers.put(pid, new KotlinPair(timestamp, new ByteArrayOutputStream()));
                }

                KotlinPair buffered = (KotlinPair) pesBuffers.get(pid);
                if (buffered != null) {
                    ByteArrayOutputStream stream = (ByteArrayOutputStream) buffered.second;
                    if (stream != null) {
                        // The whole 188-byte packet, header included, is appended, not just its
                        // payload.
                        stream.write(data, pos, 188);
                    }
                }
            }

            pos += 188;
        }

        // Units still open at the end are added after all closed ones, in HashMap order, which is
        // unspecified.
        for (Map.Entry entry : (Set<Map.Entry>) pesBuffers.entrySet()) {
            int pid = ((Number) entry.getKey()).intValue();
            KotlinPair buffered = (KotlinPair) entry.getValue();
            long timestamp = ((Number) buffered.first).longValue();
            byte[] streamData = ((ByteArrayOutputStream) buffered.second).toByteArray();
            rawPesPackets.add(new PesPacket(timestamp, streamData, pid));
        }

        // packets without a timestamp take the last one seen on their PID
        List processedPesPackets = new ArrayList(rawPesPackets.size());
        Map pidTimestamps = new HashMap();
        for (pos = 0; pos < rawPesPackets.size(); pos++) {
            PesPacket packet = (PesPacket) rawPesPackets.get(pos);
            int pid = packet.pid;
            long timestamp = packet.timestamp;
            // Example: timestamps 9000, -1, -1 on one PID become 9000, 9000, 9000, while a first
            // -1 on a PID becomes 0.
            if (timestamp < 0) {
                Long lastTimestamp = (Long) pidTimestamps.get(pid);
                timestamp = lastTimestamp != null ? lastTimestamp.longValue() : 0L;
            }
            pidTimestamps.put(pid, timestamp);
            processedPesPackets.add(new PesPacket(timestamp, packet.data, pid));
        }

        return new TsParseResult(pcrPid, (ArrayList) esStreams, (ArrayList) processedPesPackets);
    }

    /**
     * Assembles a 33-bit value from 5 bytes: 3 bits from the first byte and 15 each from the next
     * two pairs, dropping the low marker bit of bytes 0, 2 and 4.
     */
    public static long readTimestamp(int offset, byte[] data) {
        return ((long) (data[offset] & 0xE) << 29)
                | ((long) (data[offset + 1] & 0xFF) << 22)
                | ((long) (data[offset + 2] & 0xFE) << 14)
                | ((long) (data[offset + 3] & 0xFF) << 7)
                | ((long) (data[offset + 4] & 0xFE) >> 1);
    }

    /**
     * Returns the smallest PID from 0x101 upward that is not used by a stream, by the PCR PID or
     * by the PMT PID 4096. Example: streams on 0x101 and 0x102 give 0x103.
     */
    public final int nextFreePid() {
        List<StreamInfo> streams = this.streams;
        ArrayList pids = new ArrayList(IterableUtils.collectionSizeOrDefault(streams, 10));
        for (StreamInfo info : streams) {
            pids.add(Integer.valueOf(info.pid));
        }
        Set streamPids = SetUtils.plus(SetUtils.plus(ListUtils.toSet(pids), this.pcrPid), 4096);
        int pid = 0x101;
        while (streamPids.contains(Integer.valueOf(pid))) {
            pid++;
        }
        return pid;
    }

    /**
     * Runs once, when ptsOffset is still null and both start timestamps are known. The audio minus
     * video start difference is folded into [-2^32, 2^32]. A difference of 90000 ticks (one second
     * at 90 kHz) or less in size becomes 0. Example: video 100000 and audio 10000 give -90000, so
     * the offset is 0.
     */
    public final void normalizeTimestamps() {
        if (this.ptsOffset == null && this.audioStartTs >= 0 && this.videoStartTs >= 0) {
            long diff = (this.audioStartTs - this.videoStartTs) % 0x200000000L;
            if (diff > 0x100000000L) diff -= 0x200000000L;
            if (diff < -0x100000000L) diff += 0x200000000L;
            this.ptsOffset = Math.abs(diff) > 90000 ? diff : 0L;

            long offset = this.ptsOffset;
            if (offset != 0) {
                List<TimedPacket> adjusted = new ArrayList(
                        IterableUtils.collectionSizeOrDefault(this.audioQueue, 10));

                for (Iterator<TimedPacket> iterator = this.audioQueue.iterator();
                     iterator.hasNext(); ) {
                    TimedPacket packet = iterator.next();
                    // Each queued audio timestamp moves back by the offset and is masked to 33
                    // bits; example: 100 with offset 200 gives 2^33 - 100. The same byte array is
                    // passed to PtsShifter.shift with the negated offset.
                    long newTs = (packet.timestamp - offset) & 0x1FFFFFFFFL;
                    byte[] data = packet.data;
                    PtsShifter.shift(-offset, data, data.length);
                    UnitObject unit = UnitObject.INSTANCE;
                    adjusted.add(new TimedPacket(newTs, data));
                }

                // The adjusted list was built in iteration order, so the queue keeps its order.
                this.audioQueue.clear();
                this.audioQueue.addAll(adjusted);
            }
        }
    }

    /**
     * Returns the PID's current counter and advances it modulo 16; example: 15 is returned and 0
     * is left.
     */
    public final int nextContinuityCounter(int pid) {
        int cc = this.continuityCounters[pid];
        this.continuityCounters[pid] = (cc + 1) & 0x0F;
        return cc;
    }

    /**
     * Gives a packet the same shift that normalizeTimestamps gave the queued audio. While the
     * offset is unknown or 0, the packet is wrapped unchanged.
     */
    public final TimedPacket applyTimestampOffset(long timestamp, byte[] data) {
        Long ptsOffset = this.ptsOffset;
        if (ptsOffset == null) {
            return new TimedPacket(timestamp, data);
        } else {
            long offset = ptsOffset.longValue();
            if (offset == 0) {
                return new TimedPacket(timestamp, data);
            } else {
                PtsShifter.shift(-offset, data, data.length);
                return new TimedPacket((timestamp - offset) & 0x1FFFFFFFFL, data);
            }
        }
    }

    /**
     * Writes packets in timestamp order while both queues hold one. A single non-empty queue
     * drains only when forceAll is set or its span exceeds 900000 ticks (10 s at 90 kHz);
     * otherwise it waits for the other queue.
     */
    public final void drainPackets(boolean forceAll) throws IOException {
        while (true) {
            TimedPacket video = this.videoQueue.firstOrNull();
            TimedPacket audio = this.audioQueue.firstOrNull();
            TimedPacket packet = null;

            if (video != null && audio != null) {
                // diff is video minus audio modulo 2^33, and a value from 1 to 2^32-1 means video
                // is later, so audio goes first. Example: video 9000 and audio 6000 give 3000, so
                // audio is written. Equal timestamps send video.
                long diff = ((video.timestamp - audio.timestamp) & 0x1FFFFFFFFL);
                if (diff >= 1 && diff < 0x100000000L) {
                    packet = this.audioQueue.removeFirst();
                } else {
                    packet = this.videoQueue.removeFirst();
                }
            } else if (video != null && (forceAll || SpanUtil.span(videoQueue) > 900000L)) {
                packet = this.videoQueue.removeFirst();
            } else if (audio != null && (forceAll || SpanUtil.span(audioQueue) > 900000L)) {
                // Draining audio alone fixes the offset at 0, so normalizeTimestamps no longer
                // changes anything.
                if (this.ptsOffset == null) this.ptsOffset = 0L;
                packet = this.audioQueue.removeFirst();
            } else {
                break;
            }

            // With no stream described, the dequeued packet is discarded without being written.
            if (!this.streams.isEmpty() || this.currentStream != null) {
                String pmtIds = ListUtils.joinToString(this.streams, null, null, null,
                        new ActionDispatcher6(24), 31);
                StreamInfo current = this.currentStream;
                String streamPids = StringConcat.concat(pmtIds, "/",
                        current != null ? DispatchAdapter.concatMiddle(current.pid, current.streamType, ":") : null);

                if (!streamPids.equals(this.streamKey)) {
                    // The first key leaves the version at 0. Each later change advances it modulo
                    // 32 and forces new tables.
                    if (this.streamKey.length() > 0) {
                        this.continuityCounter = (this.continuityCounter + 1) & 0x1F;
                    }
                    this.streamKey = streamPids;
                    this.lastPatTime = -1L;
                }

                // Tables go out before the first packet after a change, and again once 64 or more
                // packets have been written since the last ones.
                if (this.lastPatTime < 0 || this.packetCount - this.lastPatTime >= 64) {
                    byte[] patPayload = {0, 1, (byte) 0xF0, 0};
                    this.writePacket(0, this.buildSection(0, patPayload));

                    List<StreamInfo> pmtStreams = new ArrayList(this.streams);
                    StreamInfo lastStream = this.currentStream;
                    if (lastStream != null) {
                        pmtStreams.add(lastStream);
                    }

                    int pcr = this.pcrPid;
                    // The list is non-empty here because this branch needs streams or
                    // currentStream.
                    if (pcr < 0) pcr = ListUtils.first(pmtStreams).pid;

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The PMT body is the PCR PID with its reserved high bits, a zero program info
                    // length, and then each stream's type, PID, info length and descriptors.
                    stream.write(0xE0 | (pcr >> 8));
                    stream.write(pcr & 0xFF);
                    stream.write(0xF0);
                    stream.write(0);

                    for (Iterator<StreamInfo> it = pmtStreams.iterator(); it.hasNext(); ) {
                        StreamInfo info = it.next();
                        int pid = info.pid;
                        byte[] data = info.data;
                        stream.write(info.streamType);
                        stream.write(0xE0 | (pid >> 8));
                        stream.write(pid & 0xFF);
                        stream.write(0xF0 | (data.length >> 8));
                        stream.write(data.length & 0xFF);
                        stream.write(data);
                    }

                    byte[] pmtPayload = stream.toByteArray();
                    this.writePacket(4096, this.buildSection(2, pmtPayload));
                    this.lastPatTime = this.packetCount;
                }

                byte[] data = packet.data;
                Integer len = data.length;
                this.output.write(data, 0, len);
                // Counts the data as whole 188-byte packets; any remainder is not counted.
                this.packetCount += data.length / 188;
            }
        }
    }

    /**
     * Wraps the payload in a section with an 8-byte header and a 4-byte CRC. The section length
     * counts the 5 header bytes after the length field, the payload and the CRC. Example: a 4-byte
     * payload gives length 13 in a 16-byte array.
     */
    public final byte[] buildSection(int tableId, byte[] payload) {
        int sectionLength = payload.length + 9;
        byte[] section = new byte[payload.length + 12];
        section[0] = (byte) tableId;
        section[1] = (byte) (0xB0 | (sectionLength >> 8));
        section[2] = (byte) (sectionLength & 0xFF);
        section[3] = 0;
        section[4] = 1; // transport stream id / program number
        // 0xC1 sets the reserved bits and the current-next bit, and the version sits in bits 1 to
        // 5.
        section[5] = (byte) (0xC1 | (this.continuityCounter << 1));
        section[6] = 0;
        section[7] = 0;

        System.arraycopy(payload, 0, section, 8, payload.length);

        // The CRC starts at all ones, runs MSB first over every byte before the CRC field with no
        // final inversion, and is stored big-endian.
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < section.length - 4; i++) {
            crc = (crc << 8) ^ CRC_TABLE[((crc >>> 24) ^ (section[i] & 0xFF)) & 0xFF];
        }
        section[section.length - 4] = (byte) (crc >> 24);
        section[section.length - 3] = (byte) (crc >> 16);
        section[section.length - 2] = (byte) (crc >> 8);
        section[section.length - 1] = (byte) crc;

        return section;
    }

    /**
     * Writes one 188-byte packet with the unit start flag, payload only, a zero pointer field and
     * 0xFF stuffing after the payload. The payload must fit in 183 bytes. Byte 2 is always 0, so
     * only PIDs with zero low 8 bits, such as 0 and 4096, come out as given.
     */
    public final void writePacket(int pid, byte[] payload) {
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xFF);

        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (pid >> 8));
        packet[2] = 0;
        packet[3] = (byte) (0x10 | this.nextContinuityCounter(pid));
        packet[4] = 0;

        System.arraycopy(payload, 0, packet, 5, payload.length);

        Integer len = packet.length;
        this.output.write(packet, 0, len);
        this.packetCount++;
    }
}
