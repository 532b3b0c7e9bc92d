/*
 * Query-only interface for a playback source's state, with no methods that change it.
 */
package unnamed;

public interface Playable {

    boolean isPlaying();

    boolean isSeekable();

    boolean isVisible();

    float getVolume();

    int getOffset();
}
