/*
 * Finds the last granule position of an Ogg stream and seeks to a target granule, driven by
 * repeated readSeekPosition calls: a non-negative return asks the caller to move the input there
 * and call again. State 0 jumps near the payload end and state 1 scans pages to record
 * totalGranules; startSeek then sets state 2, which narrows a byte range by interpolating
 * granules, and state 3 walks page by page and finishes with a negative encoded granule.
 * createSeekMap offers a BitrateSeekMap only once totalGranules is nonzero.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader implements OggStreamSeeker {

    public final BitrateInfo bitrateInfo;

    public final long payloadStartPosition;

    public final long payloadEndPosition;

    public long totalGranules;

    // 0: start, 1: scanning to the end, 2: bisecting, 3: skipping pages, 4: idle
    public int state;

    public final OggPageHeader pageReader;

    /**
     * Input position recorded on entering state 1, returned after the end scan so the caller goes
     * back to where reading left off.
     */
    public long firstPayloadPageSize;

    /**
     * Target granule set by startSeek, clamped to the stream's range.
     */
    public long firstPayloadPageGranulePosition;

    /**
     * start..end is the byte range still being searched; startGranulePosition and
     * endGranulePosition are the granules known at its bounds.
     */
    public long start;

    public long end;

    public long startGranulePosition;

    public long endGranulePosition;

    public OggPageReader(BitrateInfo bitrateInfo, long payloadStartPosition, long payloadEndPosition, long pageSize, long granulePosition, boolean isLastPage) {
        Assertions.checkArgument(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
        this.bitrateInfo = bitrateInfo;
        this.payloadStartPosition = payloadStartPosition;
        this.payloadEndPosition = payloadEndPosition;
        // A first page spanning the whole payload, or marked last, already gives the total granule
        // count, so the end scan is skipped.
        if (pageSize != payloadEndPosition - payloadStartPosition && !isLastPage) {
            this.state = 0;
        } else {
            this.totalGranules = granulePosition;
            this.state = 4;
        }
        this.pageReader = new OggPageHeader();
    }

    @Override
    public final SeekMap3 createSeekMap() {
        if (this.totalGranules != 0) {
            return new BitrateSeekMap(this);
        }
        return null;
    }

    @Override
    public final void startSeek(long targetGranule) {
        // Clamps to [0, totalGranules - 1]: with 48000 granules, a target of 60000 becomes 47999
        // and -5 becomes 0.
        long lastGranule = this.totalGranules + (-1);
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.firstPayloadPageGranulePosition = Math.max(0L, Math.min(targetGranule, lastGranule));
        this.state = 2;
        this.start = this.payloadStartPosition;
        this.end = this.payloadEndPosition;
        this.startGranulePosition = 0L;
        this.endGranulePosition = this.totalGranules;
    }

    @Override
    public final long readSeekPosition(BinaryStreamIo input) throws IOException {
        int currentState = this.state;
        long endPosition = this.payloadEndPosition;
        OggPageHeader reader = this.pageReader;
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState != 2) {
                    if (currentState != 3) {
                        return -1L;
                    }
                } else {
                    long rangeStart = this.start;
                    long rangeEnd = this.end;
                    long position;
                    // An empty range means the narrowing is over; fall through to the page-by-page
                    // walk.
                    if (rangeStart == rangeEnd) {
                        position = -1L;
                    } else {
                        long positionBefore = input.getPosition();
                        // With no page before rangeEnd, retry from start; if the input is already
                        // there, no page exists at all.
                        if (!reader.skipToNextPage(input, rangeEnd)) {
                            position = this.start;
                            if (position == positionBefore) {
                                Logger2.error("No ogg page can be found.");
                                return 0L;
                            }
                        } else {
                            reader.populate(input, false);
                            input.resetPeekPosition();
                            long target = this.firstPayloadPageGranulePosition;
                            long pageGranule = reader.granulePosition;
                            long granuleDistance = target - pageGranule;
                            int pageSize = reader.headerSize + reader.bodySize;
                            // A page at most 72000 granules before the target is close enough to
                            // finish page by page.
                            if (granuleDistance >= 0L && granuleDistance < 72000L) {
                                position = -1L;
                            } else {
                                // Target before this page: the page becomes the new end; otherwise
                                // the range starts just after it.
                                if (granuleDistance < 0L) {
                                    this.end = positionBefore;
                                    this.endGranulePosition = pageGranule;
                                } else {
                                    this.start = input.getPosition() + pageSize;
                                    this.startGranulePosition = pageGranule;
                                }
                                long newEnd = this.end;
                                position = this.start;
                                long range = newEnd - position;
                                // Under 100000 bytes left: end is set to start and start is
                                // returned, so the next call sees an empty range and walks
                                // linearly.
                                if (range < 100000L) {
                                    this.end = position;
                                } else {
                                    long pagesBack = granuleDistance <= 0L ? 2L : 1L;
                                    long basePosition = input.getPosition() - pageSize * pagesBack;
                                    // Linear guess from a base one page before the current read
                                    // position, two when the target lies behind: a distance of
                                    // 240000 granules over a span of 4800000 granules and 1000000
                                    // bytes lands 50000 bytes past the base, then is clamped into
                                    // [start, end - 1].
                                    long estimate = granuleDistance * range / (this.endGranulePosition - this.startGranulePosition) + basePosition;
                                    int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
                                    position = Math.max(position, Math.min(estimate, newEnd - 1L));
                                }
                            }
                        }
                    }
                    if (position != -1L) {
                        return position;
                    }
                    this.state = 3;
                }
                // Reads pages until one passes the target; start and startGranulePosition follow
                // the last page that did not.
                while (true) {
                    reader.skipToNextPage(input, -1L);
                    reader.populate(input, false);
                    if (reader.granulePosition > this.firstPayloadPageGranulePosition) {
                        input.resetPeekPosition();
                        this.state = 4;
                        // The peek is reset so the passing page is read again; -(granule + 2) is
                        // -2 or less (granule 0 gives -2), apart from the -1 returned when idle.
                        return -(this.startGranulePosition + 2L);
                    }
                    input.advancePeekPosition(reader.headerSize + reader.bodySize);
                    this.start = input.getPosition();
                    this.startGranulePosition = reader.granulePosition;
                }
            }
        } else {
            long position = this.firstPayloadPageSize = input.getPosition();
            this.state = 1;
            // 65307 is the largest Ogg page (27-byte header, 255 lacing bytes, 255 × 255 body
            // bytes), so the last page starts within that distance of the end.
            long lastPageSearchPosition = endPosition - 65307;
            // Otherwise the stream is short enough to scan from the current position.
            if (lastPageSearchPosition > position) {
                return lastPageSearchPosition;
            }
        }
        reader.type = 0;
        reader.granulePosition = 0L;
        reader.pageSegmentCount = 0;
        reader.headerSize = 0;
        reader.bodySize = 0;
        if (reader.skipToNextPage(input, -1L)) {
            reader.populate(input, false);
            input.advancePeekPosition(reader.headerSize + reader.bodySize);
            long granule = reader.granulePosition;
            // Stops at a page with header type bit 4 (end of stream), when no further page is
            // found, past endPosition, or when a header fails to parse; a body cut short by
            // EOFException ends the scan on the previous page's granule.
            while ((reader.type & 4) != 4 && reader.skipToNextPage(input, -1L) && input.getPosition() < endPosition && reader.populate(input, true)) {
                int pageSize = reader.headerSize + reader.bodySize;
                try {
                    input.advancePeekPosition(pageSize);
                } catch (EOFException e) {
                    break;
                }
                granule = reader.granulePosition;
            }
            this.totalGranules = granule;
            this.state = 4;
            return this.firstPayloadPageSize;
        }
        Format4.fail();
        return 0L;
    }
}
