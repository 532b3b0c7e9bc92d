/*
 * Merges fragmented MP4 data from two tracks into one output stream. The first init segment
 * supplies ftyp and moov, and the optional second one adds its trak and trex. The queued fragments
 * of both queues are then written in time order. writeSegments decides when enough is buffered and
 * calls writeInitHeader once before the first fragment. It does this because sequenceOffset, which
 * it patches into second-track fragments, is only set there. sequenceNumber is shared state that
 * renumbers every fragment on the way to output.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.NoSuchElementException;

public final class Mp4Muxer {

    public final DataOutput output;
    /**
     * The first track's init segment. Nothing at all is written until it is set.
     */
    public Segment initSegment;
    /**
     * The optional second init segment. While it is null, only videoSamples is drained and the
     * moov keeps just the first track's boxes.
     */
    public Segment mediaSegment;
    /**
     * Written into each fragment's matched moof child. It starts at 1 and rises by one per
     * fragment that has that box.
     */
    public int sequenceNumber;
    public int sequenceOffset;
    /**
     * Once true, later calls skip the header and only drain the queues.
     */
    public boolean headerWritten;
    /**
     * Pending fragments, whose first box is read as the moof. Within each queue the first and last
     * elements give the buffered span.
     */
    public final kotlin.collections.ArrayDeque<Sample> videoSamples;
    public final kotlin.collections.ArrayDeque<Sample> audioSamples;

    public Mp4Muxer(DataOutput dataOutput) {
        this.output = dataOutput;
        this.sequenceNumber = 1;
        this.videoSamples = new kotlin.collections.ArrayDeque<>();
        this.audioSamples = new kotlin.collections.ArrayDeque<>();
    }

    /**
     * Writes the header when it is due, then every queued fragment that may go out now. With
     * isClose true, everything still queued is written.
     */
    public final void writeSegments(boolean isClose) throws IOException {
        boolean targetReached;
        if (!headerWritten) {
            if (initSegment == null) {
                return;
            } else {
                // Before the header, the code waits for a second init segment unless more than 10
                // seconds of first-track samples are queued or the stream is closing. For example,
                // times 0.0 and 10.5 give 10.5 > 10, so the header goes out with mediaSegment
                // still null.
                targetReached = Boxes.durationOf(videoSamples) > 10.0 || isClose;
                if (mediaSegment == null && !targetReached) {
                    return;
                }
                writeInitHeader();
            }
        }
        // Interleave queued fragments of both tracks, earliest first
        while (true) {
            Sample vSample = videoSamples.firstOrNull();
            Segment segment = this.mediaSegment;
            // The second queue is only looked at once mediaSegment is set.
            Sample aSample = segment != null ? audioSamples.firstOrNull() : null;
            Sample targetSample;
            if (vSample != null && aSample != null) {
                // With both heads present the earlier time wins, and a tie goes to the first
                // queue. For example, times 3.2 and 3.0 pick the second-track sample.
                targetSample = aSample.time < vSample.time ? audioSamples.removeFirst() : videoSamples.removeFirst();
            } else if (vSample != null && (isClose || this.mediaSegment == null || Boxes.durationOf(videoSamples) > 10.0)) {
                targetSample = videoSamples.removeFirst();
            } else if (aSample == null || (!isClose && !(Boxes.durationOf(audioSamples) > 10.0))) {
                return;
            } else {
                targetSample = audioSamples.removeFirst();
            }
            // True when the second-track fragment was taken. Only those fragments get their traf
            // children patched.
            boolean audioOnly = targetSample != vSample;
            byte[] fragment = targetSample.data;
            int moofSize = (int) Boxes.readBoxSize(0, fragment);
            // Only direct children of the moof, from byte 8 up to moofSize, are searched.
            SerializablePair<Integer, Integer> headerBox = Boxes.findBox("", fragment, 8, moofSize);
            if (headerBox != null) {
                // The counter goes 12 bytes into the found box, past its 8-byte header and 4 more
                // bytes. The write changes the queued array in place.
                Boxes.writeInt(headerBox.a + 12, fragment, sequenceNumber++);
            }
            if (audioOnly) {
                int p = 8;
                // Each traf in the moof gets sequenceOffset written 12 bytes into its matched
                // child. This ties the fragment to the track number chosen in writeInitHeader.
                while (p + 8 <= moofSize) {
                    int size = (int) Boxes.readBoxSize(p, fragment);
                    // A size under 8 cannot even cover a box header, so the walk stops instead of
                    // looping on it.
                    if (size < 8) break;
                    if (Boxes.readFourCc(p, fragment).equals("traf")) {
                        SerializablePair<Integer, Integer> childBox = Boxes.findBox("", fragment, p + 8, p + size);
                        if (childBox != null) {
                            Boxes.writeInt(childBox.a + 12, fragment, sequenceOffset);
                        }
                    }
                    p = p + size;
                }
            }
            output.write(fragment, 0, fragment.length);
        }
    }

    // Writes the ftyp box and a rebuilt moov box that also carries the second track
    private void writeInitHeader() throws IOException {
        byte[] initial = initSegment.data;
        SerializablePair<Integer, Integer> ftyp = Boxes.findBox("ftyp", initial, 0, initial.length);
        SerializablePair<Integer, Integer> moovRange = Boxes.findBox("moov", initial, 0, initial.length);
        ByteArrayOutputStream initMoovStream = new ByteArrayOutputStream();
        // The second track's number is one past the first init's sample count, with a floor of 2.
        // For example, sampleCount 3 gives 4 and sampleCount 0 gives 2.
        sequenceOffset = mediaSegment == null ? 0 : Math.max(initSegment.sampleCount, 1) + 1;
        int p = moovRange.a + 8;
        while (p + 8 <= moovRange.b) {
            int size = (int) Boxes.readBoxSize(p, initial);
            if (size < 8) break;
            String type = Boxes.readFourCc(p, initial);
            if (type.equals("mvex")) {
                ByteArrayOutputStream newMvexStream = new ByteArrayOutputStream();
                // The existing mvex content is kept without its header, and the second track's
                // trex is appended after it.
                newMvexStream.write(initial, p + 8, size - 8);
                if (mediaSegment != null) {
                    byte[] mediaInit = mediaSegment.data;
                    SerializablePair<Integer, Integer> mediaMoov = Boxes.findBox("moov", mediaInit, 0, mediaInit.length);
                    // If the second moov has no mvex or trex, the mvex is written back with only
                    // the first track's content.
                    SerializablePair<Integer, Integer> mediaMvex = Boxes.findBox("mvex", mediaInit, mediaMoov.a + 8, mediaMoov.b);
                    SerializablePair<Integer, Integer> trex;
                    if (mediaMvex != null) {
                        trex = Boxes.findBox("trex", mediaInit, mediaMvex.a + 8, mediaMvex.b);
                    } else {
                        trex = null;
                    }
                    if (trex != null) {
                        int trexStart = trex.a;
                        int trexEnd = trex.b;
                        RangeChecks.checkToIndex(trexEnd, mediaInit.length);
                        byte[] trexData = Arrays.copyOfRange(mediaInit, trexStart, trexEnd);
                        // In ISO BMFF a trex holds its track ID at offset 12, so the copy is given
                        // sequenceOffset as its track.
                        Boxes.writeInt(12, trexData, sequenceOffset);
                        newMvexStream.write(trexData);
                    }
                }
                byte[] newMvexData = newMvexStream.toByteArray();
                // A fresh 8-byte header is put around the joined content. For example, 32 content
                // bytes give a 40-byte mvex.
                int mvexBoxSize = 8 + newMvexData.length;
                byte[] newMvexBox = new byte[mvexBoxSize];
                Boxes.writeInt(0, newMvexBox, mvexBoxSize);
                System.arraycopy("mvex".getBytes(KotlinCharsets.UTF_8), 0, newMvexBox, 4, 4);
                System.arraycopy(newMvexData, 0, newMvexBox, 8, newMvexData.length);
                initMoovStream.write(newMvexBox);
            } else if (type.equals("")) {
                int end = p + size;
                RangeChecks.checkToIndex(end, initial.length);
                byte[] copiedBox = Arrays.copyOfRange(initial, p, end);
                if (mediaSegment != null) {
                    // With a second track present, a field in this copy is set to sequenceOffset +
                    // 1. The version byte at offset 8 picks its position: 116 for version 1, 104
                    // otherwise.
                    Boxes.writeInt(copiedBox[8] == 1 ? 116 : 104, copiedBox, sequenceOffset + 1);
                }
                initMoovStream.write(copiedBox);
            } else if (!type.equals("")) {
                // Every other child is copied byte for byte.
                initMoovStream.write(initial, p, size);
            }
            p = p + size;
        }
        // The second init's first trak is appended after the first track's children. Its matched
        // child gets sequenceOffset at offset 28 for version 1, or 20 otherwise.
        if (mediaSegment != null) {
            byte[] mediaInit = mediaSegment.data;
            SerializablePair<Integer, Integer> mediaMoov = Boxes.findBox("moov", mediaInit, 0, mediaInit.length);
            SerializablePair<Integer, Integer> trakRange = Boxes.findBox("trak", mediaInit, mediaMoov.a + 8, mediaMoov.b);
            int trakStart = trakRange.a;
            int trakEnd = trakRange.b;
            RangeChecks.checkToIndex(trakEnd, mediaInit.length);
            byte[] trak = Arrays.copyOfRange(mediaInit, trakStart, trakEnd);
            SerializablePair<Integer, Integer> innerBox = Boxes.findBox("", trak, 8, trak.length);
            if (innerBox != null) {
                int innerStart = innerBox.a;
                Boxes.writeInt(innerStart + (trak[innerStart + 8] == 1 ? 28 : 20), trak, sequenceOffset);
            }
            initMoovStream.write(trak);
        }
        // ftyp goes out first when present, then the rebuilt moov. No other top-level box of the
        // init segment is written.
        if (ftyp != null) {
            Integer ftypStart = ftyp.a;
            output.write(initial, ftypStart, ftyp.b - ftypStart);
        }
        byte[] moovContent = initMoovStream.toByteArray();
        // The moov size counts its 8-byte header plus every gathered child, so it stays right
        // whichever boxes were added.
        int initMoovSize = 8 + moovContent.length;
        byte[] initMoovBox = new byte[initMoovSize];
        Boxes.writeInt(0, initMoovBox, initMoovSize);
        System.arraycopy("moov".getBytes(KotlinCharsets.UTF_8), 0, initMoovBox, 4, 4);
        System.arraycopy(moovContent, 0, initMoovBox, 8, moovContent.length);
        output.write(initMoovBox, 0, initMoovSize);
        headerWritten = true;
    }

    /**
     * Init bytes, plus the sample count from which writeInitHeader derives sequenceOffset.
     */
    public static final class Segment {
        public final byte[] data;
        public final int sampleCount;
        public final long timestamp;

        public Segment(long timestamp, byte[] data, int sampleCount) {
            this.data = data;
            this.sampleCount = sampleCount;
            this.timestamp = timestamp;
        }
    }

    /**
     * One queued fragment, with its time in the same units as the 10-second thresholds.
     */
    public static final class Sample {
        public final double time;
        public final byte[] data;

        public Sample(double time, byte[] data) {
            this.time = time;
            this.data = data;
        }
    }

    public static final class Boxes {

        /**
         * Returns the last queued time minus the first, or 0 with fewer than two samples. For
         * example, times 2.0, 5.0 and 13.0 give 11.0.
         */
        public static double durationOf(kotlin.collections.ArrayDeque<Sample> sampleDeque) {
            if (sampleDeque.size() < 2) {
                return 0;
            }
            double lastTime = sampleDeque.last().time;
            if (sampleDeque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            return lastTime - sampleDeque.first().time;
        }

        /**
         * Scans sibling boxes from start and returns the start and exclusive end of the first box
         * of the given type, or null if none matches. A box under 8 bytes or running past end
         * stops the scan.
         */
        public static SerializablePair findBox(String type, byte[] data, int start, int end) {
            int i = start;
            while (i + 8 <= end) {
                int size = (int) readBoxSize(i, data);
                if (size < 8 || i + size > end) {
                    break;
                }
                String name = readFourCc(i, data);
                if (name.equals(type)) {
                    return new SerializablePair<>(i, i + size);
                }
                i += size;
            }
            return null;
        }

        /**
         * Reads four bytes big-endian into a long. For example, FF FF FF FF gives 4294967295
         * rather than -1.
         */
        public static long readUnsignedInt(int pos, byte[] data) {
            long b0 = (long) (data[pos] & 0xFF) << 24;
            long b1 = (long) (data[pos + 1] & 0xFF) << 16;
            long b2 = (long) (data[pos + 2] & 0xFF) << 8;
            long b3 = (long) (data[pos + 3] & 0xFF);
            return b0 | b1 | b2 | b3;
        }

        /**
         * Stores the value big-endian. For example, 256 becomes 00 00 01 00.
         */
        public static void writeInt(int pos, byte[] bytes, int value) {
            bytes[pos] = (byte) (value >>> 24);
            bytes[pos + 1] = (byte) (value >>> 16);
            bytes[pos + 2] = (byte) (value >>> 8);
            bytes[pos + 3] = (byte) value;
        }

        // A size of 1 means a 64-bit size follows, 0 means the box runs to the end
        public static long readBoxSize(int pos, byte[] data) {
            long size32 = readUnsignedInt(pos, data);
            if (size32 == 1L) {
                // The 64-bit size is read from bytes 8 to 15, right after the type field.
                long high = readUnsignedInt(pos + 8, data);
                long low = readUnsignedInt(pos + 12, data);
                return (high << 32) | low;
            } else if (size32 == 0) {
                // For example, a zero size at pos 100 in a 500-byte array gives 400.
                return data.length - pos;
            } else {
                return size32;
            }
        }

        public static String readFourCc(int pos, byte[] data) {
            return new String(data, pos + 4, 4, KotlinCharsets.UTF_8);
        }
    }
}
