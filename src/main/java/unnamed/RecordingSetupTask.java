package unnamed;

import android.app.Activity;

/**
 * The player's record-setup step (PlayerKeyHandler's action 70), run by
 * RecordingDialogs.ensureAccountThen once recording may start: the channel's programme is recorded
 * as the record key records it (ChannelAction, openRecordingOrRecord's step).
 */
public final class RecordingSetupTask implements Invokable {
    public final Activity activity;
    public final Channel channel;

    public RecordingSetupTask(Activity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public Object invoke() {
        return new ChannelAction(channel, activity).invoke();
    }
}
