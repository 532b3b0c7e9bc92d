/*
 * Adds data end, position-to-time mapping and average bitrate to a seek map.
 */
package unnamed;

public interface Mp3Seeker extends SeekMap3 {
    long getDataEndPosition();

    long getTimeUs(long position);

    int getAverageBitrate();
}
