/*
 * Models a Smooth Streaming manifest with times converted from the manifest's own timescale units
 * into microseconds. The outer constructor converts the total duration. Each StreamElement
 * converts its chunk start times once at construction, so getChunkDurationUs answers by
 * subtraction. Each TrackElement wraps its description in a ManifestTrackFormat, which callers
 * read through FormatCarrier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class SmoothStreamingManifest {
    public final boolean a;
    public final ProtectionElement protectionElement;
    public final StreamElement[] streamElements;
    public final long durationUs;

    public SmoothStreamingManifest(long timescale, long duration, long startOffset, boolean encrypted, ProtectionElement drmInfo, StreamElement[] segments) {
        this.a = encrypted;
        this.protectionElement = drmInfo;
        this.streamElements = segments;
        if (startOffset != 0) {
            com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(startOffset, 1000000L, timescale);
        }
        // A zero duration maps to -1 as an unknown length. Otherwise scaleLargeTimestamp computes
        // duration × 1,000,000 ÷ timescale without overflow; for example, 20,000,000 at timescale
        // 10,000,000 gives 2,000,000 µs.
        this.durationUs = duration == 0 ? -1L : com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(duration, 1000000L, timescale);
    }

    public static final class ProtectionElement {
        public final UUID uuid;
        public final byte[] data;

        public ProtectionElement(UUID uuid, byte[] data) {
            this.uuid = uuid;
            this.data = data;
        }
    }

    public static final class StreamElement {
        public final String e;
        public final String f;
        public final int type;
        public final long timescale;
        public final TrackElement[] tracks;
        public final int chunkCount;
        public final List<Long> chunkStartTimes;
        public final long lastChunkDurationUs;
        public final long[] chunkStartTimesUs;

        /**
         * startTimes must hold Long values in timescale units, one per chunk; the list itself is
         * kept as chunkStartTimes.
         */
        public StreamElement(String key, String label, int type, long timescale, TrackElement[] tracks, ArrayList startTimes, long lastDuration) {
            this.e = key;
            this.f = label;
            this.type = type;
            this.timescale = timescale;
            this.tracks = tracks;
            int size = startTimes.size();
            this.chunkCount = size;
            this.chunkStartTimes = startTimes;
            this.lastChunkDurationUs = com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(lastDuration, 1000000L, timescale);
            long[] scaled = new long[size];
            // The timescale is a whole multiple of one million, so integer division is exact. For
            // example, timescale 10,000,000 gives divisor 10, and a start of 25,000,000 becomes
            // 2,500,000 µs.
            if (timescale >= 1000000L && timescale % 1000000L == 0) {
                long divisor = timescale / 1000000L;
                int index = 0;
                while (index < size) {
                    scaled[index] = ((Long) startTimes.get(index)).longValue() / divisor;
                    index++;
                }
            } else if (timescale >= 1000000L || 1000000L % timescale != 0) {
                double factor = 1000000.0d / timescale;
                for (int index = 0; index < size; index++) {
                    scaled[index] = (long) (((Long) startTimes.get(index)).longValue() * factor);
                }
            } else {
                // The timescale divides one million, so multiplication is exact. For example,
                // timescale 1,000 gives multiplier 1,000, and a start of 2,000 becomes 2,000,000
                // µs.
                long multiplier = 1000000L / timescale;
                for (int index = 0; index < size; index++) {
                    scaled[index] = ((Long) startTimes.get(index)).longValue() * multiplier;
                }
            }
            this.chunkStartTimesUs = scaled;
        }

        public final long getChunkDurationUs(int index) {
            // The last entry has no following start time, so the converted lastDuration is used
            // instead. index must lie in 0 to chunkCount - 1.
            if (index == this.chunkCount - 1) {
                return this.lastChunkDurationUs;
            }
            long[] times = this.chunkStartTimesUs;
            // For example, start times of 0, 2,000,000 and 4,000,000 µs give 2,000,000 µs for
            // indices 0 and 1, and lastChunkDurationUs for index 2.
            return times[index + 1] - times[index];
        }
    }

    public static final class TrackElement implements FormatCarrier {
        public final byte[][] codecData;
        public final ManifestTrackFormat format;

        public TrackElement(int index, int bitrate, String mimeType, byte[][] codecData, int width, int height, int sampleRate, int channelCount, String language) {
            this.codecData = codecData;
            // The track index becomes the format's string id, and the float argument is fixed at
            // -1.0f.
            this.format = new ManifestTrackFormat(String.valueOf(index), mimeType, width, height, -1.0f, channelCount, sampleRate, bitrate, language, null);
        }

        @Override
        public final ManifestTrackFormat getFormat() {
            return this.format;
        }
    }
}
