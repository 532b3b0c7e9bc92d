package unnamed;

import android.os.Handler;

public final class ChannelCallback implements KtFunction1, Action {
    public final SettingsScreen2 listener;

    public ChannelCallback(SettingsScreen2 settingsScreen2) {
        this.listener = settingsScreen2;
        this.kind = 0;
        this.channel = null;
    }

    /** Kind 1 (ChannelAction kind 0, behind the edit guard): the channel's change, run as an Action. */
    public final int kind;
    public final Channel channel;

    public ChannelCallback(int kind, Channel channel) {
        this.listener = null;
        this.kind = kind;
        this.channel = channel;
    }

    /** Kind 1: the channel's favourite flag is switched, the edit that the guard lets through for one channel (as RefreshTask does). */
    @Override
    public final Object invoke() {
        ChannelRepository.setFlag(channel, !ChannelRepository.hasFlag(channel));
        return UnitObject.instance;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
        long delayMs = Integer.valueOf(-1).longValue();
        ErrorFeedbackTask errorFeedbackTask = new ErrorFeedbackTask(enabled, this.listener);
        if (delayMs <= 0) {
            TaskUtils.mainHandler.getValue().post(errorFeedbackTask);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(errorFeedbackTask, delayMs);
        }
        return UnitObject.instance;
    }
}
