package unnamed;

import android.app.Activity;

/**
 * A channel menu entry's action, by kind. Kind 7 is offered while the channel has codec choice 4
 * (ChannelMenu): it drops the channel's own choice, so the default codec applies again.
 */
public final class ActivityChannelTask implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final Channel channel;

    public ActivityChannelTask(Activity activity, int kind, Channel channel) {
        this.activity = activity;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final UnitObject invoke() {
        SettingsApplier.setCodecPreference(channel, null);
        return UnitObject.instance;
    }
}
