package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a channel's stream to another player app, on the main thread: the external player that
 * PlaybackController picks for a channel (DeferredAction2 kind 1, which looks up the stream's
 * address in the background). As CodecSwitchAction does for VOD, the address is offered to the
 * video players with the programme's (or channel's) name as the chooser's title. A channel whose
 * provider gave no address opens nothing.
 */
public final class ChannelDetailsTask implements Runnable {
    public final Channel channel;
    public final String uri;
    public final Activity activity;
    public final String title;
    public final boolean live;

    public ChannelDetailsTask(Channel channel, String uri, Activity activity, String title, boolean live) {
        this.channel = channel;
        this.uri = uri;
        this.activity = activity;
        this.title = title;
        this.live = live;
    }

    @Override
    public final void run() {
        try {
            if (this.uri == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(this.uri), "video/*");
            this.activity.startActivity(Intent.createChooser(intent, this.title));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
