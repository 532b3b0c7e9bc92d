package unnamed;

import android.os.Handler;

import kotlin.jvm.functions.Function1;

/**
 * Hears whether the account server dropped a provider entry (CacheLaunchAction's request, which
 * stores no value under the entry's key): on the main thread, a failure is shown and the premium
 * settings show again (ErrorDialogRunnable2), as ChannelCallback does for an added entry.
 */
public final class LaunchCallback implements Function1 {
    public final SettingsScreen2 screen;

    public LaunchCallback(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object stored) {
        TaskUtils.mainHandler.getValue().post(new ErrorDialogRunnable2((Boolean) stored, this.screen));
        return UnitObject.instance;
    }
}
