/*
 * Wraps a preview fetch result (the token) in a PreviewUpdateRunnable for the same screen and
 * selected tile, and posts it to the main handler.
 */
package unnamed;

import android.os.Handler;

import kotlin.jvm.functions.Function1;

public final class PreviewCallback implements Function1 {
    public final VodHomeScreen screen;
    public final VodHomeScreen.TileKey selKey;

    public PreviewCallback(VodHomeScreen screen, VodHomeScreen.TileKey selKey) {
        this.screen = screen;
        this.selKey = selKey;
    }

    @Override
    public final Object invoke(Object token) {
        // The delay is -1, so the immediate post branch runs and postDelayed is reached only for a
        // positive delay.
        long delayMillis = Integer.valueOf(-1).longValue();
        PreviewUpdateRunnable task = new PreviewUpdateRunnable(screen, selKey, token);
        if (delayMillis <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delayMillis);
        }
        return UnitObject.instance;
    }
}
