/*
 * Drives a queue of ad slot controllers shown inside a container view held by a weak reference.
 * showClickBlocker and processNext do nothing unless isReady holds, which needs pendingTask and
 * handler set and the container still alive. showClickBlocker hides every child of the container
 * and, on its first run, adds a full-size clickable view and posts a ClickBlockerTask on handler
 * 500 ms later. processNext posts to the main handler a task that takes the head of pendingQueue
 * and calls its onPause. release cancels both posted tasks, runs the blocker task at once and
 * clears handler, so isReady turns false.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class AdQueueController {
    /**
     * Weak, so the controller does not keep the view tree alive; get() turns null once the
     * container is collected, which is why each use re-reads it.
     */
    public final WeakReference<ViewGroup> containerRef;
    public final LinkedList<AdSlotController> queue;
    /**
     * Slots waiting their turn; each processNext run polls one from the head.
     */
    public LinkedList<AdSlotController> pendingQueue;
    public TaskRunner8 pendingTask;
    public Handler handler;
    public ClickBlockerTask blockerRunnable;
    /**
     * Set before the container is re-read and never cleared here, so at most one blocker view is
     * ever added, and none if the container was already gone at that moment.
     */
    public boolean blockerAdded;

    public AdQueueController(WeakReference<ViewGroup> container, LinkedList<AdSlotController> queue) {
        this.containerRef = container;
        this.queue = queue;
        this.pendingQueue = new LinkedList<AdSlotController>();
    }

    public final boolean isReady() {
        return (this.pendingTask != null) && (this.handler != null) && (this.containerRef.get() != null);
    }

    public final void showClickBlocker() {
        SynchronizedLazyImpl mainHandlerLazy;
        if (!this.isReady()) return;
        mainHandlerLazy = TaskUtils.mainHandler;
        ViewGroup parent = this.containerRef.get();
        if (parent != null) {
            // First loop: hide existing children
            int index = 0;
            while (index < parent.getChildCount()) {
                int nextIndex = index + 1;
                View child = parent.getChildAt(index);
                // A null child calls ConfigFunctions.throwIndexError and ends the method before
                // any blocker is added.
                if (child == null) {
                    ConfigFunctions.throwIndexError();
                    return;
                }
                child.setVisibility(View.GONE);
                index = nextIndex;
            }
        }
        // Add blocker view only once
        if (!this.blockerAdded) {
            this.blockerAdded = true;
            parent = this.containerRef.get();
            if (parent != null) {
                Context context = parent.getContext();
                View blockerView = new View(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                blockerView.setLayoutParams(params);
                blockerView.setClickable(true);
                // The high elevation draws the blocker above siblings of lower elevation, and
                // being clickable it consumes touches that reach it.
                blockerView.setElevation(100.0f);
                blockerView.setTag("click_blocker");
                parent.addView(blockerView);
                ClickBlockerTask runnable = new ClickBlockerTask(parent, blockerView, this, 1);
                this.blockerRunnable = runnable;
                Handler h = this.handler;
                if (h != null) {
                    h.postDelayed((Runnable) runnable, 500L);
                }
            }
        }
    }

    public final void processNext() {
        if (!this.isReady()) return;
        SynchronizedLazyImpl mainHandlerLazy = TaskUtils.mainHandler;
        // The value is -1, so the check below always takes the immediate post branch.
        long delayMillis = ((Integer)(-1)).longValue();
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                try {
                    AdQueueController controller = AdQueueController.this;
                    AdSlotController slot = controller.pendingQueue.poll();
                    if (slot == null) {
                        return;
                    }
                    // The back-reference is set before onPause, so the slot already holds this
                    // controller during that call.
                    slot.queueController = controller;
                    slot.onPause();
                } catch (Exception e) {
                    SynchronizedLazyImpl mainHandlerLazy = TaskUtils.mainHandler;
                    TaskUtils.logError(e, null);
                }
            }
        };
        if (delayMillis <= 0L) {
            Object mainHandler = TaskUtils.mainHandler.getValue();
            ((Handler) mainHandler).post(task);
            return;
        }
        Object mainHandler2 = TaskUtils.mainHandler.getValue();
        ((Handler) mainHandler2).postDelayed(task, delayMillis);
    }

    public final void release() {
        SynchronizedLazyImpl mainHandlerLazy = TaskUtils.mainHandler;
        TaskRunner8 pending = pendingTask;
        if (pending != null) {
            Handler h = this.handler;
            if (h != null) {
                h.removeCallbacks((Runnable) pending);
            }
        }
        this.pendingTask = null;
        ClickBlockerTask blocker = this.blockerRunnable;
        if (blocker != null) {
            Handler h = this.handler;
            if (h != null) {
                h.removeCallbacks(blocker);
            }
            // Removed from the handler first and then run directly, so the blocker task runs once
            // now instead of after its delay.
            blocker.run();
        }
        this.handler = null;
    }
}
