/*
 * Contract for a channel player screen, joining PlayerControls and EventCallback with methods that
 * expose its activity, channels, playback state and source, change its controls and volume, and
 * register or look up EventHandler2 handlers by a string key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ChannelPlayerView extends PlayerControls, EventCallback {
    /** The live player's layout controller; its isEnabled() tells whether the split layout is on. */
    static PlayerState of(Activity activity) {
        // The cast fails with ClassCastException for any activity that is not a PlayerActivity.
        return ((studio.daldefen.ottnavigator.PlayerActivity) activity).orientationController;
    }

    Activity getActivity();

    EventHandler2 findChannel(String key);

    PlayerListener getListener();

    void hideControls();

    void registerHandler(String key, EventHandler2 channelHandler);

    void setBackgroundColor(int color);

    void setProgress(int progress);

    void setVolume(int volume);

    void showControls();

    Context getContext();

    int getChannelCount();

    int getSelectedIndex();

    ProviderHolder getConfig();

    VersionInfo getStreamSource();

    String getTitle();

    String getSubtitle();

    StateFlags getTrackSelector();

    int getPosition();

    PlaybackState getPlaybackState();

    void seekTo(long position, boolean flag);

    StreamSource getSource();

    void setListener(PlayerListener playerListener);
}
