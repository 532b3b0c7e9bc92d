/*
 * Dispatcher whose kind, fixed at construction, selects what run does with its single payload.
 * Kind 0 restarts an ad queue, 1 flushes pending fragment transactions, 2 shuts down an executor
 * and ends the process, 3 restores saved state, 4 runs a runnable and logs its failures, 5 hides
 * an icon view, and the remaining kinds forward to static ad SDK methods. invoke acts as a lazy
 * initializer and accepts only kind 2. The payload's type must match the kind, or its cast throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class TaskRunner8 implements Runnable, Action {
    public final Object payload;
    public final int kind;

    public TaskRunner8(int i, Object feedbackRepository) {
        kind = i;
        payload = feedbackRepository;
    }

    @Override
    public final void run() {
        Object param = payload;
        switch (kind) {
            case 0:
                AdQueueController controller = (AdQueueController) param;
                SynchronizedLazyImpl uIThreadHandler = TaskUtils.mainHandler;
                // Copying the queue means polling consumes only the snapshot and leaves
                // controller.queue intact; the first slot, if there is one, is linked back to the
                // controller and paused.
                controller.pendingQueue = new LinkedList(controller.queue);
                AdSlotController container = controller.pendingQueue.poll();
                if (container != null) {
                    container.queueController = controller;
                    container.onPause();
                }
                TaskRunner8 timeoutTask = controller.pendingTask;
                if (timeoutTask != null) {
                    Handler main = controller.handler;
                    if (main != null) {
                        // Reposts the pending task 30 × 1000 = 30,000 ms later, and only when both
                        // the task and a handler exist.
                        main.postDelayed(timeoutTask, 30 * 1000L);
                    }
                }
                return;
            case 1:
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) param;
                try {
                    activity.getSupportFragmentManager().executePendingTransactions();
                    return;
                } catch (IllegalStateException e) {
                    // Only exact matches of these two messages are ignored; any other
                    // IllegalStateException or NullPointerException is rethrown unchanged.
                    if (Objects2.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    } else {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (Objects2.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    } else {
                        throw e;
                    }
                }
            case 2:
                ExecutorService executor = (ExecutorService) param;
                if (executor != null) {
                    executor.shutdown();
                    try {
                        // Waits up to 2 s for running tasks; on timeout or interruption,
                        // shutdownNow forces the executor down.
                        if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                            SynchronizedLazyImpl uIThreadHandler2 = TaskUtils.mainHandler;
                            executor.shutdownNow();
                        }
                        UnitObject unitObject = UnitObject.instance;
                    } catch (InterruptedException e) {
                        executor.shutdownNow();
                    }
                }
                try {
                    // An interrupted sleep is ignored, so the kill still follows.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                SynchronizedLazyImpl uIThreadHandler3 = TaskUtils.mainHandler;
                // Terminate the whole process after giving the executor time to finish.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                // Reached only if both calls return; it also keeps Java from treating the case as
                // falling through into case 3.
                throw new RuntimeException(MessageStrings.get(3));
            case 3:
                ParentOwner fragment = (ParentOwner) param;
                StateHolder holder = fragment.holder;
                Bundle savedState = fragment.savedState;
                // Hands the saved bundle to the registry, then clears it so a later run passes
                // null instead of the same bundle again.
                holder.stateRegistry.restore(savedState);
                fragment.savedState = null;
                return;
            case 4:
                Runnable runnable = (Runnable) param;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    Log3.logError("Util", "postOrRun: " + e.getMessage(), e);
                    return;
                }
            case 5:
                ((MaterialIconView) param).setVisibility(View.GONE);
                return;
            case 6:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) param);
                return;
            case 7:
                com.applovin.impl.d2.E((com.applovin.impl.d2) param);
                return;
            case 8:
                com.applovin.impl.mediation.h.k((com.applovin.impl.mediation.h) param);
                return;
            case 9:
                com.applovin.impl.sdk.m.d((com.applovin.impl.sdk.m) param);
                return;
            case 10:
                com.applovin.impl.o4.b((com.applovin.impl.o4) param);
                return;
            // Any kind above 10 or below 0 lands here, so its payload must be a
            // com.applovin.impl.q4.
            default:
                com.applovin.impl.q4.u((com.applovin.impl.q4) param);
                return;
        }
    }

    /**
     * As a lazy value's initializer: 2 makes the VOD player's focus overlay (payload) its gesture
     * detector, which VodGestureListener serves (VodFocusOverlay.listenerHolder; the player's own
     * touch listener reads it).
     */
    @Override
    public final Object invoke() {
        // Kind numbers mean different things here and in run: 2 builds a gesture detector here but
        // ends the process in run, and any other kind throws.
        if (kind != 2) {
            throw new IllegalArgumentException("TaskRunner8 kind " + kind);
        }
        studio.daldefen.ottnavigator.VodFocusOverlay overlay = (studio.daldefen.ottnavigator.VodFocusOverlay) payload;
        return new android.view.GestureDetector(overlay.vodActivity, new studio.daldefen.ottnavigator.VodGestureListener(overlay));
    }
}
