package unnamed;

import android.app.Activity;

/**
 * The player's record key once recording may start (RecordingDialogs.ensureAccountThen): the
 * channel's current programme is recorded now, ChannelAction's record kind (built with the channel
 * first), as openRecordingOrRecord hands it on.
 */
public final class RecordTask implements Invokable {
    public final Channel channel;
    public final Activity activity;

    public RecordTask(Channel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new ChannelAction(channel, activity).invoke();
    }
}
