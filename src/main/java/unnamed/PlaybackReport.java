package unnamed;

import android.app.Activity;

/**
 * The note posted when the player is closed by its exit action (PlayerLambda 10): built from the
 * item, channel and live state before the activity finishes, it hands them to the analytics log.
 */
public final class PlaybackReport implements Action<UnitObject> {
    public final ListItem item;
    public final Channel channel;
    public final boolean live;
    public final Activity activity;

    public PlaybackReport(ListItem item, Channel channel, boolean live, Activity activity) {
        this.item = item;
        this.channel = channel;
        this.live = live;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke() {
        AnalyticsTrackers.logEvent("playback_closed", String.valueOf(channel), String.valueOf(item), Boolean.valueOf(live));
        return UnitObject.INSTANCE;
    }
}
