/*
 * Declares five callbacks through which playback reports a message, its progress, its state, the
 * current item and events, each passed as plain values.
 */
package unnamed;

public interface PlaybackListener3 {
    void onMessage(String mediaId, String channelName);

    void onProgress(int progressPercent, boolean progressShown, boolean seekEnabled);

    void onState(boolean active, int position, String state, boolean progressShown, boolean loading);

    void onItem(IntentRequest request, boolean title, boolean subtitle, String streamTitle);

    void onEvent(boolean paused, int playbackRate, String error, String playlistName, boolean live);
}
