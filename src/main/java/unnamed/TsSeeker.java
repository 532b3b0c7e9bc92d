/*
 * Binary-search seeking for MPEG transport streams. TsSeeker passes its options, searcher and
 * bounds to BisectionSeeker unchanged, and TsTimestampSeeker does each search step. findSeekPoint
 * peeks a window from the current input position without consuming it. It walks 188-byte packets,
 * reads the PCR timestamps carried on its PID, and adjusts them. It then reports whether the
 * target lies before, inside, or after the window. reset points the buffer at a shared empty
 * array.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import java.io.IOException;

public final class TsSeeker extends BisectionSeeker {

    public static final class TsTimestampSeeker implements BisectionSeeker.TimestampSearcher {
        public final int pid;
        public final TimestampAdjuster timestampAdjuster;
        public final int bytesToSearch;
        public final ParsableByteArray packetBuffer;

        public TsTimestampSeeker(int pid, TimestampAdjuster adjuster, int bytesToSearch) {
            this.pid = pid;
            this.timestampAdjuster = adjuster;
            this.bytesToSearch = bytesToSearch;
            this.packetBuffer = new ParsableByteArray(1, false);
        }

        @Override
        public final BisectionSeeker.SeekResult findSeekPoint(SeekableInput input, long targetTimestamp) throws IOException {
            long inputPosition = input.getPosition();
            // The window is capped by the bytes remaining. For example, bytesToSearch 112800 with
            // 5000 bytes left reads 5000.
            int bytesToRead = (int) Math.min((long) this.bytesToSearch, input.getLength() - inputPosition);
            ParsableByteArray buffer = this.packetBuffer;
            buffer.resize(bytesToRead);
            input.peek(0, buffer.data, bytesToRead);
            int limit = buffer.limit;
            // lastPacketEnd is the buffer offset just past the last scanned packet. lastPcrOffset
            // is the offset of the latest PCR packet below the target's found range. lastTimestamp
            // stays TIME_UNSET until such a PCR is seen.
            long lastPacketEnd = -1;
            long lastPcrOffset = -1;
            long lastTimestamp = C.TIME_UNSET;
            while (true) {
                // A full 188-byte packet must remain past the read position, or scanning ends.
                int hasPacket = buffer.bytesLeft() >= 188 ? 1 : 0;
                if (hasPacket == 0) {
                    break;
                }
                byte[] data = buffer.data;
                int syncPosition = buffer.position;
                // Find the next TS sync byte.
                while (syncPosition < limit && data[syncPosition] != 71) {
                    syncPosition++;
                }
                int packetEnd = syncPosition + 188;
                // When no sync byte is found, syncPosition equals limit, so this check ends the
                // scan. It also stops a packet that would run past the window.
                if (packetEnd > limit) {
                    break;
                }
                long pcrTimestamp = CommonUtils.readPcrTimestamp(buffer, syncPosition, this.pid);
                if (pcrTimestamp != C.TIME_UNSET) {
                    long adjustTsTimestamp = this.timestampAdjuster.adjustTsTimestamp(pcrTimestamp);
                    // The first PCR past the target settles the result. With no earlier PCR, the
                    // whole window lies after the target, so the result is overestimated at the
                    // window start. Otherwise the target falls between the earlier PCR and this
                    // one, and that earlier packet is returned.
                    if (adjustTsTimestamp > targetTimestamp) {
                        return lastTimestamp == C.TIME_UNSET ? new BisectionSeeker.SeekResult(TimestampSearchResult.TYPE_POSITION_OVERESTIMATED, adjustTsTimestamp, inputPosition) : new BisectionSeeker.SeekResult(TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND, C.TIME_UNSET, inputPosition + lastPcrOffset);
                    }
                    // A PCR less than 100000 below the target counts as a hit. With target
                    // 5,000,000, a PCR of 4,950,000 returns this packet, while 4,800,000 is
                    // recorded and the scan goes on.
                    if (100000 + adjustTsTimestamp > targetTimestamp) {
                        return new BisectionSeeker.SeekResult(TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND, C.TIME_UNSET, inputPosition + syncPosition);
                    }
                    long syncOffset = syncPosition;
                    lastTimestamp = adjustTsTimestamp;
                    lastPcrOffset = syncOffset;
                }
                // The next sync search starts after this packet, so bytes inside a packet are not
                // taken as a new sync.
                buffer.setPosition(packetEnd);
                lastPacketEnd = packetEnd;
            }
            // No PCR went past the target. If some PCR was seen, the position is underestimated at
            // the end of the last scanned packet. If none was seen, the result is NOT_FOUND.
            return lastTimestamp != C.TIME_UNSET ? new BisectionSeeker.SeekResult(TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED, lastTimestamp, inputPosition + lastPacketEnd) : BisectionSeeker.SeekResult.NOT_FOUND;
        }

        @Override
        public final void reset() {
            byte[] emptyBytes = ListenerIds.EMPTY_BYTES;
            ParsableByteArray buffer = this.packetBuffer;
            buffer.getClass();
            buffer.wrap(emptyBytes.length, emptyBytes);
        }
    }

    public TsSeeker(BisectionSeeker.Options options, BisectionSeeker.TimestampSearcher timestampSearcher, long duration, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int minimumRange) {
        super(options, timestampSearcher, duration, floorTime, ceilingTime, floorPosition, ceilingPosition, minimumRange);
    }
}
