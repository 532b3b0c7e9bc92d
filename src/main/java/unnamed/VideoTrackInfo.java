/*
 * Immutable description of one video track's id, size, frame rate, bitrate, sample rate, priority,
 * codecs and MIME type; equality and hashing depend on id alone, and the nested comparator sorts
 * tracks with the highest priority first.
 */
package unnamed;

import java.util.Comparator;

public final class VideoTrackInfo {

    public final String id;
    public final String name;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int bitrate;
    public final int sampleRate;
    public final int priority;
    public final String codecs;
    public final String mimeType;

    public VideoTrackInfo(
            String id,
            String name,
            int width,
            int height,
            float frameRate,
            int bitrate,
            int sampleRate,
            int priority,
            String codecs,
            String mimeType
    ) {
        this.id = id;
        this.name = name;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.priority = priority;
        this.codecs = codecs;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object obj) {
        // Tracks with the same id are equal even when every other field differs; a null id on the
        // other track throws NullPointerException.
        return this == obj || (obj != null && VideoTrackInfo.class == obj.getClass() && ((VideoTrackInfo)obj).id.equals(this.id));
    }

    @Override
    public int hashCode() {
        // Matches equals by using only id, so a null id throws here.
        return this.id.hashCode();
    }

    /** Orders tracks by descending priority. */
    public static final class PriorityComparator implements Comparator {
        @Override
        public int compare(Object e1, Object e2) {
            VideoTrackInfo left = (VideoTrackInfo) e1;
            VideoTrackInfo right = (VideoTrackInfo) e2;
            int leftPriority = left.priority;
            int rightPriority = right.priority;
            // Positive when right has higher priority, e.g. left 1 and right 5 return 4, so right
            // sorts first.
            return rightPriority - leftPriority;
        }
    }
}
