package unnamed;

import android.app.Activity;

/**
 * A request to edit one channel (PlayerKeyHandler's action 53 hands it to EditorHost.launcher):
 * the activity it opens over, the channel, and three optional arguments the caller leaves out
 * (null); the tree shows no more of it.
 */
public final class ChannelEditor {
    public final Activity activity;
    public final Channel channel;
    public final Object category;
    public final Object onSaved;
    public final Object onDismiss;

    public ChannelEditor(Activity activity, Channel channel, Object category, Object onSaved, Object onDismiss) {
        this.activity = activity;
        this.channel = channel;
        this.category = category;
        this.onSaved = onSaved;
        this.onDismiss = onDismiss;
    }
}
