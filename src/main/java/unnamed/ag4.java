package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ag4 {
    public final boolean a;
    public final a b;
    public final b[] c;
    public final long d;

    public ag4(long timescale, long duration, long startOffset, boolean encrypted, a drmInfo, b[] segments) {
        this.a = encrypted;
        this.b = drmInfo;
        this.c = segments;
        if (startOffset != 0) {
            com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(startOffset, 1000000L, timescale);
        }
        // A duration of 0 is stored as -1.
        this.d = duration == 0 ? -1L : com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(duration, 1000000L, timescale);
    }

    public static final class a {
        public final UUID a;
        public final byte[] b;

        public a(UUID uuid, byte[] data) {
            this.a = uuid;
            this.b = data;
        }
    }

    public static final class b {
        public final String e;
        public final String f;
        public final int a;
        public final long b;
        public final c[] c;
        public final int d;
        public final List<Long> g;
        public final long i;
        public final long[] h;

        public b(String key, String label, int type, long timescale, c[] tracks, ArrayList startTimes, long lastDuration) {
            this.e = key;
            this.f = label;
            this.a = type;
            this.b = timescale;
            this.c = tracks;
            int size = startTimes.size();
            this.d = size;
            this.g = startTimes;
            this.i = com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(lastDuration, 1000000L, timescale);
            long[] scaled = new long[size];
            // Start times are rescaled by 1,000,000 / timescale, using exact integer math where
            // possible. For example, timescale 10,000,000 divides each value by 10.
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
                long multiplier = 1000000L / timescale;
                for (int index = 0; index < size; index++) {
                    scaled[index] = ((Long) startTimes.get(index)).longValue() * multiplier;
                }
            }
            this.h = scaled;
        }

        public final long a(int index) {
            // The last entry has no following start time, so the converted lastDuration is used
            // instead. index must lie in 0 to d - 1.
            if (index == this.d - 1) {
                return this.i;
            }
            long[] times = this.h;
            // The duration is the gap to the next start: starts 0 and 2,000,000 give 2,000,000.
            return times[index + 1] - times[index];
        }
    }

    public static final class c implements FormatCarrier {
        public final byte[][] b;
        public final ManifestTrackFormat a;

        public c(int index, int bitrate, String mimeType, byte[][] codecData, int width, int height, int sampleRate, int channelCount, String language) {
            this.b = codecData;
            // The format id is the index as text.
            this.a = new ManifestTrackFormat(String.valueOf(index), mimeType, width, height, -1.0f, channelCount, sampleRate, bitrate, language, null);
        }

        @Override
        public final ManifestTrackFormat getFormat() {
            return this.a;
        }
    }
}
