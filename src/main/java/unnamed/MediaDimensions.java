/*
 * Exposes a video's width, height and duration as int values.
 */
package unnamed;

public interface MediaDimensions {
    int getVideoWidth();

    int getVideoHeight();

    int getVideoDuration();
}
