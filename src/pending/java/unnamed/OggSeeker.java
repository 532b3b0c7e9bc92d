/*
 * Finds byte positions in an Ogg stream through a state machine the caller drives, calling read
 * again after seeking the input to each non-negative position returned. States 0 and 1 find the
 * last page's granule, store it as endGranule and return to the first page. startSeek sets a
 * target and enters state 2, which narrows a byte range by interpolation; state 3 then walks pages
 * and returns the last granule at or before the target as -(granule + 2). State 4 is idle and read
 * returns -1 there. OggSeekMap estimates positions linearly from endGranule.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements PageSeeker {
    public final Extractor2 streamInfo;
    public final long firstPosition;
    public final long endPosition;
    public final PageHeader pageHeader;
    /**
     * 0 start, 1 end scan, 2 range search, 3 page walk, 4 idle.
     */
    public int state;
    public long firstPagePosition;
    public long targetGranule;
    /**
     * Byte range of the state 2 search; currentGranule and highGranule are the granules at its
     * ends.
     */
    public long searchLowPosition;
    public long searchHighPosition;
    public long currentGranule;
    public long highGranule;
    public long endGranule;

    public OggSeeker(
            Extractor2 streamInfo,
            long firstPosition,
            long endPosition,
            long streamLength,
            long endGranule,
            boolean endGranuleKnown) {
        Checks.checkArgument(firstPosition >= 0L && endPosition > firstPosition);
        this.streamInfo = streamInfo;
        this.firstPosition = firstPosition;
        this.endPosition = endPosition;

        // When endGranuleKnown is set or streamLength equals endPosition - firstPosition, the
        // given endGranule is used; otherwise read starts in state 0.
        if ((streamLength != (endPosition - firstPosition)) && !endGranuleKnown) {
            state = 0;
        } else {
            this.endGranule = endGranule;
            state = 4;
        }

        pageHeader = new PageHeader();
    }

    @Override
    public final long read(StreamInput input) throws IOException {
        int state = this.state;
        long endPosition = this.endPosition;
        PageHeader pageHeader = this.pageHeader;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state == 4) {
                            return -1L;
                        }
                        StateChecks.fail();
                        return 0L;
                    }
                } else {
                    long nextPosition;
                    // An empty range ends the search, and the -1 switches read to the page walk.
                    if (this.searchLowPosition == this.searchHighPosition) {
                        nextPosition = -1L;
                    } else {
                        long position = input.getPosition();
                        // With no page before searchHighPosition, the caller is sent to
                        // searchLowPosition; if the input already stood there, no page exists and
                        // it fails.
                        if (!pageHeader.skipToNextPage(input, this.searchHighPosition)) {
                            nextPosition = this.searchLowPosition;
                            if (nextPosition == position) {
                                Failures.fail("No ogg page can be found.");
                                return 0L;
                            }
                        } else {
                            pageHeader.populate(input, false);
                            input.resetPeekPosition();
                            long targetGranule = this.targetGranule;
                            long pageGranule = pageHeader.granulePosition;
                            long granuleDistance = targetGranule - pageGranule;
                            int pageSize = pageHeader.headerSize + pageHeader.bodySize;
                            // A page up to 72000 granules before the target is close enough; the
                            // page walk finishes from here.
                            if (0L <= granuleDistance && granuleDistance < 72000L) {
                                nextPosition = -1L;
                            } else {
                                // A page past the target becomes the upper end at its start;
                                // otherwise the lower end moves past this page.
                                if (granuleDistance < 0L) {
                                    this.searchHighPosition = position;
                                    this.highGranule = pageGranule;
                                } else {
                                    this.searchLowPosition = input.getPosition() + pageSize;
                                    this.currentGranule = pageHeader.granulePosition;
                                }
                                long highPosition = this.searchHighPosition;
                                nextPosition = this.searchLowPosition;
                                // Under 100000 bytes left, the range collapses to its lower end,
                                // so the next call finds it empty and walks pages.
                                if (highPosition - nextPosition < 100000L) {
                                    this.searchHighPosition = nextPosition;
                                } else {
                                    // step back one page when seeking forward, two when seeking backward
                                    long offset = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                                    long basePosition = input.getPosition() - offset;
                                    long high = this.searchHighPosition;
                                    long low = this.searchLowPosition;
                                    // E.g. range 4000–1000000 and granules 0–480000 after a
                                    // 4000-byte page at 0, target 240000: 996000·240000/480000 −
                                    // 4000 = 494000, then clamped to [low, high − 1].
                                    nextPosition = ListenerIds.clamp(
                                            (high - low) * granuleDistance / (this.highGranule - this.currentGranule) + basePosition,
                                            low,
                                            high - 1L);
                                }
                            }
                        }
                    }
                    if (nextPosition != -1L) {
                        return nextPosition;
                    }
                    this.state = 3;
                }
                while (true) {
                    // No byte limit here; the walk keeps the last page at or before the target.
                    pageHeader.skipToNextPage(input, -1L);
                    pageHeader.populate(input, false);
                    if (pageHeader.granulePosition > this.targetGranule) {
                        input.resetPeekPosition();
                        this.state = 4;
                        // The input stays at the first page past the target; adding 2 keeps
                        // results at -2 or below, apart from state 4's -1. A granule of 0 gives
                        // -2.
                        return -(this.currentGranule + 2L);
                    }
                    input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
                    this.searchLowPosition = input.getPosition();
                    this.currentGranule = pageHeader.granulePosition;
                }
            }
        } else {
            long position = this.firstPagePosition = input.getPosition();
            this.state = 1;
            // With more than 65307 bytes to endPosition, the caller goes to that distance before
            // the end and state 1 scans from there; otherwise the scan starts here.
            long checkPosition = endPosition - 65307L;
            if (checkPosition > position) {
                return checkPosition;
            }
        }

        // Clearing the header keeps an earlier page's type bit 4 from ending the loop below at
        // once.
        pageHeader.type = 0;
        pageHeader.granulePosition = 0L;
        pageHeader.segmentCount = 0;
        pageHeader.headerSize = 0;
        pageHeader.bodySize = 0;
        if (pageHeader.skipToNextPage(input, -1L)) {
            pageHeader.populate(input, false);
            input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
            long lastGranule = pageHeader.granulePosition;
            // Stops after a page whose type has bit 4 set, when no further page exists or starts
            // at or past endPosition, when populate fails, or when skipping hits EOF; lastGranule
            // holds the last fully skipped page's granule.
            while ((pageHeader.type & 4) != 4
                    && pageHeader.skipToNextPage(input, -1L)
                    && input.getPosition() < endPosition
                    && pageHeader.populate(input, true)) {
                int pageSize = pageHeader.headerSize + pageHeader.bodySize;
                try {
                    input.skipFully(pageSize);
                } catch (EOFException e) {
                    break;
                }
                lastGranule = pageHeader.granulePosition;
            }
            this.endGranule = lastGranule;
            this.state = 4;
            // The caller seeks back to the first page before normal reading.
            return this.firstPagePosition;
        }
        Format4.fail();
        return 0L;
    }

    @Override
    public final SeekMapping createSeekMap() {
        // A zero endGranule gives no seek map.
        if (this.endGranule != 0L) {
            return new OggSeekMap();
        }

        return null;
    }

    @Override
    public final void startSeek(long timeUs) {
        // The argument is used as a granule, clamped to [0, endGranule − 1], and the search covers
        // the whole stream again.
        this.targetGranule = ListenerIds.clamp(timeUs, 0L, this.endGranule - 1L);
        this.state = 2;
        this.searchLowPosition = this.firstPosition;
        this.searchHighPosition = this.endPosition;
        this.currentGranule = 0L;
        this.highGranule = this.endGranule;
    }

    public final class OggSeekMap implements SeekMapping {

        @Override
        public final boolean isSeekable() {
            return true;
        }

        @Override
        public final long getDurationUs() {
            OggSeeker seeker = OggSeeker.this;
            Extractor2 streamInfo = seeker.streamInfo;
            // endGranule 480000 with sampleIndex 48000 gives 10000000 µs.
            return seeker.endGranule * 1000000L / streamInfo.sampleIndex;
        }

        @Override
        public final SeekMapping.SeekPoints getSeekPoints(long timeUs) {
            OggSeeker seeker = OggSeeker.this;
            long granule = seeker.streamInfo.sampleIndex * timeUs / 1000000L;
            long firstPosition = seeker.firstPosition;
            long endPosition = seeker.endPosition;
            // With positions 0–1000000, endGranule 480000 and sampleIndex 48000, timeUs 5000000 is
            // granule 240000, position 500000, moved back 30000 to 470000; both seek points are
            // equal.
            long offsetByTargetGranule =
                    ListenerIds.clamp(
                            (endPosition - firstPosition) * granule / seeker.endGranule
                                    + firstPosition
                                    - 30000L,
                            firstPosition,
                            endPosition - 1L);
            TimeAndPosition point;
            return new SeekMapping.SeekPoints(point = new TimeAndPosition(timeUs, offsetByTargetGranule), point);
        }
    }
}
