/*
 * Runnable with two uses chosen by the constructor. With a controller, it stores the given channel
 * info as the controller's shown info. Otherwise it resolves a row config and posts an
 * ApplyRunnable carrying it to the main thread's handler. run dispatches on whether controller is
 * null, while invoke performs only the row work.
 */
package unnamed;

import android.os.Handler;

import java.util.List;

public final class PostTask implements KtFunction0, Runnable {

    public final RowTypes.RowType rowType;

    public final RowTypes.RowConfig config;

    public final RowTypes owner;

    public final int position;

    /** The other task of this name: shows a channel's info on a player controller (ActionTask3 kind 4). */
    public final PlayerController0 controller;

    public final ChannelInfo3 info;

    /** The handler the task is posted to (the main thread's); LambdaAdapter kind 12 posts it again on it. */
    public final Handler handler = TaskUtils.mainHandler.getValue();

    public PostTask(PlayerController0 controller, ChannelInfo3 info) {
        this.rowType = null;
        this.config = null;
        this.owner = null;
        this.position = 0;
        this.controller = controller;
        this.info = info;
    }

    public PostTask(int position, RowTypes.RowConfig config, RowTypes.RowType rowType, RowTypes owner) {
        this.controller = null;
        this.info = null;

        this.rowType = rowType;
        this.config = config;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        List<RowTypes.RowType> list = RowTypes.rowTypes;
        RowTypes.RowType rowType = this.rowType;
        RowTypes.RowConfig resolvedConfig = null;
        try {
            RowTypes.RowConfig resolved;
            RowTypes.RowConfig baseConfig;
            // Resolution needs both rowType and config; if either is null, the default config is
            // used.
            if (rowType != null && (baseConfig = this.config) != null) {
                resolved = RowTypes.resolveConfig(baseConfig, rowType);
            } else {
                resolved = null;
            }
            // Falls back to the default config when nothing could be resolved
            resolvedConfig = resolved == null ? RowTypes.defaultConfig() : resolved;
        } catch (Exception exc) {
            // On an exception, resolvedConfig stays null and the ApplyRunnable is still posted,
            // carrying that null.
            TaskUtils.logError(exc, null);
        }
        SynchronizedLazy handlerValue = TaskUtils.mainHandler;
        // The delay is -1, which is not positive, so the first branch runs and the task is posted
        // with no delay.
        long longValue = Integer.valueOf(-1).longValue();
        Runnable task = new RowTypes.ApplyRunnable(this.position, resolvedConfig, rowType, this.owner);
        if (longValue <= 0) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public void run() {
        if (controller != null) {
            // Only the controller's shownInfo is set on this path; no ApplyRunnable is posted.
            controller.shownInfo = info;
        } else {
            invoke();
        }
    }
}
