/*
 * Runnable that opens the player screen for a channel, optionally at a program and with a time
 * shift, passing everything as intent extras. run builds the intent and starts the activity from
 * the stored one, then finishes that activity when finishAfter is set. Any exception, including a
 * bad cast of an extra, is logged and the launch is dropped.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.RotatingPlayerActivity;

public final class PlayerLauncher2 implements Runnable {
    public final Activity activity;
    public final int mode;
    public final Channel channel;
    public final ListItem show;
    public final Bread breadcrumb;
    public final long millis;
    public final int flags;
    public final Map extras;
    public final boolean finishAfter;

    public PlayerLauncher2(Activity activity, int mode, Channel key, ListItem value, Bread breadcrumb, long millis, int flags, Map extras, boolean finishAfter) {
        this.activity = activity;
        this.mode = mode;
        this.channel = key;
        this.show = value;
        this.breadcrumb = breadcrumb;
        this.millis = millis;
        this.flags = flags;
        this.extras = extras;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void run() {
        try {
            // The rotating variant is chosen when rotation is preferred. In that case the flag
            // FLAG_ACTIVITY_NO_ANIMATION is also added.
            Class activityClass = PlayerState.instance.prefersRotation() ? RotatingPlayerActivity.class : PlayerActivity.class;

            Intent intent = new Intent(this.activity, activityClass);

            if (PlayerState.instance.prefersRotation()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }

            // mode is sent as a boolean: true only for mode 0.
            intent.putExtra("mode", this.mode == 0);
            intent.putExtra("channel", this.channel.channelKey);

            ListItem item;
            // Program extras are set only when show is non-null; otherwise the player gets just
            // the channel and the remaining extras.
            if ((item = this.show) != null) {
                intent.putExtra("show_from", item.program.startTime);
                intent.putExtra("show_to", item.program.endTime);
                intent.putExtra("show_title", item.program.title);
                intent.putExtra("show_season", item.program.seasonNumber);
                intent.putExtra("show_episode", item.program.episodeNumber);
                intent.putExtra("show_episode_name", item.program.episodeTitle);
                intent.putExtra("show_type", item.kind);
            }

            intent.putExtra("bread", (Parcelable)this.breadcrumb);
            // The shift goes in as whole seconds, truncated; for example, 90500 ms becomes 90.
            intent.putExtra("shift", (int)(this.millis / 1000L));
            intent.putExtra("flags", this.flags);

            Map extraMap;
            // Extra keys and values must be Strings. Any other value throws ClassCastException,
            // which is caught below, so no activity starts.
            if ((extraMap = this.extras) != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extraMap.entrySet()) {
                    intent.putExtra((String)entry.getKey(), (String)entry.getValue());
                }
            }

            this.activity.startActivity(intent);
            // finish runs after startActivity, so the calling activity closes only once the player
            // launch has been requested.
            if (this.finishAfter) {
                this.activity.finish();
            }

        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
