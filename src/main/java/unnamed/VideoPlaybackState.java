package unnamed;

/**
 * What the video renderers share across one playback: the retry sequence (a new number each time
 * the playback starts over, so a renderer measuring the frame rate starts again) and the frame
 * rate last measured from the decoder's output, in frames per second (0 while unknown).
 */
public final class VideoPlaybackState {
    public static volatile int retryCount;
    public static volatile double fallbackSpeed;
}
