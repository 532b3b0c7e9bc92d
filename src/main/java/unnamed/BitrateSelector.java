/*
 * Chooses the video format for the next chunk from the buffered queue, a bandwidth estimate and
 * the list of formats, and writes the choice into a Selection2 that is reused across calls. The
 * selector reads out.format as the format now playing, so callers must pass the same Selection2
 * each time. It takes the first format that fits 75% of the estimate, holds back upgrades while
 * the buffer is short, and holds back downgrades while the buffer is long.
 */
package unnamed;

import java.util.List;

public interface BitrateSelector {

    public static final class DefaultBitrateSelector implements BitrateSelector {
        public final BandwidthProbe estimator;
        public DefaultBitrateSelector(BandwidthProbe estimator) {
            this.estimator = estimator;
        }

        @Override
        public void select(List<? extends ChunkEntry> queue, long playbackPositionUs, VideoTrackInfo[] bitrates, Selection2 out) {
            VideoTrackInfo selectedFormat;
            // Buffer ahead of the play position, measured to the end of the last queued chunk; it
            // is 0 when nothing is queued.
            long bufferedDurationUs = queue.isEmpty() ? 0 : queue.get(queue.size() - 1).endTimeUs - playbackPositionUs;
            VideoTrackInfo activeFormat = out.format;

            long bandwidthLimit = estimator.estimate();
            long targetBitrate;
            // -1 means no estimate is available yet
            if (bandwidthLimit == -1L) {
                targetBitrate = 800000;
            } else {
                // For example, an estimate of 2,000,000 gives a target of 1,500,000.
                targetBitrate = (long) (bandwidthLimit * 0.75f);
            }

            // Picks the first format in array order whose priority fits the target, and falls back
            // to the last entry; bitrates must not be empty.
            selectedFormat = bitrates[bitrates.length - 1];
            for (int i = 0; i < bitrates.length; i++) {
                selectedFormat = bitrates[i];
                if (selectedFormat.priority <= targetBitrate) {
                    break;
                }
            }

            boolean upgrade = selectedFormat != null && activeFormat != null && selectedFormat.priority > activeFormat.priority;
            boolean downgrade = selectedFormat != null && activeFormat != null && selectedFormat.priority < activeFormat.priority;

            if (upgrade) {
                // An upgrade waits for 10 s of buffer, and between 10 s and 25 s it goes through
                // unchanged.
                if (bufferedDurationUs < 10_000_000) {
                    selectedFormat = activeFormat;
                }
                else if (bufferedDurationUs >= 25_000_000) {
                    // With 25 s buffered, reports in out.index the first chunk after the head that
                    // starts at least 25 s ahead and whose format is lower than the new one and
                    // below 1280x720.
                    for (int i = 1; i < queue.size(); i++) {
                        ChunkEntry chunk = queue.get(i);
                        if (chunk.startTimeUs - playbackPositionUs >= 25_000_000
                                && chunk.format.priority < selectedFormat.priority && chunk.format.height < selectedFormat.height && chunk.format.height < 720 && chunk.format.width < 1280) {
                            out.index = i;
                            break;
                        }
                    }
                }
            }
            else if (downgrade && activeFormat != null && bufferedDurationUs >= 25_000_000) {
                selectedFormat = activeFormat;
            }

            // reason becomes 3 only on a real switch; otherwise it keeps its earlier value.
            if (activeFormat != null && selectedFormat != activeFormat) {
                out.reason = 3;
            }
            out.format = selectedFormat;
        }
    }

    void select(List<? extends ChunkEntry> queue, long playbackPositionUs, VideoTrackInfo[] bitrates, Selection2 out);

    /**
     * format carries the chosen format from one call to the next, and reason starts at 1.
     */
    final class Selection2 {
        public int index;
        public int reason = 1;
        public VideoTrackInfo format;

    }
}
