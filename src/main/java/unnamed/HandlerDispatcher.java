package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main dispatcher that MainThreadScheduler builds: each task is posted to the handler of the
 * main looper. The immediate form runs a task at once when it is already on that looper.
 */
public final class HandlerDispatcher extends MainDispatcherBase {
    public final Handler handler;
    public final boolean invokeImmediately;
    private volatile HandlerDispatcher immediate;

    public HandlerDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public void dispatch(ElementContext context, Runnable block) {
        if (!handler.post(block)) {
            // The looper has quit: the task runs on the caller rather than being lost.
            block.run();
        }
    }

    @Override
    public boolean isDispatchNeeded() {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public HandlerDispatcher getImmediate() {
        if (invokeImmediately) {
            return this;
        }
        HandlerDispatcher made = immediate;
        if (made == null) {
            made = new HandlerDispatcher(handler, true);
            immediate = made;
        }
        return made;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HandlerDispatcher && ((HandlerDispatcher) other).handler == handler
                && ((HandlerDispatcher) other).invokeImmediately == invokeImmediately;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handler) ^ (invokeImmediately ? 1231 : 1237);
    }
}
