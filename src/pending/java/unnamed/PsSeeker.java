/*
 * Seeks in an MPEG program stream by binary search: the BinarySearchSeeker base picks byte
 * positions and PsTimestampSeeker reads a window at each one, finds pack headers and compares
 * their clock reference, after adjustment, with the target time. The result tells the base whether
 * the target lies before, inside or after the window. startSeek clears the reused buffer before a
 * new search.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class PsSeeker extends BinarySearchSeeker {
    public static final class PsTimestampSeeker implements TimestampSeeker {
        public final ByteReader buffer = new ByteReader(1, false);
        public final TimestampAdjuster timestampAdjuster;

        public PsTimestampSeeker(TimestampAdjuster timestampAdjuster) {
            this.timestampAdjuster = timestampAdjuster;
        }

        @Override
        public final TimestampSearchResult seekTimestamp(ExtractorInput input, long targetTimestampUs) throws IOException {
            long inputPosition = input.getPosition();
            // Reads at most 20000 bytes, fewer near the end; e.g. at position 990000 of a
            // 1000000-byte input only 10000 are read.
            int bufferSize = (int) Math.min(20000L, input.getLength() - inputPosition);
            ByteReader byteReader = this.buffer;
            byteReader.setCapacity(bufferSize);
            input.readFully(0, byteReader.data, bufferSize);
            // -9223372036854775807L marks that no pack timestamp has been seen yet.
            long previousScrValueUs = -9223372036854775807L;
            int requestBytePosition = -1;
            int lastPacketEnd = -1;
            while (true) {
                // Scanning stops once fewer than four bytes remain, as readStartCode reads four.
                if (byteReader.bytesLeft() < 4) {
                    break;
                }
                byte[] data = byteReader.data;
                int startCode = PsSeeker.readStartCode(byteReader.position, data);
                // 442 (0x1BA) is the pack start code
                if (startCode != 442) {
                    byteReader.skipBytes(1);
                } else {
                    byteReader.skipBytes(4);
                    long scrValue = PcrReader.readScrTimestamp(byteReader);
                    if (scrValue != -9223372036854775807L) {
                        long scrTimeUs = this.timestampAdjuster.adjustTimestampWithWrap(scrValue);
                        // A first pack already past the target returns kind -1 with its time and
                        // the window start; a later one returns kind 0 at the previous pack's
                        // recorded position.
                        if (scrTimeUs > targetTimestampUs) {
                            if (previousScrValueUs == -9223372036854775807L) {
                                return new TimestampSearchResult(-1, scrTimeUs, inputPosition);
                            }
                            return new TimestampSearchResult(0, -9223372036854775807L, inputPosition + requestBytePosition);
                        }
                        // Within 100000 us below the target counts as found here: for a target of
                        // 5000000, SCR 4950000 returns this position, while 4800000 is recorded
                        // and scanning goes on.
                        if (100000 + scrTimeUs > targetTimestampUs) {
                            return new TimestampSearchResult(0, -9223372036854775807L, inputPosition + byteReader.position);
                        }
                        requestBytePosition = byteReader.position;
                        previousScrValueUs = scrTimeUs;
                    }
                    // Skip the rest of the pack so the next search starts after it
                    int limit = byteReader.limit;
                    // Ten bytes are needed to skip nine and read the byte whose low three bits
                    // give the stuffing count; every short read jumps to the window limit.
                    if (byteReader.bytesLeft() < 10) {
                        byteReader.setPosition(limit);
                    } else {
                        byteReader.skipBytes(9);
                        int stuffingLength = byteReader.readUnsignedByte() & 7;
                        if (byteReader.bytesLeft() < stuffingLength) {
                            byteReader.setPosition(limit);
                        } else {
                            byteReader.skipBytes(stuffingLength);
                            if (byteReader.bytesLeft() < 4) {
                                byteReader.setPosition(limit);
                            } else {
                                byte[] headerData = byteReader.data;
                                // 443 (0x1BB) is the system header start code
                                if (PsSeeker.readStartCode(byteReader.position, headerData) == 443) {
                                    byteReader.skipBytes(4);
                                    int headerLength = byteReader.readUnsignedShort();
                                    if (byteReader.bytesLeft() < headerLength) {
                                        byteReader.setPosition(limit);
                                    } else {
                                        byteReader.skipBytes(headerLength);
                                    }
                                }
                                // Skip PES packets until the next pack or end code (441, 0x1B9)
                                while (true) {
                                    if (byteReader.bytesLeft() < 4) {
                                        break;
                                    }
                                    byte[] packetData = byteReader.data;
                                    int nextStartCode = PsSeeker.readStartCode(byteReader.position, packetData);
                                    if (nextStartCode == 442 || nextStartCode == 441) {
                                        break;
                                    } else if (nextStartCode >>> 8 != 1) {
                                        break;
                                    } else {
                                        byteReader.skipBytes(4);
                                        if (byteReader.bytesLeft() < 2) {
                                            byteReader.setPosition(limit);
                                            break;
                                        }
                                        // Jumps over the packet by its two-byte length, clamped to
                                        // the limit so a length past the window cannot overrun.
                                        byteReader.setPosition(Math.min(byteReader.limit, byteReader.readUnsignedShort() + byteReader.position));
                                    }
                                }
                            }
                        }
                    }
                    // Recorded after every pack, including ones without a usable timestamp.
                    lastPacketEnd = byteReader.position;
                }
            }
            // With every timestamp at or before the target minus 100000 us, kind -2 reports the
            // last one and the end of the last pack scanned; no usable timestamp gives NOT_FOUND.
            if (previousScrValueUs != -9223372036854775807L) {
                return new TimestampSearchResult(-2, previousScrValueUs, inputPosition + lastPacketEnd);
            }
            return TimestampSearchResult.NOT_FOUND;
        }

        @Override
        public final void startSeek() {
            // Swaps in ListenerIds.EMPTY_PACKET so no bytes from an earlier search remain.
            byte[] emptyData = ListenerIds.EMPTY_PACKET;
            this.buffer.getClass();
            this.buffer.reset(emptyData.length, emptyData);
        }
    }

    /**
     * Reads four bytes big-endian at offset; e.g. 00 00 01 BA gives 0x1BA, 442. Callers ensure
     * four bytes remain.
     */
    public static int readStartCode(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    /**
     * All eight values go unchanged to BinarySearchSeeker.
     */
    public PsSeeker(BinarySearchSeeker.OutputFrameHolder outputFrameHolder, TimestampSeeker timestampSeeker, long durationUs, long firstSampleTimestampUs, long framePositionMs, long positionMs, long timestampMs, int expectedFrameSize) {
        super(outputFrameHolder, timestampSeeker, durationUs, firstSampleTimestampUs, framePositionMs, positionMs, timestampMs, expectedFrameSize);
    }
}
