package unnamed;

import android.os.Handler;

public final class ChannelCallback implements zy1 {
    public final SettingsScreen2 listener;

    public ChannelCallback(SettingsScreen2 settingsScreen2) {
        this.listener = settingsScreen2;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        LazyValue2 lazyValue2 = TaskUtils.mainHandler;
        long delayMs = Integer.valueOf(-1).longValue();
        ErrorFeedbackTask errorFeedbackTask = new ErrorFeedbackTask(enabled, this.listener);
        if (delayMs <= 0) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(errorFeedbackTask);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(errorFeedbackTask, delayMs);
        }
        return UnitObject.instance;
    }
}
